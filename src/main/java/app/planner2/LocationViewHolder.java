/*
 * Row holder that only keeps the LastLocationListener given at construction. It adds no binding or
 * click logic itself.
 */
package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class LocationViewHolder extends p1_2 {
    public final LastLocationListener listener;

    public LocationViewHolder(View view, LastLocationListener lastLocationListener) {
        super(view);
        this.listener = lastLocationListener;
    }
}
