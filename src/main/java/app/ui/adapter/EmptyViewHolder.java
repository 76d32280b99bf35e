/*
 * Holds a single view, passed unchanged to its superclass, and adds no fields or behaviour of its
 * own.
 */
package app.ui.adapter;

import android.view.View;

public final class EmptyViewHolder extends androidx.recyclerview.widget.p1_2 {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
