/*
 * RecyclerView row holder pairing its view with a PaymentCardInteraction listener that is set once
 * at construction.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ValueViewHolder extends RecyclerView.ViewHolder {
    public final adapter.PaymentCardInteraction listener;

    public ValueViewHolder(View view, adapter.PaymentCardInteraction valueListener) {
        super(view);
        this.listener = valueListener;
    }
}
