/*
 * Passes the given view to its base holder and adds nothing else.
 */
package app.ui.adapter;

import android.view.View;

public final class EmptyViewHolder3 extends androidx.recyclerview.widget.p1_2 {
    public EmptyViewHolder3(View view) {
        super(view);
    }
}
