/*
 * Holds a direction row's view and the RouteDirectionListener it was built with;
 * RouteDirectionAdapter creates it only in mode 0.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class RouteDirectionViewHolder extends p1_2
{
    public static final int VIEW_TYPE = 0;
    public final RouteDirectionListener directionListener;

    public RouteDirectionViewHolder(View view, RouteDirectionListener directionListener) {
        super(view);
        this.directionListener = directionListener;
    }
}
