/*
 * Bare holder wrapping a view, built on p1_2 instead of RecyclerView.ViewHolder.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder2 extends androidx.recyclerview.widget.p1_2
{
    public SimpleViewHolder2(View view) {
        super(view);
    }
}
