/*
 * Republishes a fixed set of R.id view ids as constants of this class, so callers can use these
 * names for them; each field holds the id of the R.id field with the same name, and nothing else
 * is computed.
 */
package app.ids;

import pl.bralenor.mka.imka.R;

/** The app's view ids (R.id) under the name these callers use. */
public final class ViewIds {
    public static final int direction_list = R.id.direction_list;
    public static final int edit_query = R.id.edit_query;
    public static final int et_vehicle_nr = R.id.et_vehicle_nr;
    public static final int iv_bus = R.id.iv_bus;
    public static final int iv_cancel = R.id.iv_cancel;
    public static final int iv_operator_logo = R.id.iv_operator_logo;
    public static final int layout_adjust = R.id.layout_adjust;
    public static final int layout_current_month = R.id.layout_current_month;
    public static final int layout_current_week = R.id.layout_current_week;
    public static final int layout_current_year = R.id.layout_current_year;
    public static final int line_bus_list = R.id.line_bus_list;
    public static final int progressbar = R.id.progressbar;
    public static final int rv_operators = R.id.rv_operators;
    public static final int save_payment_method = R.id.save_payment_method;
    public static final int tv_bus_name = R.id.tv_bus_name;
    public static final int tv_date_range = R.id.tv_date_range;
    public static final int tv_direction_value = R.id.tv_direction_value;
    public static final int tv_operator_name = R.id.tv_operator_name;

    /**
     * The private constructor keeps the class from being instantiated, so it serves only as a
     * holder of static ids.
     */
    private ViewIds() {
    }
}
