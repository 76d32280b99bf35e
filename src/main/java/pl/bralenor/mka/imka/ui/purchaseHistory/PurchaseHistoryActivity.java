/*
 * Lists the user's purchase history in a RecyclerView with filter tabs for all entries or a single
 * purchase type. The view model holds the full purchase list, the selected filter value and the
 * highlighted tab view; applyFilter reads and updates all three and gives the adapter either the
 * full list or a filtered copy. The activity observes two LiveData streams from the view model,
 * and openDetails starts the details screen for one purchase.
 */
package pl.bralenor.mka.imka.ui.purchaseHistory;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewIds;

import com.google.android.exoplayer2.ui.i0_2;

import app.ui.adapter.ItemInteraction;

import app.planner.ObserverWrapper;

import app.billing.ui.PurchaseHistoryLambda;
import app.billing.ui.PurchaseHistoryTabHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.PurchaseHistory;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import purchaseviewmodel.PurchaseHistoryViewModel;

public final class PurchaseHistoryActivity extends BasedActivity implements ItemInteraction {
    public static final int defaultIndex = 0;

    /**
     * Set in onCreate; applyFilter uses it without a null check, so it must not run before
     * onCreate.
     */
    public i0_2 purchaseAdapter;

    public LinkedHashMap viewCache = new LinkedHashMap();

    public final Lazy viewModelHolder = LazyKt.lazy(new PurchaseHistoryTabHandler(this, 0));

    /**
     * Does nothing but scroll to the top when filter equals the current selection. -1 gives the
     * adapter the full list; 0, 1 or 2 gives it only purchases whose purchaseTypeId equals filter,
     * skipping null ids. Example: types [0, 1, null, 1] with filter 1 yield two entries. Any other
     * value leaves the list alone but still updates the selection and highlight.
     */
    public static final void applyFilter(PurchaseHistoryActivity activity, int filter, TextView selectedView,
            PurchaseHistoryActivity context) {
        if (activity.getViewModel().selectedFilter != filter) {

            if (filter == -1) {
                i0_2 adapter = activity.purchaseAdapter;
                adapter.o(activity.getViewModel().purchases);
            } else if (filter == 0 || filter == 1 || filter == 2) {
                i0_2 adapter = activity.purchaseAdapter;

                Iterable purchases = activity.getViewModel().purchases;
                ArrayList filteredList = new ArrayList();
                Iterator iterator = purchases.iterator();

                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    PurchaseHistory purchase = (PurchaseHistory) element;
                    Integer purchaseTypeId = purchase.getPurchaseTypeId();

                    if (purchaseTypeId != null && purchaseTypeId.intValue() == filter) {
                        filteredList.add(element);
                    }
                }

                adapter.o(filteredList);
            }

            // Recorded after the list swap, so the equality check above skips repeated taps on the
            // same tab.
            activity.getViewModel().selectedFilter = filter;
            if (activity.getViewModel().selectedFilterView != null) {
                View previousView = activity.getViewModel().selectedFilterView;
                if (previousView != null) {
                    // The previously highlighted tab is given the white-with-blue-stroke
                    // background before the new one gets the yellow frame, so one tab at a time is
                    // highlighted.
                    Drawable drawable = context.getResources()
                            .getDrawable(R.drawable.white_border_with_blue_stroke, context.getTheme());
                    previousView.setBackground(drawable);
                }
            }

            activity.getViewModel().selectedFilterView = selectedView;
            View currentView = activity.getViewModel().selectedFilterView;
            if (currentView != null) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.yellow_frame, context.getTheme());
                currentView.setBackground(drawable);
            }
        }

        ((RecyclerView) activity.findViewCached(ViewIds.purchases_list)).scrollToPosition(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);
        LiveData purchasesLive = getViewModel().purchasesLive;
        // Registered before the adapter exists; LiveData delivers only once the activity is
        // started, which is after onCreate has built the adapter.
        purchasesLive.observe(this, new ObserverWrapper(new PurchaseHistoryLambda(this, 0), 8));
        PurchaseHistoryViewModel viewModel = getViewModel();
        // Seeds the highlight with the all-purchases tab, so the first filter change resets its
        // background.
        viewModel.selectedFilterView = (TextView) findViewCached(ViewIds.all_purchase);
        UiUtils.setDebouncedClickListener((ImageView) findViewCached(ViewIds.iv_back),
                new PurchaseHistoryTabHandler(this, 1));
        UiUtils.setDebouncedClickListener((TextView) findViewCached(ViewIds.all_purchase),
                new PurchaseHistoryTabHandler(this, 2));
        UiUtils.setDebouncedClickListener((TextView) findViewCached(ViewIds.purchase_tickets),
                new PurchaseHistoryTabHandler(this, 3));
        UiUtils.setDebouncedClickListener((TextView) findViewCached(ViewIds.purchase_wallets),
                new PurchaseHistoryTabHandler(this, 4));
        UiUtils.setDebouncedClickListener((TextView) findViewCached(ViewIds.purchase_parkings),
                new PurchaseHistoryTabHandler(this, 5));
        RecyclerView purchasesList = (RecyclerView) findViewCached(ViewIds.purchases_list);
        ArrayList purchases = getViewModel().purchases;
        TextView placeHolder = (TextView) findViewCached(ViewIds.place_holder);
        // Built on the view model's own purchases list, the same list applyFilter passes for
        // filter -1 and reads to build filtered copies.
        purchaseAdapter = new i0_2(purchases, this, placeHolder);
        purchasesList.setAdapter(purchaseAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        ((RecyclerView) findViewCached(ViewIds.purchases_list)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewCached(ViewIds.purchases_list)).setHasFixedSize(true);
        ((RecyclerView) findViewCached(ViewIds.purchases_list)).setLayoutManager(linearLayoutManager);
        LiveData filtersLive = getViewModel().filtersLive;
        filtersLive.observe(this, new ObserverWrapper(new PurchaseHistoryLambda(this, 1), 8));
        UiUtils.setTouchListeners((ImageView) findViewCached(ViewIds.iv_back), (TextView) findViewCached(ViewIds.all_purchase), (TextView) findViewCached(ViewIds.purchase_tickets), (TextView) findViewCached(ViewIds.purchase_wallets),
                (TextView) findViewCached(ViewIds.purchase_parkings));
    }

    /**
     * Same lookup as the other screens: found views are cached by id, and misses return null
     * without being cached.
     */
    public final View findViewCached(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final PurchaseHistoryViewModel getViewModel() {
        return (PurchaseHistoryViewModel) viewModelHolder.getValue();
    }

    /**
     * Passes the purchase as an extra under "purchaseHistory", the key the details screen must use
     * to read it back.
     */
    public final void openDetails(PurchaseHistory purchaseHistory) {
        Intent intent = new Intent(this, PurchaseHistoryDetailsActivity.class);
        intent.putExtra("purchaseHistory", purchaseHistory);
        startActivity(intent);
    }
}
