/*
 * Bundles the no-argument actions of the video screen into one function object chosen by the
 * constructor's mode. Modes 0 to 2 run performAction and return Unit. Mode 0 finishes the
 * activity, mode 1 opens the profile list dialog, and mode 2 marks the view model as purchasing
 * and turns the screen to landscape. Any other mode returns the screen's TicketPurchaseViewModel
 * from a provider built with the activity's factory.
 */
package wl;

import androidx.lifecycle.ViewModelProvider;
import app.rallevex.viewmodel.TicketPurchaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivity;

public final class VideoInitAction extends Lambda implements Function0 {
    public final int mode;
    public final VideoActivity activity;

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                performAction();
                return Unit.INSTANCE;
            case 1:
                performAction();
                return Unit.INSTANCE;
            case 2:
                performAction();
                return Unit.INSTANCE;
            default:
                BasedActivity basedActivity = this.activity;
                return (TicketPurchaseViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(TicketPurchaseViewModel.class);
        }
    }

    public final void performAction() {
        switch (mode) {
            case 0:
                VideoActivity videoActivity = this.activity;
                int defaultState = VideoActivity.DEFAULT_STATE;
                videoActivity.finish();
                return;
            case 1:
                VideoActivity videoActivity2 = this.activity;
                int defaultState2 = VideoActivity.DEFAULT_STATE;
                TicketPurchaseViewModel viewModel = videoActivity2.getViewModel();
                videoActivity2.showProfileListDialog(viewModel, videoActivity2, videoActivity2);
                return;
            default:
                VideoActivity videoActivity3 = this.activity;
                int defaultState3 = VideoActivity.DEFAULT_STATE;
                // VideoPreparedListener reads this flag to decide whether to seek to the stored
                // position and start playing. For that reason it is set before the orientation
                // requests.
                videoActivity3.getViewModel().purchasing = true;
                // Switch to landscape, then lock the orientation
                videoActivity3.setRequestedOrientation(0);
                // Request 0 is SCREEN_ORIENTATION_LANDSCAPE and request 14 is
                // SCREEN_ORIENTATION_LOCKED.
                videoActivity3.setRequestedOrientation(14);
                return;
        }
    }

    public VideoInitAction(VideoActivity videoActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = videoActivity;
    }
}
