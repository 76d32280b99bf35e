/*
 * Gives view ids for route and stop rows, payment and card entries, switches, progress bars and
 * address text under names callers import. Each field equals the R.id field of the same name, so
 * code can use either name and reach the same view. This set differs from app.view.ViewIds, so the
 * import decides which names resolve.
 */
package app.views;

import pl.bralenor.mka.imka.R;

/** The app's view ids (R.id) under the name these callers use. */
public final class ViewIds {
    /**
     * Fields run in alphabetical order of name; a new id goes in its alphabetical place, named
     * exactly like its R.id field.
     */
    public static final int bottom_view = R.id.bottom_view;
    public static final int direction_name = R.id.direction_name;
    public static final int discount_single_choose_checkbox = R.id.discount_single_choose_checkbox;
    public static final int edit_start_location = R.id.edit_start_location;
    public static final int edit_target_location = R.id.edit_target_location;
    public static final int entry_name = R.id.entry_name;
    public static final int iv_card_type_logo = R.id.iv_card_type_logo;
    public static final int iv_icon = R.id.iv_icon;
    public static final int iv_photo_main = R.id.iv_photo_main;
    public static final int iv_transport_icon = R.id.iv_transport_icon;
    public static final int notification_allow_switch = R.id.notification_allow_switch;
    public static final int payment_methods_radio_button = R.id.payment_methods_radio_button;
    /**
     * progressbar and progressbar_notification are two distinct ids, and neither is the
     * progress_bar of app.view.ViewIds.
     */
    public static final int progressbar = R.id.progressbar;
    public static final int progressbar_notification = R.id.progressbar_notification;
    public static final int save_payment_method = R.id.save_payment_method;
    public static final int switch_operator = R.id.switch_operator;
    public static final int switch_pay_for_all = R.id.switch_pay_for_all;
    public static final int switch_periodic_ticket = R.id.switch_periodic_ticket;
    public static final int switch_single_ticket = R.id.switch_single_ticket;
    public static final int switch_transfer = R.id.switch_transfer;
    public static final int tv_address_city = R.id.tv_address_city;
    public static final int tv_address_street = R.id.tv_address_street;
    public static final int tv_card_name = R.id.tv_card_name;
    public static final int tv_different_method = R.id.tv_different_method;
    public static final int tv_direction = R.id.tv_direction;
    public static final int tv_line_number = R.id.tv_line_number;
    public static final int tv_line_number_single = R.id.tv_line_number_single;
    public static final int tv_name = R.id.tv_name;
    public static final int tv_pan_number = R.id.tv_pan_number;
    public static final int tv_route = R.id.tv_route;
    public static final int tv_title = R.id.tv_title;
    public static final int whole_route = R.id.whole_route;

    /**
     * The private constructor leaves the class as a holder of static fields only.
     */
    private ViewIds() {
    }
}
