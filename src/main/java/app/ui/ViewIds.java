package app.ui;

import pl.bralenor.mka.imka.R;

/** The app's view ids (R.id) under the name these callers use. */
public final class ViewIds {
    public static final int entry_name = R.id.entry_name;
    public static final int place_holder = R.id.place_holder;
    public static final int progressbar = R.id.progressbar;
    public static final int swipyrefreshlayout = R.id.swipyrefreshlayout;

    private ViewIds() {
    }
}
