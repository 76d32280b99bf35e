/*
 * Footer row holder with no state of its own beyond viewType, which is fixed at 0.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterHolder extends androidx.recyclerview.widget.p1_2 {
    public static final int viewType;

    static {
        viewType = 0;
    }

    public FooterHolder(View view) {
        super(view);
    }
}
