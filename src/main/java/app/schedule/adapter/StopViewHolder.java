/*
 * Holds a view with the ScheduleFavouriteListener passed in and adds no behaviour of its own.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class StopViewHolder extends p1_2
{
    public final ScheduleFavouriteListener listener;

    public StopViewHolder(View view, ScheduleFavouriteListener listener) {
        super(view);
        this.listener = listener;
    }
}
