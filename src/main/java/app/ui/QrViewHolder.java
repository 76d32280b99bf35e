/*
 * Groups a progress bar, a context, a view and two text views so they can be passed around
 * together as a ProgressHolder; it only stores them.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.widgets.ProgressHolder;
import pl.bralenor.mka.imka.util.view.MyProgressBar;

public final class QrViewHolder implements ProgressHolder {

    public final MyProgressBar progressBar;

    public final Context context;

    public final View view;

    public final TextView titleView;

    public final TextView subtitleView;

    public QrViewHolder(
            MyProgressBar progressBar,
            Context context,
            View view,
            TextView titleView,
            TextView subtitleView) {
        this.progressBar = progressBar;
        this.context = context;
        this.view = view;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
