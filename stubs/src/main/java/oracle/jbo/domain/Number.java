/* Stand-in for ADF Business Components' number domain (the host's class, not rebuilt): a decimal number that, as the host's, is no java.lang.Number. */
package oracle.jbo.domain;

import java.math.BigDecimal;

public class Number {
    private final BigDecimal value;

    public Number(BigDecimal value) {
        this.value = value;
    }

    /**
     * Only accessor in this stub; the ADF class also has doubleValue and intValue.
     */
    public BigDecimal bigDecimalValue() {
        return value;
    }
}
