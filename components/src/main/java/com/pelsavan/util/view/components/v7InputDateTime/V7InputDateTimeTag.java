/*
 * Builds the JSP tag for the date-time declarative component. JSP calls each setter with the
 * attribute's expression, then setProperties copies every non-null expression into the component's
 * FacesBean under a key whose name matches what V7InputDateTimeComponent reads from its attribute
 * map. release clears the fields so a reused tag instance starts empty. createComponent and
 * getViewId decide which component class and which page definition are built.
 */
package com.pelsavan.util.view.components.v7InputDateTime;

import javax.el.MethodExpression;
import javax.el.ValueExpression;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.bean.PropertyKey;

public class V7InputDateTimeTag extends RichDeclarativeComponentTag {
    /**
     * Path of the page that defines the declarative component's content, so it must match where
     * that page is deployed.
     */
    protected String getViewId() {
        return "/com/pelsavan/util/view/components/v7InputDateTime.jspx";
    }
    /**
     * Returns the subclass so the created instance has the typed getters and
     * handleValueChangeListener; the base type would lack them.
     */
    @Override
    protected RichDeclarativeComponent createComponent() {
        return new V7InputDateTimeComponent();
    }
  
  /**
   * Each field holds the unevaluated expression from its tag attribute, or null when the attribute
   * was omitted.
   */
  private ValueExpression _dateAttrBinding;
  private ValueExpression _autoSubmit;
  private ValueExpression _simple;
  private ValueExpression _minutesStepSize;
  private ValueExpression _hoursStepSize;
  private ValueExpression _width;
  private ValueExpression _disabledInput;
  private ValueExpression _disabledCalendar;
  private ValueExpression _disabledTimeInputs;
  private ValueExpression _readOnly;
  private ValueExpression _disabledDaysOfWeek;
  private ValueExpression _minValue;
  private ValueExpression _maxValue;
  /**
   * Kept as a MethodExpression because it names a method to call, not a value to evaluate.
   */
  private MethodExpression _valueChangeListener;

  public void setDateAttrBinding(ValueExpression dateAttrBinding) {
    _dateAttrBinding = dateAttrBinding;
  }

  public void setAutoSubmit(ValueExpression autoSubmit) {
    _autoSubmit = autoSubmit;
  }

  public void setSimple(ValueExpression simple) {
    _simple = simple;
  }

  public void setMinutesStepSize(ValueExpression minutesStepSize) {
    _minutesStepSize = minutesStepSize;
  }

  public void setHoursStepSize(ValueExpression hoursStepSize) {
    _hoursStepSize = hoursStepSize;
  }

  public void setWidth(ValueExpression width) {
    _width = width;
  }

  public void setDisabledInput(ValueExpression disabledInput) {
    _disabledInput = disabledInput;
  }

  public void setDisabledCalendar(ValueExpression disabledCalendar) {
    _disabledCalendar = disabledCalendar;
  }

  public void setDisabledTimeInputs(ValueExpression disabledTimeInputs) {
    _disabledTimeInputs = disabledTimeInputs;
  }

  public void setReadOnly(ValueExpression readOnly) {
    _readOnly = readOnly;
  }

  public void setDisabledDaysOfWeek(ValueExpression disabledDaysOfWeek) {
    _disabledDaysOfWeek = disabledDaysOfWeek;
  }

  public void setMinValue(ValueExpression minValue) {
    _minValue = minValue;
  }

  public void setMaxValue(ValueExpression maxValue) {
    _maxValue = maxValue;
  }

  public void setValueChangeListener(MethodExpression valueChangeListener) {
    _valueChangeListener = valueChangeListener;
  }

  /**
   * Calls super first so inherited tag attributes are applied, then adds this tag's own. Omitted
   * attributes are skipped, so no key is written for them and the component keeps whatever default
   * it has.
   */
  @Override
  protected void setProperties(FacesBean bean) {
    super.setProperties(bean);
    if (_dateAttrBinding != null) {
      bean.setValueExpression(_DATEATTRBINDING_KEY,
                              _dateAttrBinding);
    }
    if (_autoSubmit != null) {
      bean.setValueExpression(_AUTOSUBMIT_KEY,
                              _autoSubmit);
    }
    if (_simple != null) {
      bean.setValueExpression(_SIMPLE_KEY, _simple);
    }
    if (_minutesStepSize != null) {
      bean.setValueExpression(_MINUTESSTEPSIZE_KEY,
                              _minutesStepSize);
    }
    if (_hoursStepSize != null) {
      bean.setValueExpression(_HOURSSTEPSIZE_KEY,
                              _hoursStepSize);
    }
    if (_width != null) {
      bean.setValueExpression(_WIDTH_KEY, _width);
    }
    if (_disabledInput != null) {
      bean.setValueExpression(_DISABLEDINPUT_KEY,
                              _disabledInput);
    }
    if (_disabledCalendar != null) {
      bean.setValueExpression(_DISABLEDCALENDAR_KEY,
                              _disabledCalendar);
    }
    if (_disabledTimeInputs != null) {
      bean.setValueExpression(_DISABLEDTIMEINPUTS_KEY,
                              _disabledTimeInputs);
    }
    if (_readOnly != null) {
      bean.setValueExpression(_READONLY_KEY, _readOnly);
    }
    if (_disabledDaysOfWeek != null) {
      bean.setValueExpression(_DISABLEDDAYSOFWEEK_KEY,
                              _disabledDaysOfWeek);
    }
    if (_minValue != null) {
      bean.setValueExpression(_MINVALUE_KEY, _minValue);
    }
    if (_maxValue != null) {
      bean.setValueExpression(_MAXVALUE_KEY, _maxValue);
    }
    // Stored with setProperty rather than setValueExpression, so the MethodExpression itself is
    // the property value and getValueChangeListener can cast it back directly.
    if (_valueChangeListener != null) {
      bean.setProperty(_VALUECHANGELISTENER_KEY,
                       _valueChangeListener);
    }
  }

  /**
   * Clears every field after the base release so values from one use of the tag cannot carry into
   * the next use of a reused handler.
   */
  @Override
  public void release() {
    super.release();
    _dateAttrBinding = null;
    _autoSubmit = null;
    _simple = null;
    _minutesStepSize = null;
    _hoursStepSize = null;
    _width = null;
    _disabledInput = null;
    _disabledCalendar = null;
    _disabledTimeInputs = null;
    _readOnly = null;
    _disabledDaysOfWeek = null;
    _minValue = null;
    _maxValue = null;
    _valueChangeListener = null;
  }

  /**
   * Key names must equal the strings passed to getAttributes().get in V7InputDateTimeComponent, or
   * the getter will not find the value. They are static, so every tag instance shares them.
   */
  private static final PropertyKey _DATEATTRBINDING_KEY =
    PropertyKey.createPropertyKey("dateAttrBinding");
  private static final PropertyKey _AUTOSUBMIT_KEY =
    PropertyKey.createPropertyKey("autoSubmit");
  private static final PropertyKey _SIMPLE_KEY =
    PropertyKey.createPropertyKey("simple");
  private static final PropertyKey _MINUTESSTEPSIZE_KEY =
    PropertyKey.createPropertyKey("minutesStepSize");
  private static final PropertyKey _HOURSSTEPSIZE_KEY =
    PropertyKey.createPropertyKey("hoursStepSize");
  private static final PropertyKey _WIDTH_KEY =
    PropertyKey.createPropertyKey("width");
  private static final PropertyKey _DISABLEDINPUT_KEY =
    PropertyKey.createPropertyKey("disabledInput");
  private static final PropertyKey _DISABLEDCALENDAR_KEY =
    PropertyKey.createPropertyKey("disabledCalendar");
  private static final PropertyKey _DISABLEDTIMEINPUTS_KEY =
    PropertyKey.createPropertyKey("disabledTimeInputs");
  private static final PropertyKey _READONLY_KEY =
    PropertyKey.createPropertyKey("readOnly");
  private static final PropertyKey _DISABLEDDAYSOFWEEK_KEY =
    PropertyKey.createPropertyKey("disabledDaysOfWeek");
  private static final PropertyKey _MINVALUE_KEY =
    PropertyKey.createPropertyKey("minValue");
  private static final PropertyKey _MAXVALUE_KEY =
    PropertyKey.createPropertyKey("maxValue");
  private static final PropertyKey _VALUECHANGELISTENER_KEY =
    PropertyKey.createPropertyKey("valueChangeListener");
}
