// Stand-in for the Sentry SDK (internal, R8 name of MeasurementValue): a measured value and its unit.
package io.sentry.protocol;

public class g_2 {
    public final String unit;
    public final Number value;

    public g_2(String unit, Number value) {
        this.unit = unit;
        this.value = value;
    }
}
