/*
 * Copies a set of R.id values into static fields of the same names, so code in these packages
 * names view ids through this class instead of R. The fields hold the same numbers as R.id;
 * renaming or removing an id in the layouts must be matched here.
 */
package synthetic;

import pl.bralenor.mka.imka.R;

/** The app's view ids (R.id) under the name these callers use. */
public final class ViewIds {
    public static final int bt_search = R.id.bt_search;
    public static final int educational_establishment_address = R.id.educational_establishment_address;
    public static final int educational_establishment_name = R.id.educational_establishment_name;
    public static final int et_city = R.id.et_city;
    public static final int et_school_info = R.id.et_school_info;
    public static final int item_list = R.id.item_list;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_cancel_city = R.id.iv_cancel_city;
    public static final int iv_cancel_school_info = R.id.iv_cancel_school_info;
    public static final int iv_photo = R.id.iv_photo;
    public static final int last_choose_whole = R.id.last_choose_whole;
    public static final int progressbar = R.id.progressbar;
    public static final int progressbar_view = R.id.progressbar_view;
    public static final int scroll_view = R.id.scroll_view;
    public static final int search_results = R.id.search_results;
    public static final int steps_list = R.id.steps_list;
    public static final int tabs = R.id.tabs;
    public static final int too_many_search_results_view = R.id.too_many_search_results_view;
    public static final int txt_app_bar = R.id.txt_app_bar;
    /**
     * TabSelectedListener finds this view with findCachedView and casts it to NonSwipeViewPager.
     * The view with this id must therefore be that type, or the tab listener throws a
     * ClassCastException.
     */
    public static final int viewpager = R.id.viewpager;
    public static final int whole_view_app_bar = R.id.whole_view_app_bar;

    /**
     * The private constructor keeps the class from being instantiated; only its static constants
     * are read.
     */
    private ViewIds() {
    }
}
