package pl.bralenor.mka.imka.ui.ralleVex;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.LinkedHashMap;

import adapter.ProfileSelectionListener;
import app.rallevex.viewmodel.TicketPurchaseViewModel;
import app.ui.UiUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.ui.BasedActivity;
import views.ViewIds;
import wl.VideoClickListener;
import wl.VideoCompletionListener;
import wl.VideoErrorListener;
import wl.VideoInitAction;
import wl.VideoPreparedListener;

/**
 * The free ticket's videos on the platform's VideoView: the screen the graph and the wl Video*
 * listeners name, which stands nowhere in the tree, written with only what they call. The view
 * model's links play from its selected index; the listeners move on to the next one and, after the
 * last, to the obtained tickets.
 */
public final class VideoActivity extends BasedActivity implements ProfileSelectionListener {
    public static final int DEFAULT_STATE = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Lazy viewModelHolder = LazyKt.lazy(new VideoInitAction(this, 3));

    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video);
        UiUtils.setDebouncedClickListener(findCachedView(ViewIds.iv_back), new VideoInitAction(this, 0));
        UiUtils.setDebouncedClickListener(findCachedView(ViewIds.iv_photo), new VideoInitAction(this, 1));
        UiUtils.setDebouncedClickListener(findCachedView(ViewIds.iv_play), new VideoInitAction(this, 2));
        if (!getViewModel().items.isEmpty()) {
            loadVideo();
        }
    }

    public final View findCachedView(int id) {
        View view = (View) viewCache.get(id);
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        if (found != null) {
            viewCache.put(id, found);
        }
        return found;
    }

    public final TicketPurchaseViewModel getViewModel() {
        return (TicketPurchaseViewModel) viewModelHolder.getValue();
    }

    /** Loads the selected video; the listeners take over once it is prepared, ends or fails. */
    public final void loadVideo() {
        TicketPurchaseViewModel viewModel = getViewModel();
        String url = (String) viewModel.items.get(viewModel.selectedIndex);
        VideoView videoView = (VideoView) findCachedView(ViewIds.video_view);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        ((TextView) findCachedView(ViewIds.tv_buffering)).setVisibility(View.VISIBLE);
        if (!URLUtil.isValidUrl(url)) {
            showErrorDialog();
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
    }

    /** While a video plays the play button is hidden. */
    public final void updateViewVisibility() {
        boolean playing = ((VideoView) findCachedView(ViewIds.video_view)).isPlaying();
        ((ImageView) findCachedView(ViewIds.iv_play)).setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    /** The video could not be loaded: try again (VideoClickListener 2) or leave (0). */
    public final void showErrorDialog() {
        ((TextView) findCachedView(ViewIds.tv_buffering)).setVisibility(View.GONE);
        showYesNoDialog(new VideoClickListener(this, 2), new VideoClickListener(this, 0),
                getString(R.string.video_loading_error), getString(R.string.video_check_internet),
                getString(R.string.yes), getString(R.string.no), false);
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        getViewModel().saveCurrentProfile(profile.getId());
    }
}
