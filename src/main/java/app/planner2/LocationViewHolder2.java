/*
 * Row holder created by LocationsAdapter.g, storing the listener that adapter passes to every row
 * it creates.
 */
package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class LocationViewHolder2 extends p1_2 {
    public final LocationClickListener listener;

    public LocationViewHolder2(View itemView, LocationClickListener itemListener) {
        super(itemView);
        listener = itemListener;
    }
}
