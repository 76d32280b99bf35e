package pl.bralenor.mka.imka.ui.ralleVex;

import app.work.WorkUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.e0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.c0_2;
import app.planner.ObserverWrapper;

import b9.d0_2;
import b9.f0_2;

import c9.w_2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.collect.n1_2;
import com.google.common.collect.p0_2;

import e7.a2_2;
import e7.b2_2;
import e7.f1_2;
import e7.f2_2;
import e7.g0_2;
import e7.h0_2;
import e7.h1_2;
import e7.j0_2;
import e7.l2_2;
import e7.n0_2;
import e7.o0_2;
import e7.o1_2;
import e7.p_2;
import e7.r2_2;
import e7.r_2;
import e7.t1_2;
import e7.t2_2;
import e7.u0_2;
import e7.u1_2;
import e7.v1_2;
import e7.v_2;
import e7.x1_2;
import e7.y1_2;
import e7.z1_2;

import ea.m3_2;

import f7.c_2;
import f7.t_2;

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
import sh.k_2;
import ud.n_2;
import runnables.RunnableTask;
import wl.ExoPlayerInitAction;
import wl.ExoPlayerResultHandler;
import yg.h_2;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.ticket.ConfirmFreeTicket;
import pl.bralenor.mka.imka.response.ticket.TicketLock;
import pl.bralenor.mka.imka.ui.BasedActivity;

import s6.b_2;

import z8.i_2;
import z8.q_2;
import z8.y_2;

/**
 * Plays the video links from the intent's ticket lock one after another. Once the last one ends
 * and a network connection is available, it sends a confirmFreeTicket request. Of the implemented
 * callbacks, only U and j1 act.
 */
public final class VideoActivityExoPlayer extends BasedActivity implements ProfileSelectionListener, EventListener, z1_2, c_2 {

    public static final int $stable = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlayerView playerView;
    public h0_2 player;
    public int currentVideoIndex;
    public Timer hideTimer = new Timer();
    public final h_2 viewModelLazy;
    public LinkedHashMap viewCache = new LinkedHashMap();

    public VideoActivityExoPlayer() {
        super();
        this.viewModelLazy = new h_2(new ExoPlayerInitAction(this, 5));
    }

    /**
     * Every call goes through viewModelLazy.getValue() and casts the result, so that value must be
     * a TicketPurchaseViewModel.
     */
    public final TicketPurchaseViewModel getViewModel() {
        return (TicketPurchaseViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_exo_player);

        // Anything other than a TicketLock under "lock_ticket", including a missing extra, leaves
        // ticketLock null and queues no videos.
        Parcelable currentLockTicket = getIntent().getParcelableExtra("lock_ticket");
        getViewModel().ticketLock = currentLockTicket instanceof TicketLock ? (TicketLock) currentLockTicket : null;

        TicketPurchaseViewModel viewModel = this.getViewModel();
        TicketLock ticketLock = viewModel.ticketLock;
        Iterable videoLinks;
        if (ticketLock != null && (videoLinks = ticketLock.getVideoLinks()) != null) {
            Iterator iterator = videoLinks.iterator();
            while (iterator.hasNext()) {
                String link = (String) iterator.next();
                // Links that pass the k_2.x check with "http" are queued as given. Any other link
                // gets the base string prepended, so "/a.mp4" becomes the base followed by
                // "/a.mp4".
                if (k_2.x(link, "http", false)) {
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
        UiUtils.setDebouncedClickListener((ImageView) findCachedViewById(ViewIds.iv_back), new ExoPlayerInitAction(this, 0));

        UiUtils.setDebouncedClickListener((ImageView) findCachedViewById(ViewIds.iv_photo), new ExoPlayerInitAction(this, 1));
        UiUtils.setDebouncedClickListener((ImageView) findCachedViewById(ViewIds.iv_play), new ExoPlayerInitAction(this, 2));
        UiUtils.setDebouncedClickListener((ImageView) findCachedViewById(ViewIds.iv_change_orientation), new ExoPlayerInitAction(this, 3));
        UiUtils.setDebouncedClickListener(findCachedViewById(ViewIds.placeholder), new ExoPlayerInitAction(this, 4));

        ImageView profileView = (ImageView) findCachedViewById(ViewIds.iv_photo);
        this.observeProfile(this.getViewModel(), profileView, true);

        ImageView ivPlay = (ImageView) findCachedViewById(ViewIds.iv_play);
        // iv_play stays hidden and the progress overlay stays visible until the ready state in U
        // hides it.
        ivPlay.setVisibility(View.GONE);
        updateControlsVisibility();
        RelativeLayout progressBar = (RelativeLayout) findCachedViewById(ViewIds.progressbar);
        progressBar.setVisibility(View.VISIBLE);

        UiUtils.setTouchListeners((ImageView) findCachedViewById(ViewIds.iv_back), (ImageView) findCachedViewById(ViewIds.iv_photo), (ImageView) findCachedViewById(ViewIds.iv_play), (ImageView) findCachedViewById(ViewIds.iv_change_orientation));

        this.getViewModel().ticketLiveData.e(this, new ObserverWrapper(new ExoPlayerResultHandler(this, 1), 23));
        this.getViewModel().statusLiveData.observe(this, new ObserverWrapper(new ExoPlayerResultHandler(this, 0), 23));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When f0_2.a is above 23, the player lives from onStart to onStop. Otherwise onResume
        // creates it and onStop does not release it.
        if (f0_2.a > 23) {
            initPlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (f0_2.a > 23) {
            releasePlayer();
        }
        // Any stop finishes the activity, so leaving the screen ends the video flow instead of
        // pausing it.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();

        ImageView ivPhoto = (ImageView) findCachedViewById(ViewIds.iv_photo);
        loadProfilePicture(ivPhoto, getViewModel(), this, true);

        // While permissionDialog is showing, no player is built; the calls below go only to a
        // player that already exists.
        if (this.permissionDialog != null && this.permissionDialog.isShowing()) {
            if (this.player != null) {
                this.player.U(false);
            }
            if (this.player != null) {
                this.player.F();
            }
        } else {
            // Calling initPlayer with an existing player only reattaches it and reruns
            // prepareVideo. If all items are already queued, that goes straight to the start
            // branch and repeats its calls with this activity.
            if (f0_2.a <= 23 || this.player == null) {
                initPlayer();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        h0_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.g0();
            currentPlayer.g0();
            currentPlayer.A.e(1, currentPlayer.E());
            currentPlayer.b0(null);
            Object emptyCues = p8.c_2.r;
            n1_2 emptyList = n1_2.X;
            long position = currentPlayer.i0.r;
            currentPlayer.c0 = new p8.c_2(position, emptyList);
        }
        e7.e_2 basePlayer = this.player;
        if (basePlayer != null) {
            basePlayer.a();
        }
        // onStop normally runs first and, when f0_2.a is above 23, has already set player to null,
        // so the null-checked blocks above are then skipped.
        if (f0_2.a > 23) {
            releasePlayer();
        }
        Dialog dialog = this.errorDialog;
        // Dismissed here because a dialog still showing when the activity is destroyed leaks its
        // window.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // purchasing becomes true on the first ready state, so this splits behaviour between
        // before and after playback has started.
        boolean purchasing = getViewModel().purchasing;
        int orientation = newConfig.orientation;
        if (purchasing) {
            // Configuration.orientation 2 is landscape and 1 is portrait. Portrait returns early;
            // only landscape falls through to hide the description and the app bar.
            if (orientation != 2) {
                if (orientation == 1) {
                    this.applyLayoutConstraints(R.id.time_panel);
                    this.getWindow().getDecorView().setSystemUiVisibility(0);
                    // -16777216 is 0xFF000000, an opaque black status bar. The
                    // setSystemUiVisibility(0) call above clears any fullscreen flags.
                    this.getWindow().setStatusBarColor(-16777216);
                    ((ImageView) findCachedViewById(ViewIds.iv_change_orientation)).setImageResource(R.drawable.ic_switch_to_landscape);
                    ConstraintLayout conLayout = (ConstraintLayout) findViewById(R.id.parent_view);
                    androidx.constraintlayout.widget.d_2 constraintSet = new androidx.constraintlayout.widget.d_2();
                    constraintSet.f(conLayout);
                    constraintSet.e(R.id.video_view, 4);
                    constraintSet.g(R.id.layout_vide_desc);
                }
                return;
            }
            this.applyLayoutConstraints(R.id.parent_view);
        } else {
            if (orientation != 2) {
                return;
            }
            this.applyLayoutConstraints(R.id.parent_view);
            // 12 and 4 are ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT and
            // SCREEN_ORIENTATION_SENSOR. Before purchasing is set, a turn to landscape is pushed
            // back to portrait and rotation is then handed back to the sensor.
            this.setRequestedOrientation(12);
            this.setRequestedOrientation(4);
        }
        ((ImageView) findCachedViewById(ViewIds.iv_change_orientation)).setImageResource(R.drawable.ic_switch_to_portrait);
        ((ConstraintLayout) findCachedViewById(ViewIds.layout_vide_desc)).setVisibility(8);
        ((RelativeLayout) findCachedViewById(ViewIds.whole_view_app_bar)).setVisibility(8);
    }

    public final void applyLayoutConstraints(int viewId) {
        ConstraintLayout parentLayout = (ConstraintLayout) this.findViewById(R.id.parent_view);
        androidx.constraintlayout.widget.d_2 constraintSet = new androidx.constraintlayout.widget.d_2();
        constraintSet.f(parentLayout);
        constraintSet.e(R.id.video_view, 4);
        constraintSet.g(viewId);
    }

    public final void initPlayer() {
        // Builds a player only when none exists, so repeated calls from onStart and onResume never
        // create a second one.
        if (this.player == null) {
            q_2 trackSelector = new q_2(this);
            i_2 parameters;
            synchronized (trackSelector.c) {
                parameters = trackSelector.g;
            }
            z8.h_2 parametersBuilder = new z8.h_2(parameters);
            parametersBuilder.f();
            trackSelector.g(new i_2(parametersBuilder));
            v_2 playerBuilder = new v_2(this);
            // The builder checks pass only while playerBuilder.t is false, and t is set true right
            // before the single build.
            b0.h_2.e(!playerBuilder.t);
            playerBuilder.e = new r_2(trackSelector, 0);
            b0.h_2.e(!playerBuilder.t);
            playerBuilder.t = true;
            this.player = new h0_2(playerBuilder);
        }

        PlayerView view = this.playerView;
        // Throws if playerView is null, so this must run after onCreate has called findViewById.
        Objects.requireNonNull(view);
        view.setPlayer(this.player);

        this.prepareVideo();
    }

    /**
     * Appends one item per call and recurses until currentVideoIndex reaches items.size(). With 3
     * items, the calls add indexes 0, 1 and 2, and the fourth call takes the start branch, so
     * recursion depth equals the item count. With an empty list, the first call goes straight to
     * the start branch with nothing queued.
     */
    public final void prepareVideo() {
        if (currentVideoIndex == getViewModel().items.size()) {
            // All videos are queued: start playback from the stored position
            h0_2 exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            exoPlayer.U(getViewModel().purchasing);

            exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            int selectedIndex = getViewModel().selectedIndex;
            long position = getViewModel().quantity;
            // Passes selectedIndex together with the value kept in the view model's quantity field
            // as the position.
            exoPlayer.g0();
            exoPlayer.R(selectedIndex, position, false);

            exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            exoPlayer.l.a(this);

            exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            t_2 analyticsCollector = (t_2) exoPlayer.r;
            analyticsCollector.Y.a(this);

            exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            exoPlayer.N();
        } else {
            String videoUrl = (String) getViewModel().items.get(currentVideoIndex);
            Uri uri = null;
            if (!k_2.x(videoUrl, "youtube", false)) {
                if (URLUtil.isValidUrl(videoUrl)) {
                    uri = Uri.parse(videoUrl);
                }
                // A link that URLUtil.isValidUrl rejects leaves uri null, and requireNonNull then
                // throws NullPointerException.
                Objects.requireNonNull(uri);
                b_2 creator = f1_2.Z;
                u0_2 itemBuilder = new u0_2();
                itemBuilder.d = uri;
                f1_2 mediaItem = itemBuilder.c();

                // Appends the media item to the end of the player's playlist
                h0_2 exoPlayer = this.player;
                Objects.requireNonNull(exoPlayer);
                n1_2 mediaItemsList = p0_2.r(mediaItem);
                exoPlayer.g0();

                // The insertion index is the current size of exoPlayer.o, so new entries go after
                // the existing ones. With 2 entries already present, the new one lands at index 2.
                int playlist = Math.min(Integer.MAX_VALUE, exoPlayer.o.size());
                ArrayList mediaSources = new ArrayList();
                for (int index = 0; index < mediaItemsList.t; ++index) {
                    mediaSources.add(exoPlayer.q.b((f1_2) mediaItemsList.get(index)));
                }

                exoPlayer.g0();
                b0.h_2.b(playlist >= 0);

                r2_2 oldTimeline = exoPlayer.A();
                exoPlayer.H++;

                ArrayList newMediaSources = new ArrayList();
                for (int index = 0; index < mediaSources.size(); ++index) {
                    e8.a_2 mediaSource = (e8.a_2) mediaSources.get(index);
                    newMediaSources.add(new o1_2(mediaSource, exoPlayer.p));
                }

                ArrayList mediaData = exoPlayer.o;
                for (int index = 0; index < newMediaSources.size(); ++index) {
                    o1_2 holder = (o1_2) newMediaSources.get(index);
                    // Each entry is placed at index + playlist, which keeps the order of
                    // newMediaSources after the entries already there.
                    mediaData.add(index + playlist, new g0_2(holder.a.n0, holder.b));
                }

                exoPlayer.M = exoPlayer.M.a(playlist, newMediaSources.size());
                f2_2 newTimeline = new f2_2(exoPlayer.o, exoPlayer.M);
                u1_2 playbackInfo = exoPlayer.K(exoPlayer.i0, newTimeline, exoPlayer.D(oldTimeline, newTimeline));

                n0_2 internalPlayer = exoPlayer.k;
                e8.f1_2 order = exoPlayer.M;
                d0_2 playbackHandler = internalPlayer.g0;
                j0_2 mediaSourceUpdate = new j0_2(newMediaSources, order);
                b9.c0_2 message = d0_2.b();
                // The message carries the same insertion index (playlist) as arg1, plus the same
                // sources and order as the local update above, so both lists hold the item at the
                // same position.
                message.a = playbackHandler.a.obtainMessage(18, playlist, 0, mediaSourceUpdate);
                message.a();

                exoPlayer.e0(playbackInfo, 0, 1, false, false, 5, -9223372036854775807L, -1, false);
                // The index advances only after the item has been appended, so a throw above
                // leaves it pointing at the link that failed.
                currentVideoIndex += 1;
                this.prepareVideo();
            }
        }
    }

    public final void startPlayback() {
        h0_2 exoPlayer = this.player;
        Objects.requireNonNull(exoPlayer);
        exoPlayer.U(true);

        if (this.getResources().getConfiguration().orientation == 2) {
            ((ImageView) findCachedViewById(ViewIds.iv_change_orientation)).setImageResource(R.drawable.ic_switch_to_portrait);
            ((ConstraintLayout) findCachedViewById(ViewIds.layout_vide_desc)).setVisibility(8);
            ((RelativeLayout) findCachedViewById(ViewIds.whole_view_app_bar)).setVisibility(8);
        } else if (this.getResources().getConfiguration().orientation == 1) {
            ((ImageView) findCachedViewById(ViewIds.iv_change_orientation)).setImageResource(R.drawable.ic_switch_to_landscape);
        }

        this.showControlsTemporarily();
        this.updateControlsVisibility();
        this.handler.post(new RunnableTask(this, 10));
        showControlsTemporarily();
    }

    public final void showControlsTemporarily() {
        ((ConstraintLayout) findCachedViewById(ViewIds.time_panel)).setVisibility(0);
        // A cancelled java.util.Timer cannot schedule again, so each call replaces it. This
        // restarts the 5000 ms countdown and drops any task still pending from earlier calls.
        hideTimer.cancel();
        hideTimer = new Timer();
        hideTimer.schedule(new UiActionTask(this, 2), 5000L);
    }

    public final void updateControlsVisibility() {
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

    /**
     * Tears down the player and sets player to null, so the next initPlayer builds a new one.
     */
    public final void releasePlayer() {
        h0_2 currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.O(this);
            h0_2 exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            HashSet registeredModules = o0_2.a;
            String modules;
            synchronized (o0_2.class) {
                modules = o0_2.b;
            }
            b9.n_2.f("ExoPlayerImpl", "Release " + Integer.toHexString(System.identityHashCode(exoPlayer)) + " [ExoPlayerLib/2.18.2] [" + f0_2.e + "] [" + modules + "]");
            exoPlayer.g0();
            if (f0_2.a < 21) {
                AudioTrack track = exoPlayer.P;
                if (track != null) {
                    track.release();
                    exoPlayer.P = null;
                }
            }

            exoPlayer.z.q(false);
            l2_2 streamVolumeManager = exoPlayer.B;
            e0_2 receiver = streamVolumeManager.e;
            if (receiver != null) {
                // A failure to unregister the receiver is logged and swallowed so the rest of the
                // release still runs.
                try {
                    streamVolumeManager.a.unregisterReceiver(receiver);
                } catch (RuntimeException exception) {
                    b9.n_2.h("StreamVolumeManager", "Error unregistering stream volume receiver", exception);
                }

                streamVolumeManager.e = null;
            }

            exoPlayer.C.f(false);
            exoPlayer.D.f(false);
            e7.d_2 audioHelper = exoPlayer.A;
            audioHelper.c = null;
            audioHelper.a();

            n0_2 internalPlayer = exoPlayer.k;
            boolean released;
            // Under the internalPlayer lock, release counts as done when x0 is already set or
            // thread h0 is no longer alive. Otherwise released takes the value of x0 after the
            // waiting call.
            synchronized (internalPlayer) {
                if (!internalPlayer.x0 && internalPlayer.h0.isAlive()) {
                    internalPlayer.g0.c(7);
                    r_2 runnable = new r_2(internalPlayer, 1);
                    internalPlayer.g0(runnable, internalPlayer.t0);
                    released = internalPlayer.x0;
                } else {
                    released = true;
                }
            }
            // If release was not reported done, an event with code 10 is queued on exoPlayer.l
            // before exoPlayer.l.i() runs.
            if (!released) {
                exoPlayer.l.k(10, new b_2(13));
            }

            exoPlayer.l.i();
            exoPlayer.i.a.removeCallbacksAndMessages(null);
            a9.e_2 meter = exoPlayer.t;
            f7.a_2 analyticsListener = exoPlayer.r;
            ((a9.s_2) meter).b.z(analyticsListener);

            u1_2 newPlaybackInfo = exoPlayer.i0.f(1);
            exoPlayer.i0 = newPlaybackInfo;

            u1_2 clearedPlaybackInfo = newPlaybackInfo.a(newPlaybackInfo.b);
            exoPlayer.i0 = clearedPlaybackInfo;

            clearedPlaybackInfo.p = clearedPlaybackInfo.r;
            exoPlayer.i0.q = 0L;

            t_2 analyticsCollector = (t_2) exoPlayer.r;
            d0_2 analyticsHandler = analyticsCollector.g0;
            b0.h_2.f(analyticsHandler);
            analyticsHandler.a.post(new d5.e_2(analyticsCollector, 10));

            q_2 trackSelector = (q_2) exoPlayer.h;
            Object lock = trackSelector.c;
            synchronized (lock) {
                if (f0_2.a >= 32) {
                    z8.l_2 renderer = trackSelector.h;
                    if (renderer != null) {
                        renderer.e();
                    }
                }
            }

            trackSelector.a = null;
            trackSelector.b = null;

            exoPlayer.Q();
            Surface surface = exoPlayer.R;
            // The surface is released and the field cleared, so a later pass finds nothing left to
            // free.
            if (surface != null) {
                surface.release();
                exoPlayer.R = null;
            }

            exoPlayer.c0 = p8.c_2.r;

            e7.e_2 basePlayer = this.player;
            if (basePlayer != null) {
                basePlayer.a();
            }
            this.player = null;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1029 together with RESULT_OK opens the harvested tickets screen, with
        // "go_to_last" set true.
        if (resultCode == Activity.RESULT_OK && requestCode == 1029) {
            Intent harvestedIntent = new Intent(this, RalleVexHarvestedActivity.class);
            harvestedIntent.putExtra("go_to_last", true);
            this.startActivity(harvestedIntent);
        }
    }

    @Override
    public final void onProfileSelected(Profile profile) {
        this.getViewModel().saveCurrentProfile(profile.getId());

        ImageView profileView = (ImageView) findCachedViewById(ViewIds.iv_photo);
        this.loadProfilePicture(profileView, this.getViewModel(), this, true);
    }

    /**
     * Any player error hides the progress overlay and shows the connection error dialog.
     */
    @Override
    public final void j1(f7.b_2 eventTime, t1_2 error) {
        this.showLoadingError();
    }

    // Playback states: 3 is ready, 4 is ended
    @Override
    public final void U(int playbackState) {
        if (playbackState != 3) {
            if (playbackState == 4) {
                Log.d("VideoActivityExoPlayer", "STATE_ENDED");
                // The ticket is confirmed only when selectedIndex points at the last item and the
                // network check passes. Ending on any earlier item, or while offline, does nothing
                // here.
                if (getViewModel().selectedIndex == getViewModel().items.size() - 1 && NetworkChecker.isNetworkAvailable(this, false, false, 6)) {
                    RelativeLayout layout = (RelativeLayout) findCachedViewById(ViewIds.progressbar);
                    blockUI(layout);

                    // The last video has ended: confirm the free ticket
                    TicketPurchaseViewModel viewModel = getViewModel();
                    TicketLock ticketLock = getViewModel().ticketLock;
                    // With no ticketLock, or a null lock id, String.valueOf yields the text
                    // "null", and that text is what gets sent.
                    String ticketId = String.valueOf((ticketLock != null) ? ticketLock.getLockId() : null);
                    ConfirmFreeTicket confirmTicket = new ConfirmFreeTicket(ticketId);
                    ImkaApi httpServices = viewModel.httpServices;
                    AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                    c0_2 errorMsg = viewModel.errorMsg;
                    FreeTicketRepository ralleVexHarvestedDao = viewModel.database.ralleVexHarvestedDao;
                    c0_2 responseState = viewModel.confirmFreeTicketResponseState;
                    String json = new n_2().i(confirmTicket);
                    RequestSigner signer = RequestSigner.INSTANCE;
                    String keyComms = String.valueOf(authorizeApplication.getKeyComms());
                    RequestName requestName = RequestName.confirmFreeTicket;
                    WorkUtils.createCall(authorizeApplication, requestName, json,
                            WorkUtils.buildRequest(authorizeApplication, json, "requestTemp", signer, requestName, json, keyComms), httpServices)
                            .enqueue(new ApiCallback2(this, errorMsg, responseState, ralleVexHarvestedDao, 1));
                }
            }
        } else {
            Log.d("VideoActivityExoPlayer", "STATE_READY");
            this.updateControlsVisibility();
            ((TextView) findCachedViewById(ViewIds.tv_buffering)).setVisibility(8);
            ((RelativeLayout) findCachedViewById(ViewIds.progressbar)).setVisibility(8);

            TextView videoEndTime = (TextView) findCachedViewById(ViewIds.tv_video_end_time);
            e7.e_2 exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            // The cast applies to b() before the division, so this is whole seconds. For example,
            // 125000 gives 125 s, which is 2 minutes and 5 seconds, shown as "2:05".
            int duration = (int) exoPlayer.b() / 1000;

            int minutes = duration / 60;
            int remainingSeconds = duration % 60;
            String formattedTime;

            // Pads the seconds to two digits. Minutes are neither padded nor capped, so 3725 s
            // shows as "62:05".
            if (remainingSeconds < 10) {
                formattedTime = minutes + ":0" + remainingSeconds;
            } else {
                formattedTime = minutes + ":" + remainingSeconds;
            }
            videoEndTime.setText(formattedTime);

            ProgressBar progressVideo = (ProgressBar) findCachedViewById(ViewIds.progress_video);
            e7.e_2 durationSource = this.player;
            Objects.requireNonNull(durationSource);
            // The bar's maximum is the raw b() value, in the same unit as before the division by
            // 1000, not in seconds.
            progressVideo.setMax((int) durationSource.b());

            TextView videoTimeValue = (TextView) findCachedViewById(ViewIds.tv_video_time_value);
            videoTimeValue.setText(((TextView) findCachedViewById(ViewIds.tv_video_end_time)).getText());

            ((TextView) findCachedViewById(ViewIds.tv_video_count)).setText(String.valueOf(getViewModel().items.size()));
            // Every ready state sets purchasing and calls startPlayback, so returning to ready
            // later runs all of this again.
            getViewModel().purchasing = true;
            this.startPlayback();
        }
    }

    public final void showLoadingError() {
        RelativeLayout progressBar = (RelativeLayout) findCachedViewById(ViewIds.progressbar);
        progressBar.setVisibility(8);

        String errorMessage = getString(R.string.video_loading_error);
        String checkConnectionMessage = getString(R.string.video_check_internet);
        String closeButtonLabel = getString(R.string.close);
        ClickHandler clickHandler = new ClickHandler(this, 21);

        showMessageDialog(this, errorMessage, checkConnectionMessage, clickHandler, closeButtonLabel);
    }

    // Empty listener callbacks
    @Override public final void D1() {}
    @Override public final void Y1(f7.b_2 eventTime, e8.v_2 value) {}
    @Override public final void e1() {}
    @Override public final void J0(t2_2 value) {}
    @Override public final void q1() {}
    @Override public final void I0(int value, boolean flag) {}
    @Override public final void P1() {}
    @Override public final void N1(p8.c_2 value) {}
    @Override public final void A1() {}
    @Override public final void w(w_2 value) {}
    @Override public final void Q1() {}
    @Override public final void G(e7.q_2 value) {}
    @Override public final void d0() {}
    @Override public final void q0() {}
    @Override public final void c1() {}
    @Override public final void d2() {}
    @Override public final void L(int value, boolean flag) {}
    @Override public final void w1() {}
    @Override public final void L1() {}
    @Override public final void s1(e7.q_2 value) {}
    @Override public final void n1() {}
    @Override public final void G0() {}
    @Override public final void M1() {}
    @Override public final void V1() {}
    @Override public final void H() {}
    @Override public final void m0(e8.v_2 value) {}
    @Override public final void z0() {}
    @Override public final void x(boolean flag) {}
    @Override public final void h0(Metadata metadata) {}
    @Override public final void J() {}
    @Override public final void M0(int value) {}
    @Override public final void e(int value) {}
    @Override public final void j() {}
    @Override public final void l1() {}
    @Override public final void g() {}
    @Override public final void K1(int first, int second) {}
    @Override public final void F() {}
    @Override public final void a2() {}
    @Override public final void m(b2_2 first, m3_2 second) {}
    @Override public final void z() {}
    @Override public final void U0(p_2 value) {}
    @Override public final void v0(y1_2 value) {}
    @Override public final void E() {}
    @Override public final void s0() {}
    @Override public final void h2(boolean flag) {}
    @Override public final void g2(int reason, a2_2 oldValue, a2_2 newValue) {}
    @Override public final void Z(x1_2 value) {}
    @Override public final void g0(h1_2 value) {}
    @Override public final void O1() {}
    @Override public final void k() {}
    @Override public final void b() {}
    @Override public final void v1(f7.b_2 eventTime, int count, long time) {}
    @Override public final void M() {}
    @Override public final void G1() {}
    @Override public final void o(f1_2 mediaItem, int reason) {}
    @Override public final void N() {}
    @Override public final void l0() {}
    @Override public final void g1(boolean flag) {}
    @Override public final void i() {}
    @Override public final void S1() {}
    @Override public final void p1(int value, boolean flag) {}
    @Override public final void b0(y_2 value) {}
    @Override public final void X0(int value) {}
    @Override public final void J1() {}
    @Override public final void R1() {}
    @Override public final void F1(h7.e_2 value) {}
    @Override public final void E0() {}
    @Override public final void O() {}
    @Override public final void e0(boolean flag) {}
    @Override public final void H1() {}
    @Override public final void X() {}
    @Override public final void c2() {}
    @Override public final void D0() {}
    @Override public final void n0() {}
    @Override public final void T1() {}
    @Override public final void Y(w_2 value) {}
    @Override public final void r1() {}
    @Override public final void T() {}
    @Override public final void P0() {}
    @Override public final void B() {}
    @Override public final void k1(List list) {}
    @Override public final void a(int value) {}
    @Override public final void r() {}
    @Override public final void P() {}
    @Override public final void C0() {}
    @Override public final void S() {}
    @Override public final void R0() {}
    @Override public final void Q0() {}
    @Override public final void i0() {}
    @Override public final void t() {}
    @Override public final void b2() {}
    @Override public final void B1() {}
    @Override public final void u() {}
    @Override public final void S0() {}
    @Override public final void f1() {}
    @Override public final void b1() {}
    @Override public final void L0() {}
    @Override public final void X1(v1_2 value) {}
    @Override public final void c() {}
    @Override public final void o1() {}
    @Override public final void w0() {}
    @Override public final void y() {}

    /**
     * Only views that are found get cached; an id with no view returns null and is looked up again
     * on every call. The cache is never cleared, so it relies on the content view set in onCreate
     * staying in place.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
