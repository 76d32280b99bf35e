/*
 * Wraps a view with no state of its own and exposes a constant defaultFlag of zero.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends androidx.recyclerview.widget.p1_2
{
    public PlaceholderViewHolder(View view) {
        super(view);
    }

    public static final int defaultFlag = 0;
}
