/*
 * Edits a date-and-time value held in the binding passed as the dateAttrBinding attribute, through
 * a text field and a popup with a date picker and two spinboxes for hours and minutes. Opening the
 * popup clears the cached date, hours and minutes, so the getters reload them from the binding,
 * and then seeds the picker. Change listeners on the popup fields only store the new values. onOk
 * then writes each stored value into the binding in turn, refreshes the main field and calls the
 * valueChangeListener attribute with the binding's value before and after; cancelling only closes
 * the popup.
 */
package com.pelsavan.util.view.components;

import com.pelsavan.util.model.JBOUtils;
import com.pelsavan.util.model.Utils;
import com.pelsavan.util.view.ADFUtils;

import java.util.Calendar;
import java.util.Date;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.input.RichChooseDate;
import oracle.adf.view.rich.component.rich.input.RichInputDate;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;

public class V7InputDateTime extends AV7RichDeclarativeComponent {
    
    //Main component
    private RichInputText mainInput;
    private RichCommandImageLink showChoosePopupIcon;
    
    
    //Choose popup
    private RichPopup choosePopup;
    
    private RichInputDate dateInput;
    private RichChooseDate chooseDateInput;
    private V7InputNumberSpinbox hoursInput;
    private V7InputNumberSpinbox minutesInput;

    public void setMainInput(RichInputText mainInput) {
        this.mainInput = mainInput;
    }

    public RichInputText getMainInput() {
        return mainInput;
    }

    public void setShowChoosePopupIcon(RichCommandImageLink showChoosePopupIcon) {
        this.showChoosePopupIcon = showChoosePopupIcon;
    }

    public RichCommandImageLink getShowChoosePopupIcon() {
        return showChoosePopupIcon;
    }

    public void setChoosePopup(RichPopup choosePopup) {
        this.choosePopup = choosePopup;
    }

    public RichPopup getChoosePopup() {
        return choosePopup;
    }

    public void setDateInput(RichInputDate dateInput) {
        this.dateInput = dateInput;
    }

    public RichInputDate getDateInput() {
        return dateInput;
    }

    public void setChooseDateInput(RichChooseDate chooseDateInput) {
        this.chooseDateInput = chooseDateInput;
    }

    public RichChooseDate getChooseDateInput() {
        return chooseDateInput;
    }

    public void setHoursInput(V7InputNumberSpinbox hoursInput) {
        this.hoursInput = hoursInput;
    }

    public V7InputNumberSpinbox getHoursInput() {
        return hoursInput;
    }

    public void setMinutesInput(V7InputNumberSpinbox minutesInput) {
        this.minutesInput = minutesInput;
    }

    public V7InputNumberSpinbox getMinutesInput() {
        return minutesInput;
    }
    
    /**
     * Passes the main field to ADFUtils.resetInput and marks the icon for partial refresh, so both
     * show the binding's new value after onOk.
     */
    private void refreshMainInputs() {
        ADFUtils.resetInput(getMainInput());
        ADFUtils.addPartialTarget(getShowChoosePopupIcon());
    }
    
    
    /**
     * Clears whatever the popup fields kept from a previous opening. The hour and minute spinboxes
     * must already be bound, since their resetInput is called on them directly.
     */
    private void resetPopupInputs() {
        ADFUtils.resetInput(getDateInput());
        ADFUtils.addPartialTarget(getChooseDateInput());
        getHoursInput().resetInput();
        getMinutesInput().resetInput();
    }
    
    
    /**
     * The value is put into the picker's attribute map directly rather than through a binding, so
     * the picker shows the day without any model being touched.
     */
    private void setChooseDateValue(Date date) {
        //set to the choose date component
        getChooseDateInput().getAttributes().put("value", date);
        ADFUtils.addPartialTarget(getChooseDateInput());
    }
    
    /**
     * Popups are shown with default hints, and both show and hide are skipped while no popup is
     * bound.
     */
    private void showChoosePopup() {
        if (choosePopup != null) {
            RichPopup.PopupHints hints = new RichPopup.PopupHints();
            choosePopup.show(hints);
        }
    }
    
    private void hideChoosePopup() {
        if (choosePopup != null) {
            choosePopup.cancel();
        }
    }
    
    
    //helper values
    private Date date = null;
    private Number hours = null;
    private Number minutes = null;
    private boolean haveChange = false;

    //*** Component parameters
    
    public Date getDate() {
        // The first call loads the binding value, or the current time when the binding is empty,
        // through JBOUtils.getNormalizedCalendar. The result is cached until resetValues runs.
        if (date == null) {
            Calendar cal = JBOUtils.getNormalizedCalendar(getDateAttributeValueAsCalendar());
            date = cal.getTime();
        }
        return date;
    }
    
    public void setDate(Date dateParam) {
        this.date = dateParam;
    }

    public Number getHours() {
        // HOUR_OF_DAY gives 0 to 23, autoboxed to an Integer, and is cached like the date.
        if (hours == null) {
            Calendar cal = getDateAttributeValueAsCalendar();
            hours = cal.get(Calendar.HOUR_OF_DAY);
        }
        return hours;
    }

    public void setHours(Number hours) {
        this.hours = hours;
    }
    
    public Number getMinutes() {
        if (minutes == null) {
            Calendar cal = getDateAttributeValueAsCalendar();
            minutes = cal.get(Calendar.MINUTE);
        }
        return minutes;
    }

    public void setMinutes(Number minutes) {
        this.minutes = minutes;
    }
    
    public Number getMinutesStepSizeNumber() {
        // Read from the minutesStepSize attribute, or 1 when that attribute is missing or yields
        // null.
        return getAttributeAsNumber("minutesStepSize", new Long(1));
    }
    
    public void setMinutesStepSizeNumber(Number minutesStepSize) {
        
    }
    
    public Number getHoursStepSizeNumber() {
        return getAttributeAsNumber("hoursStepSize", new Long(1));
    }
    
    public void setHoursStepSizeNumber(oracle.jbo.domain.Number hoursStepSize) {
        
    }
    
    /**
     * Run each time the popup opens, so values left over from a cancelled popup are never applied
     * by a later onOk.
     */
    private void resetValues() {
        haveChange = false;
        date = null;
        hours = null;
        minutes = null;
    }

    /**
     * The order matters. Values are cleared before getDate reloads them, and the picker is seeded
     * before the popup shows.
     */
    public void onShowChoosePopup(ActionEvent actionEvent) {
        resetValues();
        resetPopupInputs();
        setChooseDateValue(getDate());
        showChoosePopup();
    }

    public void onOk(ActionEvent actionEvent) {
        // oldValue is read before any write. The date is normally non-null here, because opening
        // the popup loaded it through getDate, so it is written back even when the user did not
        // change it.
        Object oldValue = getAttributeInputValue("dateAttrBinding");
        
        //set parameters
        if (date != null) {
            // Each write reads the binding again, so the hours land on the day just set and the
            // minutes on both. A null pending value leaves that part of the binding unchanged.
            setDateInternal(date);
        }
        if (hours != null) {
            setHoursInternal(hours);
        }
        if (minutes != null) {
            setMinutesInternal(minutes);
        }
        
        refreshMainInputs();
        
        Object newValue = getAttributeInputValue("dateAttrBinding");
        
        invokeValueChangeListener("valueChangeListener", getMainInput(), oldValue, newValue);
        
        hideChoosePopup();
    }

    public void onCancel(ActionEvent actionEvent) {
        hideChoosePopup();
    }

    public void onDateChange(ValueChangeEvent valueChangeEvent) {
        // The cast assumes the date field submits a Date. Nothing reaches the binding until onOk.
        date = (Date) valueChangeEvent.getNewValue();
        haveChange = true;
    }

    public void onHoursChange(ValueChangeEvent valueChangeEvent) {
        hours = (Number) valueChangeEvent.getNewValue();
        haveChange = true;
    }

    public void onMinutesChange(ValueChangeEvent valueChangeEvent) {
        minutes = (Number) valueChangeEvent.getNewValue();
        haveChange = true;
    }
    
    private Calendar getDateAttributeValueAsCalendar() {
        // Falls back to the current time when the binding holds no value or it cannot be parsed,
        // so callers always get a Calendar.
        return getAttributeInputValueAsCalendar("dateAttrBinding", Calendar.getInstance());
    }
    
    /**
     * Writes text, not a Date. The calendar is formatted with the binding's own format through
     * Utils.formatDate, or null is written when no calendar is given, so each write keeps only
     * what that format carries.
     */
    private void setDateAttributeValue(Calendar date) {
        String dateTxt = null;
        if (date != null) {
            dateTxt = Utils.formatDate(date.getTime(), getAttributeDateFormat("dateAttrBinding"));
        }
        setAttributeInputValue("dateAttrBinding", dateTxt);
    }
    
    /**
     * Copies the year, month and day of the picked date onto the binding's current value and keeps
     * its time of day; for example, a binding at 14:30 plus a picked day gives that day at 14:30.
     * A null date changes nothing.
     */
    private void setDateInternal(Date dateParam) {
        Calendar date = getDateAttributeValueAsCalendar();
        if (dateParam != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateParam);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(Calendar.YEAR, cal.get(Calendar.YEAR));
            date.set(Calendar.MONTH, cal.get(Calendar.MONTH));
            date.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
            setDateAttributeValue(date);
        }
    }
    
    /**
     * Replaces only the hour of the binding's current value, and a null hour means 0.
     */
    public void setHoursInternal(Number hours) {
        Calendar date = getDateAttributeValueAsCalendar();
        int hoursToSet = hours != null ? hours.intValue() : 0;
        date.set(Calendar.HOUR_OF_DAY, hoursToSet);
        setDateAttributeValue(date);
    }

    /**
     * Replaces only the minute of the binding's current value, and a null minute means 0.
     */
    public void setMinutesInternal(Number minutes) {
        Calendar date = getDateAttributeValueAsCalendar();
        int minutesToSet = minutes != null ? minutes.intValue() : 0;
        date.set(Calendar.MINUTE, minutesToSet);
        setDateAttributeValue(date);
    }
}
