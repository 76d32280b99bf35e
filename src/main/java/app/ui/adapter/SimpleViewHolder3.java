/*
 * Plain RecyclerView row holder that only wraps the given item view.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class SimpleViewHolder3 extends p1_2 {
    public SimpleViewHolder3(View view) {
        super(view);
    }
}
