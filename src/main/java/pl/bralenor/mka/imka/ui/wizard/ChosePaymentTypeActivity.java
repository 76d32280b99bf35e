package pl.bralenor.mka.imka.ui.wizard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks2.ErrorCallback;
import app.dialog.SingleEditDialog;
import app.stops.wizard.ChosePaymentTypeViewModel;
import app.wizard.callbacks.NipUpdateLambda;
import app.wizard.callbacks.PaymentTypeAction;
import app.wizard.callbacks.WizardResponseObserver;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.PaymentMethodAndStepItem;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The wizard's payment step (level PAYMENT): the steps chosen so far and the price, the payment
 * method picked in ChangePaymentMethodWizzardActivity, and the pay button that sends the payment
 * step on (PaymentTypeAction). Its answer goes the way of every wizard step (navigateToNextStep),
 * on to the summary that buys the product.
 */
public final class ChosePaymentTypeActivity extends BaseWizardActivity implements ErrorCallback {
    public static final int CHANGE_PAYMENT_METHOD = 1030;
    public final Lazy<ChosePaymentTypeViewModel> viewModelLazy = LazyKt.lazy(new PaymentTypeAction(this, 0));
    /** The screen's own view model, as its callbacks read it. */
    public ChosePaymentTypeViewModel viewModel;
    public SingleEditDialog nipEditDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_payment_type);
        viewModel = getViewModel();
        BaseWizardActivity.restoreFromIntent(this, viewModel, true);
        // The step sent on is the level the wizard opened this screen for, as every step screen reads it.
        viewModel.currentProductId = getIntent().getStringExtra("current_level");
        BaseWizardActivity.bindViewModel(this, viewModel, (RelativeLayout) findViewById(R.id.progressbar));
        BaseWizardActivity.setupStepsList(this, (RecyclerView) findViewById(R.id.steps_list), viewModel.stepValues, false, null);
        ArrayList<CDMWizzardStepResponse> steps = viewModel.responseSteps;
        CDMWizzardStepResponse paymentStep = steps.isEmpty() ? null : steps.get(steps.size() - 1);
        // After the discount step no price is handed on: the rights it chose travel in the steps
        // (openNextStep) and are priced with their counts, as the discount step counts them.
        ArrayList<ValueAndDiscountRight> rights = new ArrayList<>();
        for (StepValue step : viewModel.stepValues) {
            if (step.getDiscounts() != null) {
                rights.addAll(step.getDiscounts());
            }
        }
        viewModel.countAndPrice = viewModel.calculateCountAndPrice(rights, viewModel.stepValues);
        if (viewModel.getPrice() == null && viewModel.countAndPrice.getCount() > 0) {
            viewModel.setPrice(viewModel.countAndPrice.getPrice());
        }
        viewModel.priceText = viewModel.getPrice();
        viewModel.currencyCode = paymentStep != null ? paymentStep.getCurrency() : null;
        ((TextView) findViewById(R.id.tv_price)).setText(viewModel.priceText + " " + viewModel.currencyCode);
        viewModel.transactionLiveData.observe(this, new WizardResponseObserver(this, 0));
        viewModel.nip.observe(this, value -> new NipUpdateLambda(this, 0).invoke(value));
        viewModel.paymentLimit.observe(this, value -> new NipUpdateLambda(this, 1).invoke(value));
        findViewById(R.id.iv_back).setOnClickListener(v -> new PaymentTypeAction(this, 1).invoke());
        findViewById(R.id.bt_pay).setOnClickListener(v -> new PaymentTypeAction(this, 2).invoke());
        findViewById(R.id.bt_change_payment_method).setOnClickListener(v -> new PaymentTypeAction(this, 3).invoke());
    }

    public final ChosePaymentTypeViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    public final android.view.View findCachedViewById(int id) {
        return findCachedView(id);
    }

    /** Opens the payment-method picker with this step's choices; its answer comes to onActivityResult. */
    public final void openChangePaymentMethod() {
        ArrayList<CDMWizzardStepResponse> steps = getViewModel().responseSteps;
        Intent intent = new Intent(this, ChangePaymentMethodWizzardActivity.class);
        intent.putExtra("operator_id", getViewModel().operatorId);
        intent.putExtra("wallet_id", getViewModel().pendingStep != null ? getViewModel().pendingStep : getViewModel().operatorId);
        intent.putExtra("currency", getViewModel().currencyCode);
        intent.putExtra("payment_method", getViewModel().paymentMethodItem);
        intent.putExtra("item", steps.isEmpty() ? null : steps.get(steps.size() - 1));
        intent.putExtra("price", getViewModel().priceText);
        intent.putExtra("is_purse", getViewModel().isPurse());
        startActivityForResult(intent, CHANGE_PAYMENT_METHOD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHANGE_PAYMENT_METHOD && resultCode == RESULT_OK && data != null) {
            PaymentMethodAndStepItem chosen = data.getParcelableExtra("payment_method");
            getViewModel().paymentMethodItem = chosen;
            if (chosen != null && chosen.getStep() != null) {
                ((TextView) findViewById(R.id.bt_change_payment_method)).setText(chosen.getStep().getLabel());
            }
        }
    }

    /** The payment e-mail is set: the payment goes on. */
    public final void onEmailUpdated() {
        new PaymentTypeAction(this, 2).runAction();
    }

    public final void restoreUI() {
        unBlockUI(progressBar);
    }

    /** Google Pay (started by PaymentTypeAction) reports a failure or a cancel: the screen is usable again. */
    @Override
    public final void onError(String error) {
        restoreUI();
    }

    @Override
    public final void onCancel() {
        restoreUI();
    }
}
