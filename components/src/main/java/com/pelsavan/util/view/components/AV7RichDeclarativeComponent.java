/*
 * Gives declarative components typed reads of their own attributes, plus access to ADF attribute
 * bindings that are passed in as attributes. Each reader fetches the raw attribute by name. It
 * then either converts the value or returns null when the attribute is absent or of another type,
 * so callers test for null instead of catching cast errors. The binding helpers read and write a
 * binding's input value and turn it into a Calendar using the format of that same binding. They
 * also invoke a method-expression listener with a ValueChangeEvent built from the old and new
 * values.
 */
package com.pelsavan.util.view.components;

import com.pelsavan.util.model.JBOUtils;
import com.pelsavan.util.model.Utils;
import com.pelsavan.util.view.JSFUtils;

import java.util.Calendar;
import java.util.Date;

import javax.el.ELContext;
import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.model.AttributeBinding;
import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.model.binding.FacesCtrlAttrsBinding;

public abstract class AV7RichDeclarativeComponent extends RichDeclarativeComponent {
    /**
     * Returns a java.lang.Number. A JBO Number becomes its BigDecimal, and anything else is parsed
     * from its toString by Utils.parseBigDecimal; a missing attribute gives null.
     */
    protected Number getAttributeAsNumber(String attrName) {
        Object attr = getAttribute(attrName);
        if (attr != null) {
            if (oracle.jbo.domain.Number.class.isInstance(attr)) {
                return ((oracle.jbo.domain.Number) attr).bigDecimalValue();
            }
            return Utils.parseBigDecimal(attr.toString());
        }
        return null;
    }
    
    /**
     * The default is used only when the one-argument reader yields null, either because the
     * attribute is missing or because its conversion gave null.
     */
    protected Number getAttributeAsNumber(String attrName, Number defaultValue) {
        Number val = getAttributeAsNumber(attrName);
        if (val == null) {
            return defaultValue;
        }
        return val;
    }
    
    /**
     * A JBO Number is returned as it is, while any other non-null value is handed to
     * JBOUtils.getJBONumber for conversion.
     */
    protected oracle.jbo.domain.Number getAttributeAsJBONumber(String attrName) {
        Object attr = getAttribute(attrName);
        if (attr != null) {
            if (oracle.jbo.domain.Number.class.isInstance(attr)) {
                return (oracle.jbo.domain.Number) attr;
            }

            return JBOUtils.getJBONumber(attr);
        }
        return null;
    }
    
    /**
     * A Boolean is returned as it is, while any other non-null value is converted by
     * JBOUtils.getJBOBoolean.
     */
    protected Boolean getAttributeAsBoolean(String attrName) {
        Object attr = getAttribute(attrName);
        if (attr != null) {
            if (Boolean.class.isInstance(attr)) {
                return (Boolean) attr;
            }

            return JBOUtils.getJBOBoolean(attr);
        }
        return null;
    }
    
    /**
     * Unlike the converting readers, this reader and the two below only cast. A value of any other
     * type gives null rather than being converted.
     */
    protected MethodExpression getAttributeAsMethodExpression(String attrName) {
        Object attr = getAttribute(attrName);
        if (attr != null && MethodExpression.class.isInstance(attr)) {
            return (MethodExpression) attr;
        }
        
        return null;
    }
    
    protected AttributeBinding getAttributeAsAttributeBinding(String attrName) {
        Object attr = getAttribute(attrName);
        if (attr != null && AttributeBinding.class.isInstance(attr)) {
            return (AttributeBinding) attr;
        }
        
        return null;
    }
    
    protected FacesCtrlAttrsBinding getAttributeAsFacesCtrlAttrsBinding(String attrName) {
        Object attr = getAttribute(attrName);
        if (attr != null && FacesCtrlAttrsBinding.class.isInstance(attr)) {
            return (FacesCtrlAttrsBinding) attr;
        }
        
        return null;
    }
    
    /**
     * Silently does nothing when the attribute is not an AttributeBinding.
     */
    protected void setAttributeInputValue(String attrName, Object val) {
        AttributeBinding attr = getAttributeAsAttributeBinding(attrName);
        if (attr != null) {
            attr.setInputValue(val);
        }
    }
    
    protected Object getAttributeInputValue(String attrName) {
        Object val = null;
        AttributeBinding attr = getAttributeAsAttributeBinding(attrName);
        if (attr != null) {
            val = attr.getInputValue();
        }
        return val;
    }
    
    /**
     * A Date value is wrapped in a new Calendar. Any other value is parsed from its text using the
     * format of the same named binding, which is null when that attribute is not a
     * FacesCtrlAttrsBinding. The default is returned when the binding is missing, its value is
     * null, or parsing yields null.
     */
    protected Calendar getAttributeInputValueAsCalendar(String attrName, Calendar defaultValue) {
        Calendar date = null;
        Object val = getAttributeInputValue(attrName);
        if (val != null) {
            if (Date.class.isInstance(val)) {
                date = Calendar.getInstance();
                date.setTime((Date) val);
            } else {
                String dateFormat = getAttributeDateFormat(attrName);
                date = Utils.formatedStringToCalendar(val.toString(), dateFormat);
            }
        }
        
        if (date == null) {
            date = defaultValue;
        }
        
        return date;
    }
    
    
    /**
     * Returns null when the attribute is not a FacesCtrlAttrsBinding, even if it is some other
     * AttributeBinding.
     */
    protected String getAttributeDateFormat(String attrName) {
        String dateFormat = null;
        FacesCtrlAttrsBinding attr = getAttributeAsFacesCtrlAttrsBinding(attrName);
        if (attr != null) {
            dateFormat = attr.getFormat();
        }
        
        return dateFormat;
    }
    
    /**
     * Does nothing unless the attribute holds a MethodExpression and a source component is given.
     * The listener receives one argument, a ValueChangeEvent with cmp as its source.
     */
    protected void invokeValueChangeListener(String valueChangeListenerAttrName, UIComponent cmp, Object oldValue, Object newValue) {
        MethodExpression valueChangeListener = getAttributeAsMethodExpression(valueChangeListenerAttrName);
        if (valueChangeListener != null && cmp != null) {
            ELContext elContext = JSFUtils.getELContext();
            ValueChangeEvent evt = new ValueChangeEvent(cmp, oldValue, newValue);
            Object[] params = {evt};
            valueChangeListener.invoke(elContext, params);
        }
    }
}
