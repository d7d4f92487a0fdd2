/* Stand-in for ADF Faces' attribute binding (the host's class, not rebuilt): an input value in memory, with its format. */
package oracle.adfinternal.view.faces.model.binding;

import oracle.adf.model.AttributeBinding;

public class FacesCtrlAttrsBinding implements AttributeBinding {
    private Object inputValue;
    private final String format;

    public FacesCtrlAttrsBinding(Object inputValue, String format) {
        this.inputValue = inputValue;
        this.format = format;
    }

    public Object getInputValue() {
        return inputValue;
    }

    public void setInputValue(Object value) {
        this.inputValue = value;
    }

    public String getFormat() {
        return format;
    }
}
