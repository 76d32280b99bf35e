/*
 * Shows an intermediate prompt before the ticket-shopping wizard, with a back button and two
 * choice buttons. onCreate copies the "location", "title" and "go_back" extras into a lazily built
 * SpeedUpTicketViewModel and observes its resultLiveData. proceedToWizard is the exit: it opens
 * ShoppingWizardActivity with the stored location and ticket id unless the cancelled flag is set,
 * and it always finishes this screen. A result for request code 1003 also leads there.
 */
package pl.bralenor.mka.imka.ui.wizard;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.w0_2;
import androidx.lifecycle.LiveData;

import app.wizard.callbacks.SpeedUpTicketAction;

import ids.ViewIds;

import java.util.LinkedHashMap;

import app.wallet.recharge.ForwardingObserver;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.stops.wizard.SpeedUpTicketViewModel;

public final class SpeedUpTicketPurchaseActivity extends BasedActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Built on first access through SpeedUpTicketAction case 3; cases 0 to 2 serve the three
     * buttons.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new SpeedUpTicketAction(this, 3));
    public LinkedHashMap viewCache = new LinkedHashMap();

    public final SpeedUpTicketViewModel getViewModel() {
        return (SpeedUpTicketViewModel) this.viewModelLazy.getValue();
    }

    public final void proceedToWizard() {
        // cancelled comes from the "go_back" extra. When it is true, the wizard is skipped and
        // this screen only finishes.
        if (!this.getViewModel().cancelled) {
            Intent intent = new Intent(this, ShoppingWizardActivity.class);
            intent.putExtra("location", this.getViewModel().lastLocation);
            // The ticket id travels under the "title" key, which ShoppingWizardActivity stores in
            // its view model's trainStops.
            intent.putExtra("title", this.getViewModel().ticketId);
            this.startActivity(intent);
        }

        // Finishing in both branches keeps this prompt out of the back stack.
        this.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_speed_up_ticket_purchase);
        int iv_back = ViewIds.iv_back;
        ImageView backButton = (ImageView) this.findCachedView(iv_back);
        UiUtils.setDebouncedClickListener(backButton, new SpeedUpTicketAction(this, 0));
        int bt_go_to_profile = ViewIds.bt_go_to_profile;
        Button profileButton = (Button) this.findCachedView(bt_go_to_profile);
        UiUtils.setDebouncedClickListener(profileButton, new SpeedUpTicketAction(this, 1));
        int bt_set_later = ViewIds.bt_set_later;
        Button laterButton = (Button) this.findCachedView(bt_set_later);
        UiUtils.setDebouncedClickListener(laterButton, new SpeedUpTicketAction(this, 2));
        // A missing location or title leaves null, and a missing go_back means not cancelled.
        this.getViewModel().lastLocation = (Location) this.getIntent().getParcelableExtra("location");
        this.getViewModel().ticketId = this.getIntent().getStringExtra("title");
        this.getViewModel().cancelled = this.getIntent().getBooleanExtra("go_back", false);
        LiveData resultLiveData = this.getViewModel().resultLiveData;
        w0_2 resultCallback = new w0_2(this, 26);
        // Observed with the activity as lifecycle owner, so results arrive only while it is
        // started.
        resultLiveData.observe(this, new ForwardingObserver(resultCallback, 10));
        UiUtils.setTouchListeners((ImageView) this.findCachedView(iv_back), (Button) this.findCachedView(bt_go_to_profile),
                (Button) this.findCachedView(bt_set_later));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored. For 1003, the result code and data are
        // not checked.
        if (requestCode == 1003) {
            this.proceedToWizard();
        }
    }

    // Looks up a view by id and caches the views that were found
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        // Only found views are cached, so an id that is missing is searched again on each call.
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
