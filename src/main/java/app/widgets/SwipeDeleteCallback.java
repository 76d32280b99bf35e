/*
 * Paints a background strip behind an item as it is dragged left. When i runs, it forwards the
 * value of the holder's d() to a DeleteListener as the deleted position; h does nothing.
 */
package app.widgets;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p1_2;
import androidx.recyclerview.widget.x_2;

public final class SwipeDeleteCallback extends x_2 {

    public final DeleteListener listener;
    public final ColorDrawable background;

    public SwipeDeleteCallback(DeleteListener listener) {
        super(4);
        this.listener = listener;
        this.background = new ColorDrawable(-1);
    }

    @Override
    public final void h(RecyclerView recyclerView, p1_2 viewHolder, p1_2 target) {
    }

    @Override
    public final void i(p1_2 viewHolder, int direction) {
        int position = viewHolder.d();
        this.listener.onItemDeleted(position);
    }

    @Override
    public final void g(
            Canvas canvas,
            RecyclerView recyclerView,
            p1_2 viewHolder,
            float dX) {

        View itemView = viewHolder.b;

        // A drag of dX = -200 on an item whose right edge is 1080 fills from 1080 - 200 - 10 = 870
        // to 1080, which is 10 px wider than the revealed gap.
        if (dX < 0f) {
            this.background.setBounds(
                    itemView.getRight() + (int) dX - 10,
                    itemView.getTop(),
                    itemView.getRight(),
                    itemView.getBottom()
            );
        } else {
            // Zero-size bounds make the following draw paint nothing when the drag is rightward or
            // absent.
            this.background.setBounds(0, 0, 0, 0);
        }

        this.background.draw(canvas);
    }
}
