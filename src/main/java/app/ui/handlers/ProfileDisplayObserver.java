/*
 * Keeps an ImageView's profile picture in step with a stream of ProfileDisplay values. Each
 * emitted value is compared with the one cached on the PurchaseViewModel, and only a different
 * value is stored back and triggers the activity's loadProfilePicture. The view model's
 * profileDisplay field serves as last-seen state between emissions.
 */
package app.ui.handlers;

import android.widget.ImageView;

import app.beacon.PurchaseViewModel;

import proto.pb_2;

import pl.bralenor.mka.imka.entity.profile.ProfileDisplay;
import pl.bralenor.mka.imka.ui.BasedActivity;

/**
 * Observes ProfileDisplay changes and reloads the image on imageView. circular is passed on
 * unchanged to loadProfilePicture.
 */
public final class ProfileDisplayObserver implements androidx.lifecycle.d0_2 {
    /**
     * Its profileDisplay field is both read for the comparison and overwritten on a change.
     */
    public final PurchaseViewModel baseViewModel;
    public final BasedActivity activity;
    public final ImageView imageView;
    public final boolean circular;

    public ProfileDisplayObserver(PurchaseViewModel purchaseViewModel, BasedActivity basedActivity, ImageView imageView, boolean circular) {
        this.baseViewModel = purchaseViewModel;
        this.activity = basedActivity;
        this.imageView = imageView;
        this.circular = circular;
    }

    @Override
    public final void b(Object obj) {
        PurchaseViewModel purchaseViewModel = this.baseViewModel;
        BasedActivity basedActivity = this.activity;
        ImageView imageView = this.imageView;
        boolean circular = this.circular;
        ProfileDisplay profileDisplay = (ProfileDisplay) obj;
        int i = BasedActivity.INITIAL_STATE;
        pb_2.k(purchaseViewModel, "$baseViewModel");
        pb_2.k(basedActivity, "this$0");
        pb_2.k(imageView, "$iv");
        // Only reload the image when the displayed profile changed
        if (!pb_2.c(profileDisplay, purchaseViewModel.profileDisplay)) {
            // The cache is updated before the load starts, so an equal value emitted during or
            // after the load does not trigger a second load.
            purchaseViewModel.profileDisplay = profileDisplay;
            // The activity is passed both as receiver and as an argument, together with the view
            // model whose profileDisplay was just updated.
            basedActivity.loadProfilePicture(imageView, purchaseViewModel, basedActivity, circular);
        }
    }
}
