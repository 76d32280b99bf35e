/*
 * A no-argument Kotlin function object for ShoppingWizardActivity whose $arity picks the action
 * invoke performs. Values 0 to 6 close the screen, open the profile list dialog, start an
 * ApiClient task, or start a transaction of type integrated, packet, prolong or additional ticket.
 * Each of those returns Unit. Any other value instead returns the activity's OrganizatorViewModel,
 * fetched through ViewModelProvider with the activity's view model factory.
 */
package app.wizard.callbacks;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import flags.AppFlags;

import location.ApiClient;

import com.google.android.gms.tasks.TaskExecutors;
import tasks.Task;

import androidx.lifecycle.ViewModelProvider;
import app.callbacks.CallbackDispatcher;


import app.stops.wizard.OrganizatorViewModel;

import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.ShoppingWizardActivity;

public final class ShoppingWizardAction extends Lambda implements Function0 {
    // Selects which action of the shopping wizard this instance performs
    public final int $arity;
    public final ShoppingWizardActivity activity;

    public ShoppingWizardAction(final ShoppingWizardActivity shoppingWizardActivity, final int $arity) {
        this.$arity = $arity;
        this.activity = shoppingWizardActivity;
        // The 0 passed to Lambda is the function's argument count, matching Function0; it is
        // unrelated to the $arity field.
        super(0);
    }

    private final void invoke$lambda$0(final ShoppingWizardActivity shoppingWizardActivity) {
        shoppingWizardActivity.finish();
    }

    private final void invoke$lambda$1(final ShoppingWizardActivity shoppingWizardActivity) {
        final int defaultCode = ShoppingWizardActivity.DEFAULT_CODE;
        // Passes the activity's view model, then the activity itself in both remaining argument
        // positions.
        shoppingWizardActivity.showProfileListDialog(shoppingWizardActivity.getViewModel(), shoppingWizardActivity, shoppingWizardActivity);
    }

    private final void invoke$lambda$2(final ShoppingWizardActivity shoppingWizardActivity) {
        final int defaultCode = ShoppingWizardActivity.DEFAULT_CODE;
        // getClass() is called only for its effect of throwing NullPointerException when the
        // activity is null.
        shoppingWizardActivity.getClass();
        final int flags = AppFlags.FLAGS;
        // The listener for TaskExecutors.MAIN_THREAD and the CallbackDispatcher in mode 5 are both
        // attached to this single task.
        final Task task = new ApiClient(shoppingWizardActivity).createTask();
        task.addListener(TaskExecutors.MAIN_THREAD, new com.facebook.login.r_2(new ShoppingWizardLambda(shoppingWizardActivity, 0), 20));
        task.addCallback(new CallbackDispatcher(shoppingWizardActivity, 5));
    }

    private final void invoke$lambda$3(final ShoppingWizardActivity shoppingWizardActivity) {
        // Modes 3, 5 and 6 differ only in the TransactionType handed to the static
        // launchTransaction.
        ShoppingWizardActivity.launchTransaction(shoppingWizardActivity, TransactionType.INTEGRATED_TICKET);
    }

    private final void invoke$lambda$4(final ShoppingWizardActivity shoppingWizardActivity) {
        final int defaultCode = ShoppingWizardActivity.DEFAULT_CODE;
        // Mode 4 skips launchTransaction and calls proceedWithTransaction directly with the packet
        // type, the view model's current validationState and false.
        shoppingWizardActivity.proceedWithTransaction(TransactionType.PACKET, shoppingWizardActivity.getViewModel().validationState, false);
    }

    private final void invoke$lambda$5(final ShoppingWizardActivity shoppingWizardActivity) {
        ShoppingWizardActivity.launchTransaction(shoppingWizardActivity, TransactionType.PROLONG_TICKET);
    }

    private final void invoke$lambda$6(final ShoppingWizardActivity shoppingWizardActivity) {
        ShoppingWizardActivity.launchTransaction(shoppingWizardActivity, TransactionType.ADDITIONAL_TICKET);
    }

    @Override
    public final Object invoke() {
        // For example, $arity 2 starts the ApiClient task and returns Unit, while $arity 7 or -1
        // falls to default and returns the OrganizatorViewModel.
        switch (this.$arity) {
            default: {
                final BasedActivity activity = this.activity;
                return (OrganizatorViewModel) new ViewModelProvider(activity, activity.getViewModelFactory()).get(OrganizatorViewModel.class);
            }
            case 0: {
                this.invoke$lambda$0(this.activity);
                return Unit.INSTANCE;
            }
            case 1: {
                this.invoke$lambda$1(this.activity);
                return Unit.INSTANCE;
            }
            case 2: {
                this.invoke$lambda$2(this.activity);
                return Unit.INSTANCE;
            }
            case 3: {
                this.invoke$lambda$3(this.activity);
                return Unit.INSTANCE;
            }
            case 4: {
                this.invoke$lambda$4(this.activity);
                return Unit.INSTANCE;
            }
            case 5: {
                this.invoke$lambda$5(this.activity);
                return Unit.INSTANCE;
            }
            case 6: {
                this.invoke$lambda$6(this.activity);
                return Unit.INSTANCE;
            }
        }
    }
}
