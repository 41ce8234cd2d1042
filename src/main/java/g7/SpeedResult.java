package g7;

import java.math.BigDecimal;

/** One speed test result: d the rate over the whole download, e over its second half, in bits per second. */
public final class SpeedResult {
    public BigDecimal d;
    public BigDecimal e;
}
