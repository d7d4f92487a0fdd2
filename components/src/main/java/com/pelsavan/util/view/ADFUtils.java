package com.pelsavan.util.view;

import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;

import org.apache.myfaces.trinidad.context.RequestContext;

public class ADFUtils {
    /**
     * Repaints the component; a component that is not bound (null) is passed over.
     */
    public static void addPartialTarget(UIComponent component) {
        if (component != null) {
            RequestContext.getCurrentInstance().addPartialTarget(component);
        }
    }

    /**
     * The input drops its submitted and local value, so that it shows its model value again, and is repainted.
     */
    public static void resetInput(UIComponent component) {
        // Components that hold no editable value are only repainted.
        if (component instanceof EditableValueHolder) {
            ((EditableValueHolder) component).resetValue();
        }
        // A null component goes through here too; addPartialTarget skips it.
        addPartialTarget(component);
    }
}
