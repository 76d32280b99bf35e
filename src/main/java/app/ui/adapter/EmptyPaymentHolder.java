/*
 * Wraps a row view and adds no state or behavior of its own.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyPaymentHolder extends RecyclerView.ViewHolder {
    public EmptyPaymentHolder(View itemView) {
        super(itemView);
    }
}
