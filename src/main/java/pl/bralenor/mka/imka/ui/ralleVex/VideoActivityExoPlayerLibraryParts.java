// Parts of VideoActivityExoPlayer.java that R8 merged from library classes whose own copies the served
// libraries hold: ExoPlayer 2.18.2's internals; in their place the activity calls the library's public
// members, named beside each part. Moved here unchanged, with the imports only they use; kept out of
// the build.

// ---- imports ----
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

// ---- imports ----
import yg.h_2;

// ---- imports ----
import s6.b_2;

import z8.i_2;
import z8.q_2;
import z8.y_2;

// ---- imports ----
import android.media.AudioTrack;

// ---- imports ----
import android.view.Surface;

// ---- class declaration ----
implements ProfileSelectionListener, EventListener, z1_2, c_2 {

// ---- fields ----
    public h0_2 player;

// ---- fields ----
    public final h_2 viewModelLazy;

// ---- constructor ----
this.viewModelLazy = new h_2(new ExoPlayerInitAction(this, 5));

// ---- onResume ----
            if (this.player != null) {
                this.player.U(false);
            }
            if (this.player != null) {
                this.player.F();
            }

// ---- onDestroy ----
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

// ---- onConfigurationChanged, portrait branch (ConstraintSet under its R8 name: g(int) names no
// member the library's public API shows, so nothing stands in its place) ----
                    constraintSet.g(R.id.layout_vide_desc);
// ---- applyLayoutConstraints (the same) ----
        constraintSet.g(viewId);
// ---- initPlayer ----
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

// ---- prepareVideo, start branch ----
            h0_2 exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            exoPlayer.U(getViewModel().purchasing);

// ---- prepareVideo, start branch ----
            exoPlayer.g0();
            exoPlayer.R(selectedIndex, position, false);

// ---- prepareVideo, start branch ----
            exoPlayer.l.a(this);

// ---- prepareVideo, start branch ----
            t_2 analyticsCollector = (t_2) exoPlayer.r;
            analyticsCollector.Y.a(this);

// ---- prepareVideo, start branch ----
            exoPlayer.N();
        } else {

// ---- prepareVideo, add branch ----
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

// ---- startPlayback ----
        h0_2 exoPlayer = this.player;
        Objects.requireNonNull(exoPlayer);
        exoPlayer.U(true);

// ---- releasePlayer ----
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
            if (Util.SDK_INT < 21) {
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
                if (Util.SDK_INT >= 32) {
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

// ---- j1 (AnalyticsListener.onPlayerError) ----
    public final void j1(f7.b_2 eventTime, t1_2 error) {

// ---- U (Player.Listener.onPlaybackStateChanged) ----
    public final void U(int playbackState) {

// ---- U, ready branch ----
            e7.e_2 exoPlayer = this.player;
            Objects.requireNonNull(exoPlayer);
            // The cast applies to b() before the division, so this is whole seconds. For example,
            // 125000 gives 125 s, which is 2 minutes and 5 seconds, shown as "2:05".
            int duration = (int) exoPlayer.b() / 1000;

// ---- U, ready branch ----
            e7.e_2 durationSource = this.player;
            Objects.requireNonNull(durationSource);
            // The bar's maximum is the raw b() value, in the same unit as before the division by
            // 1000, not in seconds.
            progressVideo.setMax((int) durationSource.b());

// ---- empty listener callbacks (the library's interfaces have them as default methods) ----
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
