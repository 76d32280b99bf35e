/*
 * Holder for an operator message row that keeps the interaction listener. A null listener is
 * rejected by BuildFlags.checkNotNullParam at construction.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import proto.BuildFlags;

public final class OperatorMessageViewHolder extends RecyclerView.ViewHolder {
    public final OperatorMessagesListener interaction;

    public OperatorMessageViewHolder(View view, OperatorMessagesListener operatorMessagesListener) {
        super(view);
        BuildFlags.checkNotNullParam(operatorMessagesListener, "interaction");
        this.interaction = operatorMessagesListener;
    }
}
