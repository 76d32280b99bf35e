/*
 * Keeps a StepListener and a groups map next to the view given to the base constructor. The map
 * reference is stored as passed, not copied.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.p1_2;

import java.util.Map;

public final class GroupHolder extends p1_2 {

    public final StepListener listener;
    public final Map groups;

    public GroupHolder(View v, StepListener listener, Map groups) {
        super(v);
        this.listener = listener;
        this.groups = groups;
    }
}
