/*
 * Shows one bought subscription: its name in the app bar, its bought products as a payment
 * schedule and, unless it is cancelled, the settings panel and cancel button. The subscription
 * comes from the launching intent and is kept in the view model. bindSubscription redraws from it,
 * on create and again when request code 1035 returns RESULT_OK with an updated subscription.
 * Clicks on back, the settings panel and the cancel button go to SubscriptionDetailsAction
 * instances, and two LiveData streams from the view model are observed.
 */
package pl.bralenor.mka.imka.ui.tickets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cj.ViewIds;

import app.ui.adapter.MultiViewTypeAdapter;

import app.planner.ObserverWrapper;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;
import java.util.List;

import app.subscriptions.SubscriptionDetailsAction;
import app.subscriptions.SubscriptionDetailsResultHandler;

import app.ticket.holder.SubscriptionCallback;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.enum_.SubscriptionBoughtStatus;
import pl.bralenor.mka.imka.response.ticket.BoughtProductsItem;
import pl.bralenor.mka.imka.response.ticket.SubscriptionDetails;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.MainActivity;

import app.ui.UiUtils;

import tn.SubscriptionViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SubscriptionDetailsActivity extends BasedActivity implements SubscriptionCallback {

    public static final int DEFAULT_FLAG = 0;

    public final Lazy viewModelDelegate;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public SubscriptionDetailsActivity() {
        this.viewModelDelegate = LazyKt.lazy(new SubscriptionDetailsAction(this, 3));
    }

    public final SubscriptionViewModel getSubscriptionViewModel() {
        return (SubscriptionViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Redraws from the view model's current subscription and runs both on create and after an
     * edit, so each call builds a fresh adapter. With no subscription the title is cleared and the
     * list is left untouched.
     */
    public final void bindSubscription() {
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.txt_app_bar);
        SubscriptionDetails subscriptionDetails = getSubscriptionViewModel().subscription;
        textView.setText(subscriptionDetails != null ? subscriptionDetails.getName() : null);
        if (getSubscriptionViewModel().subscription != null) {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.payment_schedule_list);
            SubscriptionDetails subscriptionDetails2 = getSubscriptionViewModel().subscription;
            MultiViewTypeAdapter multiViewTypeAdapter = null;
            List<BoughtProductsItem> boughtProducts = subscriptionDetails2 != null ? subscriptionDetails2.getBoughtProducts() : null;
            SubscriptionDetails subscriptionDetails3 = getSubscriptionViewModel().subscription;
            String currency = subscriptionDetails3 != null ? subscriptionDetails3.getCurrency() : null;
            // The schedule needs both the bought products and the currency; if either is null the
            // adapter is null and the list shows nothing.
            if (boughtProducts != null && currency != null) {
                multiViewTypeAdapter = new MultiViewTypeAdapter(boughtProducts, currency, this);
            }
            recyclerView.setAdapter(multiViewTypeAdapter);
            // Orientation 1 is LinearLayoutManager.VERTICAL, set again explicitly after the
            // constructor.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
            linearLayoutManager.setOrientation(1);
            ((RecyclerView) _$_findCachedViewById(ViewIds.payment_schedule_list)).setLayoutManager(linearLayoutManager);
        }
        // The hidden views use 8, View.GONE, so they take no layout space, and nothing in this
        // class makes them visible again on a later rebind.
        SubscriptionDetails subscriptionDetails4 = getSubscriptionViewModel().subscription;
        // A cancelled subscription can no longer be changed or cancelled
        if (PreconditionsUtil.areEqual(subscriptionDetails4 != null ? subscriptionDetails4.getStatus() : null, SubscriptionBoughtStatus.CANCELLED.getValue())) {
            ((ConstraintLayout) _$_findCachedViewById(ViewIds.subscription_settings_panel)).setVisibility(8);
            ((Button) _$_findCachedViewById(ViewIds.bt_cancel_subscription)).setVisibility(8);
        }
    }

    /**
     * Returns the cached view for the id, calling findViewById only on a miss; a view that is not
     * found is never cached.
     */
    public final View _$_findCachedViewById(int viewId) {
        LinkedHashMap map = this._$_findViewCache;
        View view = (View) map.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                map.put(Integer.valueOf(viewId), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is RESULT_OK. Request 1035 returns the changed subscription under "subscription".
        // When its intent is null the subscription becomes null and the rebind clears the title.
        if (resultCode == -1 && requestCode == 1035) {
            getSubscriptionViewModel().subscription = intent != null ? (SubscriptionDetails) intent.getParcelableExtra("subscription") : null;
            bindSubscription();
        }
    }

    @Override
    public final void onBackPressed() {
        // When opened from the main screen, back starts MainActivity with 67108864,
        // Intent.FLAG_ACTIVITY_CLEAR_TOP. That closes the activities stacked above an existing
        // MainActivity, this one included. Otherwise the activity only finishes.
        if (getSubscriptionViewModel().openedFromMain) {
            Intent addFlags = new Intent(this, (Class<?>) MainActivity.class).addFlags(67108864);
            startActivity(addFlags);
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_details);
        // The extra key here is "subscription_details", unlike the "subscription" key read from
        // the 1035 result.
        getSubscriptionViewModel().subscription = (SubscriptionDetails) getIntent().getParcelableExtra("subscription_details");
        UiUtils.setTouchListeners((ImageView) _$_findCachedViewById(ViewIds.iv_back), (ConstraintLayout) _$_findCachedViewById(ViewIds.subscription_settings_panel), (Button) _$_findCachedViewById(ViewIds.bt_cancel_subscription));
        ImageView iv_back = (ImageView) _$_findCachedViewById(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullExpressionValue(iv_back, "iv_back");
        UiUtils.setDebouncedClickListener(iv_back, new SubscriptionDetailsAction(this, 0));
        ConstraintLayout subscription_settings_panel = (ConstraintLayout) _$_findCachedViewById(ViewIds.subscription_settings_panel);
        PreconditionsUtil.checkNotNullExpressionValue(subscription_settings_panel, "subscription_settings_panel");
        UiUtils.setDebouncedClickListener(subscription_settings_panel, new SubscriptionDetailsAction(this, 1));
        Button bt_cancel_subscription = (Button) _$_findCachedViewById(ViewIds.bt_cancel_subscription);
        PreconditionsUtil.checkNotNullExpressionValue(bt_cancel_subscription, "bt_cancel_subscription");
        UiUtils.setDebouncedClickListener(bt_cancel_subscription, new SubscriptionDetailsAction(this, 2));
        // Bound before the observers are attached, so the intent's data is shown even before any
        // LiveData value arrives.
        bindSubscription();
        LiveData subscriptionLiveData = getSubscriptionViewModel().subscriptionLiveData;
        // Both streams are observed with this activity as lifecycle owner, each through an
        // ObserverWrapper around a SubscriptionDetailsResultHandler. The handlers are told apart
        // by argument 0 for the subscription and 1 for cancellation.
        subscriptionLiveData.observe(this, new ObserverWrapper(new SubscriptionDetailsResultHandler(this, 0), 27));
        LiveData cancelLiveData = getSubscriptionViewModel().cancelLiveData;
        cancelLiveData.observe(this, new ObserverWrapper(new SubscriptionDetailsResultHandler(this, 1), 27));
    }

}
