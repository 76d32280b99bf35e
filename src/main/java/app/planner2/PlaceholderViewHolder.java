/*
 * Row holder with no fields or behaviour beyond wrapping the given view.
 */
package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class PlaceholderViewHolder extends p1_2 {
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
