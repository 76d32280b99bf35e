/*
 * Lets the user change a subscription's payment card and renewal switch, and shows a yes/no dialog
 * before leaving when the view model reports changes. onCreate moves the subscription from the
 * intent into the view model and sets the switch from its renewal flag. It lists the available
 * cards in a MultiViewTypeAdapter given the current card, or shows a placeholder when there is no
 * subscription or no card. The view model's hasChanges, fed with the adapter's selected card and
 * the switch state, drives both the save button's state and the choice between finishing and the
 * dialog. Save and back clicks go to SubscriptionSettingsAction instances, and two LiveData
 * streams are observed.
 */
package pl.bralenor.mka.imka.ui.tickets;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;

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

import checkbox.StatuteCheckListener;

import app.subscriptions.SubscriptionSettingsAction;
import app.subscriptions.SubscriptionSettingsClickListener;
import app.subscriptions.SubscriptionSettingsResultHandler;

import app.ticket.holder.SettingsCallback;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.response.ticket.PaymentCard;
import pl.bralenor.mka.imka.response.ticket.SubscriptionDetails;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import tn.SettingsViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SubscriptionSettingsActivity extends BasedActivity implements SettingsCallback {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Exists only when a subscription was passed in; while it is null, confirmExit and
     * bindSaveButton hand hasChanges a null card.
     */
    public MultiViewTypeAdapter paymentCardAdapter;
    public final Lazy viewModelDelegate;
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public SubscriptionSettingsActivity() {
        this.viewModelDelegate = LazyKt.lazy(new SubscriptionSettingsAction(this, 2));
    }

    public final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * With changes, a yes/no dialog is shown whose two SubscriptionSettingsClickListener
     * instances, arguments 0 and 1, handle the answers, and this method does not finish in that
     * case. Without changes it finishes at once.
     */
    public final void confirmExit() {
        MultiViewTypeAdapter multiViewTypeAdapter = this.paymentCardAdapter;
        if (getSettingsViewModel().hasChanges(multiViewTypeAdapter != null ? (PaymentCard) multiViewTypeAdapter.selectedItem : null, ((Switch) _$_findCachedViewById(ViewIds.subscription_switch)).isChecked())) {
            BasedActivity.showYesNoDialog(this, new SubscriptionSettingsClickListener(this, 0), new SubscriptionSettingsClickListener(this, 1), getString(R.string.settings_for_subscription_not_saved), getString(R.string.go_back_and_not_save), null, null, false, 112);
        } else {
            finish();
        }
    }

    /**
     * Reads the switch and the adapter's selection at the moment of the call, so the button state
     * is only current if this runs again after either changes.
     */
    public final void bindSaveButton() {
        UiUtils uiUtils = UiUtils.INSTANCE;
        Button bt_save_changes = (Button) _$_findCachedViewById(ViewIds.bt_save_changes);
        PreconditionsUtil.checkNotNullExpressionValue(bt_save_changes, "bt_save_changes");
        SettingsViewModel settingsViewModel = getSettingsViewModel();
        MultiViewTypeAdapter multiViewTypeAdapter = this.paymentCardAdapter;
        // The save button is only enabled when card or renewal setting differs from the saved one
        UiUtils.setButtonState$default(uiUtils, bt_save_changes, this, settingsViewModel.hasChanges(multiViewTypeAdapter != null ? (PaymentCard) multiViewTypeAdapter.selectedItem : null, ((Switch) _$_findCachedViewById(ViewIds.subscription_switch)).isChecked()), 0, 0, false, 28);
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
    public final void onBackPressed() {
        // Back goes through confirmExit instead of finishing directly.
        confirmExit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_settings);
        // Null when the extra is missing; the switch, card list and placeholder steps below each
        // handle that case.
        getSettingsViewModel().subscription = (SubscriptionDetails) getIntent().getParcelableExtra("subscription_details");
        Switch subscriptionSwitch = (Switch) _$_findCachedViewById(ViewIds.subscription_switch);
        SubscriptionDetails subscriptionDetails = getSettingsViewModel().subscription;
        Boolean renewSubscription = subscriptionDetails != null ? subscriptionDetails.getRenewSubscription() : null;
        // Without a subscription or a renewal flag the switch keeps its default state.
        if (renewSubscription != null) {
            subscriptionSwitch.setChecked(renewSubscription.booleanValue());
        }
        // The card list is built only for an existing subscription. The list it receives may be
        // null, in which case the placeholder branch below hides the section.
        if (getSettingsViewModel().subscription != null) {
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.available_payment_method_list);
            SubscriptionDetails subscriptionDetails2 = getSettingsViewModel().subscription;
            List<PaymentCard> availablePaymentCards = subscriptionDetails2 != null ? subscriptionDetails2.getAvailablePaymentCards() : null;
            SubscriptionDetails subscriptionDetails3 = getSettingsViewModel().subscription;
            MultiViewTypeAdapter multiViewTypeAdapter = new MultiViewTypeAdapter(availablePaymentCards, subscriptionDetails3 != null ? subscriptionDetails3.getPaymentCard() : null, this);
            // Kept in a field because confirmExit and bindSaveButton read its selectedItem.
            this.paymentCardAdapter = multiViewTypeAdapter;
            recyclerView.setAdapter(multiViewTypeAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
            linearLayoutManager.setOrientation(1);
            ((RecyclerView) _$_findCachedViewById(ViewIds.available_payment_method_list)).setLayoutManager(linearLayoutManager);
        }
        // Without a subscription or payment cards only the placeholder is shown
        if (getSettingsViewModel().subscription == null) {
            ((ConstraintLayout) _$_findCachedViewById(ViewIds.place_holder)).setVisibility(0);
            ((ConstraintLayout) _$_findCachedViewById(ViewIds.subscription)).setVisibility(8);
            ((Button) _$_findCachedViewById(ViewIds.bt_save_changes)).setVisibility(8);
        } else {
            // Visibility 0 shows the placeholder, and 8 (View.GONE) removes the subscription
            // section and the save button, the same as for a missing subscription.
            SubscriptionDetails subscriptionDetails4 = getSettingsViewModel().subscription;
            List<PaymentCard> availablePaymentCards2 = subscriptionDetails4 != null ? subscriptionDetails4.getAvailablePaymentCards() : null;
            // An empty card list is treated like a missing one, since there is no card to choose.
            if (availablePaymentCards2 == null || availablePaymentCards2.isEmpty()) {
                ((ConstraintLayout) _$_findCachedViewById(ViewIds.place_holder)).setVisibility(0);
                ((ConstraintLayout) _$_findCachedViewById(ViewIds.subscription)).setVisibility(8);
                ((Button) _$_findCachedViewById(ViewIds.bt_save_changes)).setVisibility(8);
            }
        }
        UiUtils.setTouchListeners((ImageView) _$_findCachedViewById(ViewIds.iv_back), (Button) _$_findCachedViewById(ViewIds.bt_save_changes));
        ImageView iv_back = (ImageView) _$_findCachedViewById(ViewIds.iv_back);
        PreconditionsUtil.checkNotNullExpressionValue(iv_back, "iv_back");
        UiUtils.setDebouncedClickListener(iv_back, new SubscriptionSettingsAction(this, 0));
        Button bt_save_changes = (Button) _$_findCachedViewById(ViewIds.bt_save_changes);
        PreconditionsUtil.checkNotNullExpressionValue(bt_save_changes, "bt_save_changes");
        UiUtils.setDebouncedClickListener(bt_save_changes, new SubscriptionSettingsAction(this, 1));
        ((Switch) _$_findCachedViewById(ViewIds.subscription_switch)).setOnCheckedChangeListener(new StatuteCheckListener(this, 8));
        LiveData subscriptionLiveData = getSettingsViewModel().subscriptionLiveData;
        // Observers are registered last, once the switch, adapter and buttons are set up, with
        // this activity as lifecycle owner.
        subscriptionLiveData.observe(this, new ObserverWrapper(new SubscriptionSettingsResultHandler(this, 0), 29));
        LiveData cancelLiveData = getSettingsViewModel().cancelLiveData;
        cancelLiveData.observe(this, new ObserverWrapper(new SubscriptionSettingsResultHandler(this, 1), 29));
    }

}
