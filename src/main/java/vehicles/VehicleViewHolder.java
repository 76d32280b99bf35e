package vehicles;

import android.view.View;

/**
 * A vehicle row, with the screen its clicks report to.
 */
public final class VehicleViewHolder extends androidx.recyclerview.widget.p1_2 {
    public final VehicleActions actions;

    public VehicleViewHolder(View view, VehicleActions actions) {
        super(view);
        this.actions = actions;
    }
}
