/*
 * Holds a StopListener, not a StepListener, plus the view passed to the base constructor; it has
 * no logic.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class StopItemHolder extends p1_2 {

    public final StopListener listener;

    public StopItemHolder(View itemView, StopListener listener) {
        super(itemView);
        this.listener = listener;
    }
}
