package runnables;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;

import android.widget.VideoView;

import pl.bralenor.mka.imka.ui.ralleVex.VideoActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;

import views.ViewIds;

/**
 * Runnables posted to a handler or a view; the kind picks the body. Kind 10 follows the video
 * screen's playback: it shows the position, keeps the item and position in the view model (read
 * back when the player is built again and when the last video ends) and runs again a second later
 * while the player exists. Kind 9 does the same for VideoActivity's VideoView while it plays.
 */
public final class RunnableTask implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 10: {
                VideoActivityExoPlayer activity = (VideoActivityExoPlayer) target;
                ExoPlayer player = activity.player;
                if (player == null) {
                    return;
                }
                int seconds = (int) (player.getCurrentPosition() / 1000);
                ((TextView) activity.findCachedViewById(ViewIds.tv_video_current_time)).setText(seconds / 60 + (seconds % 60 < 10 ? ":0" : ":") + seconds % 60);
                ((ProgressBar) activity.findCachedViewById(ViewIds.progress_video)).setProgress((int) player.getCurrentPosition());
                activity.getViewModel().selectedIndex = player.getCurrentMediaItemIndex();
                activity.getViewModel().quantity = (int) player.getCurrentPosition();
                activity.handler.postDelayed(this, 1000L);
                return;
            }
            case 9: {
                // The same for VideoActivity's VideoView, while it plays.
                VideoActivity activity = (VideoActivity) target;
                VideoView videoView = (VideoView) activity.findCachedView(ViewIds.video_view);
                if (!videoView.isPlaying()) {
                    return;
                }
                int seconds = videoView.getCurrentPosition() / 1000;
                ((TextView) activity.findCachedView(ViewIds.tv_video_current_time)).setText(seconds / 60 + (seconds % 60 < 10 ? ":0" : ":") + seconds % 60);
                ((ProgressBar) activity.findCachedView(ViewIds.progress_video)).setProgress(videoView.getCurrentPosition());
                activity.getViewModel().quantity = videoView.getCurrentPosition();
                activity.handler.postDelayed(this, 1000L);
                return;
            }
            default:
                throw new IllegalArgumentException("not built yet: kind " + kind);
        }
    }
}
