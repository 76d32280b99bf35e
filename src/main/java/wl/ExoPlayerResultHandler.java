/*
 * Holds two one-argument callbacks for the video player screen, chosen by the mode given at
 * construction. Mode 0 takes a Boolean and either refreshes the controls or shows a loading error.
 * Any other mode takes an ErrorMsg and either completes the ticket flow or passes the error to the
 * activity's shared error handling. Both branches return Unit, so the result carries no data.
 */
package wl;

import android.widget.RelativeLayout;

import proto.PreconditionsUtil;

import views.ViewIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;

public final class ExoPlayerResultHandler extends Lambda implements Function1 {
    public final int mode;
    public final VideoActivityExoPlayer player;

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                Boolean bool = (Boolean) obj;
                // The Boolean is checked before it is unboxed. True leads to
                // updateControlsVisibility and false to showLoadingError.
                PreconditionsUtil.checkNotNullWithSuffix(bool, "it");
                if (bool.booleanValue()) {
                    VideoActivityExoPlayer videoActivityExoPlayer = this.player;
                    int defaultValue = VideoActivityExoPlayer.defaultValue;
                    videoActivityExoPlayer.updateControlsVisibility();
                } else {
                    VideoActivityExoPlayer videoActivityExoPlayer2 = this.player;
                    int defaultValue2 = VideoActivityExoPlayer.defaultValue;
                    videoActivityExoPlayer2.showLoadingError();
                }
                return Unit.INSTANCE;
            default:
                ErrorMsg errorMsg = (ErrorMsg) obj;
                // A zero code means the ticket was collected successfully
                if (errorMsg.getCode() == 0) {
                    VideoActivityExoPlayer videoActivityExoPlayer3 = this.player;
                    videoActivityExoPlayer3.unBlockUI((RelativeLayout) videoActivityExoPlayer3.findCachedViewById(ViewIds.progressbar));
                    // Result -1 is RESULT_OK. It is set before finish so the calling screen
                    // receives it, and the waiting-for-payment screen for a harvested ticket is
                    // opened afterwards.
                    this.player.setResult(-1);
                    this.player.finish();
                    this.player.openWaitingForPayment(null, null, null, PurchaseTransactionEnum.HARVESTED_TICKET, false, true, null, null);
                } else {
                    BasedActivity basedActivity = this.player;
                    int baseDefaultValue = BasedActivity.BASE_DEFAULT_VALUE;
                    basedActivity.handleError(errorMsg, null);
                }
                return Unit.INSTANCE;
        }
    }

    public ExoPlayerResultHandler(VideoActivityExoPlayer videoActivityExoPlayer, int i) {
        // Arity 1, matching Function1.
        super(1);
        this.mode = i;
        this.player = videoActivityExoPlayer;
    }
}
