/*
 * Keeps a StepListener and passes its view to the base constructor; it has no further behaviour.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class OptionHolder extends p1_2 {

    public final StepListener listener;

    public OptionHolder(View view, StepListener listener) {
        super(view);
        this.listener = listener;
    }
}
