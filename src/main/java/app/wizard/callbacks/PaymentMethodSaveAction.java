/*
 * Serves the change-payment-method wizard screen, with i choosing the action. For 0, invoke
 * returns the ChangePaymentMethodViewModel from a ViewModelProvider built with the activity's
 * factory; every other i goes to runAction, where 1 just finishes the activity. Any other i builds
 * a payment method from the item held in the adapter and starts saving it when the save switch is
 * on. It then finishes with RESULT_OK, carrying the choice under "payment_method".
 */
package app.wizard.callbacks;

import android.content.Intent;
import android.widget.Switch;

import androidx.lifecycle.ViewModelProvider;
import app.dispatch2.AppDispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.ids.ViewIds;
import app.repository2.PaymentMethodSaveJob;
import app.repository2.WalletRepository;
import app.stops.wizard.ChangePaymentMethodViewModel;
import kotlin.Unit;
import app.ui.PostJourneyBlock;
import app.ui.adapter.MixedItemAdapter;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import java.util.Objects;

import pl.bralenor.mka.imka.entity.PaymentMethodAndStepItem;
import pl.bralenor.mka.imka.enum_.PaymentMethod;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.ChangePaymentMethodWizzardActivity;

public final class PaymentMethodSaveAction extends Lambda implements Function0 {
    public final int i;
    public final ChangePaymentMethodWizzardActivity activity;

    public PaymentMethodSaveAction(ChangePaymentMethodWizzardActivity changePaymentMethodWizzardActivity, int i) {
        super(0);
        this.i = i;
        this.activity = changePaymentMethodWizzardActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                {
                    BasedActivity activity = this.activity;
                    return (ChangePaymentMethodViewModel) new ViewModelProvider(activity, activity.getViewModelFactory()).get(ChangePaymentMethodViewModel.class);
                }
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    public final void runAction() {
        switch (this.i) {
            case 1:
                this.activity.finish();
                return;
            default:
                {
                    ChangePaymentMethodWizzardActivity changePaymentMethodWizzardActivity = this.activity;
                    MixedItemAdapter mixedItemAdapter = changePaymentMethodWizzardActivity.adapter;
                    CDMWizzardStepItemResponse selected;
                    PaymentMethodAndStepItem paymentMethodAndStep;
                    // The adapter's groups field holds the selected item. With no adapter or no
                    // selection the result extra is null, yet the activity still finishes with
                    // RESULT_OK.
                    if (mixedItemAdapter != null && (selected = (CDMWizzardStepItemResponse) mixedItemAdapter.groups) != null) {
                        ChangePaymentMethodViewModel viewModel = changePaymentMethodWizzardActivity.getViewModel();
                        // Packages and integrated payments carry no method id
                        if (PaymentMethod.PACKAGES.getValue() == viewModel.paymentMethodType || PaymentMethod.INTEGRATED.getValue() == viewModel.paymentMethodType) {
                            // Setting both ids makes the id below come out as 0 for these two
                            // types, whatever was chosen before.
                            viewModel.defaultMethodId = "0";
                            viewModel.methodId = "0";
                        }
                        String methodId = viewModel.methodId;
                        long id;
                        // The id falls back from methodId to defaultMethodId to 0; for example,
                        // methodId null and defaultMethodId "17" gives 17. A non-numeric id makes
                        // Long.parseLong throw NumberFormatException.
                        if (methodId == null && (methodId = viewModel.defaultMethodId) == null) {
                            id = 0L;
                        } else {
                            id = Long.parseLong(methodId);
                        }
                        int paymentMethodType = viewModel.paymentMethodType;
                        String value = selected.getValue();
                        String label = selected.getLabel();
                        // The method's value and label come from the selected step item, and its
                        // type comes from the view model.
                        pl.bralenor.mka.imka.entity.PaymentMethod method = new pl.bralenor.mka.imka.entity.PaymentMethod(id,
                                paymentMethodType, null, null, false, false, true, null, value, label, null, 1212, null);
                        paymentMethodAndStep = new PaymentMethodAndStepItem(method, selected);
                    } else {
                        paymentMethodAndStep = null;
                    }
                    // The switch is read even when no method was built; saving also needs a built
                    // method.
                    if (((Switch) changePaymentMethodWizzardActivity.findViewCached(ViewIds.save_payment_method)).isChecked()) {
                        pl.bralenor.mka.imka.entity.PaymentMethod paymentMethod;
                        String value;
                        if (paymentMethodAndStep != null && (paymentMethod = paymentMethodAndStep.getPaymentMethod()) != null) {
                            value = paymentMethod.getValue();
                        } else {
                            value = null;
                        }
                        // A method whose value is PAY_AND_SAVE is not saved here, even with the
                        // switch on.
                        if (!Objects.equals(value, "PAY_AND_SAVE") && paymentMethodAndStep != null) {
                            pl.bralenor.mka.imka.entity.PaymentMethod paymentMethod2 = paymentMethodAndStep.getPaymentMethod();
                            if (paymentMethod2 != null) {
                                ChangePaymentMethodViewModel viewModel = changePaymentMethodWizzardActivity.getViewModel();
                                WalletRepository changePaymentMethodRepository = viewModel.changePaymentMethodRepository;
                                PaymentMethodSaveJob saveJob = new PaymentMethodSaveJob(changePaymentMethodRepository, paymentMethod2, null);
                                // The save runs in a scope on the IO dispatcher and is not
                                // awaited, so the activity finishes below while the save may still
                                // be running.
                                CoroutineLauncher.launch(GeneralUtils.createScope(AppDispatchers.IO), null, new PostJourneyBlock(saveJob, null), 3);
                            }
                        }
                    }
                    Intent intent = new Intent();
                    intent.putExtra("payment_method", paymentMethodAndStep);
                    // -1 is Activity.RESULT_OK, so the caller receives the choice through its
                    // activity result.
                    changePaymentMethodWizzardActivity.setResult(-1, intent);
                    changePaymentMethodWizzardActivity.finish();
                    return;
                }
        }
    }
}
