/*
 * Builds the screen where a user chooses which ticket and service categories a single payment
 * source covers; that source is either a P24 or Google Pay type looked up from the intent's "type"
 * extra, or a stored card passed as the "paymentCard" extra. onCreate resolves that source into
 * the shared view model, shows or hides category sections from the payment item's Boolean flags,
 * fills two adapter-backed lists (periodic and single tickets) from an operator map, and sets each
 * category switch from whether its current method matches the selected payment. Aggregate switches
 * (single, periodic, other services, pay for all) are derived from item and section state through
 * isSectionOff, and the refresh helpers must run in a fixed order. Every view lookup goes through
 * findCachedView's id cache. When the activity is destroyed and the view model is not loading, the
 * switch states and both adapters' selections are pushed through the view model and written to the
 * payment method DAO on an IO thread.
 */
package pl.bralenor.mka.imka.ui.settings;

import app.beacon.PaymentSettingsViewModel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import views.ViewIds;

import app.ui.adapter.PaymentInteraction;
import app.ui.adapter.PaymentMethodsAdapter;

import app.planner.ObserverWrapper;

import app.injection2.PaymentUtils;

import app.payments.PaymentSettingsSwitchListener;
import app.payments.PaymentSettingsClickListener;
import app.payments.PaymentSettingsAccountHandler;
import app.payments.PaymentSettingsAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.dialog.SingleEditDialog;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OrganizatorOperatorAndPaymentMethods;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.enum_.AcceptablePayments;
import pl.bralenor.mka.imka.enum_.PaymentMethod;
import pl.bralenor.mka.imka.enum_.SingleEditDialogType;
import pl.bralenor.mka.imka.response.PaymentsItem;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.NoMenuEditText;

import app.dispatch.ResultDispatcher;

import app.ui.RegisterCardHelper;
import app.ui.UiUtils;
import app.ui.CallbackAdapter;

import kotlin.text.StringsKt;

import tasks.DaoCallable;

import app.storage.OperatorDao;
import app.storage.PaymentMethodDao;

import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;

import kh.a_2;

import app.schedule.adapter.ActionRunnable;

import app.ui.FunctionAdapter;

public final class PaymentSettingsForOperatorsActivity extends BasedActivity implements PaymentInteraction {
    /**
     * Periodic-ticket adapter, created in onCreate; onDestroy, updatePeriodicSwitch and
     * hasDifferentPeriodicPayment read its items, so none of them may run before onCreate has
     * built it.
     */
    public PaymentMethodsAdapter paymentMethodsAdapter;
    /**
     * Single-ticket adapter, built the same way as the periodic one but with the SINGLE payment
     * method value; read by onDestroy, updateSingleSwitch and hasDifferentSinglePayment.
     */
    public PaymentMethodsAdapter paymentMethodsSingleAdapter;
    /**
     * Maps view id to View, filled lazily by findCachedView; entries are only added, never
     * removed.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Kotlin lazy, so the view model is created on the first getViewModel call and the same
     * instance is returned afterwards.
     */
    public final Lazy viewModelHolder = LazyKt.lazy(new PaymentSettingsAction(this, 0));
    public static final int DEFAULT_MODE = 0;

    /**
     * Builds a SingleEditDialog prefilled with the card name field's current text and stores it in
     * the activity's editDialog before showing it; the two click listeners differ only by their
     * int codes 2 and 3.
     */
    public static final void showCardNameDialog(PaymentSettingsForOperatorsActivity activity) {
        PaymentSettingsClickListener paymentSettingsClickListener = new PaymentSettingsClickListener(activity, 2);
        PaymentSettingsClickListener paymentSettingsClickListener2 = new PaymentSettingsClickListener(activity, 3);
        NoMenuEditText editText = (NoMenuEditText) activity.findCachedView(ViewIds.et_card_name);
        activity.editDialog = new SingleEditDialog(activity, paymentSettingsClickListener, paymentSettingsClickListener2, activity.getString(R.string.card_name_hint), activity.getString(R.string.card_name_info), activity.getString(R.string.save), activity.getString(R.string.cancel), String.valueOf(editText.getText()), SingleEditDialogType.CARD_NAME, 1536);
        activity.editDialog.show();
    }

    /**
     * Checks the five category methods in the order events, transfer, packages, parking zone,
     * integrated and returns true at the first one that exists but does not match the selected
     * payment; null categories are skipped. Example: events null, transfer matching, packages set
     * to another card gives true at the packages check.
     */
    public final boolean hasMissingPaymentMethod() {
        if (getViewModel().eventPaymentMethod != null && !getViewModel().matchesSelectedPayment(getViewModel().eventPaymentMethod)) {
            return true;
        }
        if (getViewModel().transferPaymentMethod != null && !getViewModel().matchesSelectedPayment(getViewModel().transferPaymentMethod)) {
            return true;
        }
        if (getViewModel().packagesPaymentMethod != null && !getViewModel().matchesSelectedPayment(getViewModel().packagesPaymentMethod)) {
            return true;
        }
        if (getViewModel().parkingZonePaymentMethod != null && !getViewModel().matchesSelectedPayment(getViewModel().parkingZonePaymentMethod)) {
            return true;
        }
        return getViewModel().integratedPaymentMethod != null && !getViewModel().matchesSelectedPayment(getViewModel().integratedPaymentMethod);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_settings_for_operators);
        PaymentSettingsViewModel betieViewModel = getViewModel();
        // The operator map is built before the two adapters further down, because both adapters
        // take it as a constructor argument.
        betieViewModel.operatorPaymentsMap = UiUtils.buildStopsMap(this, ((OperatorDao) betieViewModel.paymentSettingsRepository.operatorDao).getAllOperators());
        getViewModel().errorMsg.observe(this, new ResultDispatcher(this, 23));
        // A missing extra defaults to false, and then finish sets no result.
        boolean booleanExtra = getIntent().getBooleanExtra("set_parking_payment_method", false);
        // finish reads this flag to decide whether to report RESULT_OK.
        getViewModel().isPaymentSelectionReady = booleanExtra;
        String stringExtra = getIntent().getStringExtra("type");
        // Without a "type" extra, selectedPaymentsItem keeps whatever the view model already
        // holds.
        if (stringExtra != null) {
            PaymentSettingsViewModel viewModel = getViewModel();
            viewModel.selectedPaymentsItem = viewModel.paymentSettingsRepository.acceptablePaymentsDao.findByPaymentType(stringExtra);
        }
        PaymentsItem paymentsItem = getViewModel().selectedPaymentsItem;
        String paymentType = paymentsItem != null ? paymentsItem.getPaymentType() : null;
        // Objects.equals copes with a null type, so a missing payment item matches neither value
        // and control falls to the card branch.
        if (Objects.equals(paymentType, AcceptablePayments.P24.getValue()) || Objects.equals(paymentType, AcceptablePayments.GOOGLE_PAY_.getValue())) {
            PaymentSettingsViewModel viewModel2 = getViewModel();
            PaymentsItem paymentsItem2 = getViewModel().selectedPaymentsItem;
            // For P24 and Google Pay the view model's paymentType is the type string; in the card
            // branch it is the card id. onDestroy passes this value to every applyPaymentMethod
            // call.
            viewModel2.paymentType = String.valueOf(paymentsItem2 != null ? paymentsItem2.getPaymentType() : null);
            ((RelativeLayout) findCachedView(ViewIds.tittle_payment_global)).setVisibility(0);
            ((RelativeLayout) findCachedView(ViewIds.tittle_card_payment)).setVisibility(8);
            PaymentsItem paymentsItem3 = getViewModel().selectedPaymentsItem;
            // Only P24 sets its own title and info text; Google Pay keeps what the layout defines.
            if (Objects.equals(paymentsItem3 != null ? paymentsItem3.getPaymentType() : null, AcceptablePayments.P24.getValue())) {
                ((TextView) findCachedView(ViewIds.tv_tittle_payment)).setText(getString(R.string.p24));
                ((TextView) findCachedView(ViewIds.tv_payment_info)).setText(getString(R.string.p24_info));
            }
        } else {
            PaymentCard paymentCard = (PaymentCard) getIntent().getParcelableExtra("paymentCard");
            // With no card extra, nothing is assigned and the card title and remove button keep
            // their layout visibility.
            if (paymentCard != null) {
                getViewModel().selectedCard = paymentCard;
                getViewModel().paymentType = paymentCard.getCardId();
                TextView textView = (TextView) findCachedView(ViewIds.card_nr);
                String panNumber = paymentCard.getPanNumber();
                // Replaces the masked prefix case-sensitively, so "xxxx xxxx xxxx 1234" is shown
                // as "•••• 1234"; a null PAN sets null text.
                textView.setText(panNumber != null ? StringsKt.replace(panNumber, "xxxx xxxx xxxx", "••••", false) : null);
                NoMenuEditText editText = (NoMenuEditText) findCachedView(ViewIds.et_card_name);
                String cardName = paymentCard.getCardName();
                // A null or empty card name shows the private_card string instead.
                editText.setText(cardName == null || cardName.length() == 0 ? getString(R.string.private_card) : paymentCard.getCardName());
                ((RelativeLayout) findCachedView(ViewIds.tittle_card_payment)).setVisibility(0);
                ((Button) findCachedView(ViewIds.bt_remove_payment_card)).setVisibility(0);
            }
        }
        PaymentsItem paymentsItem4 = getViewModel().selectedPaymentsItem;
        if (paymentsItem4 != null) {
            // Each section is visible only when its Boolean flag is TRUE; a null flag counts as
            // false, so for example a null getPackages() hides the packages section.
            RegisterCardHelper.setVisible(findCachedView(ViewIds.periodic_tickets_all), paymentsItem4.getSeasonTickets() != null ? paymentsItem4.getSeasonTickets().booleanValue() : false);
            RegisterCardHelper.setVisible(findCachedView(ViewIds.single_tickets_all), paymentsItem4.getSingleTickets() != null ? paymentsItem4.getSingleTickets().booleanValue() : false);
            RegisterCardHelper.setVisible((RelativeLayout) findCachedView(ViewIds.event_payment_method), paymentsItem4.getEvents() != null ? paymentsItem4.getEvents().booleanValue() : false);
            RegisterCardHelper.setVisible((RelativeLayout) findCachedView(ViewIds.integrated_tickets), paymentsItem4.getIntegratedTickets() != null ? paymentsItem4.getIntegratedTickets().booleanValue() : false);
            RegisterCardHelper.setVisible((RelativeLayout) findCachedView(ViewIds.packages), paymentsItem4.getPackages() != null ? paymentsItem4.getPackages().booleanValue() : false);
            RegisterCardHelper.setVisible((RelativeLayout) findCachedView(ViewIds.parking_zone), paymentsItem4.getPaidParkingZones() != null ? paymentsItem4.getPaidParkingZones().booleanValue() : false);
            RegisterCardHelper.setVisible((RelativeLayout) findCachedView(ViewIds.ticket_transfer), paymentsItem4.getParkAndRideTickets() != null ? paymentsItem4.getParkAndRideTickets().booleanValue() : false);
        }
        // Both LiveData observers are tied to this activity's lifecycle and differ only by the
        // handler's int code.
        getViewModel().defaultAccount.observe(this, new ObserverWrapper(new PaymentSettingsAccountHandler(this, 0), 18));
        getViewModel().updatePaymentCardResponse.observe(this, new ObserverWrapper(new PaymentSettingsAccountHandler(this, 1), 18));
        UiUtils uiUtils = UiUtils.INSTANCE;
        Button bt_remove_payment_card = (Button) findCachedView(ViewIds.bt_remove_payment_card);
        // Every tappable control gets a debounced listener; the int passed to
        // PaymentSettingsAction selects which action runs.
        UiUtils.setDebouncedClickListener(bt_remove_payment_card, new PaymentSettingsAction(this, 3));
        Button bt_remove_g_pay = (Button) findCachedView(ViewIds.bt_remove_g_pay);
        UiUtils.setDebouncedClickListener(bt_remove_g_pay, new PaymentSettingsAction(this, 4));
        ImageView iv_back = (ImageView) findCachedView(ViewIds.iv_back);
        UiUtils.setDebouncedClickListener(iv_back, new PaymentSettingsAction(this, 5));
        NoMenuEditText et_card_name = (NoMenuEditText) findCachedView(ViewIds.et_card_name);
        UiUtils.setDebouncedClickListener(et_card_name, new PaymentSettingsAction(this, 6));
        ImageView iv_start = (ImageView) findCachedView(ViewIds.iv_start);
        UiUtils.setDebouncedClickListener(iv_start, new PaymentSettingsAction(this, 7));
        RecyclerView list_periodic_tickets = (RecyclerView) findCachedView(ViewIds.list_periodic_tickets);
        PaymentSettingsViewModel viewModel3 = getViewModel();
        int value = PaymentMethod.PERIODIC.getValue();
        Map map = getViewModel().operatorPaymentsMap;
        // The activity is passed twice, once as the Context and once as the PaymentInteraction
        // callback the adapter reports back to.
        PaymentMethodsAdapter paymentMethodsAdapter = new PaymentMethodsAdapter(viewModel3, this, value, this, map);
        this.paymentMethodsAdapter = paymentMethodsAdapter;
        list_periodic_tickets.setAdapter(paymentMethodsAdapter);
        // A vertical, non-reversed layout; the orientation is set again explicitly with the same
        // value.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        ((RecyclerView) findCachedView(ViewIds.list_periodic_tickets)).setLayoutManager(linearLayoutManager);
        RecyclerView list_single_tickets = (RecyclerView) findCachedView(ViewIds.list_single_tickets);
        PaymentSettingsViewModel viewModel4 = getViewModel();
        int value2 = PaymentMethod.SINGLE.getValue();
        Map map2 = getViewModel().operatorPaymentsMap;
        PaymentMethodsAdapter paymentMethodsAdapter2 = new PaymentMethodsAdapter(viewModel4, this, value2, this, map2);
        this.paymentMethodsSingleAdapter = paymentMethodsAdapter2;
        list_single_tickets.setAdapter(paymentMethodsAdapter2);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(null, 1, false);
        linearLayoutManager2.setOrientation(1);
        ((RecyclerView) findCachedView(ViewIds.list_single_tickets)).setLayoutManager(linearLayoutManager2);
        // Most switches get their listener through PaymentUtils with a distinguishing int code;
        // the parking switch is the only one given a PaymentSettingsSwitchListener directly.
        PaymentUtils.setCheckedListener(this, 6, (Switch) findCachedView(ViewIds.switch_periodic_ticket));
        PaymentUtils.setCheckedListener(this, 5, (Switch) findCachedView(ViewIds.switch_single_ticket));
        PaymentUtils.setCheckedListener(this, 1, (Switch) findCachedView(ViewIds.switch_pay_for_all));
        PaymentUtils.setCheckedListener(this, 2, (Switch) findCachedView(ViewIds.switch_other_services));
        PaymentUtils.setCheckedListener(this, 4, (Switch) findCachedView(ViewIds.switch_events));
        PaymentUtils.setCheckedListener(this, 0, (Switch) findCachedView(ViewIds.switch_ticket_transfer));
        PaymentUtils.setCheckedListener(this, 11, (Switch) findCachedView(ViewIds.switch_integrated_tickets));
        PaymentUtils.setCheckedListener(this, 3, (Switch) findCachedView(ViewIds.switch_packages));
        ((Switch) findCachedView(ViewIds.switch_parking_zone)).setOnCheckedChangeListener(new PaymentSettingsSwitchListener(this, 12));
        ((Switch) findCachedView(ViewIds.switch_events)).setChecked(getViewModel().matchesSelectedPayment(getViewModel().eventPaymentMethod));
        // Each category switch starts checked when its method matches the selected payment. If it
        // is unchecked while a method exists, the matching info text is shown; for example, events
        // paid by another card leaves the switch off and tv_event_payment visible. A null method
        // leaves the text hidden.
        if (!((Switch) findCachedView(ViewIds.switch_events)).isChecked() && getViewModel().eventPaymentMethod != null) {
            ((TextView) findCachedView(ViewIds.tv_event_payment)).setVisibility(0);
        }
        ((Switch) findCachedView(ViewIds.switch_ticket_transfer)).setChecked(getViewModel().matchesSelectedPayment(getViewModel().transferPaymentMethod));
        if (!((Switch) findCachedView(ViewIds.switch_ticket_transfer)).isChecked() && getViewModel().transferPaymentMethod != null) {
            ((TextView) findCachedView(ViewIds.tv_transfer_payment)).setVisibility(0);
        }
        ((Switch) findCachedView(ViewIds.switch_integrated_tickets)).setChecked(getViewModel().matchesSelectedPayment(getViewModel().integratedPaymentMethod));
        if (!((Switch) findCachedView(ViewIds.switch_integrated_tickets)).isChecked() && getViewModel().integratedPaymentMethod != null) {
            ((TextView) findCachedView(ViewIds.tv_integrated_payment)).setVisibility(0);
        }
        ((Switch) findCachedView(ViewIds.switch_packages)).setChecked(getViewModel().matchesSelectedPayment(getViewModel().packagesPaymentMethod));
        if (!((Switch) findCachedView(ViewIds.switch_packages)).isChecked() && getViewModel().packagesPaymentMethod != null) {
            ((TextView) findCachedView(ViewIds.tv_packages_payment)).setVisibility(0);
        }
        ((Switch) findCachedView(ViewIds.switch_parking_zone)).setChecked(getViewModel().matchesSelectedPayment(getViewModel().parkingZonePaymentMethod));
        if (!((Switch) findCachedView(ViewIds.switch_parking_zone)).isChecked() && getViewModel().parkingZonePaymentMethod != null) {
            ((TextView) findCachedView(ViewIds.tv_parking_payment)).setVisibility(0);
        }
        NestedScrollView scrollView = (NestedScrollView) findCachedView(ViewIds.scrollView);
        RelativeLayout app_bar = (RelativeLayout) findCachedView(ViewIds.app_bar);
        // Links the scroll view to the app bar through the BasedActivity helper.
        attachNestedScrollListener(scrollView, app_bar);
        // While parking is active the parking switch cannot be tapped and its section is dimmed to
        // 0.7, an alpha that isSectionOff treats as satisfied. If parking also uses this payment,
        // setButtonState is called with false for both removal buttons.
        if (getViewModel().hasActiveParking) {
            ((Switch) findCachedView(ViewIds.switch_parking_zone)).setClickable(false);
            ((RelativeLayout) findCachedView(ViewIds.parking_zone)).setAlpha(0.7f);
            if (((Switch) findCachedView(ViewIds.switch_parking_zone)).isChecked()) {
                Button bt_remove_payment_card2 = (Button) findCachedView(ViewIds.bt_remove_payment_card);
                UiUtils.setButtonState$default(uiUtils, bt_remove_payment_card2, this, false, 0, 0, false, 28);
                Button bt_remove_g_pay2 = (Button) findCachedView(ViewIds.bt_remove_g_pay);
                UiUtils.setButtonState$default(uiUtils, bt_remove_g_pay2, this, false, 0, 0, false, 28);
            }
        }
        UiUtils.setTouchListeners((Button) findCachedView(ViewIds.bt_remove_payment_card), (Button) findCachedView(ViewIds.bt_remove_g_pay), (ImageView) findCachedView(ViewIds.iv_back));
        // Runs after every individual switch has its initial state, because the aggregate switches
        // are computed from those states.
        refreshSwitches();
        updatePayForAllSwitch();
        ((TextView) findCachedView(ViewIds.single_tickets)).setText(getString(R.string.single_tickets));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The save runs only when the view model is not loading; the switches are still readable
        // here because the views exist until the activity is gone.
        if (!getViewModel().isLoading) {
            PaymentSettingsViewModel viewModel = getViewModel();
            ArrayList arrayList = this.paymentMethodsAdapter.buildSelectedPaymentMethods();
            ArrayList arrayList2 = this.paymentMethodsSingleAdapter.buildSelectedPaymentMethods();
            boolean isChecked = ((Switch) findCachedView(ViewIds.switch_events)).isChecked();
            boolean isChecked1 = ((Switch) findCachedView(ViewIds.switch_ticket_transfer)).isChecked();
            boolean isChecked2 = ((Switch) findCachedView(ViewIds.switch_integrated_tickets)).isChecked();
            boolean isChecked3 = ((Switch) findCachedView(ViewIds.switch_packages)).isChecked();
            boolean isChecked4 = ((Switch) findCachedView(ViewIds.switch_parking_zone)).isChecked();
            // One combined list, periodic selections first and single selections second, is handed
            // to all five applyPaymentMethod calls and then saved as a whole.
            ArrayList allMethods = new ArrayList();
            allMethods.addAll(arrayList);
            allMethods.addAll(arrayList2);
            // Each call passes one category's switch state, its PaymentMethod value, its current
            // method, the shared list and the selected payment type.
            viewModel.applyPaymentMethod(isChecked, PaymentMethod.EVENT.getValue(), viewModel.eventPaymentMethod, allMethods, viewModel.paymentType);
            viewModel.applyPaymentMethod(isChecked1, PaymentMethod.TRANSFER.getValue(), viewModel.transferPaymentMethod, allMethods, viewModel.paymentType);
            viewModel.applyPaymentMethod(isChecked2, PaymentMethod.INTEGRATED.getValue(), viewModel.integratedPaymentMethod, allMethods, viewModel.paymentType);
            viewModel.applyPaymentMethod(isChecked3, PaymentMethod.PACKAGES.getValue(), viewModel.packagesPaymentMethod, allMethods, viewModel.paymentType);
            viewModel.applyPaymentMethod(isChecked4, PaymentMethod.PARKING_ZONE.getValue(), viewModel.parkingZonePaymentMethod, allMethods, viewModel.paymentType);
            PaymentMethodDao paymentMethodDao = viewModel.paymentSettingsRepository.paymentMethodDao;
            // Saves the collected payment methods off the main thread.
            Observable saveTask = Observable.fromCallable(new DaoCallable(allMethods, 4, paymentMethodDao)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            FunctionAdapter saveResult = FunctionAdapter.INSTANCE_0;
            saveTask.subscribe(new CallbackAdapter(saveResult, 6));
        }
    }

    @Override
    public void finish() {
        // RESULT_OK (-1) is set only when nothing is loading and the caller asked for a payment
        // selection; otherwise no result is set here.
        if (!getViewModel().isLoading && getViewModel().isPaymentSelectionReady) {
            setResult(-1);
        }
        super.finish();
    }

    /**
     * Looks only while periodic_tickets_info is VISIBLE and returns true at the first item flagged
     * as having a different periodic payment; an empty list or a hidden info block gives false.
     */
    public final boolean hasDifferentPeriodicPayment() {
        ArrayList items = this.paymentMethodsAdapter.items;
        if (((LinearLayout) findCachedView(ViewIds.periodic_tickets_info)).getVisibility() == 0) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                if (((OrganizatorOperatorAndPaymentMethods) it.next()).getDifferentPeriodic()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean hasDifferentSinglePayment() {
        // Unlike the periodic check, this one depends on single_tickets_all being visible rather
        // than an info block.
        if (findCachedView(ViewIds.single_tickets_all).getVisibility() == 0) {
            Iterator it = this.paymentMethodsSingleAdapter.items.iterator();
            while (it.hasNext()) {
                if (((OrganizatorOperatorAndPaymentMethods) it.next()).getDifferentSinglePayment()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The switch is on only when every periodic item is checked; an empty list leaves z true and
     * turns it on. The loop does not stop at the first unchecked item.
     */
    public final void updatePeriodicSwitch() {
        Iterator it = this.paymentMethodsAdapter.items.iterator();
        boolean z = true;
        while (it.hasNext()) {
            if (!((OrganizatorOperatorAndPaymentMethods) it.next()).getCheckedPeriodic()) {
                z = false;
            }
        }
        ((Switch) findCachedView(ViewIds.switch_periodic_ticket)).setChecked(z);
    }

    /**
     * Same rule as the periodic switch, but applied to the single-ticket items.
     */
    public final void updateSingleSwitch() {
        Iterator it = this.paymentMethodsSingleAdapter.items.iterator();
        boolean z = true;
        while (it.hasNext()) {
            if (!((OrganizatorOperatorAndPaymentMethods) it.next()).getCheckedSingle()) {
                z = false;
            }
        }
        ((Switch) findCachedView(ViewIds.switch_single_ticket)).setChecked(z);
    }

    /**
     * Turns on each category switch whose section is VISIBLE and exactly fully opaque; hidden or
     * dimmed sections are left untouched. The parking switch is skipped entirely while parking is
     * active, matching its locked state.
     */
    public final void checkVisibleSwitches() {
        if (((RelativeLayout) findCachedView(ViewIds.event_payment_method)).getVisibility() == 0 && ((RelativeLayout) findCachedView(ViewIds.event_payment_method)).getAlpha() == 1.0f) {
            ((Switch) findCachedView(ViewIds.switch_events)).setChecked(true);
        }
        if (((RelativeLayout) findCachedView(ViewIds.integrated_tickets)).getVisibility() == 0 && ((RelativeLayout) findCachedView(ViewIds.integrated_tickets)).getAlpha() == 1.0f) {
            ((Switch) findCachedView(ViewIds.switch_integrated_tickets)).setChecked(true);
        }
        if (((RelativeLayout) findCachedView(ViewIds.transfer_payment_method)).getVisibility() == 0 && ((RelativeLayout) findCachedView(ViewIds.transfer_payment_method)).getAlpha() == 1.0f) {
            ((Switch) findCachedView(ViewIds.switch_ticket_transfer)).setChecked(true);
        }
        if (((RelativeLayout) findCachedView(ViewIds.packages_payment_method)).getVisibility() == 0 && ((RelativeLayout) findCachedView(ViewIds.packages_payment_method)).getAlpha() == 1.0f) {
            ((Switch) findCachedView(ViewIds.switch_packages)).setChecked(true);
        }
        if (!getViewModel().hasActiveParking && ((RelativeLayout) findCachedView(ViewIds.parking_payment_method)).getVisibility() == 0 && ((RelativeLayout) findCachedView(ViewIds.parking_payment_method)).getAlpha() == 1.0f) {
            ((Switch) findCachedView(ViewIds.switch_parking_zone)).setChecked(true);
        }
    }

    public final void uncheckAllSwitches() {
        ((Switch) findCachedView(ViewIds.switch_events)).setChecked(false);
        ((Switch) findCachedView(ViewIds.switch_ticket_transfer)).setChecked(false);
        ((Switch) findCachedView(ViewIds.switch_integrated_tickets)).setChecked(false);
        ((Switch) findCachedView(ViewIds.switch_packages)).setChecked(false);
        // The parking switch keeps its state during active parking, the same lock onCreate
        // applies.
        if (!getViewModel().hasActiveParking) {
            ((Switch) findCachedView(ViewIds.switch_parking_zone)).setChecked(false);
        }
    }

    /**
     * Shows a non-cancelable confirmation dialog: Yes runs onConfirm and No acts on switchView,
     * and both receive the dialog. The window background is set to transparent so only the
     * inflated layout is drawn.
     */
    public static void showChangePaymentMethodDialog(Context context, Switch switchView, kotlin.jvm.functions.Function0 onConfirm) {
        View dialog = LayoutInflater.from(context).inflate(R.layout.delete_profile_dialog, null);
        dialog.setBackgroundResource(android.R.color.transparent);
        Dialog alertDialog = new AlertDialog.Builder(context).setView(dialog).show();
        TextView titleView = dialog.findViewById(R.id.dialog_tittle);
        Button btnYes = dialog.findViewById(R.id.dialog_btn_yes);
        TextView messageView = dialog.findViewById(R.id.dialog_txt);
        TextView btnNo = dialog.findViewById(R.id.dialog_btn_no);
        titleView.setText(context.getString(R.string.do_you_want_change_payment_method));
        messageView.setText(context.getString(R.string.change_payment_method_info));
        UiUtils.setDebouncedClickListener(btnYes, new ActionRunnable(onConfirm, 12, alertDialog));
        UiUtils.setDebouncedClickListener(btnNo, new ActionRunnable(switchView, 13, alertDialog));
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * On a cache miss, findViewById is called and only a non-null result is stored, so an id that
     * is not in the layout returns null and is looked up again on every call.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        if (findViewById != null) {
            linkedHashMap.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return null;
    }

    /**
     * Pay-for-all is checked only when the single, periodic and other-services rows each pass
     * isSectionOff; a hidden single_tickets_all, for example, counts as passed even if its switch
     * is off.
     */
    public final void updatePayForAllSwitch() {
        ((Switch) findCachedView(ViewIds.switch_pay_for_all)).setChecked(isSectionOff((Switch) findCachedView(ViewIds.switch_single_ticket), findCachedView(ViewIds.single_tickets_all)) && isSectionOff((Switch) findCachedView(ViewIds.switch_periodic_ticket), findCachedView(ViewIds.periodic_tickets_all)) && isSectionOff((Switch) findCachedView(ViewIds.switch_other_services), findCachedView(ViewIds.other_services_all)));
    }

    @Override
    public final void onResume() {
        // Recomputes the aggregate switches from the current adapter items each time the screen
        // returns to the foreground.
        super.onResume();
        refreshSwitches();
    }

    /**
     * Takes one of three paths. An unchecked switch with a method shows the info text unless that
     * method already matches the selected payment. When z is true, turning a switch on while its
     * info text is visible opens the change-payment confirmation. Any other case hides the text.
     * Only when z is true are the other-services and pay-for-all switches recomputed.
     */
    public final void onPaymentSwitchChanged(Switch switchView, TextView textView, pl.bralenor.mka.imka.entity.PaymentMethod paymentMethod, boolean z) {
        if (!switchView.isChecked() && paymentMethod != null) {
            textView.setVisibility(getViewModel().matchesSelectedPayment(paymentMethod) ? 8 : 0);
        } else if (z && switchView.isChecked() && textView.getVisibility() == 0) {
            showChangePaymentMethodDialog(this, switchView, new ActionRunnable(textView, 14, this));
        } else {
            textView.setVisibility(8);
        }
        if (z) {
            updateOtherServicesSwitch();
            updatePayForAllSwitch();
        }
    }

    /**
     * The nested checks stop at the first category that fails, so other services is checked only
     * when events, transfer, integrated, packages and parking zone all pass isSectionOff.
     */
    public final void updateOtherServicesSwitch() {
        Switch switch_other_services = (Switch) findCachedView(ViewIds.switch_other_services);
        Switch switch_events = (Switch) findCachedView(ViewIds.switch_events);
        RelativeLayout event_payment_method = (RelativeLayout) findCachedView(ViewIds.event_payment_method);
        boolean allOff = false;
        if (isSectionOff(switch_events, event_payment_method)) {
            Switch switch_ticket_transfer = (Switch) findCachedView(ViewIds.switch_ticket_transfer);
            RelativeLayout ticket_transfer = (RelativeLayout) findCachedView(ViewIds.ticket_transfer);
            if (isSectionOff(switch_ticket_transfer, ticket_transfer)) {
                Switch switch_integrated_tickets = (Switch) findCachedView(ViewIds.switch_integrated_tickets);
                RelativeLayout integrated_payment_method = (RelativeLayout) findCachedView(ViewIds.integrated_payment_method);
                if (isSectionOff(switch_integrated_tickets, integrated_payment_method)) {
                    Switch switch_packages = (Switch) findCachedView(ViewIds.switch_packages);
                    RelativeLayout packages_payment_method = (RelativeLayout) findCachedView(ViewIds.packages_payment_method);
                    if (isSectionOff(switch_packages, packages_payment_method)) {
                        Switch switch_parking_zone = (Switch) findCachedView(ViewIds.switch_parking_zone);
                        RelativeLayout parking_zone = (RelativeLayout) findCachedView(ViewIds.parking_zone);
                        allOff = isSectionOff(switch_parking_zone, parking_zone);
                    }
                }
            }
        }
        switch_other_services.setChecked(allOff);
    }

    // A hidden or dimmed (alpha 0.7) switch or section counts as satisfied.
    public final synchronized boolean isSectionOff(Switch switchView, View section) {
        // Also returns true for a checked switch. The exact float comparison with 0.7f works
        // because the dimmed views were given that same literal through setAlpha. Example: an
        // unchecked, visible switch in a section with alpha 1.0 gives false.
        return switchView.isChecked() || switchView.getVisibility() == 8 || switchView.getAlpha() == 0.7f || section.getVisibility() == 8 || section.getAlpha() == 0.7f;
    }

    /**
     * Single and periodic are updated first, other services next, and pay for all last, because
     * pay for all reads the three switches set before it. The method holds the same monitor as
     * isSectionOff.
     */
    public final synchronized void refreshSwitches() {
        updateSingleSwitch();
        updatePeriodicSwitch();
        updateOtherServicesSwitch();
        updatePayForAllSwitch();
    }

    /**
     * The first call runs the lazy initializer; later calls return the same cast instance.
     */
    public final PaymentSettingsViewModel getViewModel() {
        return (PaymentSettingsViewModel) this.viewModelHolder.getValue();
    }
}
