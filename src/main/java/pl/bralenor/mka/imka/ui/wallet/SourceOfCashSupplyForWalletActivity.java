/*
 * Builds a payment-source selection screen. onCreate optionally resolves the operator named by the
 * "operator_id" extra into the view model and reads the first row of an organizator query by that
 * operator's short name. It then pre-selects the GPay or P24 option from a "paymentMethod" extra
 * and fills the payment list through PaymentCardAdapter. Clicks on five views go to
 * SourceOfCashSupplyTask variants 0 to 4, while variant 5 builds the lazily created
 * SourceOfCashViewModel shared by the adapter and two LiveData observers. onActivityResult
 * unblocks the UI for request code 26.
 */
package pl.bralenor.mka.imka.ui.wallet;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wizard.WizardUtils;

import cj.ViewIds;

import app.ui.adapter.PaymentCardAdapter;
import app.ui.adapter.WalletView;

import java.util.LinkedHashMap;

import app.ui.actions.DatabaseHandle;
import app.ui.actions.RoomStatement;

import app.payment2.DaoBundle;

import app.wallet.recharge.ForwardingObserver;
import app.wallet.recharge.SourceOfCashDataHandler;
import app.wallet.recharge.SourceOfCashSupplyTask;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.Organizator;
import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import androidx.room.util.CursorUtil;
import app.storage.DbUtil;
import app.storage.OperatorDao;
import app.storage.OperatorDao2;

import app.recharge.SourceOfCashViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SourceOfCashSupplyForWalletActivity extends BasedActivity implements WalletView {

    /** Read (and unused) by SourceOfCashSupplyTask's actions, as RechargeWalletActivity.DEFAULT_CODE is. */
    public static final int defaultValue = 0;

    /**
     * Created and assigned in onCreate, so it stays null until that call sets up the payment list.
     */
    public PaymentCardAdapter adapter;

    /**
     * The Kotlin lazy delegate builds the view model from SourceOfCashSupplyTask variant 5 on the
     * first getViewModel call and returns that same instance afterwards.
     */
    public final Lazy viewModel = LazyKt.lazy(new SourceOfCashSupplyTask(this, 5));
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_source_of_cash_supply_for_wallet);
        // Without the "operator_id" extra the whole operator and organizator lookup is skipped.
        String operatorId = this.getIntent().getStringExtra("operator_id");
        if (operatorId != null) {
            // When the extra is present, this is the first getViewModel call, so the view model is
            // created here.
            SourceOfCashViewModel sourceViewModel = getViewModel();
            DaoBundle repository = sourceViewModel.repository;
            // The operator DAO lookup runs synchronously on the calling thread, and its result is
            // kept in the view model's operatorsItem field.
            OperatorsItem operatorsItem = ((OperatorDao) repository.operatorDao).getOperatorById(operatorId);
            sourceViewModel.operatorsItem = operatorsItem;
            // The operator's short name is the organizator label to match; a null short name skips
            // the query.
            String organizatorsId = operatorsItem.getShortName();
            if (organizatorsId != null) {
                DaoBundle organizatorRepository = sourceViewModel.repository;
                OperatorDao2 organizatorDao = (OperatorDao2) organizatorRepository.organizatorDao;
                // The statement has one argument slot, filled next with the label, and must be
                // released, which the finally block does.
                RoomStatement statement = RoomStatement.acquire(1, "select * from organizator where organizator.label =?");
                statement.bindString(1, organizatorsId);
                // Room's check that no suspending transaction is active before this blocking query
                // runs.
                organizatorDao.database.assertNotSuspendingTransaction();
                DatabaseHandle database = organizatorDao.database;
                String missing = null;
                Cursor cursor = DbUtil.query(database, statement, false);
                try {
                    // getColumnIndexOrThrow throws when a column is absent, so the result must
                    // contain label, value, id_operator and response.
                    int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    int idOperatorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_operator");
                    int responseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "response");
                    // Only the first matching row is read, and with no match nothing is built;
                    // each column maps SQL NULL to a Java null.
                    if (cursor.moveToFirst()) {
                        String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                        String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                        String idOperator = cursor.isNull(idOperatorIndex) ? null : cursor.getString(idOperatorIndex);
                        String responseText = !cursor.isNull(responseIndex) ? cursor.getString(responseIndex) : missing;
                        // The stored response text is parsed into a step response by WizardUtils;
                        // a NULL column passes null here.
                        CDMWizzardStepResponse response = WizardUtils.parseStepResponse(responseText);
                        // The loaded organizator is not kept
                        new Organizator(label, value, idOperator, response);
                    }
                } finally {
                    // The cursor is closed and the statement released even when a column lookup or
                    // the parse throws.
                    cursor.close();
                    statement.release();
                }
            }
        }

        // Pre-selection runs only when the caller passed a "paymentMethod" parcelable.
        PaymentMethod paymentMethodParcelableExtra = (PaymentMethod) this.getIntent().getParcelableExtra("paymentMethod");
        if (paymentMethodParcelableExtra != null) {
            UiUtils viewUtils = UiUtils.INSTANCE;
            Button choiceButton = (Button) this.getCachedView(ViewIds.bt_choice_method);
            UiUtils.setButtonState(viewUtils, choiceButton, this, true,
                    0, 0, false, 28);

            // GPay is tested before P24, so a method reporting both checks only the GPay switch
            // and sets isBusy, and one reporting neither is still stored as paymentMethod with no
            // switch checked.
            if (paymentMethodParcelableExtra.isGPay()) {
                this.getViewModel().isBusy = true;
                RadioButton gPaySwitch = (RadioButton) this.getCachedView(ViewIds.g_pay_switch);
                gPaySwitch.setChecked(true);
            } else if (paymentMethodParcelableExtra.isP24()) {
                this.getViewModel().isRefreshing = true;
                AppCompatRadioButton p24Switch = (AppCompatRadioButton) this.getCachedView(ViewIds.p24_switch);
                p24Switch.setChecked(true);
            }

            this.getViewModel().paymentMethod = paymentMethodParcelableExtra;
        }

        ((RecyclerView) this.getCachedView(ViewIds.payment_methods_list)).setAdapter(this.adapter = new PaymentCardAdapter(
                this.getViewModel(),
                this, (Button) this.getCachedView(ViewIds.bt_choice_method), this));
        // The adapter set above receives the view model, this activity twice and the choice
        // button, and is kept in the adapter field. Orientation 1 is LinearLayoutManager's
        // vertical value, given both to the constructor and to setOrientation.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
        linearLayoutManager.setOrientation(1);
        ((RecyclerView) this.getCachedView(ViewIds.payment_methods_list)).setLayoutManager(linearLayoutManager);
        ImageView backView = (ImageView) this.getCachedView(ViewIds.iv_back);
        // Each clickable view gets its own SourceOfCashSupplyTask variant: 0 back, 1 add new
        // method, 2 the g_pay row, 3 the choice button, 4 the p24 row.
        UiUtils.setDebouncedClickListener(backView, new SourceOfCashSupplyTask(this, 0));

        Button addMethodButton = (Button) this.getCachedView(ViewIds.bt_add_new_payment_method);
        UiUtils.setDebouncedClickListener(addMethodButton, new SourceOfCashSupplyTask(this, 1));
        LinearLayout linearLayout1 = (LinearLayout) this.getCachedView(ViewIds.g_pay);
        UiUtils.setDebouncedClickListener(linearLayout1, new SourceOfCashSupplyTask(this, 2));
        Button choiceMethodButton = (Button) this.getCachedView(ViewIds.bt_choice_method);
        UiUtils.setDebouncedClickListener(choiceMethodButton, new SourceOfCashSupplyTask(this, 3));
        LinearLayout linearLayout2 = (LinearLayout) this.getCachedView(ViewIds.p24);
        UiUtils.setDebouncedClickListener(linearLayout2, new SourceOfCashSupplyTask(this, 4));
        ImageView imageView1 = (ImageView) this.getCachedView(
                ViewIds.iv_back);
        Button button2 = (Button) this.getCachedView(
                ViewIds.bt_add_new_payment_method);
        LinearLayout linearLayout3 = (LinearLayout) this.getCachedView(
                ViewIds.g_pay);
        Button button3 = (Button) this.getCachedView(
                ViewIds.bt_choice_method);
        LinearLayout linearLayout4 = (LinearLayout) this.getCachedView(
                ViewIds.p24);
        // The same five views also get touch listeners, read back from viewCache rather than
        // looked up again.
        UiUtils.setTouchListeners(imageView1, button2, linearLayout3, button3,
                linearLayout4);

        // Both observers use this activity as lifecycle owner, so LiveData delivers updates only
        // while it is started and removes them on destroy. Handler variants 0 and 1 receive
        // messageData and cashSupplyInfo through ForwardingObserver.
        LiveData messageData = this.getViewModel().messageData;
        SourceOfCashDataHandler messageHandler = new SourceOfCashDataHandler(this, 0);
        messageData.observe(this, new ForwardingObserver(messageHandler, 1));

        LiveData cashData = this.getViewModel().cashSupplyInfo;
        SourceOfCashDataHandler cashHandler = new SourceOfCashDataHandler(this, 1);
        cashData.observe(this, new ForwardingObserver(cashHandler, 1));

    }

    /**
     * Serves views from viewCache, falling back to findViewById and storing only non-null results;
     * calls made before setContentView, or for ids outside this layout, return null.
     */
    public final View getCachedView(int viewId) {
        LinkedHashMap<Integer, View> cache = this.viewCache;
        View view = cache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * The cast is needed because the field is a raw Lazy, and the first call runs the variant-5
     * initializer.
     */
    public final SourceOfCashViewModel getViewModel() {
        return (SourceOfCashViewModel) this.viewModel.getValue();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the superclass first, and only request code 26 then unblocks the UI
        // with the progressbar layout.
        if (requestCode == 26) {
            RelativeLayout progressbar = (RelativeLayout) this.getCachedView(
                    ViewIds.progressbar);
            this.unBlockUI(progressbar);
        }

    }

}
