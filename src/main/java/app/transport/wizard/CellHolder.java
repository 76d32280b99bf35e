/*
 * Holds a StepListener next to the view passed to the base constructor; it has no other behaviour.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class CellHolder extends p1_2 {

    public final StepListener listener;

    public CellHolder(View v, StepListener listener) {
        super(v);
        this.listener = listener;
    }
}
