/*
 * Builds small no-argument callbacks for the operators' payment settings screen, each bound to one
 * activity and one type code fixed at construction. invoke either fetches the screen's
 * PaymentSettingsViewModel (type 0) or hands off to performAction, which switches on the same code
 * to show a confirmation dialog, close the screen, open the card name dialog, or tick switches and
 * adapter items. Types 9, 10 and any unlisted code read the activity's lateinit adapters, so those
 * must be set before such an action runs.
 */
package app.payments;

import app.beacon.PaymentSettingsViewModel;
import app.dialog.DeleteProfileDialog;
import app.ui.adapter.PaymentMethodsAdapter;

import android.widget.LinearLayout;
import android.widget.Switch;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelProvider;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.settings.PaymentSettingsForOperatorsActivity;

import kotlin.Unit;

import views.ViewIds;

/**
 * Runs one of several activity actions chosen by type. Only type 0 returns a value; every other
 * type, including values outside 0 to 10, runs performAction and returns Unit.INSTANCE.
 */
public final class PaymentSettingsAction extends Lambda implements Function0 {
    // Selects which of the actions below this instance runs.
    public final int type;
    /**
     * The screen whose views, view model, adapters and dialog field every action reads or changes.
     */
    public final PaymentSettingsForOperatorsActivity activity;

    public PaymentSettingsAction(PaymentSettingsForOperatorsActivity activity, int type) {
        // Arity 0 for the Kotlin Lambda base, matching the no-argument invoke of Function0.
        super(0);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Cases 1 to 10 and the default branch are identical, so the per-type work lives only in
        // performAction's switch.
        switch (this.type) {
            case 0:
                BasedActivity basedActivity = this.activity;
                // The provider is scoped to the activity, so repeated type 0 calls return the same
                // PaymentSettingsViewModel for as long as that activity's view model store lives.
                return (PaymentSettingsViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(PaymentSettingsViewModel.class);
            case 1:
                performAction();
                return Unit.INSTANCE;
            case 2:
                performAction();
                return Unit.INSTANCE;
            case 3:
                performAction();
                return Unit.INSTANCE;
            case 4:
                performAction();
                return Unit.INSTANCE;
            case 5:
                performAction();
                return Unit.INSTANCE;
            case 6:
                performAction();
                return Unit.INSTANCE;
            case 7:
                performAction();
                return Unit.INSTANCE;
            case 8:
                performAction();
                return Unit.INSTANCE;
            case 9:
                performAction();
                return Unit.INSTANCE;
            case 10:
                performAction();
                return Unit.INSTANCE;
            default:
                performAction();
                return Unit.INSTANCE;
        }
    }

    /**
     * Type 0 has no case here and falls to the default branch, so calling performAction directly
     * with type 0 ticks all items of paymentMethodsSingleAdapter rather than fetching the view
     * model.
     */
    public final void performAction() {
        String cardName;
        switch (this.type) {
            // Types 1 and 2 run the same step on the activity.
            case 1:
                PaymentSettingsForOperatorsActivity paymentSettingsForOperatorsActivity = this.activity;
                int DEFAULT_MODE = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                paymentSettingsForOperatorsActivity.showNotImkaLightDialog();
                return;
            case 2:
                PaymentSettingsForOperatorsActivity paymentSettingsForOperatorsActivity2 = this.activity;
                int DEFAULT_MODE2 = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                paymentSettingsForOperatorsActivity2.showNotImkaLightDialog();
                return;
            case 3:
                PaymentSettingsForOperatorsActivity paymentSettingsForOperatorsActivity3 = this.activity;
                int DEFAULT_MODE3 = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                PaymentCard paymentCard = paymentSettingsForOperatorsActivity3.getViewModel().selectedCard;
                // A missing selected card or a card with no name both fall back to the
                // private_card text; for example, with selectedCard null the question shows that
                // text instead of a name.
                if ((paymentCard != null ? paymentCard.getCardName() : null) == null) {
                    cardName = paymentSettingsForOperatorsActivity3.getString(R.string.private_card);
                } else {
                    PaymentCard paymentCard2 = paymentSettingsForOperatorsActivity3.getViewModel().selectedCard;
                    cardName = paymentCard2 != null ? paymentCard2.getCardName() : null;
                }
                // Listeners of type 0 and 1 are handed to the dialog as its two click handlers, in
                // that order.
                PaymentSettingsClickListener paymentSettingsClickListener = new PaymentSettingsClickListener(paymentSettingsForOperatorsActivity3, 0);
                PaymentSettingsClickListener paymentSettingsClickListener2 = new PaymentSettingsClickListener(paymentSettingsForOperatorsActivity3, 1);
                String string = paymentSettingsForOperatorsActivity3.getString(R.string.delete_payment_card);
                PreconditionsUtil.checkNotNullWithSuffix(string, "getString(R.string.delete_payment_card)");
                // The chosen name fills the placeholder of delete_payment_card_question, so the
                // question names the card being deleted.
                String string2 = paymentSettingsForOperatorsActivity3.getString(R.string.delete_payment_card_question, cardName);
                PreconditionsUtil.checkNotNullWithSuffix(string2, "getString(\n             …   cardName\n            )");
                (paymentSettingsForOperatorsActivity3.permissionDialog = new DeleteProfileDialog(paymentSettingsForOperatorsActivity3, paymentSettingsClickListener, paymentSettingsClickListener2, string, string2, null, null, 224)).show();
                return;
            case 4:
                PaymentSettingsForOperatorsActivity paymentSettingsForOperatorsActivity4 = this.activity;
                int DEFAULT_MODE4 = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                paymentSettingsForOperatorsActivity4.getClass();
                // Same confirmation pattern as type 3, with listener types 4 and 5 and the Google
                // Pay title and question.
                PaymentSettingsClickListener paymentSettingsClickListener3 = new PaymentSettingsClickListener(paymentSettingsForOperatorsActivity4, 4);
                PaymentSettingsClickListener paymentSettingsClickListener4 = new PaymentSettingsClickListener(paymentSettingsForOperatorsActivity4, 5);
                String string3 = paymentSettingsForOperatorsActivity4.getString(R.string.disable_g_pay);
                PreconditionsUtil.checkNotNullWithSuffix(string3, "getString(R.string.disable_g_pay)");
                String string4 = paymentSettingsForOperatorsActivity4.getString(R.string.do_you_want_disable_google_pay);
                PreconditionsUtil.checkNotNullWithSuffix(string4, "getString(R.string.do_you_want_disable_google_pay)");
                (paymentSettingsForOperatorsActivity4.permissionDialog = new DeleteProfileDialog(paymentSettingsForOperatorsActivity4, paymentSettingsClickListener3, paymentSettingsClickListener4, string3, string4, null, null, 224)).show();
                return;
            case 5:
                // Type 5 closes the screen.
                this.activity.finish();
                return;
            case 6:
                // Types 6 and 7 both open the card name dialog.
                PaymentSettingsForOperatorsActivity.showCardNameDialog(this.activity);
                return;
            case 7:
                PaymentSettingsForOperatorsActivity.showCardNameDialog(this.activity);
                return;
            case 8:
                PaymentSettingsForOperatorsActivity paymentSettingsForOperatorsActivity5 = this.activity;
                int DEFAULT_MODE5 = PaymentSettingsForOperatorsActivity.DEFAULT_MODE;
                paymentSettingsForOperatorsActivity5.checkVisibleSwitches();
                return;
            case 9:
                // Type 9 ticks the single and periodic switches only when their sections are
                // visible (0 is View.VISIBLE); the other-services switch and every single-ticket
                // adapter item are ticked regardless, and checkVisibleSwitches runs only after all
                // of them are set.
                if (this.activity.findCachedView(ViewIds.single_tickets_all).getVisibility() == 0) {
                    ((Switch) this.activity.findCachedView(ViewIds.switch_single_ticket)).setChecked(true);
                }
                // paymentMethodsAdapter is read only when the periodic section is visible, so a
                // hidden section never reaches its lateinit check.
                if (((LinearLayout) this.activity.findCachedView(ViewIds.periodic_tickets_info)).getVisibility() == 0) {
                    ((Switch) this.activity.findCachedView(ViewIds.switch_periodic_ticket)).setChecked(true);
                    PaymentMethodsAdapter paymentMethodsAdapter = this.activity.paymentMethodsAdapter;
                    if (paymentMethodsAdapter == null) {
                        // An unset adapter stops the action here with an exception, before any of
                        // its items are ticked.
                        PreconditionsUtil.throwLateinitError("paymentMethodsAdapter");
                        throw null;
                    }
                    paymentMethodsAdapter.checkAll();
                }
                ((Switch) this.activity.findCachedView(ViewIds.switch_other_services)).setChecked(true);
                PaymentMethodsAdapter paymentMethodsAdapter2 = this.activity.paymentMethodsSingleAdapter;
                if (paymentMethodsAdapter2 == null) {
                    // Unlike the periodic adapter, this one is required on every type 9 run, since
                    // nothing above guards it.
                    PreconditionsUtil.throwLateinitError("paymentMethodsSingleAdapter");
                    throw null;
                }
                paymentMethodsAdapter2.checkAll();
                this.activity.checkVisibleSwitches();
                return;
            case 10:
                // Type 10 ticks every item of paymentMethodsAdapter; the default branch does the
                // same for paymentMethodsSingleAdapter.
                PaymentMethodsAdapter paymentMethodsAdapter3 = this.activity.paymentMethodsAdapter;
                if (paymentMethodsAdapter3 != null) {
                    paymentMethodsAdapter3.checkAll();
                    return;
                } else {
                    PreconditionsUtil.throwLateinitError("paymentMethodsAdapter");
                    throw null;
                }
            default:
                PaymentMethodsAdapter paymentMethodsAdapter4 = this.activity.paymentMethodsSingleAdapter;
                if (paymentMethodsAdapter4 != null) {
                    paymentMethodsAdapter4.checkAll();
                    return;
                } else {
                    PreconditionsUtil.throwLateinitError("paymentMethodsSingleAdapter");
                    throw null;
                }
        }
    }
}
