/*
 * Supplies actions for ChangePaymentTypeActivity through a(), and the mode set in the constructor
 * selects the action. Mode 0 builds the activity's ChangePaymentMethodViewModel from its factory.
 * Mode 1 can save the selected PaymentType, then returns it to the launching screen and finishes.
 * Every other mode only finishes. The save runs on a background IO coroutine whose Job is not
 * kept, so the activity may finish before the save completes.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Switch;

import app.beacon.ChangePaymentMethodViewModel;
import app.ticketing.PaymentStorage;
import app.ticketing.SavePaymentMethodAction;
import app.ui.PostJourneyBlock;
import app.ui.adapter.MultiViewTypeAdapter;
import app.views.ViewIds;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.PaymentMethod;
import pl.bralenor.mka.imka.entity.PaymentType;
import pl.bralenor.mka.imka.ui.ChangePaymentTypeActivity;

public final class ChangePaymentTypeHandler extends lh.i_2 implements kh.a_2 {
    public final ChangePaymentTypeActivity activity;
    public final int mode;

    public ChangePaymentTypeHandler(ChangePaymentTypeActivity changePaymentTypeActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = changePaymentTypeActivity;
    }

    /**
     * The switch checks the mode again, so only mode 1 sets a result carrying the chosen type. Any
     * other mode closes the screen without setting one.
     */
    public final void finishWithPaymentType() {
        switch (this.mode) {
            case 1:
                ChangePaymentTypeActivity changePaymentTypeActivity = this.activity;
                int i = ChangePaymentTypeActivity.DEFAULT_VALUE;
                // Optionally store the chosen payment type in the background before returning it
                if (((Switch) changePaymentTypeActivity.findCachedView(ViewIds.save_payment_method)).isEnabled() && ((Switch) changePaymentTypeActivity.findCachedView(ViewIds.save_payment_method)).isChecked()) {
                    MultiViewTypeAdapter multiViewTypeAdapter = changePaymentTypeActivity.paymentMethodsAdapter;
                    pb_2.g(multiViewTypeAdapter);
                    PaymentType paymentType = (PaymentType) multiViewTypeAdapter.extra;
                    // When the adapter holds no selection the save is skipped, but the result
                    // intent below is still built and carries a null extra.
                    if (paymentType != null) {
                        ChangePaymentMethodViewModel viewModel = changePaymentTypeActivity.getViewModel();
                        PaymentMethod paymentMethod = new PaymentMethod(0L, paymentType.getPaymentType(), null, null, false, false, true, null, paymentType.getValue(), paymentType.getLabel(), null, 1212, null);
                        PaymentStorage paymentStorage = viewModel.changePaymentMethodRepository;
                        // The coroutine runs in a freshly created CoroutineScope on the IO
                        // dispatcher and the returned Job is discarded. Nothing here waits for it
                        // or cancels it when the activity finishes, and its outcome is not
                        // reported back.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PostJourneyBlock(new SavePaymentMethodAction(paymentStorage, paymentMethod, null), null));
                    }
                }
                Intent intent = new Intent();
                MultiViewTypeAdapter multiViewTypeAdapter2 = changePaymentTypeActivity.paymentMethodsAdapter;
                // Unlike the save branch, this line tolerates a null adapter and puts a null
                // payment_type extra in that case.
                intent.putExtra("payment_type", multiViewTypeAdapter2 != null ? (PaymentType) multiViewTypeAdapter2.extra : null);
                // -1 is Activity.RESULT_OK, which tells the launching screen to read payment_type
                // from the intent.
                changePaymentTypeActivity.setResult(-1, intent);
                changePaymentTypeActivity.finish();
                return;
            default:
                // Without setResult, the caller receives the default canceled result.
                this.activity.finish();
                return;
        }
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                ChangePaymentTypeActivity changePaymentTypeActivity = this.activity;
                // Because the ViewModelProvider is scoped to the activity, repeated calls return
                // the same ChangePaymentMethodViewModel for that activity instance.
                return (ChangePaymentMethodViewModel) new androidx.lifecycle.ViewModelProvider(changePaymentTypeActivity, changePaymentTypeActivity.getViewModelFactory()).get(ChangePaymentMethodViewModel.class);
            case 1:
                finishWithPaymentType();
                return kotlin.Unit.INSTANCE;
            // Every mode other than 0 and 1 lands here and reaches the finish-only branch of
            // finishWithPaymentType.
            default:
                finishWithPaymentType();
                return kotlin.Unit.INSTANCE;
        }
    }
}
