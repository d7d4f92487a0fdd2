/* Stand-in for ADF Model's tree binding (the host's class, not rebuilt): a table's rows over an iterator. */
package oracle.jbo.uicli.binding;

import java.util.AbstractList;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.ViewObject;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.SortableModel;

public class JUCtrlHierBinding {
    private final DCIteratorBinding iteratorBinding;

    public JUCtrlHierBinding(DCIteratorBinding iteratorBinding) {
        this.iteratorBinding = iteratorBinding;
    }

    public DCIteratorBinding getIteratorBinding() {
        return iteratorBinding;
    }

    public ViewObject getViewObject() {
        return iteratorBinding.getViewObject();
    }

    public int getRangeStart() {
        return iteratorBinding.getRangeStart();
    }

    public Object getAttributeFromRow(int rangeIndex, String attribute) {
        return getViewObject().getRowAtRangeIndex(rangeIndex).getAttribute(attribute);
    }

    /** The rows in range as the iterator has them now, each as a node binding, as a table stamps them. */
    public CollectionModel getCollectionModel() {
        return new SortableModel(new AbstractList<JUCtrlHierNodeBinding>() {
            public JUCtrlHierNodeBinding get(int index) {
                return new JUCtrlHierNodeBinding(JUCtrlHierBinding.this, getViewObject().getRowAtRangeIndex(index));
            }

            public int size() {
                return iteratorBinding.getAllRowsInRange().length;
            }
        });
    }
}
