/*
 * Selects a statistics period (week, month, year or custom) with integer codes 0 to 3 matching
 * declaration order.
 */
package pl.bralenor.mka.imka.enum_;

public enum CICOStatisticsMode {

    WEEK(0x0),
    MONTH(0x1),
    YEAR(0x2),
    CUSTOM(0x3);

    private final int value;

    CICOStatisticsMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
