/*
 * Wraps a row view together with the WaitingPaymentListener passed at creation, kept in a final
 * field that other code can read.
 */
package app.ui.adapter;

import adapter.WaitingPaymentListener;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScheduleInteractionHolder extends RecyclerView.ViewHolder {

    public final WaitingPaymentListener interaction;
    public ScheduleInteractionHolder(final View view, final WaitingPaymentListener interaction) {
        super(view);
        this.interaction = interaction;
    }

}
