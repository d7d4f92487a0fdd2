package com.pelsavan.util.view.components.v7InputDateTime;

import com.pelsavan.util.view.components.V7InputDateTime;

import javax.el.MethodExpression;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.binding.AttributeBinding;

import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * Componente InputDateTime.
 *
 */
public class V7InputDateTimeComponent extends V7InputDateTime {
    
    public V7InputDateTimeComponent() {
    }

    public AttributeBinding getDateAttrBinding() {
        return (AttributeBinding)getAttributes().get("dateAttrBinding");
    }

    public Boolean getAutoSubmit() {
        return (Boolean)getAttributes().get("autoSubmit");
    }

    public String getSimple() {
        return (String)getAttributes().get("simple");
    }

    public Object getMinutesStepSize() {
        return getAttributes().get("minutesStepSize");
    }

    public Object getHoursStepSize() {
        return getAttributes().get("hoursStepSize");
    }

    public Object getWidth() {
        return getAttributes().get("width");
    }

    public Boolean getDisabledInput() {
        return (Boolean)getAttributes().get("disabledInput");
    }

    public MethodExpression getValueChangeListener() {
        return (MethodExpression)getAttributes().get("valueChangeListener");
    }

    public void setValueChangeListener(MethodExpression me) {
        getAttributes().put("valueChangeListener", me);
    }

    public void handleValueChangeListener(ValueChangeEvent event) {
        RequestContext.getCurrentInstance().partialUpdateNotify(this);
        MethodExpression me = getValueChangeListener();
        if(me != null)
            me.invoke(FacesContext.getCurrentInstance().getELContext(), new Object[] { event });
    }
}
