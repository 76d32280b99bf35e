/*
 * Wraps a given view and adds no listener or state of its own.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class EmptyLineViewHolder extends p1_2
{
    public EmptyLineViewHolder(View view) {
        super(view);
    }
}
