package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps the operator listener passed in at construction.
 */
public final class OperatorHolder extends RecyclerView.ViewHolder {
    public final OperatorListener listener;

    public OperatorHolder(View view, OperatorListener operatorListener) {
        super(view);
        this.listener = operatorListener;
    }
}
