/*
 * Ties saved-location icon kinds to integer codes 0 to 8 and, through the Companion singleton,
 * turns a stored code into an Android drawable resource id.
 */
package pl.bralenor.mka.imka.enum_;

import pl.bralenor.mka.imka.R;

public enum PlannerSavedLocationIconType {

    HOME_ICON(0),
    SCHOOL_ICON(1),
    BAG_ICON(2),
    PARKING_ICON(3),
    GYM_ICON(4),
    HEART_ICON(5),
    COFFEE_ICON(6),
    LOCATION_ICON(7),
    ADD_ICON(8);

    public static final Companion Companion = new Companion();
    private final int value;


    PlannerSavedLocationIconType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }


    public static final class Companion {

        private Companion() {
        }

        /**
         * Compares the argument with each constant's ordinal, which equals its code because codes
         * follow declaration order; e.g. 3 equals PARKING_ICON.ordinal() and yields
         * ic_parking_sign, while 8 (ADD_ICON), negative or larger values match no branch and keep
         * the initial resource.
         */
        public final int getPlannerSavedLocationIcon(final int value) {

            // Unmatched indexes fall back to the home icon
            int iconRes = R.drawable.ic_home;
            // A value of 0 skips the whole chain, so HOME_ICON keeps the initialized ic_home.
            if (value != HOME_ICON.ordinal()) {
                if (value == SCHOOL_ICON.ordinal()) {
                    iconRes = R.drawable.ic_school;
                } else if (value == BAG_ICON.ordinal()) {
                    iconRes = R.drawable.ic_bag;
                } else if (value == PARKING_ICON.ordinal()) {
                    iconRes = R.drawable.ic_parking_sign;
                } else if (value == GYM_ICON.ordinal()) {
                    iconRes = R.drawable.ic_gym;
                } else if (value == HEART_ICON.ordinal()) {
                    iconRes = R.drawable.ic_heart;
                } else if (value == COFFEE_ICON.ordinal()) {
                    iconRes = R.drawable.ic_coffee;
                } else if (value == LOCATION_ICON.ordinal()) {
                    iconRes = R.drawable.ic_location_mark;
                }
            }

            return iconRes;
        }
    }
}
