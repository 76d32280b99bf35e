package app.beacon;

import pl.bralenor.mka.imka.R;

/** The app's view ids (R.id) under the name these callers use. */
public final class ViewIds {
    public static final int bt_start = R.id.bt_start;

    private ViewIds() {
    }
}
