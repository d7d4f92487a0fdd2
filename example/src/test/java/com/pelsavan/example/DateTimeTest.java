/*
 * Checks the date-time input built by Example.dateTime through its chooser. OK writes the picked
 * day and time to the binding and tells the listener, and Cancel leaves the binding as it was. A
 * part left untouched keeps its bound value, and text that does not parse opens the chooser at the
 * current time.
 */
package com.pelsavan.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelsavan.util.view.components.v7InputDateTime.V7InputDateTimeComponent;

import java.util.Calendar;
import java.util.GregorianCalendar;

import oracle.adfinternal.view.faces.model.binding.FacesCtrlAttrsBinding;

import org.junit.Test;

public class DateTimeTest extends InRequest {
    private final Example.Listener listener = new Example.Listener();
    /**
     * JUnit makes a new instance for each test, so every test starts from this text and a listener
     * with no event.
     */
    private final FacesCtrlAttrsBinding binding = new FacesCtrlAttrsBinding("2026-12-11 09:30", "yyyy-MM-dd HH:mm");

    private V7InputDateTimeComponent opened() {
        V7InputDateTimeComponent dateTime = Example.dateTime(binding, listener);
        Host.press(dateTime.getShowChoosePopupIcon());
        assertTrue(dateTime.getChoosePopup().isShowing());
        return dateTime;
    }

    @Test
    public void openPickAndOkWriteTheBindingAndTellTheListener() {
        V7InputDateTimeComponent dateTime = opened();
        assertEquals(new GregorianCalendar(2026, Calendar.DECEMBER, 11).getTime(),
                     dateTime.getChooseDateInput().getAttributes().get("value"));
        // Compared as a boxed Integer, so the spinbox must hold an Integer, not text or a Long.
        assertEquals(9, dateTime.getHoursInput().getAttribute("value"));
        assertEquals(30, dateTime.getMinutesInput().getAttribute("value"));

        Host.enter(dateTime.getDateInput(), new GregorianCalendar(2027, Calendar.JANUARY, 15).getTime());
        Host.press(dateTime.getHoursInput().getUpButton());
        Host.press(dateTime.getMinutesInput().getUpButton());
        Host.press(Host.button(dateTime::onOk));
        // 09:30 with hours up once and minutes up one step of 5 gives 10:35 on the picked day.
        assertEquals("2027-01-15 10:35", binding.getInputValue());
        assertEquals("2026-12-11 09:30", listener.getLast().getOldValue());
        assertEquals("2027-01-15 10:35", listener.getLast().getNewValue());
        assertFalse(dateTime.getChoosePopup().isShowing());

        Host.enter(dateTime.getMainInput(), "2027-01-16 08:00");
        // Typing into the main input reports the text written by OK as the old value.
        assertEquals("2027-01-15 10:35", listener.getLast().getOldValue());
        assertEquals("2027-01-16 08:00", listener.getLast().getNewValue());
    }

    @Test
    public void cancelKeepsTheBinding() {
        V7InputDateTimeComponent dateTime = opened();
        Host.enter(dateTime.getDateInput(), new GregorianCalendar(2027, Calendar.JANUARY, 15).getTime());
        Host.press(Host.button(dateTime::onCancel));
        assertEquals("2026-12-11 09:30", binding.getInputValue());
        assertFalse(dateTime.getChoosePopup().isShowing());
    }

    @Test
    public void aPickOfTheMinutesAloneKeepsTheBoundDayAndHour() {
        V7InputDateTimeComponent dateTime = opened();
        Host.press(dateTime.getMinutesInput().getDownButton());
        Host.press(Host.button(dateTime::onOk));
        // Minutes down one step of 5 turns 09:30 into 09:25, with day and hour untouched.
        assertEquals("2026-12-11 09:25", binding.getInputValue());
    }

    @Test
    public void anUnparsableBoundValueOpensTheChooserAtTheCurrentDateAndTime() {
        binding.setInputValue("not a date");
        // Read before opening; the chooser is expected at midnight today and at the current hour.
        Calendar now = Calendar.getInstance();
        V7InputDateTimeComponent dateTime = opened();
        Calendar today = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                                               now.get(Calendar.DAY_OF_MONTH));
        assertEquals(today.getTime(), dateTime.getChooseDateInput().getAttributes().get("value"));
        assertEquals(now.get(Calendar.HOUR_OF_DAY), dateTime.getHoursInput().getAttribute("value"));
    }
}
