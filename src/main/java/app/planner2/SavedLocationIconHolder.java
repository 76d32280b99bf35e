package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

/**
 * An icon of the saved-place icon row (MultiTypeAdapter2 typeid 6), with the screen it reports to.
 */
public final class SavedLocationIconHolder extends p1_2 {
    public final SavedLocationIconListener listener;

    public SavedLocationIconHolder(View view, SavedLocationIconListener listener) {
        super(view);
        this.listener = listener;
    }
}
