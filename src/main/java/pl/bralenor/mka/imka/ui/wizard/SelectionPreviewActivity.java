/*
 * Shows a read-only preview of the wizard steps passed in the intent under "steps", listed in a
 * vertical RecyclerView inside a nested scroll view. The steps are held in a lazily created
 * StepListViewModel, and the adapter receives that view model's list itself. onCreate also wires
 * touch feedback and a click listener on the back button, and ties the scroll view to the app bar.
 * Views are looked up through a per-activity cache.
 */
package pl.bralenor.mka.imka.ui.wizard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.q0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import synthetic.ViewIds;

import com.google.android.material.search.b_2;

import calendar.CalendarUtils;

import app.ui.adapter.StepAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.parking.DialogClickListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import app.stops.wizard.StepListViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SelectionPreviewActivity extends BasedActivity {
    public static final int defaultValue = 0;
    /**
     * Created on the first getValue by the initializer set in the constructor; onCreate casts its
     * value to StepListViewModel.
     */
    public final Lazy viewModelDelegate;
    public LinkedHashMap viewCache = new LinkedHashMap();

    public SelectionPreviewActivity() {
        final q0_2 initializer = new q0_2(this, 27);
        this.viewModelDelegate = LazyKt.lazy(initializer);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_selection_preview);
        // The intent steps replace the contents of the view model list.
        final ArrayList parcelableArrayListExtra = this.getIntent().getParcelableArrayListExtra("steps");
        // When the extra is missing, the view model's list is left as it is.
        if (parcelableArrayListExtra != null) {
            ((StepListViewModel)this.viewModelDelegate.getValue()).steps.clear();
            ((StepListViewModel)this.viewModelDelegate.getValue()).steps.addAll(parcelableArrayListExtra);
        }
        final View stepsList = (RecyclerView)this.getCachedView(ViewIds.steps_list);
        // Visibility 0 is View.VISIBLE.
        stepsList.setVisibility(0);
        // The adapter is given the view model's list itself, filled just above, so it already
        // holds the steps when it is attached.
        StepAdapter stepAdapter = new StepAdapter(((StepListViewModel)this.viewModelDelegate.getValue()).steps, false, true, false, null, 26);
        ((RecyclerView)this.getCachedView(ViewIds.steps_list)).setAdapter(stepAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
        ((RecyclerView)this.getCachedView(ViewIds.steps_list)).setLayoutManager(layoutManager);
        ((RecyclerView)this.getCachedView(ViewIds.steps_list)).setNestedScrollingEnabled(true);
        ((RecyclerView)this.getCachedView(ViewIds.steps_list)).setHasFixedSize(true);
        CalendarUtils.setupList(1, (RecyclerView)this.getCachedView(ViewIds.steps_list));
        final View[] touchViews = new View[] { (ImageView)this.getCachedView(ViewIds.iv_back) };
        // Attach the touch feedback listener to each non-null view while holding the UiUtils lock.
        for (int index = 0; index < 1; index++) {
            final View touchView = touchViews[index];
            if (touchView != null) {
                synchronized (UiUtils.INSTANCE) {
                    touchView.setOnTouchListener(new b_2(touchView, 3));
                }
            }
        }
        ((ImageView)this.getCachedView(ViewIds.iv_back)).setOnClickListener((View.OnClickListener)new DialogClickListener(this, 4));
        final NestedScrollView nestedScrollView = (NestedScrollView)this.getCachedView(ViewIds.scroll_view);
        final RelativeLayout relativeLayout = (RelativeLayout)this.getCachedView(ViewIds.whole_view_app_bar);
        this.attachNestedScrollListener(nestedScrollView, relativeLayout);
    }

    public final View getCachedView(int i) {
        final LinkedHashMap viewCache = this.viewCache;
        View view;
        // Only non-null lookups are cached, so an id missing from the layout is searched again on
        // every call and keeps returning null.
        if ((view = (View) viewCache.get(i)) == null) {
            final View viewById = this.findViewById(i);
            if (viewById != null) {
                viewCache.put(i, viewById);
                view = viewById;
            }
            else {
                view = null;
            }
        }
        return view;
    }
}
