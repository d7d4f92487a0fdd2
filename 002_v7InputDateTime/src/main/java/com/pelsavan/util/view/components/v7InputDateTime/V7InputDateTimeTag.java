package com.pelsavan.util.view.components.v7InputDateTime;

import javax.el.MethodExpression;
import javax.el.ValueExpression;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.bean.PropertyKey;

/**
 * Tag InputDateTime.
 *
 */
public class V7InputDateTimeTag extends RichDeclarativeComponentTag {

    protected String getViewId() {
        return "/com/pelsavan/util/view/components/v7InputDateTime.jspx";
    }
        protected RichDeclarativeComponent createComponent() {
        return new V7InputDateTimeComponent();
    }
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

    public void setValueChangeListener(MethodExpression valueChangeListener) {
        _valueChangeListener = valueChangeListener;
    }

    protected void setProperties(FacesBean bean) {
        super.setProperties(bean);
        if (_dateAttrBinding != null)
            bean.setValueExpression(_DATEATTRBINDING_KEY, _dateAttrBinding);
        if (_autoSubmit != null)
            bean.setValueExpression(_AUTOSUBMIT_KEY, _autoSubmit);
        if (_simple != null)
            bean.setValueExpression(_SIMPLE_KEY, _simple);
        if (_minutesStepSize != null)
            bean.setValueExpression(_MINUTESSTEPSIZE_KEY, _minutesStepSize);
        if (_hoursStepSize != null)
            bean.setValueExpression(_HOURSSTEPSIZE_KEY, _hoursStepSize);
        if (_width != null)
            bean.setValueExpression(_WIDTH_KEY, _width);
        if (_disabledInput != null)
            bean.setValueExpression(_DISABLEDINPUT_KEY, _disabledInput);
        if (_valueChangeListener != null)
            bean.setProperty(_VALUECHANGELISTENER_KEY, _valueChangeListener);
    }

    public void release() {
        super.release();
        _dateAttrBinding = null;
        _autoSubmit = null;
        _simple = null;
        _minutesStepSize = null;
        _hoursStepSize = null;
        _width = null;
        _disabledInput = null;
        _valueChangeListener = null;
    }


    private ValueExpression _dateAttrBinding;
    private ValueExpression _autoSubmit;
    private ValueExpression _simple;
    private ValueExpression _minutesStepSize;
    private ValueExpression _hoursStepSize;
    private ValueExpression _width;
    private ValueExpression _disabledInput;
    private MethodExpression _valueChangeListener;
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
    private static final PropertyKey _VALUECHANGELISTENER_KEY =
        PropertyKey.createPropertyKey("valueChangeListener");

}
