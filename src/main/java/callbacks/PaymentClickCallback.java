package callbacks;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import app.ixvato.viewmodel.IxvaToPaymentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.enum_.PaymentMethod;
import pl.bralenor.mka.imka.ui.ChangePaymentTypeActivity;
import pl.bralenor.mka.imka.ui.ixvaTo.IxvaToPaymentForTicketActivity;

/**
 * The Park & Ride payment screen's actions. Kind 0 builds the IxvaToPaymentViewModel with the
 * activity's factory, 1 finishes the activity, 2 opens the profile list, 3 opens the payment-type chooser
 * for TRANSFER under request 1015 (onActivityResult refreshes the label). Kind 4 is the buy button:
 * the view model has no purchase call, so it starts nothing.
 */
public final class PaymentClickCallback extends Lambda implements Function0 {
    public final IxvaToPaymentForTicketActivity activity;
    public final int kind;

    public PaymentClickCallback(IxvaToPaymentForTicketActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        IxvaToPaymentForTicketActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return (IxvaToPaymentViewModel) new ViewModelProvider(activity, activity.getViewModelFactory()).get(IxvaToPaymentViewModel.class);
            case 1:
                activity.finish();
                return Unit.INSTANCE;
            case 2:
                activity.showProfileListDialog(activity.getViewModel(), activity, activity);
                return Unit.INSTANCE;
            case 3:
                // As the other screens open the chooser: the type goes under "type", request 1015.
                Intent intent = new Intent(activity, ChangePaymentTypeActivity.class);
                intent.putExtra("type", PaymentMethod.TRANSFER.getValue());
                activity.startActivityForResult(intent, 1015);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
