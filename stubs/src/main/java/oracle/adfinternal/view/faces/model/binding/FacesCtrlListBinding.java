/* Stand-in for ADF Faces' list binding (the host's class, not rebuilt): the iterator's rows as select items, valued by their index. */
package oracle.adfinternal.view.faces.model.binding;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlListBinding;

public class FacesCtrlListBinding extends JUCtrlListBinding {
    private final String displayAttribute;

    public FacesCtrlListBinding(DCIteratorBinding iteratorBinding, String displayAttribute) {
        super(iteratorBinding);
        this.displayAttribute = displayAttribute;
    }

    public List<SelectItem> getItems() {
        List<SelectItem> items = new ArrayList<SelectItem>();
        Row[] rows = getIteratorBinding().getAllRowsInRange();
        for (int i = 0; i < rows.length; i++) {
            items.add(new SelectItem(i, String.valueOf(rows[i].getAttribute(displayAttribute))));
        }
        return items;
    }
}
