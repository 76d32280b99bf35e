/*
 * Exposes thirty-four view ids as int constants, each copied from the R.id field of the same name,
 * so a constant and its R.id counterpart always compare equal. The class holds no state and cannot
 * be instantiated.
 */
package res;

import pl.bralenor.mka.imka.R;

/** The app's view ids (R.id) under the name these callers use. */
public final class ViewIds {
    /**
     * The constants are listed alphabetically by name; keeping that order makes duplicates easy to
     * spot when an id is added.
     */
    public static final int all_purchase = R.id.all_purchase;
    public static final int bt_search = R.id.bt_search;
    public static final int bt_see_choose = R.id.bt_see_choose;
    public static final int btn_send_authorize = R.id.btn_send_authorize;
    public static final int edit_operator = R.id.edit_operator;
    public static final int edit_period = R.id.edit_period;
    public static final int et_city = R.id.et_city;
    public static final int et_entry_mail = R.id.et_entry_mail;
    public static final int et_pin = R.id.et_pin;
    public static final int et_school_info = R.id.et_school_info;
    public static final int items_list = R.id.items_list;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_cancel_city = R.id.iv_cancel_city;
    public static final int iv_cancel_school_info = R.id.iv_cancel_school_info;
    public static final int iv_delete = R.id.iv_delete;
    public static final int iv_photo = R.id.iv_photo;
    public static final int iv_yellow_ticket_shadow = R.id.iv_yellow_ticket_shadow;
    public static final int place_holder = R.id.place_holder;
    /**
     * progress_bar, progressbar and progressbar_pin are three separate ids, so a view tagged with
     * one is not found through another; use the one written in the layout.
     */
    public static final int progress_bar = R.id.progress_bar;
    /**
     * Same value as resources.ViewIds.progressbar, since both copy R.id.progressbar.
     */
    public static final int progressbar = R.id.progressbar;
    public static final int progressbar_pin = R.id.progressbar_pin;
    public static final int purchase_parkings = R.id.purchase_parkings;
    public static final int purchase_tickets = R.id.purchase_tickets;
    public static final int purchase_wallets = R.id.purchase_wallets;
    public static final int scroll_view = R.id.scroll_view;
    public static final int search_results = R.id.search_results;
    public static final int select_user = R.id.select_user;
    public static final int steps_list = R.id.steps_list;
    public static final int ticket_info_shadow = R.id.ticket_info_shadow;
    public static final int tv_description = R.id.tv_description;
    public static final int tv_level_info = R.id.tv_level_info;
    public static final int tv_level_name = R.id.tv_level_name;
    public static final int txt_app_bar = R.id.txt_app_bar;
    public static final int whole_view_app_bar = R.id.whole_view_app_bar;

    /**
     * Private so the class serves only as a holder of constants.
     */
    private ViewIds() {
    }
}
