/*
 * Exposes the spinbox's tag attributes as bean getters over the component's attribute map. The
 * getters for label, simple, onlyFullSteps and autoSubmit cast their values, and the rest return
 * Object. The value change listener is kept under the valueChangeListener key, which the inherited
 * stepping code reads too, so a listener set here is also called when the value is stepped.
 */
package com.pelsavan.util.view.components;

import javax.el.MethodExpression;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import org.apache.myfaces.trinidad.context.RequestContext;

public class V7InputNumberSpinboxComponent extends V7InputNumberSpinbox {
    public String getLabel() {
        return (String)getAttributes().get("label");
    }
    
    public Boolean getSimple() {
        return (Boolean)getAttributes().get("simple");
    }
    
    public Object getValue() {
        return getAttributes().get("value");
    }
    
    public Object getStepSize() {
        return getAttributes().get("stepSize");
    }
    
    public Boolean getOnlyFullSteps() {
        return (Boolean)getAttributes().get("onlyFullSteps");
    }
    
    public Boolean getAutoSubmit() {
        return (Boolean)getAttributes().get("autoSubmit");
    }
    
    public Object getMinIntegerDigits() {
        return getAttributes().get("minIntegerDigits");
    }
    
    public Object getMinimum() {
        return getAttributes().get("minimum");
    }
    
    public Object getMaximum() {
        return getAttributes().get("maximum");
    }
    
    public Object getWidth() {
        return getAttributes().get("width");
    }
    
    public MethodExpression getValueChangeListener() {
        return (MethodExpression)getAttributes().get("valueChangeListener");
    }
    
    public void setValueChangeListener(MethodExpression me) {
        getAttributes().put("valueChangeListener", me);
    }
    
    
    /**
     * First marks this component for a partial update. It then passes the received event on
     * unchanged to the listener, and skips the call when no listener is set.
     */
    public void handleValueChangeListener(ValueChangeEvent event) {
        RequestContext.getCurrentInstance().partialUpdateNotify(this);

        MethodExpression me = getValueChangeListener();
 
        if (me != null) {
            me.invoke(FacesContext.getCurrentInstance().getELContext(), new Object[] { event });
        }
    }
}
