/*
 * Holder for plain text rows. WizardStepAdapter fills filter from its hint and centered from
 * showAll, and LineClickListener passes filter on to the listener callback.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LineViewHolder extends RecyclerView.ViewHolder {

    public final LineListener listener;

    public final String filter;

    public final boolean centered;

    public LineViewHolder(View view, LineListener lineListener, String filter, boolean centered) {
        super(view);
        this.listener = lineListener;
        this.filter = filter;
        this.centered = centered;
    }
}
