/*
 * Shows the ticket purchase screen. onCreate binds the profile photo, puts debounced clicks on the
 * back, photo, change-payment and buy views, and labels the buy button from the stored transfer
 * payment method. updatePaymentButtonLabel runs again when a request with code 1015 returns, so
 * the label follows whatever method is stored at that point. Views are looked up through the same
 * id cache as the list screen, and the view model is created lazily.
 */
package pl.bralenor.mka.imka.ui.ixvaTo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import callbacks.PaymentClickCallback;
import app.ixvato.viewmodel.IxvaToPaymentViewModel;
import app.storage.PaymentMethodDaoImpl;
import app.ui.UiUtils;

import ids.ViewIds;

import profile.PaymentMethodRepository;

import java.util.LinkedHashMap;

import adapter.ProfileSelectionListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.PaymentMethod;
import pl.bralenor.mka.imka.ui.BasedActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class IxvaToPaymentForTicketActivity extends BasedActivity implements ProfileSelectionListener {
    public static final int DEFAULT_VALUE = 0;
    public LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * The view model is created on the first getViewModel call, not at construction.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new PaymentClickCallback(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_and_drive_payment_for_ticket);

        observeProfile(getViewModel(), (ImageView) findCachedView(ViewIds.iv_photo), true);

        UiUtils.setDebouncedClickListener((ImageView) findCachedView(ViewIds.iv_back), new PaymentClickCallback(this, 1));

        UiUtils.setDebouncedClickListener((ImageView) findCachedView(ViewIds.iv_photo), new PaymentClickCallback(this, 2));

        UiUtils.setDebouncedClickListener((Button) findCachedView(ViewIds.bt_change_payment_method), new PaymentClickCallback(this, 3));

        UiUtils.setDebouncedClickListener((Button) findCachedView(ViewIds.buy_parking_ticket), new PaymentClickCallback(this, 4));
        // Sets the buy button's first label once its listener is in place.
        updatePaymentButtonLabel();
        UiUtils.setTouchListeners(
                (ImageView) findCachedView(ViewIds.iv_back),
                (ImageView) findCachedView(ViewIds.iv_photo),
                (Button) findCachedView(ViewIds.bt_change_payment_method),
                (Button) findCachedView(ViewIds.buy_parking_ticket)
        );
    }

    /**
     * Example: a stored transfer method labeled "Card" gives the pay_by string formatted with
     * "Card"; with no stored method the button shows choose_payment_method.
     */
    public final void updatePaymentButtonLabel() {
        Button paymentIdText = (Button) findCachedView(ViewIds.buy_parking_ticket);

        PaymentMethodRepository repository = getViewModel().repository;
        pl.bralenor.mka.imka.entity.PaymentMethod paymentMethod =
                ((PaymentMethodDaoImpl) repository.paymentMethodDao).findPaymentMethodByType(PaymentMethod.TRANSFER.getValue());

        // Null only when no transfer method is stored; String.valueOf turns a null label into the
        // text "null" instead of failing.
        String labelText = (paymentMethod != null ? getString(R.string.pay_by, String.valueOf(paymentMethod.getLabel())) : null);
        if (labelText != null) {
            paymentIdText.setText(labelText);
        } else {
            paymentIdText.setText(getString(R.string.choose_payment_method));
        }
    }

    public final View findCachedView(int i) {
        LinkedHashMap map = viewCache;
        // A view is stored only when the lookup is non-null, so a missing id is searched again on
        // each call.
        View view = (View) map.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(i, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final IxvaToPaymentViewModel getViewModel() {
        return (IxvaToPaymentViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        // Any result code for request 1015 refreshes the label, including a cancel; other request
        // codes leave it unchanged.
        if (i == 1015) {
            updatePaymentButtonLabel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the header photo on each resume so it matches the current profile.
        loadProfilePicture((ImageView) findCachedView(ViewIds.iv_photo), getViewModel(), this, true);
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        getViewModel().saveCurrentProfile(profile.getId());
        loadProfilePicture((ImageView) findCachedView(ViewIds.iv_photo), getViewModel(), this, true);
    }
}
