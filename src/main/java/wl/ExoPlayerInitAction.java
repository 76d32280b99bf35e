/*
 * Bundles several no-argument actions for the video player screen into one function object, with
 * the branch picked by the mode passed to the constructor. invoke runs performAction for modes 0
 * to 4 and returns Unit. Any other mode instead gets the screen's TicketPurchaseViewModel through
 * a ViewModelProvider built with the activity's own factory, and returns it. performAction
 * switches on the same mode again, so both switches must be kept in step when a mode is added or
 * renumbered.
 */
package wl;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.lifecycle.ViewModelProvider;
import app.rallevex.viewmodel.TicketPurchaseViewModel;

import proto.PreconditionsUtil;

import views.ViewIds;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;

public final class ExoPlayerInitAction extends Lambda implements Function0 {
    /**
     * Selects the branch in both invoke and performAction, and stays fixed for the object's
     * lifetime.
     */
    public final int mode;
    public final VideoActivityExoPlayer player;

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
            case 3:
                performAction();
                return Unit.INSTANCE;
            case 4:
                performAction();
                return Unit.INSTANCE;
            default:
                BasedActivity basedActivity = this.player;
                // Mode 5 and above, and any negative mode, land here. The provider returns the
                // view model already stored for this activity if there is one, so repeated calls
                // share one instance.
                return (TicketPurchaseViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(TicketPurchaseViewModel.class);
        }
    }

    public final void performAction() {
        VideoActivityExoPlayer videoActivityExoPlayer;
        switch (mode) {
            case 0:
                videoActivityExoPlayer = this.player;
                int defaultValue = VideoActivityExoPlayer.defaultValue;
                videoActivityExoPlayer.finish();
                return;
            case 1:
                videoActivityExoPlayer = this.player;
                int defaultValue2 = VideoActivityExoPlayer.defaultValue;
                TicketPurchaseViewModel viewModel = videoActivityExoPlayer.getViewModel();
                videoActivityExoPlayer.showProfileListDialog(viewModel, videoActivityExoPlayer, videoActivityExoPlayer);
                return;
            case 2:
                videoActivityExoPlayer = this.player;
                int defaultValue3 = VideoActivityExoPlayer.defaultValue;
                // The flag is raised before startPlayback runs. Reversing the order would let
                // playback begin with the flag still false.
                videoActivityExoPlayer.getViewModel().purchasing = true;
                this.player.startPlayback();
                return;
            case 3:
                VideoActivityExoPlayer videoActivityExoPlayer2 = this.player;
                int defaultValue4 = VideoActivityExoPlayer.defaultValue;
                // Configuration orientation 2 is the platform's landscape value. It is checked
                // alongside the requested orientation, so a device already showing landscape is
                // sent back to portrait.
                int i = videoActivityExoPlayer2.getResources().getConfiguration().orientation;
                // Toggle between portrait and landscape
                if (videoActivityExoPlayer2.getRequestedOrientation() != 0 && videoActivityExoPlayer2.getRequestedOrientation() != 11 && videoActivityExoPlayer2.getRequestedOrientation() != 6 && i != 2) {
                    // Requested values 0, 6 and 11 are the platform's landscape modes. When none
                    // of them is requested and the screen is not in landscape, the sensor-driven
                    // landscape mode 6 is requested. Example: requested 7 with configuration 1
                    // takes this branch.
                    videoActivityExoPlayer2.setRequestedOrientation(6);
                    ((ImageView) videoActivityExoPlayer2.findCachedViewById(ViewIds.iv_change_orientation)).setImageResource(R.drawable.ic_switch_to_portrait);
                    ((ConstraintLayout) videoActivityExoPlayer2.findCachedViewById(ViewIds.layout_vide_desc)).setVisibility(8);
                    ((RelativeLayout) videoActivityExoPlayer2.findCachedViewById(ViewIds.whole_view_app_bar)).setVisibility(8);
                    videoActivityExoPlayer2.showControlsTemporarily();
                    return;
                } else {
                    ((ImageView) videoActivityExoPlayer2.findCachedViewById(ViewIds.iv_change_orientation)).setImageResource(R.drawable.ic_switch_to_landscape);
                    PlayerView playerView = videoActivityExoPlayer2.playerView;
                    PreconditionsUtil.checkNotNull(playerView);
                    // Reattaches the current player to its view before the switch back to
                    // portrait. The sensor portrait value 7 is requested last.
                    playerView.setPlayer(videoActivityExoPlayer2.player);
                    ((ConstraintLayout) videoActivityExoPlayer2.findCachedViewById(ViewIds.layout_vide_desc)).setVisibility(8);
                    ((RelativeLayout) videoActivityExoPlayer2.findCachedViewById(ViewIds.whole_view_app_bar)).setVisibility(8);
                    videoActivityExoPlayer2.showControlsTemporarily();
                    videoActivityExoPlayer2.setRequestedOrientation(7);
                    return;
                }
            default:
                videoActivityExoPlayer = this.player;
                int defaultValue5 = VideoActivityExoPlayer.defaultValue;
                // Mode 4 from invoke ends up here, as does any other mode outside 0 to 3.
                videoActivityExoPlayer.showControlsTemporarily();
                return;
        }
    }

    public ExoPlayerInitAction(VideoActivityExoPlayer videoActivityExoPlayer, int mode2) {
        // Arity 0, matching Function0.
        super(0);
        this.mode = mode2;
        this.player = videoActivityExoPlayer;
    }
}
