/*
 * Builds spinboxes from a value plus string bounds, step and full-step flag. It presses their up
 * or down button through Host and checks the resulting value and the change events received by a
 * listener that is new for each test. The cases cover plain steps, steps to multiples of the step,
 * wrapping past either bound, missing bounds, and a model domain number.
 */
package com.pelsavan.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelsavan.util.view.components.V7InputNumberSpinboxComponent;

import java.math.BigDecimal;

import org.junit.Test;

public class SpinboxTest extends InRequest {
    private final Example.Listener listener = new Example.Listener();

    private V7InputNumberSpinboxComponent spinbox(Object value, String minimum, String maximum, String stepSize,
                                                  String onlyFullSteps) {
        return Example.spinbox(value, minimum, maximum, stepSize, onlyFullSteps, listener);
    }

    /**
     * Reads the value as a double because its type varies: a step leaves a Double such as 6.0,
     * while a typed entry keeps an Integer such as 8.
     */
    private static double pressed(V7InputNumberSpinboxComponent spinbox, boolean up) {
        Host.press(up ? spinbox.getUpButton() : spinbox.getDownButton());
        return ((Number) spinbox.getValue()).doubleValue();
    }

    @Test
    public void upStepsTheValueAndTellsTheListenerAsDoesATypedValue() {
        V7InputNumberSpinboxComponent spinbox = spinbox(5, "0", "10", "1", "false");
        assertEquals(6.0, pressed(spinbox, true), 0);
        // The old value is compared as text, so the check holds whatever numeric type the original
        // 5 is held as.
        assertEquals("5", listener.getLast().getOldValue().toString());
        assertEquals(6.0, listener.getLast().getNewValue());

        Host.enter(spinbox.getMainInput(), 8);
        assertEquals(6.0, listener.getLast().getOldValue());
        assertEquals(8, listener.getLast().getNewValue());
    }

    @Test
    public void fullStepsGoFromAValueBetweenTwoMultiplesToTheNextOrTheLowerOne() {
        // With step 3, the value 7 goes up to the next multiple, 9, or down to the lower one, 6.
        assertEquals(9.0, pressed(spinbox(7, "0", "20", "3", "true"), true), 0);
        assertEquals(6.0, pressed(spinbox(7, "0", "20", "3", "true"), false), 0);
    }

    @Test
    public void stepsPastTheBoundsWrap() {
        // 10 + 3 passes the maximum and wraps to 0, and 0 − 3 wraps to 10. With minimum 1 and full
        // steps, 9 up gives 3 and 3 down gives 9, the lowest and highest multiples of 3 in 1..10.
        assertEquals(0.0, pressed(spinbox(10, "0", "10", "3", "false"), true), 0);
        assertEquals(10.0, pressed(spinbox(0, "0", "10", "3", "false"), false), 0);
        assertEquals(3.0, pressed(spinbox(9, "1", "10", "3", "true"), true), 0);
        assertEquals(9.0, pressed(spinbox(3, "1", "10", "3", "true"), false), 0);
    }

    @Test
    public void aMissingOrEmptyBoundChangesNothing() {
        // A null minimum or an empty maximum leaves 5 as it is, and the listener receives no event
        // at all.
        assertEquals(5.0, pressed(spinbox(5, null, "10", "1", "false"), true), 0);
        assertEquals(5.0, pressed(spinbox(5, "0", "", "1", "false"), false), 0);
        assertNull(listener.getLast());
    }

    @Test
    public void aValueFromTheModelAsADomainNumberSteps() {
        // This domain Number is not a java.lang.Number, yet 5 still steps up to 6.0.
        oracle.jbo.domain.Number five = new oracle.jbo.domain.Number(new BigDecimal(5));
        assertEquals(6.0, pressed(spinbox(five, "0", "10", "1", "false"), true), 0);
    }
}
