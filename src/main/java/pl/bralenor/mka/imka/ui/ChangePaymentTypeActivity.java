/*
 * Shows payment methods to choose from. onCreate reads the current payment type and method index
 * from the Intent into ChangePaymentMethodViewModel, loads matching methods from the payment-types
 * DAO into the view model's list and shows them in a vertical RecyclerView through
 * MultiViewTypeAdapter. setButtonState is called on the choice button only when a payment type was
 * passed, and the save switch is dimmed and disabled for PAY_AND_SAVE. Button and back clicks go
 * through debounced ChangePaymentTypeHandler listeners.
 */
package pl.bralenor.mka.imka.ui;

import app.beacon.ChangePaymentMethodViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterListener;
import app.ui.adapter.MultiViewTypeAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.PaymentType;

import app.ui.handlers.ChangePaymentTypeHandler;

import app.ui.UiUtils;

import app.ticketing.PaymentStorage;

import views.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChangePaymentTypeActivity extends BasedActivity implements AdapterListener {
    public static final int DEFAULT_VALUE = 0;
    public MultiViewTypeAdapter paymentMethodsAdapter;
    public final Lazy viewModel;
    public LinkedHashMap viewCache;


    public ChangePaymentTypeActivity() {
        this.viewCache = new LinkedHashMap<>();
        // Built lazily on the first getViewModel call and reused afterwards.
        this.viewModel = LazyKt.lazy(new ChangePaymentTypeHandler(this, 0));
    }

    public final ChangePaymentMethodViewModel getViewModel() {
        return (ChangePaymentMethodViewModel)viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_change_payment_type);
        // payment_type may be absent, leaving paymentType null; payment_method_type defaults to -1
        // when missing.
        getViewModel().paymentType = (PaymentType) getIntent().getParcelableExtra("payment_type");
        getViewModel().selectedIndex = getIntent().getIntExtra("payment_method_type", -1);
        ChangePaymentMethodViewModel vm = getViewModel();
        int paymentTypeExtra = getIntent().getIntExtra("type", 0);
        PaymentStorage paymentStorage = vm.changePaymentMethodRepository;
        int selectedIndex = vm.selectedIndex;
        // A selectedIndex above -1 wins over the type extra. Example: payment_method_type 2
        // queries 2; without it, type 4 queries 4, and with neither extra the query uses 0.
        ArrayList paymentMethods = paymentStorage.paymentTypesDao.findByPaymentType(selectedIndex > -1 ? selectedIndex : paymentTypeExtra);
        vm.paymentMethods.addAll(paymentMethods);
        if(getViewModel().paymentType != null) {
            UiUtils utils = UiUtils.INSTANCE;
            Button actionBtn = (Button)this.findCachedView(ViewIds.bt_choice_method);
            UiUtils.setButtonState$default(utils, actionBtn, this, true, 0, 0, false, 28);
        }

        NestedScrollView scrollView = (NestedScrollView)this.findCachedView(ViewIds.scroll_view);
        RelativeLayout appBar = (RelativeLayout)this.findCachedView(ViewIds.whole_view_app_bar);
        attachNestedScrollListener(scrollView, appBar);
        // The adapter gets the view model's paymentMethods list filled above and the current
        // paymentType, with this activity as its AdapterListener.
        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(getViewModel().paymentMethods, getViewModel().paymentType, this);
        this.paymentMethodsAdapter = adapter;
        ((RecyclerView)this.findCachedView(ViewIds.payment_methods_list)).setAdapter(adapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        ((RecyclerView)this.findCachedView(ViewIds.payment_methods_list)).setLayoutManager(linearLayoutManager);
        PaymentType paymentType = getViewModel().paymentType;
        // The comparison is null-safe: a missing paymentType or value leaves the switch as the
        // layout set it.
        if("PAY_AND_SAVE".equals(paymentType == null ? null : paymentType.getValue())) {
            this.setSaveMethodEnabled(false);
        }
        Button actionBtn1 = (Button)this.findCachedView(ViewIds.bt_choice_method);
        UiUtils.setDebouncedClickListener(actionBtn1, new ChangePaymentTypeHandler(this,1));
        ImageView backBtn = (ImageView)this.findCachedView(ViewIds.iv_back);
        UiUtils.setDebouncedClickListener(backBtn, new ChangePaymentTypeHandler(this,2));
        UiUtils.setTouchListeners((Button)this.findCachedView(ViewIds.bt_choice_method), (ImageView)this.findCachedView(ViewIds.iv_back));
    }

    /**
     * An enabled switch is drawn at full opacity and a disabled one at half (alpha 0.5).
     */
    public final void setSaveMethodEnabled(boolean savePaymentMethodEnabled) {
        ((Switch)this.findCachedView(ViewIds.save_payment_method)).setEnabled(savePaymentMethodEnabled);
        float transparency = 1.0f;
        if(!savePaymentMethodEnabled) {
            transparency = 0.5f;
        }
        ((Switch)this.findCachedView(ViewIds.save_payment_method)).setAlpha(transparency);
    }

    /**
     * Hits come from viewCache, misses fall back to findViewById, and only non-null views are
     * stored, so an absent view is searched again on the next call.
     */
    public final View findCachedView(int viewId) {
        LinkedHashMap hashMap = this.viewCache;
        View view = (View)hashMap.get(viewId);

        if(view == null) {
            view = this.findViewById(viewId);
            if(view != null) {
                hashMap.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

}
