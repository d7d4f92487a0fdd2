/*
 * Builds the number spinbox from a JSP tag. It names the page definition that lays the component
 * out, creates a V7InputNumberSpinboxComponent and keeps the expression given for each tag
 * attribute. setProperties copies those expressions onto the component's FacesBean under keys
 * named like the attributes the component reads, and release empties them so a reused handler
 * starts clean.
 */
package com.pelsavan.util.view.components;

import javax.el.MethodExpression;
import javax.el.ValueExpression;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.bean.PropertyKey;

public class V7InputNumberSpinboxTag extends RichDeclarativeComponentTag {

    /**
     * Path of the page definition that the declarative component renders.
     */
    protected String getViewId() {
        return "/com/pelsavan/util/view/components/v7InputNumberSpinbox.jspx";
    }

    @Override
    protected RichDeclarativeComponent createComponent() {
        return new V7InputNumberSpinboxComponent();
    }

    public void setLabel(ValueExpression label) {
        this._label = label;
    }


    public void setSimple(ValueExpression simple) {
        this._simple = simple;
    }


    public void setValue(ValueExpression value) {
        this._value = value;
    }

    public void setStepSize(ValueExpression stepSize) {
        this._stepSize = stepSize;
    }

    public void setOnlyFullSteps(ValueExpression onlyFullSteps) {
        this._onlyFullSteps = onlyFullSteps;
    }

    public void setAutoSubmit(ValueExpression autoSubmit) {
        this._autoSubmit = autoSubmit;
    }

    public void setMinIntegerDigits(ValueExpression minIntegerDigits) {
        this._minIntegerDigits = minIntegerDigits;
    }

    public void setMinimum(ValueExpression minimum) {
        this._minimum = minimum;
    }

    public void setMaximum(ValueExpression maximum) {
        this._maximum = maximum;
    }

    public void setWidth(ValueExpression width) {
        this._width = width;
    }

    public void setValueChangeListener(MethodExpression valueChangeListener) {
        this._valueChangeListener = valueChangeListener;
    }
    
    /**
     * Only the attributes given on the tag are copied, so unset ones stay as the superclass left
     * them. Value expressions are stored as expressions and evaluated when read, while the
     * listener, being a MethodExpression, is stored as a plain property.
     */
    @Override
    protected void setProperties(FacesBean facesBean) {
        super.setProperties(facesBean);

        if(this._label != null) {
            facesBean.setValueExpression(_LABEL_KEY, this._label);
        }
        if(this._simple != null) {
            facesBean.setValueExpression(_SIMPLE_KEY, this._simple);
        }
        if(this._value != null) {
            facesBean.setValueExpression(_VALUE_KEY, this._value);
        }
        if(this._stepSize != null) {
            facesBean.setValueExpression(_STEPSIZE_KEY, this._stepSize);
        }
        if(this._onlyFullSteps != null) {
            facesBean.setValueExpression(_ONLYFULLSTEPS_KEY, this._onlyFullSteps);
        }
        if(this._autoSubmit != null) {
            facesBean.setValueExpression(_AUTOSUBMIT_KEY, this._autoSubmit);
        }
        if(this._minIntegerDigits != null) {
            facesBean.setValueExpression(_MININTEGERDIGITS_KEY, this._minIntegerDigits);
        }
        if(this._minimum != null) {
            facesBean.setValueExpression(_MINIMUM_KEY, this._minimum);
        }
        if(this._maximum != null) {
            facesBean.setValueExpression(_MAXIMUM_KEY, this._maximum);
        }
        if(this._width != null) {
            facesBean.setValueExpression(_WIDTH_KEY, this._width);
        }
        if(this._valueChangeListener != null) {
            facesBean.setProperty(_VALUECHANGELISTENER_KEY, this._valueChangeListener);
        }
    }

    /**
     * Clears all eleven fields after the superclass release, since the container may reuse a
     * handler instance for another tag.
     */
    @Override
    public void release() {
        super.release();
        this._label = null;
        this._simple = null;
        this._value = null;
        this._stepSize = null;
        this._onlyFullSteps = null;
        this._autoSubmit = null;
        this._minIntegerDigits = null;
        this._minimum = null;
        this._maximum = null;
        this._width = null;
        this._valueChangeListener = null;
    }
        
    /**
     * One field per tag attribute, each null until its matching setter runs.
     */
    private ValueExpression _label;
    private ValueExpression _simple;
    private ValueExpression _value;
    private ValueExpression _stepSize;
    private ValueExpression _onlyFullSteps;
    private ValueExpression _autoSubmit;
    private ValueExpression _minIntegerDigits;
    private ValueExpression _minimum;
    private ValueExpression _maximum;
    private ValueExpression _width;
    private MethodExpression _valueChangeListener;
    
    /**
     * Each key name must match the attribute name the component looks up, such as minimum or
     * stepSize, or the component will not find the value.
     */
    private static final PropertyKey _LABEL_KEY =
        PropertyKey.createPropertyKey("label");

    private static final PropertyKey _SIMPLE_KEY =
        PropertyKey.createPropertyKey("simple");
    
    private static final PropertyKey _VALUE_KEY =
        PropertyKey.createPropertyKey("value");
    
    private static final PropertyKey _STEPSIZE_KEY =
        PropertyKey.createPropertyKey("stepSize");
    
    private static final PropertyKey _ONLYFULLSTEPS_KEY =
        PropertyKey.createPropertyKey("onlyFullSteps");
    
    private static final PropertyKey _AUTOSUBMIT_KEY =
        PropertyKey.createPropertyKey("autoSubmit");
    
    private static final PropertyKey _MININTEGERDIGITS_KEY =
        PropertyKey.createPropertyKey("minIntegerDigits");
    
    private static final PropertyKey _MINIMUM_KEY =
        PropertyKey.createPropertyKey("minimum");
    
    private static final PropertyKey _MAXIMUM_KEY =
        PropertyKey.createPropertyKey("maximum");
    
    private static final PropertyKey _WIDTH_KEY =
        PropertyKey.createPropertyKey("width");
    
    private static final PropertyKey _VALUECHANGELISTENER_KEY =
        PropertyKey.createPropertyKey("valueChangeListener");
}
