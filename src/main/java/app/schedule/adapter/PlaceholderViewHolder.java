/*
 * Wraps a given view only, keeping no listener or other state.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class PlaceholderViewHolder extends p1_2
{
    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
