/*
 * Transport modes offered in the setup wizard, each holding a string equal to its name, with a
 * Companion that turns such a string into display text or a drawable id. Every Companion method
 * compares its input against the TRAIN, BUS, TRAM and MINIBUS strings and falls back to the bus
 * resource when nothing matches. The Companion keeps no state and needs no setup; only
 * getTransportAllLineText needs a Context.
 */
package pl.bralenor.mka.imka.enum_;

import android.content.Context;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.R;

/**
 * Contains matching names for transports which are allowed to select during the setup wizard.
 */
public enum WizardTransportType {
    BUS("BUS"),
    TRAM("TRAM"),
    TRAIN("TRAIN"),
    MINIBUS("MINIBUS");

    /**
     * Built with a null marker through the public constructor, which only delegates to the private
     * one.
     */
    public static final Companion Companion = new Companion(null);

    private final String value;

    WizardTransportType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the "all lines" text for a transport string. The Context is checked first by
         * checkNotNullParam, and each fetched string passes checkNotNullWithSuffix, whose message
         * names the resource call. Example: "MINIBUS" skips the train branch, misses bus and tram,
         * and returns schedules_all_bus.
         */
        public final String getTransportAllLineText(String transportType, Context context) {
            PreconditionsUtil.checkNotNullParam(context, "context");
            String result;
            if (!PreconditionsUtil.equalsNullable(transportType, WizardTransportType.TRAIN.getValue())) {
                // BUS returns here directly, giving the same text as the unmatched fallback below.
                if (PreconditionsUtil.equalsNullable(transportType, WizardTransportType.BUS.getValue())) {
                    result = context.getString(R.string.schedules_all_autobus);
                    PreconditionsUtil.checkNotNullWithSuffix(result, "context.getString(R.string.schedules_all_autobus)");
                    return result;
                }
                if (PreconditionsUtil.equalsNullable(transportType, WizardTransportType.TRAM.getValue())) {
                    result = context.getString(R.string.schedules_all_tram);
                    PreconditionsUtil.checkNotNullWithSuffix(result, "context.getString(R.string.schedules_all_tram)");
                } else if (PreconditionsUtil.equalsNullable(transportType, WizardTransportType.MINIBUS.getValue())) {
                    result = context.getString(R.string.schedules_all_bus);
                    PreconditionsUtil.checkNotNullWithSuffix(result, "context.getString(R.string.schedules_all_bus)");
                } else {
                    result = context.getString(R.string.schedules_all_autobus);
                    PreconditionsUtil.checkNotNullWithSuffix(result, "context.getString(R.string.schedules_all_autobus)");
                }
            } else {
                result = context.getString(R.string.schedules_all_train);
                PreconditionsUtil.checkNotNullWithSuffix(result, "context.getString(R.string.schedules_all_train)");
            }
            return result;
        }

        /**
         * Stroked icon for a blue background: train, bus, tramway and minibus each have one, and
         * unmatched strings get the bus icon.
         */
        public final int getTransportIconOnBlueBackground(String transportType) {

            return PreconditionsUtil.equalsNullable(transportType, WizardTransportType.TRAIN.getValue()) ? R.drawable.ic_icon_train_with_stroke : PreconditionsUtil.equalsNullable(transportType, WizardTransportType.BUS.getValue()) ? R.drawable.ic_icon_bus_with_stroke : PreconditionsUtil.equalsNullable(transportType, WizardTransportType.TRAM.getValue()) ? R.drawable.ic_icon_tramway_stroke : PreconditionsUtil.equalsNullable(transportType, WizardTransportType.MINIBUS.getValue()) ? R.drawable.ic_icon_minibus_with_stroke : R.drawable.ic_icon_bus_with_stroke;
        }

        /**
         * Same order and fallback as TransportSectionTypeEnum's gray-background lookup, but keyed
         * on this enum's strings, so "TRAIN" matches here while "SECTION_RAIL" falls through to
         * the autobus icon.
         */
        public final int getTransportIconOnGrayBackground(String transportType) {
            return PreconditionsUtil.equalsNullable(transportType, WizardTransportType.TRAIN.getValue()) ? R.drawable.ic_train_on_gray_background : PreconditionsUtil.equalsNullable(transportType, WizardTransportType.BUS.getValue()) ? R.drawable.ic_autobus_on_gray_background : PreconditionsUtil.equalsNullable(transportType, WizardTransportType.TRAM.getValue()) ? R.drawable.ic_tram_on_gray_background : PreconditionsUtil.equalsNullable(transportType, WizardTransportType.MINIBUS.getValue()) ? R.drawable.ic_minibus_on_gray_background : R.drawable.ic_autobus_on_gray_background;
        }
    }

}
