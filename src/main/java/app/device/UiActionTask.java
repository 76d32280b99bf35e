package app.device;

import android.view.View;

import java.util.TimerTask;

import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;

import views.ViewIds;

/**
 * Timer tasks whose work runs on the screen's UI thread; the kind picks the body. Kind 2 hides the
 * video screen's time panel once the controls have been shown for a while.
 */
public final class UiActionTask extends TimerTask {
    public final Object target;
    public final int kind;

    public UiActionTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                VideoActivityExoPlayer activity = (VideoActivityExoPlayer) target;
                activity.runOnUiThread(() -> activity.findCachedViewById(ViewIds.time_panel).setVisibility(View.GONE));
                return;
            }
            default:
                throw new IllegalArgumentException("not built yet: kind " + kind);
        }
    }
}
