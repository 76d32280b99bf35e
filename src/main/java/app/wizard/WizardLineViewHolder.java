package app.wizard;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

/**
 * Wraps its view and holds no bound child views.
 */
public final class WizardLineViewHolder extends p1_2 {
    public static final int DEFAULT = 0;

    public WizardLineViewHolder(View view) {
        super(view);
    }
}
