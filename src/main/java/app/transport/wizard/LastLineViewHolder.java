/*
 * Holder for icon rows. WizardStepAdapter creates it for any view type other than 0, passing the
 * adapter's listener and its showAll flag as centered.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastLineViewHolder extends RecyclerView.ViewHolder {

    public final LineListener listener;

    public final boolean centered;

    public LastLineViewHolder(View view, LineListener lineListener, boolean centered) {
        super(view);
        this.listener = lineListener;
        this.centered = centered;
    }
}
