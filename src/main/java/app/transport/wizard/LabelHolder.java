/*
 * Stores the given StepListener and hands its view to the base constructor; it does nothing more.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class LabelHolder extends p1_2 {

    public final StepListener listener;

    public LabelHolder(View v, StepListener listener) {
        super(v);
        this.listener = listener;
    }
}
