/*
 * Typed accessors over the component's attribute map, plus a value change handler that flags the
 * component for partial refresh and then calls the listener kept in that same map.
 * V7InputDateTimeTag copies tag attributes in under the names read here, so renaming a key on one
 * side breaks the link.
 */
package com.pelsavan.util.view.components.v7InputDateTime;

import com.pelsavan.util.view.components.V7InputDateTime;

import javax.el.MethodExpression;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.binding.AttributeBinding;

import org.apache.myfaces.trinidad.context.RequestContext;

/*
Extension of the composite component V7InputDateTime. 
Exposes the declared component attributes as typed getters
and forwards value change events to the configured listener.
*/
public class V7InputDateTimeComponent extends V7InputDateTime {

  /**
   * Each getter returns null when the attribute was never set, and the casting ones throw
   * ClassCastException if the stored value has another type.
   */
  public AttributeBinding getDateAttrBinding() {
    return (AttributeBinding)getAttributes().get("dateAttrBinding");
  }

  public Boolean getAutoSubmit() {
    return (Boolean)getAttributes().get("autoSubmit");
  }

  public String getSimple() {
    return (String)getAttributes().get("simple");
  }

  /**
   * Step sizes, width and the min and max values stay untyped, so callers must convert them
   * themselves.
   */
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

  public Boolean getDisabledCalendar() {
    return (Boolean)getAttributes().get("disabledCalendar");
  }

  public Boolean getDisabledTimeInputs() {
    return (Boolean)getAttributes().get("disabledTimeInputs");
  }

  public Boolean getReadOnly() {
    return (Boolean)getAttributes().get("readOnly");
  }

  public String getDisabledDaysOfWeek() {
    return (String)getAttributes().get("disabledDaysOfWeek");
  }

  public Object getMinValue() {
    return getAttributes().get("minValue");
  }

  public Object getMaxValue() {
    return getAttributes().get("maxValue");
  }

  public MethodExpression getValueChangeListener() {
    return (MethodExpression) getAttributes().get("valueChangeListener");
  }

  /**
   * Writes into the same attribute map that getValueChangeListener reads, replacing any earlier
   * listener.
   */
  public void setValueChangeListener(MethodExpression me) {
    getAttributes().put("valueChangeListener", me);
  }
 
  public void handleValueChangeListener(ValueChangeEvent event) {
    // Notifying before the null check marks this component for partial re-render even when no
    // listener is set.
    RequestContext.getCurrentInstance().partialUpdateNotify(this);
    MethodExpression me = getValueChangeListener();
    if (me != null) {
      // The listener gets the event as its only argument, and an exception it throws is not caught
      // here.
      me.invoke(FacesContext.getCurrentInstance().getELContext(), new Object[] {event});
    }
  }
}
