/*
 * Sets up the video screen once the player has prepared a clip. It hides the buffering label and
 * writes the clip's length as minutes and seconds. It sizes the progress bar to the duration in
 * milliseconds and copies the length into the time label. When the view model's purchasing flag is
 * on, it seeks to the stored quantity, starts playback and posts a follow-up task. Otherwise it
 * stores 1 as the quantity, seeks there and shows the play button.
 */
package wl;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import proto.PreconditionsUtil;

import views.ViewIds;

import runnables.RunnableTask;

import pl.bralenor.mka.imka.ui.ralleVex.VideoActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoActivity activity;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoActivity videoActivity = this.activity;
        int defaultState = VideoActivity.DEFAULT_STATE;
        PreconditionsUtil.checkNotNullParam(videoActivity, "this$0");
        ((TextView) videoActivity.findCachedView(ViewIds.tv_buffering)).setVisibility(8);
        TextView textView = (TextView) videoActivity.findCachedView(ViewIds.tv_video_end_time);
        int duration = ((VideoView) videoActivity.findCachedView(ViewIds.video_view)).getDuration() / 1000;
        // Example: 125000 ms gives 125 seconds, which is 2 minutes and 5 seconds, shown as 2:05
        // with the zero padding.
        int i = duration / 60;
        int i2 = duration % 60;
        // Duration shown as minutes:seconds
        textView.setText(i2 < 10 ? i + ":0" + i2 : i + ":" + i2);
        ((ProgressBar) videoActivity.findCachedView(ViewIds.progress_video)).setMax(((VideoView) videoActivity.findCachedView(ViewIds.video_view)).getDuration());
        ((ProgressBar) videoActivity.findCachedView(ViewIds.progress_video)).setProgress(0);
        ((TextView) videoActivity.findCachedView(ViewIds.tv_video_time_value)).setText(((TextView) videoActivity.findCachedView(ViewIds.tv_video_end_time)).getText());
        if (videoActivity.getViewModel().purchasing) {
            ((VideoView) videoActivity.findCachedView(ViewIds.video_view)).seekTo(videoActivity.getViewModel().quantity);
            ((VideoView) videoActivity.findCachedView(ViewIds.video_view)).start();
            videoActivity.updateViewVisibility();
            videoActivity.handler.post(new RunnableTask(videoActivity, 9));
            return;
        }
        // The stored 1 matches the seek below, so a later prepare with purchasing on resumes from
        // that same point.
        videoActivity.getViewModel().quantity = 1;
        ((VideoView) videoActivity.findCachedView(ViewIds.video_view)).seekTo(1);
        ((ImageView) videoActivity.findCachedView(ViewIds.iv_play)).setVisibility(0);
    }

    public VideoPreparedListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }
}
