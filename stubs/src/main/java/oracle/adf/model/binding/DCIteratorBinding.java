/* Stand-in for ADF Model's iterator binding (the host's class, not rebuilt): the rows of a view object's query. */
package oracle.adf.model.binding;

import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;

public class DCIteratorBinding {
    private final ViewObject viewObject;

    public DCIteratorBinding(ViewObject viewObject) {
        this.viewObject = viewObject;
    }

    public ViewObject getViewObject() {
        return viewObject;
    }

    public RowSetIterator getRowSetIterator() {
        return viewObject;
    }

    public Row[] getAllRowsInRange() {
        return viewObject.getAllRowsInRange();
    }

    public int getRangeStart() {
        return viewObject.getRangeStart();
    }

    public void executeQuery() {
        viewObject.executeQuery();
    }
}
