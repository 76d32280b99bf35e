/*
 * Holds the view given to the base constructor plus a StepListener; it has no logic of its own.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class BadgeHolder extends p1_2 {

    public final StepListener listener;

    public BadgeHolder(View v, StepListener listener) {
        super(v);
        this.listener = listener;
    }
}
