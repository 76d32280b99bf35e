/*
 * Plays every video link carried by the TicketLock in the launching intent, one after another, in
 * ExoPlayer. When the last one ends and the network is available, it sends a signed request to
 * confirm the free ticket. onCreate fills the view model's items list, and initPlayer builds the
 * player and calls prepareVideo, which queues the items and then prepares playback.
 * onPlaybackStateChanged drives the control layout on READY and the confirm request on ENDED.
 * Shared state lives in the lazily created view model: the purchasing flag, which is set on first
 * READY, plus selectedIndex, the quantity start position and the items list. onStop always
 * finishes the activity.
 */
package pl.bralenor.mka.imka.ui.ralleVex;

import app.work.WorkUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import app.planner.ObserverWrapper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;

import app.rallevex.viewmodel.TicketPurchaseViewModel;

import app.billing.RequestSigner;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import adapter.ProfileSelectionListener;

import app.device.UiActionTask;
import app.rallevex.FreeTicketRepository;
import app.api.callback.ApiCallback2;
import app.listeners.ClickHandler;
import app.ui.CardConstants;
import app.ui.UiUtils;
import api.ImkaApi;
import views.ViewIds;
import network.NetworkChecker;
import kotlin.text.StringsKt;
import com.google.gson.Gson;
import runnables.RunnableTask;
import wl.ExoPlayerInitAction;
import wl.ExoPlayerResultHandler;
import kotlin.Lazy;
import kotlin.LazyKt;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ticket.ConfirmFreeTicket;
import pl.bralenor.mka.imka.response.ticket.TicketLock;
import pl.bralenor.mka.imka.ui.BasedActivity;


public final class VideoActivityExoPlayer extends BasedActivity implements ProfileSelectionListener, EventListener, Player.Listener, AnalyticsListener {

    public static final int defaultValue = 0;
    /**
     * Bound to the main looper, so runnables posted from startPlayback run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlayerView playerView;
    public ExoPlayer player;
    /**
     * Number of items already added to the player. prepareVideo compares it with items.size() to
     * decide whether to queue another item or start preparing.
     */
    public int currentVideoIndex;
    /**
     * Replaced on every showControlsTemporarily call, because a cancelled java.util.Timer cannot
     * schedule new tasks.
     */
    public Timer hideTimer = new Timer();
    /**
     * Created in the constructor but evaluated only on the first getViewModel call, so the view
     * model exists only once the activity is in use.
     */
    public final Lazy viewModelLazy;
    /**
     * Maps Integer view ids to views already found, filled on demand by findCachedViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    public VideoActivityExoPlayer() {
        super();
        // The tag 5 selects which ExoPlayerInitAction produces the value; the other tags are used
        // for click listeners in onCreate.
        this.viewModelLazy = LazyKt.lazy(new ExoPlayerInitAction(this, 5));
    }

    public final TicketPurchaseViewModel getViewModel() {
        return (TicketPurchaseViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_exo_player);

        // A missing extra, or one that is not a TicketLock, leaves ticketLock null, so no links
        // are queued and prepareVideo starts with an empty list.
        Parcelable currentLockTicket = getIntent().getParcelableExtra("lock_ticket");
        getViewModel().ticketLock = currentLockTicket instanceof TicketLock ? (TicketLock) currentLockTicket : null;

        TicketPurchaseViewModel viewModel = this.getViewModel();
        TicketLock ticketLock = viewModel.ticketLock;
        Iterable videoLinks;
        // A null lock or a null link list skips the loop entirely, leaving items as it was.
        if (ticketLock != null && (videoLinks = ticketLock.getVideoLinks()) != null) {
            Iterator iterator = videoLinks.iterator();
            while (iterator.hasNext()) {
                String link = (String) iterator.next();
                // Links that pass the StringsKt.contains check with "http" are queued as given. Any other link
                // gets the base string prepended, so "/a.mp4" becomes the base followed by
                // "/a.mp4".
                if (StringsKt.contains(link, "http", false)) {
                    viewModel.items.add(link);
                } else {
                    // Relative links are resolved against the media server
                    ArrayList items = viewModel.items;
                    List cardSchemes = CardConstants.cardSchemes;
                    items.add("https://media.example/videos" + link);
                }
            }
        }

        playerView = findViewById(R.id.video_view);
        // Each control gets a debounced listener; the integer passed to ExoPlayerInitAction
        // distinguishes the five actions.
        UiUtils.setDebouncedClickListener((ImageView) findCachedViewById(ViewIds.iv_back), new ExoPlayerInitAction(this, 0));

        UiUtils.setDebouncedClickListener((ImageView) findCachedViewById(ViewIds.iv_photo), new ExoPlayerInitAction(this, 1));
        UiUtils.setDebouncedClickListener((ImageView) findCachedViewById(ViewIds.iv_play), new ExoPlayerInitAction(this, 2));
        UiUtils.setDebouncedClickListener((ImageView) findCachedViewById(ViewIds.iv_change_orientation), new ExoPlayerInitAction(this, 3));
        UiUtils.setDebouncedClickListener(findCachedViewById(ViewIds.placeholder), new ExoPlayerInitAction(this, 4));

        ImageView profileView = (ImageView) findCachedViewById(ViewIds.iv_photo);
        // Observes the view model's profile data and binds it to the photo view.
        this.observeProfile(this.getViewModel(), profileView, true);

        ImageView ivPlay = (ImageView) findCachedViewById(ViewIds.iv_play);
        // The play button stays hidden and the progress overlay stays visible until
        // onPlaybackStateChanged reaches READY and updates them.
        ivPlay.setVisibility(View.GONE);
        updateControlsVisibility();
        RelativeLayout progressBar = (RelativeLayout) findCachedViewById(ViewIds.progressbar);
        progressBar.setVisibility(View.VISIBLE);

        UiUtils.setTouchListeners((ImageView) findCachedViewById(ViewIds.iv_back), (ImageView) findCachedViewById(ViewIds.iv_photo), (ImageView) findCachedViewById(ViewIds.iv_play), (ImageView) findCachedViewById(ViewIds.iv_change_orientation));

        // Error messages and status changes from the view model are handled by
        // ExoPlayerResultHandler, tags 1 and 0 respectively.
        this.getViewModel().errorMsg.e(this, new ObserverWrapper(new ExoPlayerResultHandler(this, 1), 23));
        this.getViewModel().statusLiveData.observe(this, new ObserverWrapper(new ExoPlayerResultHandler(this, 0), 23));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When Util.SDK_INT is above 23, the player lives from onStart to onStop. Otherwise onResume
        // creates it and onStop does not release it.
        if (Util.SDK_INT > 23) {
            initPlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
        // Finishing on every stop means leaving the screen ends the activity rather than pausing
        // it, and onDestroy follows.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();

        ImageView ivPhoto = (ImageView) findCachedViewById(ViewIds.iv_photo);
        loadProfilePicture(ivPhoto, getViewModel(), this, true);

        // While the permission dialog is up, playback is held instead of building or resuming the
        // player.
        if (this.permissionDialog != null && this.permissionDialog.isShowing()) {
            if (this.player != null) {
                this.player.setPlayWhenReady(false);
            }
            if (this.player != null) {
                this.player.getPlaybackState();
            }
        } else {
            // On newer SDKs onStart has normally built the player already, so this only runs if it
            // is still null.
            if (Util.SDK_INT <= 23 || this.player == null) {
                initPlayer();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.stop();
        }
        Player basePlayer = this.player;
        if (basePlayer != null) {
            basePlayer.clearMediaItems();
        }
        // onStop normally runs first and, when Util.SDK_INT is above 23, has already set player to null,
        // so the null-checked blocks above are then skipped.
        releasePlayer();
        Dialog dialog = this.errorDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE and 1 is ORIENTATION_PORTRAIT. Any
        // other value returns without changes in both branches.
        boolean purchasing = getViewModel().purchasing;
        int orientation = newConfig.orientation;
        if (purchasing) {
            // During purchasing, portrait restores the default system UI and the landscape icon,
            // then returns before the code below hides the description and app bar.
            if (orientation != 2) {
                if (orientation == 1) {
                    this.applyLayoutConstraints(R.id.time_panel);
                    this.getWindow().getDecorView().setSystemUiVisibility(0);
                    this.getWindow().setStatusBarColor(-16777216);
                    ((ImageView) findCachedViewById(ViewIds.iv_change_orientation)).setImageResource(R.drawable.ic_switch_to_landscape);
                    ConstraintLayout conLayout = (ConstraintLayout) findViewById(R.id.parent_view);
                    androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                    constraintSet.clone(conLayout);
                    constraintSet.clear(R.id.video_view, 4);
                }
                return;
            }
            // Purchasing in landscape falls through to the shared code after the if/else, which
            // sets the portrait icon and hides the description and app bar.
            this.applyLayoutConstraints(R.id.parent_view);
        } else {
            if (orientation != 2) {
                return;
            }
            this.applyLayoutConstraints(R.id.parent_view);
            // Requests user-portrait (12) and then sensor (4) orientation back to back, so the
            // last request leaves rotation to the device sensor.
            this.setRequestedOrientation(12);
            this.setRequestedOrientation(4);
        }
        ((ImageView) findCachedViewById(ViewIds.iv_change_orientation)).setImageResource(R.drawable.ic_switch_to_portrait);
        ((ConstraintLayout) findCachedViewById(ViewIds.layout_vide_desc)).setVisibility(8);
        ((RelativeLayout) findCachedViewById(ViewIds.whole_view_app_bar)).setVisibility(8);
    }

    /**
     * Copies the parent layout's current constraints into a new ConstraintSet and clears
     * video_view's bottom constraint in that copy. Side 4 is ConstraintSet.BOTTOM. The viewId
     * argument is not read.
     */
    public final void applyLayoutConstraints(int viewId) {
        ConstraintLayout parentLayout = (ConstraintLayout) this.findViewById(R.id.parent_view);
        androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
        constraintSet.clone(parentLayout);
        constraintSet.clear(R.id.video_view, 4);
    }

    public final void initPlayer() {
        if (this.player == null) {
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            // Caps video track selection at standard definition.
            trackSelector.setParameters(trackSelector.buildUponParameters().setMaxVideoSizeSd());
            // The player is built only when none exists, so repeated initPlayer calls reuse the
            // same instance.
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, new exoplayer.CodecFreeRenderers());
            playerBuilder.setTrackSelector(trackSelector);
            this.player = playerBuilder.build();
        }

        PlayerView view = this.playerView;
        Objects.requireNonNull(view);
        // Throws NullPointerException if the video_view lookup in onCreate returned null.
        view.setPlayer(this.player);

        this.prepareVideo();
    }

    public final void prepareVideo() {
        // Each call on an unqueued index adds one item and recurses, so with three items the calls
        // at indexes 0, 1 and 2 queue, and the call at 3 prepares. With an empty list the first
        // call prepares at once.
        if (currentVideoIndex == getViewModel().items.size()) {
            // All videos are queued: start playback from the stored position
            ExoPlayer exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            // Autoplay here depends on purchasing, which is false until the first READY. Playback
            // is started explicitly in startPlayback instead.
            exoPlayer.setPlayWhenReady(getViewModel().purchasing);

            exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            int selectedIndex = getViewModel().selectedIndex;
            long position = getViewModel().quantity;
            // seekTo takes the window index and a position in milliseconds, here the view model's
            // selectedIndex and quantity.
            exoPlayer.seekTo(selectedIndex, position);

            exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            exoPlayer.addListener(this);

            exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            exoPlayer.addAnalyticsListener(this);

            exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            exoPlayer.prepare();
        } else {
            String videoUrl = (String) getViewModel().items.get(currentVideoIndex);
            Uri uri = null;
            // A link containing "youtube" is neither queued nor skipped: the index does not
            // advance, so the method returns without preparing the player.
            if (!StringsKt.contains(videoUrl, "youtube", false)) {
                if (URLUtil.isValidUrl(videoUrl)) {
                    uri = Uri.parse(videoUrl);
                }
                // If URLUtil rejects the link, uri stays null and requireNonNull throws
                // NullPointerException.
                Objects.requireNonNull(uri);
                MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();

                // Appends the media item to the end of the player's playlist
                ExoPlayer exoPlayer = this.player;
                Objects.requireNonNull(exoPlayer);
                exoPlayer.addMediaItem(mediaItem);
                // Advance before recursing so the next call reads the following item, or reaches
                // the prepare branch.
                currentVideoIndex += 1;
                this.prepareVideo();
            }
        }
    }

    public final void startPlayback() {
        ExoPlayer exoPlayer = this.player;
        Objects.requireNonNull(exoPlayer);
        // Overrides the playWhenReady value set in prepareVideo, so playback begins once READY has
        // been reached.
        exoPlayer.setPlayWhenReady(true);

        if (this.getResources().getConfiguration().orientation == 2) {
            ((ImageView) findCachedViewById(ViewIds.iv_change_orientation)).setImageResource(R.drawable.ic_switch_to_portrait);
            ((ConstraintLayout) findCachedViewById(ViewIds.layout_vide_desc)).setVisibility(8);
            ((RelativeLayout) findCachedViewById(ViewIds.whole_view_app_bar)).setVisibility(8);
        } else if (this.getResources().getConfiguration().orientation == 1) {
            ((ImageView) findCachedViewById(ViewIds.iv_change_orientation)).setImageResource(R.drawable.ic_switch_to_landscape);
        }

        // showControlsTemporarily runs twice, before and after the post, and each call restarts
        // the 5000 ms timer.
        this.showControlsTemporarily();
        this.updateControlsVisibility();
        this.handler.post(new RunnableTask(this, 10));
        showControlsTemporarily();
    }

    public final void showControlsTemporarily() {
        ((ConstraintLayout) findCachedViewById(ViewIds.time_panel)).setVisibility(0);
        // Cancelling drops any pending task from an earlier call, so only the latest schedule
        // fires.
        hideTimer.cancel();
        hideTimer = new Timer();
        // The task runs once on the Timer's own background thread after 5000 ms, not on the main
        // thread.
        hideTimer.schedule(new UiActionTask(this, 2), 5000L);
    }

    public final void updateControlsVisibility() {
        // While purchasing, only the playback controls (times, progress, orientation button) are
        // shown. Otherwise those are hidden and the app bar is shown.
        if (getViewModel().purchasing) {
            ((ImageView) findCachedViewById(ViewIds.iv_play)).setVisibility(8);
            ((ConstraintLayout) findCachedViewById(ViewIds.layout_vide_desc)).setVisibility(8);
            ((RelativeLayout) findCachedViewById(ViewIds.whole_view_app_bar)).setVisibility(8);
            ((TextView) findCachedViewById(ViewIds.tv_video_current_time)).setVisibility(0);
            ((TextView) findCachedViewById(ViewIds.tv_video_end_time)).setVisibility(0);
            ((ProgressBar) findCachedViewById(ViewIds.progress_video)).setVisibility(0);
            ((ImageView) findCachedViewById(ViewIds.iv_change_orientation)).setVisibility(0);
        } else {
            ((ConstraintLayout) findCachedViewById(ViewIds.layout_vide_desc)).setVisibility(8);
            ((RelativeLayout) findCachedViewById(ViewIds.whole_view_app_bar)).setVisibility(0);
            ((TextView) findCachedViewById(ViewIds.tv_video_current_time)).setVisibility(8);
            ((TextView) findCachedViewById(ViewIds.tv_video_end_time)).setVisibility(8);
            ((ProgressBar) findCachedViewById(ViewIds.progress_video)).setVisibility(8);
            ((ImageView) findCachedViewById(ViewIds.iv_change_orientation)).setVisibility(8);
        }
    }

    public final void releasePlayer() {
        ExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            // Only the Player.Listener registration is removed here before release.
            currentPlayer.removeListener(this);
            ExoPlayer exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            exoPlayer.release();

            // The field is still the released instance, so clearMediaItems is called on it before
            // the reference is dropped.
            Player basePlayer = this.player;
            if (basePlayer != null) {
                basePlayer.clearMediaItems();
            }
            // Nulling the field makes later releasePlayer calls no-ops and lets initPlayer build a
            // fresh player.
            this.player = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 1029 opens the harvested screen. The
        // "go_to_last" extra is set to true.
        if (resultCode == Activity.RESULT_OK && requestCode == 1029) {
            Intent harvestedIntent = new Intent(this, RalleVexHarvestedActivity.class);
            harvestedIntent.putExtra("go_to_last", true);
            this.startActivity(harvestedIntent);
        }
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        // Stores the chosen profile id in the view model and reloads the photo so the header
        // matches the new selection.
        this.getViewModel().saveCurrentProfile(profile.getId());

        ImageView profileView = (ImageView) findCachedViewById(ViewIds.iv_photo);
        this.loadProfilePicture(profileView, this.getViewModel(), this, true);
    }

    @Override
    public final void onPlayerError(AnalyticsListener.EventTime eventTime, PlaybackException error) {
        // Any playback error reported to the analytics listener hides the progress overlay and
        // shows the info dialog.
        this.showLoadingError();
    }

    // Playback states: 3 is ready, 4 is ended
    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Any state other than READY (3) or ENDED (4), such as buffering, is ignored here.
        if (playbackState != 3) {
            if (playbackState == 4) {
                Log.d("VideoActivityExoPlayer", "STATE_ENDED");
                // The 1-second poll may not have seen the last item when it is shorter than a poll.
                getViewModel().selectedIndex = this.player.getCurrentMediaItemIndex();
                // The request is sent only when the ended item is the last in the list, for
                // example index 2 of 3 items, and the network check passes. Otherwise nothing
                // happens.
                if (getViewModel().selectedIndex == getViewModel().items.size() - 1 && NetworkChecker.isNetworkAvailable(this, false, false, 6)) {
                    RelativeLayout layout = (RelativeLayout) findCachedViewById(ViewIds.progressbar);
                    // Blocks the UI behind the progress layout while the confirm request is in
                    // flight.
                    blockUI(layout);

                    // The last video has ended: confirm the free ticket
                    TicketPurchaseViewModel viewModel = getViewModel();
                    TicketLock ticketLock = getViewModel().ticketLock;
                    String ticketId = String.valueOf((ticketLock != null) ? ticketLock.getLockId() : null);
                    ConfirmFreeTicket confirmTicket = new ConfirmFreeTicket(ticketId);
                    ImkaApi httpServices = viewModel.httpServices;
                    AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                    c0_2 errorMsg = viewModel.errorMsg;
                    FreeTicketRepository ralleVexHarvestedDao = viewModel.repository.ralleVexHarvestedDao;
                    c0_2 responseState = viewModel.confirmFreeTicketResponseState;
                    // The request body is the Gson JSON of ConfirmFreeTicket. The same JSON feeds
                    // both the signed URL and the call body.
                    String json = new Gson().toJson(confirmTicket);
                    RequestSigner signer = RequestSigner.INSTANCE;
                    String keyComms = String.valueOf(authorizeApplication.getKeyComms());
                    RequestName requestName = RequestName.confirmFreeTicket;
                    // The URL is signed with RequestSigner using the application's keyComms. The
                    // response goes to ApiCallback2 with the error and response-state live data
                    // and the harvested-ticket repository.
                    WorkUtils.createApiCall(authorizeApplication, requestName, json,
                            WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, json, "requestTemp", signer, requestName, json, keyComms), httpServices)
                            .enqueue(new ApiCallback2(this, errorMsg, responseState, ralleVexHarvestedDao, 1));
                }
            }
        } else {
            Log.d("VideoActivityExoPlayer", "STATE_READY");
            this.updateControlsVisibility();
            ((TextView) findCachedViewById(ViewIds.tv_buffering)).setVisibility(8);
            ((RelativeLayout) findCachedViewById(ViewIds.progressbar)).setVisibility(8);

            TextView videoEndTime = (TextView) findCachedViewById(ViewIds.tv_video_end_time);
            Player exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            // The cast applies to getDuration() before the division, so this is whole seconds. For
            // example, 125000 gives 125 s, which is 2 minutes and 5 seconds, shown as "2:05".
            int duration = (int) exoPlayer.getDuration() / 1000;

            int minutes = duration / 60;
            int remainingSeconds = duration % 60;
            String formattedTime;

            // Pads single-digit seconds, so 65 s shows "1:05" and 600 s shows "10:00". Minutes are
            // not split into hours, so 3725 s shows "62:05".
            if (remainingSeconds < 10) {
                formattedTime = minutes + ":0" + remainingSeconds;
            } else {
                formattedTime = minutes + ":" + remainingSeconds;
            }
            videoEndTime.setText(formattedTime);

            ProgressBar progressVideo = (ProgressBar) findCachedViewById(ViewIds.progress_video);
            Player durationSource = this.player;
            Objects.requireNonNull(durationSource);
            // The bar's maximum is the raw getDuration() value, in the same unit as before the
            // division by 1000, not in seconds.
            progressVideo.setMax((int) durationSource.getDuration());

            TextView videoTimeValue = (TextView) findCachedViewById(ViewIds.tv_video_time_value);
            // Copies the end-time text just set, so both labels show the same total length.
            videoTimeValue.setText(((TextView) findCachedViewById(ViewIds.tv_video_end_time)).getText());

            ((TextView) findCachedViewById(ViewIds.tv_video_count)).setText(String.valueOf(getViewModel().items.size()));
            // READY can occur again after buffering or seeking, so this whole block, including
            // startPlayback, may run more than once.
            getViewModel().purchasing = true;
            this.startPlayback();
        }
    }

    public final void showLoadingError() {
        RelativeLayout progressBar = (RelativeLayout) findCachedViewById(ViewIds.progressbar);
        // Hides the loading overlay before the dialog so it does not stay behind it.
        progressBar.setVisibility(8);

        String errorMessage = getString(R.string.video_loading_error);
        String checkConnectionMessage = getString(R.string.video_check_internet);
        String closeButtonLabel = getString(R.string.close);
        // Handler for the dialog's close button. The tag 21 selects its action.
        ClickHandler clickHandler = new ClickHandler(this, 21);

        showInfoDialog(this, errorMessage, checkConnectionMessage, clickHandler, closeButtonLabel);
    }


    public final View findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        // The key is boxed to an Integer, so lookups match the ids stored by put.
        View view = (View) cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                // Only views that were found are cached; a null lookup is retried on the next
                // call.
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
