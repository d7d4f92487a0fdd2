package com.pelsavan.util.view.components;

import com.pelsavan.util.view.ADFUtils;
import com.pelsavan.util.view.JSFUtils;
import com.pelsavan.util.view.components.managed.IV7ShuttleBoxManagedBean;

import java.util.Iterator;
import java.util.List;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichSelectManyListbox;
import oracle.adf.view.rich.component.rich.input.RichSelectOneListbox;
import oracle.adfinternal.view.faces.model.binding.FacesCtrlListBinding;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.jbo.uicli.binding.JUCtrlListBinding;

import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Shuttle box component that moves second level items into a link items table.
 */
public class V7ShuttleBox extends AV7RichDeclarativeComponent {
    private RichTable linkTable;
    private RichSelectOneListbox secondLevelListbox;
    private RichSelectManyListbox secondLevelManyListbox;

    /**
     * The cast fails when the attribute holds some other type. The list bindings below behave the
     * same way.
     */
    private IV7ShuttleBoxManagedBean getShuttleBoxManagedBean() {
        return (IV7ShuttleBoxManagedBean)getAttribute("shuttleBoxManagedBean");
    }

    private FacesCtrlListBinding getFirstLevelItemsListBinding() {
        return (FacesCtrlListBinding)getAttribute("firstLevelItemsListBinding");
    }

    private FacesCtrlListBinding getSecondLevelItemsListBinding() {
        return (FacesCtrlListBinding)getAttribute("secondLevelItemsListBinding");
    }

    /**
     * Null when the attribute is missing or of another type. The link iterator getter below needs
     * this binding to be present.
     */
    private JUCtrlHierBinding getLinkItemsTreeBinding() {
        Object attr = getAttribute("linkItemsTreeBinding");
        if (attr != null && JUCtrlHierBinding.class.isInstance(attr)) { return (JUCtrlHierBinding)attr; }
        return null;
    }

    /**
     * Get the object using a value expression
     *
     **/
    private Object getValueObject(String expr, Class returnType) {
        FacesContext fc = FacesContext.getCurrentInstance();
        ELContext elctx = fc.getELContext();
        ExpressionFactory elFactory = fc.getApplication().getExpressionFactory();
        ValueExpression valueExpr = elFactory.createValueExpression(elctx, expr, returnType);
        return valueExpr.getValue(elctx);
    }
    
    /**
     * Get first level items iterator binding
     *
     **/
    private DCIteratorBinding getFirstLevelItemsIteratorBinding(){
        return getFirstLevelItemsListBinding().getIteratorBinding();
    }

    /**
     * Get second level items iterator binding
     *
     **/
    private DCIteratorBinding getSecondLevelItemsIteratorBinding(){   
        return getSecondLevelItemsListBinding().getIteratorBinding();
    }
    
    /**
     * Get link items iterator binding
     *
     **/
    private DCIteratorBinding getLinkItemsIteratorBinding(){
        return getLinkItemsTreeBinding().getIteratorBinding();
    }

    private String getLinkItemsGroupAttribute(){
        return (String) getAttribute("linkItemsGroupAttribute");
    }

    /*************************************************** 
     * Add selected items from the second level listbox
     * to the link items table
     ***************************************************/    
    public final void addSelectedSecondLevelItemsActionListener(ActionEvent actionEvent) {
        // Does nothing when every second-level item is already hidden by the link rows.
        if(getVisibleSecondLevelItems().size() != 0){
            JUCtrlListBinding list = getSecondLevelItemsListBinding();
            int[] indices = list.getSelectedIndices();
            
            DCIteratorBinding secondLevelItemsIteratorBinding = getSecondLevelItemsIteratorBinding();
            RowSetIterator secondLevelItemsIterator = secondLevelItemsIteratorBinding.getRowSetIterator();
            
            IV7ShuttleBoxManagedBean mb = getShuttleBoxManagedBean();
            mb.addSelectedSecondLevelItems(indices, secondLevelItemsIterator);
            
            // The selection is cleared and the visible items are filtered again before the link
            // query runs once more, so that both sides show the rows the bean just added.
            refreshSecondLevelItems();
            
            DCIteratorBinding linkItemsIteratorBinding = getLinkItemsIteratorBinding();
            linkItemsIteratorBinding.executeQuery();
            ADFUtils.addPartialTarget(getLinkTable());
        }
    }

    /*************************************************** 
     * Add all second level items to the link table
     ***************************************************/
    public final void addAllSecondLevelItemsActionListener(ActionEvent actionEvent) {
        DCIteratorBinding secondLevelItemsIteratorBinding = getSecondLevelItemsIteratorBinding();
        // Only the rows of the current range are passed on, not necessarily every row of the row
        // set. The same holds for the link rows.
        Row[] secondLevelAllRows = secondLevelItemsIteratorBinding.getAllRowsInRange();
        
        DCIteratorBinding linkTableIteratorBinding = getLinkItemsIteratorBinding();
        Row[] linkTableAllRows = linkTableIteratorBinding.getAllRowsInRange();
        
        IV7ShuttleBoxManagedBean mb = getShuttleBoxManagedBean();
        mb.addAllSecondLevelItems(secondLevelItemsIteratorBinding, linkTableAllRows, secondLevelAllRows);
        
        refreshSecondLevelItems();
        
        getLinkItemsIteratorBinding().executeQuery();
        ADFUtils.addPartialTarget(getLinkTable());
    }

    /****************************************** 
     * Remove selected items from the link table
     ******************************************/
    public final void removeSelectedLinkTableItemsActionListener(ActionEvent actionEvent) {
        RowKeySet selectedRows = getLinkTable().getSelectedRowKeys();        
        Iterator selRowsIterator = selectedRows.iterator();
        
        DCIteratorBinding linkTableIteratorBinding = getLinkItemsIteratorBinding();
        RowSetIterator linkTableIterator = linkTableIteratorBinding.getRowSetIterator();
        
        IV7ShuttleBoxManagedBean mb = getShuttleBoxManagedBean();
        // The iterator runs over the row keys selected in the table; the bean decides which link
        // rows they match.
        mb.removeSelectedLinkTableItems(selRowsIterator, linkTableIterator);
        
        refreshSecondLevelItems();
        
        getLinkItemsIteratorBinding().executeQuery();
        ADFUtils.addPartialTarget(getLinkTable());
    }

    /********************************* 
     * Remove all items from link table
     *********************************/
    public final void removeAllLinkTableItemsActionListener(ActionEvent actionEvent) {
        DCIteratorBinding linkTableIteratorBinding = getLinkItemsIteratorBinding();
        Row[] linkTableAllRows = linkTableIteratorBinding.getAllRowsInRange();
        
        IV7ShuttleBoxManagedBean mb = getShuttleBoxManagedBean();
        mb.removeAllLinkTableItems(linkTableAllRows);
        
        refreshSecondLevelItems();
        
        ADFUtils.addPartialTarget(getLinkTable());
    }

    /********************************* 
     * Filter visible second level items
     *********************************/
    public final List<SelectItem> getVisibleSecondLevelItems() {
        // The bean hides the second-level items already linked. The listbox is queued for repaint
        // on every call, including calls made while the page reads the items.
        FacesCtrlListBinding secondLevelItemsListBinding = getSecondLevelItemsListBinding();
        List<SelectItem> secondLevelItemsList = secondLevelItemsListBinding.getItems();
        
        DCIteratorBinding linkTableIteratorBinding = getLinkItemsIteratorBinding();
        Row[] linkTableAllRows = linkTableIteratorBinding.getAllRowsInRange();
        
        IV7ShuttleBoxManagedBean mb = getShuttleBoxManagedBean();
        List<SelectItem> items = mb.getVisibleSecondLevelItems(secondLevelItemsList, linkTableAllRows);
        
        ADFUtils.addPartialTarget(getSecondLevelListbox());
        return items;
    }



    /*********************************************************************************** 
     * Check if the current link item has the same group by attribute value as the previous one
     *    Assuming items are sorted by group by attribute
     ***********************************************************************************/
    public boolean isShown() {
        // get the current node from the flattened rowset iterator also displayed in the af:table
        boolean isSame = false;
        // #{row} is set only while the table stamps a row, so this method must be called from
        // within the table.
        JUCtrlHierNodeBinding row = (JUCtrlHierNodeBinding) JSFUtils.resolveExpression("#{row}");

        // look up the hierbinding
        JUCtrlHierBinding tableBinding = getLinkItemsTreeBinding();

        // True when the row has the same non-null group value as the row before it. For group
        // values A, A, B it gives false, true, false. The first row of the row set always gives
        // false.
        if (tableBinding != null) {
            // now compute for the row, the relative index in the viewobject range
            int rowRangeIndex = row.getViewObject().getRangeIndexOf(row.getRow());

            // get the attribute value from the current node
            Object currentAttrValue = row.getRow().getAttribute(getLinkItemsGroupAttribute());

            // if the current node is not the first node of the range then simply get the previous value from the table range
            if (rowRangeIndex > 0) {
                Object previousAttrValue = tableBinding.getAttributeFromRow(rowRangeIndex - 1, getLinkItemsGroupAttribute());
                isSame = (currentAttrValue != null && currentAttrValue.equals(previousAttrValue));
            } else if (tableBinding.getRangeStart() > 0) {
                // if the first node in range isn't the first row in the rowset then get the row before rangestart from the rowset
                int absoluteIndexPreviousRow = tableBinding.getRangeStart() - 1;
                // use a new rowset iterator to access the row before the rangestart
                RowSetIterator rsi = null;
                try {
                    // A separate iterator is used here, so the table's own iterator keeps its
                    // range.
                    rsi = tableBinding.getViewObject().getRowSet().createRowSetIterator(null);
                    rsi.setRangeStart(absoluteIndexPreviousRow);
                    Row previousRow = rsi.getRowAtRangeIndex(0);
                    Object previousAttrValue = previousRow.getAttribute(getLinkItemsGroupAttribute());
                    isSame = (currentAttrValue != null && currentAttrValue.equals(previousAttrValue));
                } finally {
                    rsi.closeRowSetIterator();
                }
            }


            return isSame;
        } // no binding available, don't show

        return false;
    }

    /*********************************************************************************** 
     * On first level item change, reset second level items selection
     ***********************************************************************************/
    public void onFirstLevelItemChange(ValueChangeEvent valueChangeEvent) {
        JUCtrlListBinding list = getSecondLevelItemsListBinding();
        // Indices chosen against the previous first-level item would point into a different list,
        // so they are cleared.
        list.setSelectedIndices(new int[] {});
    }
    
    /*********************************************************************************** 
     * Refresh second level items and selected index
     ***********************************************************************************/
    private void refreshSecondLevelItems(){
        // Called for its side effect: it filters the items and repaints the listbox. The result is
        // ignored.
        getVisibleSecondLevelItems();
        ADFUtils.addPartialTarget(getSecondLevelManyListbox());
        
        JUCtrlListBinding list = getSecondLevelItemsListBinding();
        list.setSelectedIndices(new int[] {});
    }

    public final void setLinkTable(RichTable linkTable) {
        this.linkTable = linkTable;
    }

    public final RichTable getLinkTable() {
        return linkTable;
    }

    public final RichSelectOneListbox getSecondLevelListbox() {
        return secondLevelListbox;
    }

    public final RichSelectManyListbox getSecondLevelManyListbox() {
        return secondLevelManyListbox;
    }

    public final void setSecondLevelListbox(RichSelectOneListbox secondLevelListbox) {
        this.secondLevelListbox = secondLevelListbox;
    }

    public final void setSecondLevelManyListbox(RichSelectManyListbox secondLevelManyListbox) {
        this.secondLevelManyListbox = secondLevelManyListbox;
    }
}
