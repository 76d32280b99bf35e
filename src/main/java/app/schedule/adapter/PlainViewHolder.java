/*
 * Holds only the view passed in, with no listener or data fields.
 */
package app.schedule.adapter;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class PlainViewHolder extends p1_2
{
    public PlainViewHolder(View view) {
        super(view);
    }
}
