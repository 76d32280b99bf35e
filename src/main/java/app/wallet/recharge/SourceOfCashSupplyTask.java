/*
 * Runs one action of the wallet's payment-source screen, chosen by the mode fixed at construction.
 * invoke sends modes 0 to 4 to performAction and returns Unit; any other mode returns the screen's
 * SourceOfCashViewModel instead. In performAction, mode 0 closes the screen, 1 starts adding a
 * payment card, 2 and 4 switch between the g_pay and p24 options, and 3 builds a PaymentMethod,
 * saves it and returns it as the screen's result. Modes 2 and 4 set the isBusy and isRefreshing
 * flags that mode 3 reads to choose what to build.
 */
package app.wallet.recharge;

import android.content.Intent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.lifecycle.ViewModelProvider;

import api.ImkaApi;

import app.recharge.SourceOfCashViewModel;
import app.storage.PaymentMethodDao;
import app.storage.PaymentMethodDaoImpl;
import app.ui.CallbackAdapter;
import app.ui.UiUtils;
import app.ui.actions.ActionHandler;
import app.ui.adapter.PaymentCardAdapter;
import app.vision.MiscUtils;
import app.wizard.JourneyUtils;

import io.reactivex.Observable;

import tasks.DaoCallable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wallet.SourceOfCashSupplyForWalletActivity;

import io.reactivex.schedulers.Schedulers;

public final class SourceOfCashSupplyTask extends Lambda implements Function0 {
    /**
     * Chooses the branch in both invoke and performAction, and never changes after construction.
     */
    public final int mode;
    public final SourceOfCashSupplyForWalletActivity activity;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                performAction();
                return Unit.INSTANCE;
            }
            case 1: {
                performAction();
                return Unit.INSTANCE;
            }
            case 2: {
                performAction();
                return Unit.INSTANCE;
            }
            case 3: {
                performAction();
                return Unit.INSTANCE;
            }
            case 4: {
                performAction();
                return Unit.INSTANCE;
            }
            // ViewModelProvider returns the instance it already keeps for this activity and class.
            // It creates one through the activity's factory only the first time.
            default: {
                // Any other mode resolves the screen's view model.
                BasedActivity basedActivity = this.activity;
                return (SourceOfCashViewModel)new ViewModelProvider(
                    basedActivity,
                    basedActivity.getViewModelFactory()
                ).get(SourceOfCashViewModel.class);
            }
        }
    }

    public SourceOfCashSupplyTask(SourceOfCashSupplyForWalletActivity activity, int index) {
        super(0);
        this.mode = index;
        this.activity = activity;
    }

    /**
     * Any mode other than 0 to 3, including 4, takes the default branch.
     */
    public final void performAction() {
        switch (this.mode) {
            case 0: {
                this.activity.finish();
                break;
            }
            case 1: {
                SourceOfCashSupplyForWalletActivity activity = this.activity;
                int n = SourceOfCashSupplyForWalletActivity.defaultValue;
                // The progress bar view is passed to blockUI before the card request is started.
                RelativeLayout relativeLayout = (RelativeLayout)activity.getCachedView(ViewIds.progressbar);
                activity.blockUI(relativeLayout);
                SourceOfCashViewModel viewModel = activity.getViewModel();
                ImkaApi httpServices = viewModel.httpServices;
                AuthorizeApplication applicationData = viewModel.authorizeApplication;
                // The card request reports back through the view model's messageState and
                // progressState, using its stored application record and API services.
                MiscUtils.addPaymentCard(activity, viewModel.messageState, viewModel.progressState, "tmpCardName", applicationData, httpServices);
                break;
            }
            case 2: {
                SourceOfCashSupplyForWalletActivity activity = this.activity;
                int n = SourceOfCashSupplyForWalletActivity.defaultValue;
                UiUtils uiUtil = UiUtils.INSTANCE;
                Button button2 = (Button)activity.getCachedView(ViewIds.bt_choice_method);
                // The same button update as the default branch. The two branches differ only in
                // which switch is checked and in how the flags are set.
                UiUtils.setButtonState(uiUtil, button2, activity, true, 0, 0, false, 28);
                ((AppCompatRadioButton)activity.getCachedView(ViewIds.p24_switch)).setChecked(false);
                PaymentCardAdapter adapter = activity.adapter;
                // adapter is null until the activity assigns it. Reaching this line before then
                // throws UninitializedPropertyAccessException naming paymentMethodCardAdapter.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentMethodCardAdapter");
                    throw null;
                }
                // -1 clears the card selection, and notifyDataSetChanged rebinds every row to
                // match.
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
                // isBusy true with isRefreshing false makes mode 3 take its first branch, the one
                // built with the flags true, false, true.
                activity.getViewModel().isBusy = true;
                activity.getViewModel().isRefreshing = false;
                ((RadioButton)activity.getCachedView(ViewIds.g_pay_switch)).setChecked(true);
                break;
            }
            case 3: {
                SourceOfCashSupplyForWalletActivity activity = this.activity;
                int n = SourceOfCashSupplyForWalletActivity.defaultValue;
                SourceOfCashViewModel viewModel = activity.getViewModel();
                SourceOfCashSupplyForWalletActivity activity2 = this.activity;
                PaymentCardAdapter adapter = activity2.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentMethodCardAdapter");
                    throw null;
                }
                PaymentMethod method;
                // The checks run in order: isBusy first, then isRefreshing, and only then the
                // selected card. After mode 2, isBusy is true, so the first branch runs. After
                // mode 4, isBusy is false and isRefreshing is true, so the second branch runs.
                if (viewModel.isBusy) {
                    OperatorsItem operator = viewModel.operatorsItem;
                    if (operator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("operator");
                        throw null;
                    }
                    // The operator id is text, and an id that is not a number makes parseLong
                    // throw NumberFormatException.
                    long operatorId = Long.parseLong(operator.getId());
                    int value = pl.bralenor.mka.imka.enum_.PaymentMethod.TPURSE.getValue();
                    method = new PaymentMethod(operatorId, value, null, null, true, false, true, null, null, null,
                            null, 1964, null);
                } else if (viewModel.isRefreshing) {
                    OperatorsItem operator = viewModel.operatorsItem;
                    if (operator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("operator");
                        throw null;
                    }
                    long operatorId = Long.parseLong(operator.getId());
                    int value = pl.bralenor.mka.imka.enum_.PaymentMethod.TPURSE.getValue();
                    method = new PaymentMethod(operatorId, value, null, null, false, true, true, null, null, null,
                            null, 1948, null);
                } else {
                    // A card must be selected: selectedPosition has to be a valid index into
                    // paymentCards, which -1 is not.
                    PaymentCard card = (PaymentCard)adapter.paymentCards.get(adapter.selectedPosition);
                    OperatorsItem operator = viewModel.operatorsItem;
                    if (operator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("operator");
                        throw null;
                    }
                    method = JourneyUtils.createPaymentMethod(operator, card,
                            pl.bralenor.mka.imka.enum_.PaymentMethod.TPURSE.getValue(), null, 8);
                }
                PaymentMethodDao paymentMethodDao = viewModel.repository.paymentMethodDao;
                // fromCallable is lazy. The DAO work runs on the io scheduler only once subscribe
                // is called below, and the result is delivered on the main thread.
                Observable source = Observable.fromCallable(new DaoCallable(paymentMethodDao, 7, method)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ActionHandler actionHandler = ActionHandler.INSTANCE;
                // Subscribing starts the DAO work, and ActionHandler receives its outcome.
                source.subscribe(new CallbackAdapter(actionHandler, 22));
                ((PaymentMethodDaoImpl)paymentMethodDao).insertPaymentMethod(method);
                // setResult(-1), which is Activity.RESULT_OK, passes the new method back under the
                // extra "save_payment_method" before finish closes the screen.
                Intent intent = new Intent();
                intent.putExtra("save_payment_method", method);
                activity2.setResult(-1, intent);
                activity2.finish();
                break;
            }
            default: {
                // Mirrors mode 2 but checks the p24 switch instead. isBusy false with isRefreshing
                // true makes mode 3 take its second branch.
                SourceOfCashSupplyForWalletActivity activity = this.activity;
                int n = SourceOfCashSupplyForWalletActivity.defaultValue;
                UiUtils uiUtil = UiUtils.INSTANCE;
                Button button3 = (Button)activity.getCachedView(ViewIds.bt_choice_method);
                UiUtils.setButtonState(uiUtil, button3, activity, true, 0, 0, false, 28);
                ((RadioButton)activity.getCachedView(ViewIds.g_pay_switch)).setChecked(false);
                ((AppCompatRadioButton)activity.getCachedView(ViewIds.p24_switch)).setChecked(true);
                PaymentCardAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentMethodCardAdapter");
                    throw null;
                }
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
                activity.getViewModel().isBusy = false;
                activity.getViewModel().isRefreshing = true;
                break;
            }
        }
    }
}
