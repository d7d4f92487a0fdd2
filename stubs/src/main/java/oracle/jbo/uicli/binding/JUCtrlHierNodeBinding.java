/* Stand-in for ADF Model's tree node binding (the host's class, not rebuilt): one row of a tree binding. */
package oracle.jbo.uicli.binding;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;

public class JUCtrlHierNodeBinding {
    private final JUCtrlHierBinding parent;
    private final Row row;

    public JUCtrlHierNodeBinding(JUCtrlHierBinding parent, Row row) {
        this.parent = parent;
        this.row = row;
    }

    public Row getRow() {
        return row;
    }

    public ViewObject getViewObject() {
        return parent.getViewObject();
    }
}
