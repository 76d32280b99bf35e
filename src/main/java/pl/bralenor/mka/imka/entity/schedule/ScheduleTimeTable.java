/*
 * Immutable departure entry pairing a minutes string with an optional list of symbol strings. Only
 * min is checked with BuildFlags.checkNotNullParam, so symbols may be null and callers of
 * getSymbols must handle that.
 */
package pl.bralenor.mka.imka.entity.schedule;

import proto.BuildFlags;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScheduleTimeTable {

    /*
    minuty odjazdu
     */
    private final String min;
    /*
    List symboli
     */
    private final List<String> symbols;

    public ScheduleTimeTable(String min, List<String> symbols) {
        BuildFlags.checkNotNullParam(min, "min");
        this.min = min;
        this.symbols = symbols;
    }

    // maska bitowa wskazuje parametry, które przyjmują wartości domyślne
    public ScheduleTimeTable(String min, List<String> symbols, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces symbols with null, so mask 2 yields an entry with minutes
        // only.
        this(min, (i & 2) != 0 ? null : symbols);
    }

    public final String getMin() {
        return this.min;
    }

    public final List<String> getSymbols() {
        return this.symbols;
    }
}
