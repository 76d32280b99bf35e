/*
 * Serves as the click handler for several buttons of the video screen, with the mode passed at
 * construction picking the reaction. Mode 0 finishes the activity and then dismisses its
 * permission dialog if one is set. Mode 1 only dismisses that dialog. Mode 2 dismisses it through
 * the activity and loads the video. Other modes just finish the activity.
 */
package wl;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivity;

public final class VideoClickListener implements View.OnClickListener {
    public final int mode;
    public final VideoActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                VideoActivity videoActivity = this.activity;
                int defaultState = VideoActivity.DEFAULT_STATE;
                PreconditionsUtil.checkNotNullParam(videoActivity, "this$0");
                // finish only schedules the activity's end, so the dialog can still be dismissed
                // after it within the same click.
                videoActivity.finish();
                Dialog dialog = videoActivity.permissionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                BasedActivity basedActivity = this.activity;
                int defaultState2 = VideoActivity.DEFAULT_STATE;
                PreconditionsUtil.checkNotNullParam(basedActivity, "this$0");
                // With no dialog set, this click has no effect.
                Dialog dialog2 = basedActivity.permissionDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 2:
                VideoActivity videoActivity3 = this.activity;
                int defaultState3 = VideoActivity.DEFAULT_STATE;
                PreconditionsUtil.checkNotNullParam(videoActivity3, "this$0");
                videoActivity3.dismissPermissionDialog();
                videoActivity3.loadVideo();
                return;
            default:
                Activity activity = this.activity;
                int defaultState4 = VideoActivity.DEFAULT_STATE;
                PreconditionsUtil.checkNotNullParam(activity, "this$0");
                activity.finish();
                return;
        }
    }

    public VideoClickListener(VideoActivity videoActivity, int i) {
        this.mode = i;
        this.activity = videoActivity;
    }
}
