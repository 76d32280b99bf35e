/*
 * Adds item offsets for a two-column grid, so neighbouring columns share one spacing gap and the
 * outer edges get none.
 */
package app.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.State;
import androidx.recyclerview.widget.p1_2;
import androidx.recyclerview.widget.u0_2;

public final class SpacingItemDecoration extends u0_2 {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    // Two-column grid: splits the spacing between the columns and adds top spacing from the second row on.
    @Override
    public final void f(Rect outRect, View view, RecyclerView parent, State state) {
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
        int column = position % 2;

        // With spacing 20, column 0 gets left 0 and right 20 - 10 = 10, and column 1 gets left 10
        // and right 20 - 20 = 0, so the gap between the columns totals 20.
        outRect.left = spacing * column / 2;
        outRect.right = spacing - ((column + 1) * spacing / 2);

        if (position >= 2) {
            outRect.top = spacing;
        }
    }
}
