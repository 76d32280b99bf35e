/*
 * Wraps a row view and finds its switch_operator child once, at construction, keeping it in
 * switchView for later use.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.p1_2;

import ids.ViewIds;

public final class SwitchViewHolder extends p1_2 {
    public final Switch switchView;

    public SwitchViewHolder(View view) {
        super(view);
        Switch switchView = (Switch)view.findViewById(ViewIds.switch_operator);
        this.switchView = switchView;
    }
}
