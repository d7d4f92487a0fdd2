/* Stand-in for ADF Model's attribute binding (the host's interface, not rebuilt). */
package oracle.binding;

public interface AttributeBinding {
    Object getInputValue();

    void setInputValue(Object value);
}
