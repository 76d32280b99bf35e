/*
 * Holds a DiscountSelectListener next to the view given to the base constructor, unlike the
 * sibling holders, which take a StepListener.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

import app.ui.adapter.DiscountSelectListener;

public final class OperatorHolder extends p1_2 {

    public final DiscountSelectListener listener;

    public OperatorHolder(View v, DiscountSelectListener listener) {
        super(v);
        this.listener = listener;
    }
}
