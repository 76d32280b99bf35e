/*
 * Passes its view to the base constructor and keeps the given StepListener; it has no other code.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

public final class EntryHolder extends p1_2 {

    public final StepListener listener;

    public EntryHolder(View v, StepListener listener) {
        super(v);
        this.listener = listener;
    }
}
