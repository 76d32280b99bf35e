/*
 * Maps an icon-type string, compared against TransportIconTypeEnum values, to Android drawable
 * resource ids. Each method is a chain of equalsNullable comparisons tested in a fixed order,
 * returning the drawable of the first match and a grey drawable when none matches. INSTANCE is the
 * only object, since the constructor is private; the class holds no state, so calls need no order.
 */
package pl.bralenor.mka.imka.enum_;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;

/** Provides drawable lookups for TransportIconTypeEnum values. */
public final class TransportIconTypeUtils {
    public static final TransportIconTypeUtils INSTANCE = new TransportIconTypeUtils();

    private TransportIconTypeUtils() {
    }

    /**
     * Line types pick a coloured bottom oval: train violet, minibus red, tram orange, bus blue;
     * every stop type, LINE_UNKNOWN and any other string fall through to the grey oval. For
     * example "LINE_TRAM" fails the train and minibus tests and returns
     * bottom_orange_oval_indicator.
     */
    public final int getBottomTransportIndicatorBackground(String iconType) {
        return PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_TRAIN.getValue()) ? R.drawable.bottom_violet_oval_indicator : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_MINIBUS.getValue()) ? R.drawable.bottom_red_oval_indicator : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_TRAM.getValue()) ? R.drawable.bottom_orange_oval_indicator : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_BUS.getValue()) ? R.drawable.bottom_blue_oval_indicator : R.drawable.bottom_grey_oval_indicator;

    }

    /**
     * Same colour mapping and grey fallback as the bottom variant but with top oval drawables; the
     * tram case uses top_orange_oval_indicator_only.
     */
    public final int getTopTransportIndicatorBackground(String iconType) {
        return PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_TRAIN.getValue()) ? R.drawable.top_violet_oval_indicator : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_MINIBUS.getValue()) ? R.drawable.top_red_oval_indicator : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_TRAM.getValue()) ? R.drawable.top_orange_oval_indicator_only : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_BUS.getValue()) ? R.drawable.top_blue_oval_indicator : R.drawable.top_grey_oval_indicator;

    }

    /**
     * Covers lines and stops: the four line types, LINE_UNKNOWN, then the three stop types each
     * get their own icon, and unmatched strings get ic_stop_grey. LINE_BUS maps to
     * ic_autobus_on_gray_background and LINE_MINIBUS to ic_bus_on_gray_background.
     */
    public final int getTransportIconOnGrayBackground(String iconType) {
        return PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_TRAIN.getValue()) ? R.drawable.ic_train_on_gray_background : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_BUS.getValue()) ? R.drawable.ic_autobus_on_gray_background : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_TRAM.getValue()) ? R.drawable.ic_tram_on_gray_background : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_MINIBUS.getValue()) ? R.drawable.ic_bus_on_gray_background : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_UNKNOWN.getValue()) ? R.drawable.ic_unknown_line : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.STOP_GTFS.getValue()) ? R.drawable.ic_stop_gtfs : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.STOP_TRAIN.getValue()) ? R.drawable.ic_stop_train : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.STOP_CARRIER_PORTAL.getValue()) ? R.drawable.ic_stop_carrier_portal : R.drawable.ic_stop_grey;

    }

    /**
     * Square-cornered counterpart of the oval indicators, with the same train, minibus, tram, bus
     * order and the same grey fallback.
     */
    public final int getTransportIndicatorBackgroundNoRadius(String iconType) {
        return PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_TRAIN.getValue()) ? R.drawable.violet_indicator : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_MINIBUS.getValue()) ? R.drawable.red_indicator : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_TRAM.getValue()) ? R.drawable.orange_indicator : PreconditionsUtil.equalsNullable(iconType, TransportIconTypeEnum.LINE_BUS.getValue()) ? R.drawable.blue_indicator : R.drawable.grey_indicator;
    }

}
