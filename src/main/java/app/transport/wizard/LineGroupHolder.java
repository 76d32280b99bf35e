/*
 * Holds a StepListener and the groups map as passed, with the view going to the base constructor.
 * The map is shared, not copied, so changes made elsewhere are visible here.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

import java.util.Map;

public final class LineGroupHolder extends p1_2 {

    public final StepListener listener;
    public final Map groups;

    public LineGroupHolder(View view, StepListener listener, Map groups) {
        super(view);
        this.listener = listener;
        this.groups = groups;
    }
}
