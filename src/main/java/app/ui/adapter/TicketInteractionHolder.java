/*
 * Wraps a row view together with the wallet.WalletItemListener passed at creation, kept in a final
 * field that other code can read.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TicketInteractionHolder extends RecyclerView.ViewHolder {

    public final wallet.WalletItemListener interaction;
    public TicketInteractionHolder(final View view, final wallet.WalletItemListener interaction) {
        super(view);
        this.interaction = interaction;
    }

}
