/*
 * Builds a StateListAnimator that animates a view's elevation from its drawable state. An enabled
 * view that is liftable but not lifted sits at zero, any other enabled view rises to the given
 * elevation, and everything else drops to zero at once.
 */
package app.vision;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import res.Attrs;
import res.Integers;

/**
 * Elevation state animations for liftable views.
 */
public abstract class ElevationHelper {
    /**
     * Holds only the platform stateListAnimator attribute id.
     */
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

    /**
     * apply elevation state animator
     */
    public static void applyElevationStateAnimator(View view, float elevation) {
        // One duration from resources is shared by both animated transitions.
        int integer = view.getResources().getInteger(Integers.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        long duration = integer;
        // The animator uses the first spec whose states match, so this entry must come before the
        // plain enabled one. A negative id means the state must be absent, which is why a liftable
        // view that is not lifted stays at zero.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, Attrs.state_liftable, -Attrs.state_lifted}, ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0f}).setDuration(duration));
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(view, "elevation", new float[]{elevation}).setDuration(duration));
        // An empty state set matches whatever is left, such as disabled views, and drops elevation
        // to zero with no animation.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", new float[]{0.0f}).setDuration(0L));
        view.setStateListAnimator(stateListAnimator);
    }

}
