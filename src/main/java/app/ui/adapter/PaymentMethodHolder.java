/*
 * Holder keeping the payment item listener used on click; a null listener makes the selection
 * ignored.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PaymentMethodHolder extends RecyclerView.ViewHolder
{
    public final PaymentItemListener listener;

    public PaymentMethodHolder(View view, PaymentItemListener listener) {
        super(view);
        this.listener = listener;
    }
}
