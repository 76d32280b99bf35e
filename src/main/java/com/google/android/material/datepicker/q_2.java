package com.google.android.material.datepicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list scroll listener that R8 filed under this name (it stood under no name in the
 * tree): kind 1 the stop sheet's list (owner TrainsStopBottomSheet, view its root), kind 2 the
 * journey results (PlannerResultSimpleActivity, which calls it JourneysScrollListener), kind 3 the
 * vehicle list. Its callers only build it and add it to a RecyclerView; what a scroll does shows in
 * none of them, so it keeps its arguments and a scroll changes nothing.
 */
public final class q_2 extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final Object view;
    public final Object owner;
    public final int kind;

    public q_2(LinearLayoutManager layoutManager, Object view, Object owner, int kind) {
        this.layoutManager = layoutManager;
        this.view = view;
        this.owner = owner;
        this.kind = kind;
    }
}
