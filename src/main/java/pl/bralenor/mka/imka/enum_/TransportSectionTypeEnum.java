/*
 * Transport section kinds, each holding a string equal to its name, plus a Companion that maps
 * such a string to a grey-background drawable id. The mapping keeps no state and is reached
 * through the single static Companion instance.
 */
package pl.bralenor.mka.imka.enum_;

import proto.PreconditionsUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.R;

public enum TransportSectionTypeEnum {
    SECTION_RAIL("SECTION_RAIL"),
    SECTION_TRAM("SECTION_TRAM"),
    SECTION_BUS("SECTION_BUS"),
    SECTION_MINIBUS("SECTION_MINIBUS");

    /**
     * Built with a null marker through the public constructor, which only delegates to the private
     * one.
     */
    public static final Companion Companion = new Companion(null);
    private final String value;

    TransportSectionTypeEnum(String value) {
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
         * Tests rail, bus, tram, minibus in that order and returns the first match's icon; any
         * other string, such as "SECTION_FERRY", gets the same bus icon that SECTION_BUS gets.
         */
        public final int getTransportIconOnGrayBackground(String sectionType) {
            return PreconditionsUtil.equalsNullable(sectionType, TransportSectionTypeEnum.SECTION_RAIL.getValue()) ? R.drawable.ic_train_on_gray_background : PreconditionsUtil.equalsNullable(sectionType, TransportSectionTypeEnum.SECTION_BUS.getValue()) ? R.drawable.ic_autobus_on_gray_background : PreconditionsUtil.equalsNullable(sectionType, TransportSectionTypeEnum.SECTION_TRAM.getValue()) ? R.drawable.ic_tram_on_gray_background : PreconditionsUtil.equalsNullable(sectionType, TransportSectionTypeEnum.SECTION_MINIBUS.getValue()) ? R.drawable.ic_minibus_on_gray_background : R.drawable.ic_autobus_on_gray_background;
        }
    }

}
