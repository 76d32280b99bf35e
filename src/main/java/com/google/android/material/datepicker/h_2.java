package com.google.android.material.datepicker;

import android.view.View;

import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;
import pl.bralenor.mka.imka.util.KeyboardEditText;

import views.ViewIds;

/**
 * The app's focus listener (R8 filed it under this name); kind says which screen target is. Kind 3
 * is the planner's place search: the field shows its cursor while it has the focus (the DONE key
 * hides it).
 */
public final class h_2 implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        PlannerFindLocationActivity activity = (PlannerFindLocationActivity) target;
        if (hasFocus) {
            ((KeyboardEditText) activity.findCachedView(ViewIds.edit_start_location)).setCursorVisible(true);
        }
    }
}
