/*
 * Row holder that only keeps the AdapterListener given at construction, for the code that handles
 * the row's events to read.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterListener;

public final class OperatorHolder extends RecyclerView.ViewHolder {
    public final AdapterListener listener;

    public OperatorHolder(View view, AdapterListener operatorListener) {
        super(view);
        this.listener = operatorListener;
    }
}
