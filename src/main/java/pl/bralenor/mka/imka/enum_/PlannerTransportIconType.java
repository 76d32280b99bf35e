/*
 * Lists transport icon kinds: bus, tram, train and lines.
 */
package pl.bralenor.mka.imka.enum_;

public enum PlannerTransportIconType {
    BUS_ICON,
    TRAM_ICON,
    TRAIN_ICON,
    LINES_ICON;

}
