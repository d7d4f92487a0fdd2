/* Stand-in for ADF Model's attribute binding of a binding container (the host's interface, not rebuilt). */
package oracle.adf.model;

public interface AttributeBinding extends oracle.binding.AttributeBinding {
}
