/*
 * Row holder that keeps a LastLocationListener and carries the member-less SelectableItem marker.
 * It adds no binding or click logic of its own.
 */
package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class LocationMarkerViewHolder extends p1_2 implements SelectableItem {
    public final LastLocationListener listener;

    public LocationMarkerViewHolder(View view, LastLocationListener lastLocationListener) {
        super(view);
        this.listener = lastLocationListener;
    }
}
