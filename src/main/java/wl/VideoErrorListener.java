/*
 * Answers any media player error on the video screen by showing the activity's error dialog.
 */
package wl;

import android.media.MediaPlayer;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.ralleVex.VideoActivity;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoActivity activity;

    public VideoErrorListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        VideoActivity videoActivity = this.activity;
        int defaultState = VideoActivity.DEFAULT_STATE;
        PreconditionsUtil.checkNotNullParam(videoActivity, "this$0");
        videoActivity.showErrorDialog();
        // Returning true tells MediaPlayer the error was handled, so its completion listener is
        // not called as well.
        return true;
    }
}
