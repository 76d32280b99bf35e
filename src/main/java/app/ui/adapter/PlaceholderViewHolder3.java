/*
 * Wraps a given view as a holder with no child lookups; DEFAULT is 0.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class PlaceholderViewHolder3 extends p1_2 {
    public static final int DEFAULT = 0;

    public PlaceholderViewHolder3(View view) {
        super(view);
    }
}
