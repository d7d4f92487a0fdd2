/* Stand-in for ADF Business Components' number domain (the host's class, not rebuilt): a decimal number. */
package oracle.jbo.domain;

import java.math.BigDecimal;

public class Number extends java.lang.Number {
    private final BigDecimal value;

    public Number(BigDecimal value) {
        this.value = value;
    }

    public int intValue() {
        return value.intValue();
    }

    public long longValue() {
        return value.longValue();
    }

    public float floatValue() {
        return value.floatValue();
    }

    public double doubleValue() {
        return value.doubleValue();
    }
}
