/*
 * Holder for the placeholder row; it carries no state or behaviour of its own.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderHolder extends androidx.recyclerview.widget.p1_2 {
    public PlaceholderHolder(View view) {
        super(view);
    }
}
