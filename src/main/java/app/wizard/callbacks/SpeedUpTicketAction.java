/*
 * A no-argument Kotlin function object for SpeedUpTicketPurchaseActivity whose $arity picks what
 * invoke does. Value 0 closes the screen, 1 sends a request to enable profiles when the device is
 * online, and 2 moves on to the wizard, each returning Unit. Any other value returns the
 * activity's SpeedUpTicketViewModel from ViewModelProvider. The enable-profiles path takes the
 * DAOs, preferences and live data it needs from the view model and its
 * speedUpTicketPurchaseRepository.
 */
package app.wizard.callbacks;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.widget.ProgressBar;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.request.settings.EnableProfilesRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.SpeedUpTicketPurchaseActivity;

import network.NetworkChecker;

import views.ViewIds;

import androidx.lifecycle.ViewModelProvider;

import app.stops.wizard.SpeedUpTicketViewModel;

import app.storage.AuthorizeApplicationDao2;

import app.api.callback.RequestFactory;

public final class SpeedUpTicketAction extends Lambda implements Function0 {
    // Selects which action of the speed-up purchase screen this instance performs
    public final int $arity;
    public final SpeedUpTicketPurchaseActivity activity;

    public SpeedUpTicketAction(final SpeedUpTicketPurchaseActivity activity, final int $arity) {
        this.$arity = $arity;
        this.activity = activity;
        super(0);
    }

    private final void invoke$lambda$0(final SpeedUpTicketPurchaseActivity speedUpTicketPurchaseActivity) {
        speedUpTicketPurchaseActivity.finish();
    }

    private final void invoke$lambda$1(final SpeedUpTicketPurchaseActivity speedUpTicketPurchaseActivity) {
        final int default_CODE = SpeedUpTicketPurchaseActivity.DEFAULT_CODE;
        speedUpTicketPurchaseActivity.getClass();
        // When the check reports offline, nothing happens: the UI is not blocked and no request is
        // sent.
        if (NetworkChecker.isOnline$default(speedUpTicketPurchaseActivity, false, false, 6)) {
            // The progress bar blocks the UI before any repository lookup or request starts.
            speedUpTicketPurchaseActivity.blockUI((ProgressBar) speedUpTicketPurchaseActivity.findCachedView(ViewIds.progress_bar));
            final SpeedUpTicketViewModel viewModel = speedUpTicketPurchaseActivity.getViewModel();
            viewModel.getClass();
            // The repository's authorizeApplicationDao is cast to AuthorizeApplicationDao2 to
            // fetch the application for argument 0, which then goes into the request call.
            final AuthorizeApplication application = ((AuthorizeApplicationDao2) viewModel.speedUpTicketPurchaseRepository.authorizeApplicationDao).getAuthorizeApplication(0);
            final EnableProfilesRequest request = new EnableProfilesRequest(true, false, null, 4, null);
            // Set before the request is handed to RequestFactory, so the flag is already true by
            // the time enableProfilesRequest is entered.
            viewModel.profilesEnabling = true;
            // resultLiveData is handed to the request together with the repository's preferences
            // and its account, profile, user and vehicle DAOs.
            RequestFactory.enableProfilesRequest(speedUpTicketPurchaseActivity, viewModel.speedUpTicketPurchaseRepository.sharedPreferences, viewModel.resultLiveData, viewModel.speedUpTicketPurchaseRepository.accountDao, viewModel.speedUpTicketPurchaseRepository.profileDao, viewModel.speedUpTicketPurchaseRepository.userDao, viewModel.speedUpTicketPurchaseRepository.vehicleDao, application, viewModel.httpServices31, request);
        }
    }

    private final void invoke$lambda$2(final SpeedUpTicketPurchaseActivity speedUpTicketPurchaseActivity) {
        final int default_CODE = SpeedUpTicketPurchaseActivity.DEFAULT_CODE;
        speedUpTicketPurchaseActivity.proceedToWizard();
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            default: {
                final BasedActivity activity = this.activity;
                return (SpeedUpTicketViewModel) new ViewModelProvider(activity, activity.getViewModelFactory()).get(SpeedUpTicketViewModel.class);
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
        }
    }
}
