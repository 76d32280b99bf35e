/*
 * Copies ten R.id values into static fields of the same names, so code in the ui package names
 * these view ids through this class. Each field equals its R.id value.
 */
package ui;

import pl.bralenor.mka.imka.R;

/** The app's view ids (R.id) under the name these callers use. */
public final class ViewIds {
    public static final int add_ticket = R.id.add_ticket;
    public static final int bt_add_user = R.id.bt_add_user;
    public static final int bt_delete_user = R.id.bt_delete_user;
    public static final int bt_edit_user = R.id.bt_edit_user;
    public static final int counter_view = R.id.counter_view;
    public static final int progressbar_user = R.id.progressbar_user;
    public static final int subtract_ticket = R.id.subtract_ticket;
    public static final int ticket_event_price = R.id.ticket_event_price;
    public static final int tv_counter_event_ticket = R.id.tv_counter_event_ticket;
    public static final int whole_ticket_view = R.id.whole_ticket_view;

    /**
     * The private constructor stops instantiation; the class only carries constants.
     */
    private ViewIds() {
    }
}
