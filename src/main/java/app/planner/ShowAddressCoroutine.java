/*
 * Shows a geocoded address on the choose-location screen and enables saving. With an address, it
 * fills the street and city text views and stores the address in the view model. While canSave is
 * still false, it also slides the bottom panel in. With a null address, it shows the stored camera
 * coordinates instead. GeocodeResultHandler launches it on the Main dispatcher because it changes
 * views.
 */
package app.planner;

import android.location.Address;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.ViewIds;
import app.widgets.EmptyAnimationListener;
import app.vision.kb_2;
import proto.pb_2;
import pl.bralenor.mka.imka.ui.planner.PlannerChooseLocationActivity;

import java.util.Arrays;
import java.util.Locale;

public final class ShowAddressCoroutine extends eh.f_2 implements kotlin.jvm.functions.Function1 {

    public final Address address;
    public final PlannerChooseLocationActivity activity;

    public ShowAddressCoroutine(Address address, PlannerChooseLocationActivity plannerChooseLocationActivity, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.address = address;
        this.activity = plannerChooseLocationActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ShowAddressCoroutine(this.address, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShowAddressCoroutine) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kb_2.l(obj);
        Address address = this.address;
        // The null branch reads currentSelectedCoords, which ChooseLocationMapReadyCallback fills
        // from the camera before starting the lookup. In that branch the view model's address is
        // left unchanged.
        if (address != null) {
            String locality = address.getLocality();
            // A null locality, or the placeholder "Unnamed Road", leaves the city line blank.
            if (pb_2.c(locality, "Unnamed Road") || locality == null) {
                locality = "";
            }
            String addressLine = this.address.getAddressLine(0);
            pb_2.j(addressLine, "address.getAddressLine(0)");
            // The street is the text before the first comma of the first address line, or the
            // whole line when there is no comma. For example, "Main St 5, 00-001 City" gives "Main
            // St 5".
            String street = kotlin.text.StringsKt.substringBefore(addressLine, ",", addressLine);
            // An unnamed road falls back to coordinates with five decimals and a dot separator,
            // taken from the en-US locale. For example, 52.2296756 and 21.0122287 give
            // "52.22968,21.01223".
            if (pb_2.c(street, "Unnamed Road")) {
                ((TextView) this.activity.findViewByIdCached(ViewIds.tv_address_street)).setText(String.format(new Locale("en", "us"), "%.5f,%.5f", Arrays.copyOf(new Object[]{new Double(this.address.getLatitude()), new Double(this.address.getLongitude())}, 2)));
                ((TextView) this.activity.findViewByIdCached(ViewIds.tv_address_city)).setText("");
            } else {
                ((TextView) this.activity.findViewByIdCached(ViewIds.tv_address_street)).setText(street);
                ((TextView) this.activity.findViewByIdCached(ViewIds.tv_address_city)).setText(locality);
            }
            PlannerChooseLocationActivity plannerChooseLocationActivity = this.activity;
            int initialIndex = PlannerChooseLocationActivity.INITIAL_INDEX;
            // The address is stored even when only coordinates are shown, so the save action
            // returns this Address.
            plannerChooseLocationActivity.getViewModel().address = this.address;
            // canSave is set to true here, so the panel animation runs only while it is false.
            // Later results only update the texts.
            if (!this.activity.getViewModel().canSave) {
                this.activity.getViewModel().canSave = true;
                ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findViewByIdCached(ViewIds.bottom_view);
                pb_2.j(constraintLayout, "bottom_view");
                constraintLayout.setVisibility(0);
                // The panel starts one full height below its place and slides up over 500 ms.
                // fillAfter keeps it at the end position.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, (float) constraintLayout.getHeight(), 0.0f);
                translateAnimation.setDuration(500L);
                translateAnimation.setFillAfter(true);
                constraintLayout.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new EmptyAnimationListener());
                this.activity.adjustBottomViewHeight();
            }
        } else {
            ((TextView) this.activity.findViewByIdCached(ViewIds.tv_address_street)).setText(String.format(new Locale("en", "us"), "%.5f,%.5f", Arrays.copyOf(new Object[]{new Double(this.activity.getViewModel().currentSelectedCoords.latitude), new Double(this.activity.getViewModel().currentSelectedCoords.longitude)}, 2)));
            ((TextView) this.activity.findViewByIdCached(ViewIds.tv_address_city)).setText("");
        }
        return kotlin.Unit.INSTANCE;
    }
}
