/*
 * Moves the video screen on when a clip finishes playing. When the view model's selected index is
 * the last item, it opens the obtained tickets screen with the selected package as an extra.
 * Otherwise it advances the index, resets the quantity that the prepared listener uses as a seek
 * position, shows the buffering label and loads the next item's URL into the video view. If that
 * string is not a valid URL, it shows an error dialog instead.
 */
package wl;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.VideoView;

import app.rallevex.viewmodel.TicketPurchaseViewModel;

import views.ViewIds;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.ralleVex.ObtainedTicketsActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VideoActivity videoActivity = this.activity;
        int defaultState = VideoActivity.DEFAULT_STATE;
        PreconditionsUtil.checkNotNullParam(videoActivity, "this$0");
        TicketPurchaseViewModel viewModel = videoActivity.getViewModel();
        // After the last video the obtained tickets are shown, otherwise the next video is loaded
        if (viewModel.selectedIndex == viewModel.items.size() - 1) {
            Intent intent = new Intent(videoActivity, ObtainedTicketsActivity.class);
            intent.putExtra("ticketFreePackage", videoActivity.getViewModel().selectedPackage);
            videoActivity.startActivity(intent);
            return;
        }
        videoActivity.getViewModel().selectedIndex++;
        videoActivity.getViewModel().quantity = 0;
        ((TextView) videoActivity.findCachedView(ViewIds.tv_buffering)).setVisibility(0);
        TicketPurchaseViewModel nextViewModel = videoActivity.getViewModel();
        String url = (String) nextViewModel.items.get(nextViewModel.selectedIndex);
        Uri uri = null;
        if (URLUtil.isValidUrl(url)) {
            uri = Uri.parse(url);
        }
        // The URI stays null when URLUtil rejects the string, so an invalid entry shows the error
        // dialog instead of reaching the video view.
        if (uri == null) {
            videoActivity.showErrorDialog();
            return;
        }
        ((VideoView) videoActivity.findCachedView(ViewIds.video_view)).setVideoURI(uri);
    }

    public VideoCompletionListener(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }
}
