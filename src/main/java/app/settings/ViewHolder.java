/*
 * Holds a row's title view so PaymentSettingsAdapter can reuse it from a recycled row's tag.
 */
package app.settings;

import android.widget.TextView;

public final class ViewHolder {
    public TextView titleView;
}
