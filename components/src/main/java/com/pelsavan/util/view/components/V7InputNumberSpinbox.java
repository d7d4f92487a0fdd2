/*
 * Steps a numeric value attribute up or down between the minimum and maximum attributes, wrapping
 * around at either end. onUp and onDown call changeValue with plus or minus one. That method
 * computes the next value, stores it in the value attribute, re-reads the main field and calls the
 * valueChangeListener attribute with the old and new values.
 */
package com.pelsavan.util.view.components;

import com.pelsavan.util.view.ADFUtils;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;

public class V7InputNumberSpinbox extends AV7RichDeclarativeComponent {
    
    private RichInputText mainInput;
    private RichCommandImageLink upButton;
    private RichCommandImageLink downButton;

    public void setMainInput(RichInputText mainInput) {
        this.mainInput = mainInput;
    }

    public RichInputText getMainInput() {
        return mainInput;
    }

    public void setUpButton(RichCommandImageLink upButton) {
        this.upButton = upButton;
    }

    public RichCommandImageLink getUpButton() {
        return upButton;
    }

    public void setDownButton(RichCommandImageLink downButton) {
        this.downButton = downButton;
    }

    public RichCommandImageLink getDownButton() {
        return downButton;
    }
    
    public void onUp(ActionEvent actionEvent) {
        changeValue(1);
    }
    
    public void onDown(ActionEvent actionEvent) {
        changeValue(-1);
    }
    
    /**
     * Does nothing unless both minimum and maximum are set, and stepSize defaults to 1. An empty
     * value starts from the minimum when going up or from the maximum when going down. The first
     * up click therefore gives the minimum plus one step, while oldValue stays null.
     */
    private void changeValue(int direction) {        
        //get parameters and check configuration
        Number minVal = getAttributeAsNumber("minimum");
        Number maxVal = getAttributeAsNumber("maximum");
        Number stepSize = getAttributeAsNumber("stepSize", 1);
        if (minVal == null || maxVal == null || stepSize == null) {
            return;
        }
        Boolean onlyFullSteps = getAttributeAsBoolean("onlyFullSteps");
            
        Number curValue = getAttributeAsNumber("value");
        Number oldValue = curValue;
        if (curValue == null) {
            if (direction > 0) {
                curValue = minVal;
            } else {
                curValue = maxVal;
            }
        }
        Number newValue;
        // Full-step mode snaps to multiples of stepSize using long arithmetic. With a step of 5, a
        // value of 12 goes up to 15 and down to 10, while 10 goes down to 5.
        if (onlyFullSteps != null && onlyFullSteps) {
            boolean haveFullStep = curValue.longValue() % stepSize.longValue() == 0;
            long incrementFactor = 1l;
            if (direction < 0 && !haveFullStep) {
                incrementFactor = 0l;
            }
            newValue = (curValue.longValue() / stepSize.longValue() + direction * incrementFactor) * stepSize.doubleValue();
        } else {   
            newValue = curValue.doubleValue() + (direction * stepSize.doubleValue());
        }

        // Going past the maximum wraps to the minimum. In full-step mode, a minimum that is not a
        // multiple wraps instead to the first multiple above it: with a minimum of 3 and a step of
        // 5 the result is 5.
        if (direction > 0 && newValue.doubleValue() > maxVal.doubleValue()) {
            if (onlyFullSteps != null && onlyFullSteps && minVal.longValue() % stepSize.longValue() != 0) {
                newValue = (minVal.longValue() / stepSize.longValue() + 1) * stepSize.doubleValue();
            } else {
                newValue = minVal;
            }
        }
        // Going below the minimum wraps to the maximum, or in full-step mode to the last multiple
        // below it: with a maximum of 22 and a step of 5 the result is 20.
        if (direction < 0 && newValue.doubleValue() < minVal.doubleValue()) {
            if (onlyFullSteps != null && onlyFullSteps && maxVal.longValue() % stepSize.longValue() != 0) {
                newValue = maxVal.longValue() / stepSize.longValue() * stepSize.doubleValue();
            } else {
                newValue = maxVal;
            }
        }
        // The stored value is a Double, or the minimum or maximum as read when a wrap happened.
        setAttribute("value", newValue);
        resetInput();
        invokeValueChangeListener("valueChangeListener", getMainInput(), oldValue, newValue);
    }
    
    public void resetInput() {
        ADFUtils.resetInput(getMainInput());
    }
}
