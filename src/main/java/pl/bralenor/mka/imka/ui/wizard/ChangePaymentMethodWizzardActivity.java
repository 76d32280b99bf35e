/*
 * Shows a payment-method list for one wizard step and lets the user pick one, with a save switch
 * and a confirm button. onCreate copies the intent extras into the lazily created view model,
 * loading wallet and operator data only when both operator_id and wallet_id are present, then
 * builds a MixedItemAdapter from the step's items. The adapter calls back into
 * onPaymentItemSelected, which marks the picked item, sets the save switch and enables the confirm
 * button. Views are fetched through findViewCached, and the view model's LiveData is observed with
 * this activity as lifecycle owner.
 */
package pl.bralenor.mka.imka.ui.wizard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cj.ViewIds;

import app.ui.adapter.MixedItemAdapter;
import app.ui.adapter.PaymentItemListener;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;
import java.util.List;

import app.parking.ActivityResultObserver;

import app.repository2.WalletRepository;

import app.wallet.recharge.ForwardingObserver;

import app.wizard.callbacks.ChangePaymentMethodLambda;
import app.wizard.callbacks.PaymentMethodSaveAction;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.PaymentMethodAndStepItem;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import app.storage.OperatorDao2;
import app.storage.WalletDao;

import app.stops.wizard.ChangePaymentMethodViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChangePaymentMethodWizzardActivity extends BasedActivity implements PaymentItemListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Assigned in onCreate and null before that, which is why onPaymentItemSelected checks it
     * before use.
     */
    public MixedItemAdapter adapter;
    /**
     * Maps view ids to views already found, so repeated lookups skip findViewById; only
     * findViewCached adds entries.
     */
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Builds the view model on the first getViewModel call and returns that same instance on every
     * later call, so all reads and writes in onCreate share one state.
     */
    public final Lazy viewModelDelegate = LazyKt.lazy(new PaymentMethodSaveAction(this, 0));

    /**
     * Adapter callback: stores the chosen item in the adapter's groups field and redraws the whole
     * list so the selection moves. A value of "PAY_AND_SAVE" gives updateSaveSwitch(false); any
     * other value, or null, gives true. The confirm button is then enabled because an item is now
     * chosen.
     */
    public final void onPaymentItemSelected(CDMWizzardStepItemResponse stepItem) {
        MixedItemAdapter mixedItemAdapter = this.adapter;
        if (mixedItemAdapter != null) {
            mixedItemAdapter.groups = stepItem;
            mixedItemAdapter.notifyDataSetChanged();
        }
        updateSaveSwitch(!PreconditionsUtil.equalsNullable(stepItem.getValue(), "PAY_AND_SAVE"));
        UiUtils uiUtils = UiUtils.INSTANCE;
        Button button = (Button) findViewCached(ViewIds.bt_choice_method);
        UiUtils.setButtonState(uiUtils, button, this, true, 0, 0, false, 28);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_payment_method_wizzard);

        // Both ids arrive as strings; wallet_id must parse as a long inside the block below, or
        // Long.parseLong throws NumberFormatException.
        String operatorId = getIntent().getStringExtra("operator_id");
        String walletId = getIntent().getStringExtra("wallet_id");

        // Wallet and operator lookups run only when both extras are present; otherwise
        // paymentState is never assigned here, and it is observed further down only if it is
        // non-null.
        if (operatorId != null && walletId != null) {
            ChangePaymentMethodViewModel viewModel = getViewModel();
            WalletRepository repository = viewModel.changePaymentMethodRepository;
            long parsedWalletId = Long.parseLong(walletId);
            WalletDao walletDao = repository.wallet;
            // Wallet id 8 is looked up as wallet "1"
            viewModel.walletData = parsedWalletId == 8L ? walletDao.getWallet("1") : walletDao.getWallet(walletId);
            viewModel.paymentState = parsedWalletId == 8L ? viewModel.changePaymentMethodRepository.wallet.observeWallet("1") : viewModel.changePaymentMethodRepository.wallet.observeWallet(walletId);
            long parsedWalletId1 = Long.parseLong(walletId);
            OperatorDao2 operatorDao = (OperatorDao2) viewModel.changePaymentMethodRepository.organizators;
            viewModel.walletId = parsedWalletId1 == 8L ? operatorDao.getViewName("1") : operatorDao.getViewName(walletId);
            long parsedWalletId2 = Long.parseLong(walletId);
            OperatorDao2 operatorDao1 = (OperatorDao2) viewModel.changePaymentMethodRepository.organizators;
            viewModel.walletDetails = parsedWalletId2 == 8L ? operatorDao1.getOrganizatorValue("1") : operatorDao1.getOrganizatorValue(walletId);
            viewModel.operatorId = operatorId;
        }
        // These extras are read whether or not the ids were present; absent strings become null,
        // payment_type defaults to 0 and is_purse to false.
        getViewModel().currency = getIntent().getStringExtra("currency");
        getViewModel().selectedWalletId = walletId;
        getViewModel().selectedPaymentMethod = (PaymentMethodAndStepItem) getIntent().getParcelableExtra("payment_method");
        getViewModel().stepResponse = (CDMWizzardStepResponse) getIntent().getParcelableExtra("item");
        getViewModel().paymentMethodId = getIntent().getStringExtra("price");
        getViewModel().paymentMethodType = getIntent().getIntExtra("payment_type", 0);
        getViewModel().paymentInProgress = getIntent().getBooleanExtra("is_purse", false);

        // When is_purse is true, the progress overlay is passed to unBlockUI before the rest of
        // the screen is set up.
        if (getViewModel().paymentInProgress) {
            unBlockUI((RelativeLayout) findViewCached(ViewIds.progressbar));
        }
        // The confirm button starts enabled only when a payment method came with the intent;
        // otherwise it stays disabled until onPaymentItemSelected runs.
        UiUtils.setButtonState(UiUtils.INSTANCE, (Button) findViewCached(ViewIds.bt_choice_method), this, getViewModel().selectedPaymentMethod != null, 0, 0, false, 28);
        NestedScrollView scrollView = (NestedScrollView) findViewCached(ViewIds.scroll_view);
        RelativeLayout appBarLayout = (RelativeLayout) findViewCached(ViewIds.whole_view_app_bar);
        attachNestedScrollListener(scrollView, appBarLayout);
        ImageView imageView = (ImageView) findViewCached(ViewIds.iv_back);
        UiUtils.setDebouncedClickListener(imageView, new PaymentMethodSaveAction(this, 1));
        Button button = (Button) findViewCached(ViewIds.bt_choice_method);
        UiUtils.setDebouncedClickListener(button, new PaymentMethodSaveAction(this, 2));
        UiUtils.setTouchListeners((ImageView) findViewCached(ViewIds.iv_back), (Button) findViewCached(ViewIds.bt_choice_method));
        LiveData walletLive = getViewModel()._buyProductGoNextStep;
        ChangePaymentMethodLambda changePaymentMethodLambda = new ChangePaymentMethodLambda(this, 0);
        walletLive.observe(this, new ForwardingObserver(changePaymentMethodLambda, 3));

        getViewModel().errorMsg.observe(this, new ActivityResultObserver(this, 5));

        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.payment_methods_list);
        CDMWizzardStepResponse stepResponse = getViewModel().stepResponse;
        // The adapter needs the step's item list; a missing item extra or a step without items
        // fails this check before the adapter is built.
        List<CDMWizzardStepItemResponse> stepItems = stepResponse != null ? stepResponse.getItems() : null;
        PreconditionsUtil.checkNotNull(stepItems);

        MixedItemAdapter mixedItemAdapter = new MixedItemAdapter(stepItems, getViewModel().walletData, getViewModel().walletId, getViewModel().selectedPaymentMethod, this, getViewModel().paymentMethodId);
        this.adapter = mixedItemAdapter;
        recyclerView.setAdapter(mixedItemAdapter);

        // Orientation 1 is LinearLayoutManager.VERTICAL; it is passed to the constructor and set
        // once more on the next line.
        LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
        layoutManager.setOrientation(1);
        ((RecyclerView) findViewCached(ViewIds.payment_methods_list)).setLayoutManager(layoutManager);

        // A preselected method whose step value is PAY_AND_SAVE disables the save switch from the
        // start, the same result onPaymentItemSelected gives for a fresh pick of that item.
        PaymentMethodAndStepItem selectedPaymentMethod = getViewModel().selectedPaymentMethod;
        String stepValue = null;
        if (selectedPaymentMethod != null) {
            CDMWizzardStepItemResponse step = selectedPaymentMethod.getStep();
            if (step != null) {
                stepValue = step.getValue();
            }
        }
        if (PreconditionsUtil.equalsNullable(stepValue, "PAY_AND_SAVE")) {
            updateSaveSwitch(false);
        }
        LiveData paymentState = getViewModel().paymentState;
        if (paymentState != null) {
            ChangePaymentMethodLambda changePaymentMethodLambda2 = new ChangePaymentMethodLambda(this, 1);
            paymentState.observe(this, new ForwardingObserver(changePaymentMethodLambda2, 3));
        }
    }

    /**
     * Checks the cache first and falls back to findViewById. Only views that were found get
     * stored, so an id missing from the layout is searched again on each call and returns null.
     */
    public final View findViewCached(int id) {
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Enables or disables the save switch and dims it when disabled: true gives alpha 1.0, false
     * gives 0.5.
     */
    public final void updateSaveSwitch(boolean enabled) {
        Switch switchView = (Switch) findViewCached(ViewIds.save_payment_method);
        switchView.setEnabled(enabled);
        ((Switch) findViewCached(ViewIds.save_payment_method)).setAlpha(enabled ? 1.0f : 0.5f);
    }

    public final ChangePaymentMethodViewModel getViewModel() {
        return (ChangePaymentMethodViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 26 release the progress overlay; results with any other
        // code go only to the superclass.
        if (requestCode == 26) {
            unBlockUI((RelativeLayout) findViewCached(ViewIds.progressbar));
        }
    }
}
