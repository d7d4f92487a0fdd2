/* Stand-in for ADF Business Components' row (the host's type, not rebuilt): named attribute values in memory. */
package oracle.jbo;

import java.util.HashMap;
import java.util.Map;

public class Row {
    private final ViewObject viewObject;
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    Row(ViewObject viewObject) {
        this.viewObject = viewObject;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    /** Deletes the row from its view object's store and rows. */
    public void remove() {
        viewObject.removeRow(this);
    }
}
