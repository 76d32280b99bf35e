package app.ui.ids;

import pl.bralenor.mka.imka.R;

/** The app's view ids (R.id) under the name these callers use. */
public final class ViewIds {
    public static final int bt_get_company_details = R.id.bt_get_company_details;
    public static final int bt_start = R.id.bt_start;
    public static final int btn_authorize_by_facebook = R.id.btn_authorize_by_facebook;
    public static final int edit_query = R.id.edit_query;
    public static final int entry_code = R.id.entry_code;
    public static final int entry_name = R.id.entry_name;
    public static final int entry_nip = R.id.entry_nip;
    public static final int et_bus_stop_name = R.id.et_bus_stop_name;
    public static final int et_entry_car_name = R.id.et_entry_car_name;
    public static final int et_entry_data_validity = R.id.et_entry_data_validity;
    public static final int et_entry_payment_card_nr = R.id.et_entry_payment_card_nr;
    public static final int et_entry_profile_name = R.id.et_entry_profile_name;
    public static final int et_entry_user_name = R.id.et_entry_user_name;
    public static final int et_filter = R.id.et_filter;
    public static final int et_qr_code = R.id.et_qr_code;
    public static final int et_search_line = R.id.et_search_line;
    public static final int iv_add_bike = R.id.iv_add_bike;
    public static final int iv_add_dog = R.id.iv_add_dog;
    public static final int iv_clear_line = R.id.iv_clear_line;
    public static final int iv_profile_user_photo = R.id.iv_profile_user_photo;
    public static final int iv_search_line = R.id.iv_search_line;
    public static final int iv_subtract_bike = R.id.iv_subtract_bike;
    public static final int iv_subtract_dog = R.id.iv_subtract_dog;
    public static final int profile_user_name = R.id.profile_user_name;
    public static final int progressbar = R.id.progressbar;
    public static final int progressbar_facebook = R.id.progressbar_facebook;
    public static final int progressbar_profile = R.id.progressbar_profile;
    public static final int search = R.id.search;
    public static final int slide_to_confirm = R.id.slide_to_confirm;
    public static final int time_seek_bar = R.id.time_seek_bar;
    public static final int tv_add_bike = R.id.tv_add_bike;
    public static final int tv_add_dog = R.id.tv_add_dog;
    public static final int tv_min_value = R.id.tv_min_value;

    private ViewIds() {
    }
}
