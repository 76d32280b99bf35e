/*
 * Holds a StepListener together with the view passed to the base constructor; it contains no
 * logic.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class ItemHolder extends p1_2 {

    public final StepListener listener;

    public ItemHolder(View view, StepListener listener) {
        super(view);
        this.listener = listener;
    }
}
