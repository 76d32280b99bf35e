/*
 * Adapts a single delegate object to many unrelated callback interfaces. Each constructor stores
 * one delegate and an integer type, and each interface method casts delegate to the class it needs
 * and forwards the call to it. Only the methods that match the delegate's actual class can be
 * called; the others fail with ClassCastException. The int constructor builds its own delegate
 * from the code it is given, and createDecoder is the one method that branches on type.
 */
package versions;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.p_2;
import androidx.appcompat.widget.v_2;

import api.ApiException;

import buffers.Buffers;

import builders.WindowInsetsBuilder;

import app.dispatch.CallbackDispatcher;
import camera.CameraImpl;

import app.camera.CameraStateError;

import capture.CaptureConfig;
import capture.ConfigException;
import capture.Key;
import capture.SessionConfig;
import capture.StateListener;
import capture.Store;
import capture.SurfaceConfig;
import capture.Value;

import checks.ParamChecks;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import common.Logger;
import common.Preconditions;
import app.vision.TasksKt;

import completer.Completer;
import completer.CompleterCallback;

import emoji.SignatureHelper;

import executor.TaskExecutor;

import executors.TaskExecutors;

import fonts.ListEntry;

import futures.AbstractFuture;
import futures.PresenterCallback;

import graphics.Insets;
import graphics.InsetsListener;

import handlers.HandlerCompat;

import insets.Holder;
import insets.InsetsBuilder;
import insets.InsetsConsumer;
import insets.WindowInsets;
import insets.WindowInsetsHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import loaders.ModelLoader;
import loaders.ResourceLoaderFactory;
import loaders.Schema;
import loaders.SchemaProvider;
import loaders.SchemaRequest;
import loaders.StreamLoaderFactory;
import loaders.WindowInsetsListener;

import media.MediaPeriod;
import media.MediaSourceGroup;

import menu.ActionMenuItem;
import menu.MenuCallback;
import app.scan.dispatch.MenuItemData;

import parsers.ImageParser;

import quirks.CameraQuirk;
import quirks.DeviceQuirks;

import source.ConfigListener;
import source.Event;
import source.Track;
import source.TrackGroups;

import streaming.StreamingMediaSource;

import app.work.WorkUtils;

import sync.SdkCallback;
import sync.TimeSync;

import tasks.ClickListener;
import com.google.android.gms.tasks.Task;

import textviews.ContextHolder;

public class VersionComponent implements Holder, MenuCallback, PresenterCallback, StateListener, Completer, InsetsListener, InsetsConsumer, ModelLoader, SchemaProvider, WindowInsetsListener, SdkCallback, ConfigListener, ClickListener {

    /**
     * Static slot shared by all instances; volatile makes a write on one thread visible to reads
     * on other threads.
     */
    public static volatile VersionComponent instance;
    /**
     * Set by every constructor; createDecoder takes its stream branch only when this equals 21.
     */
    public int type;
    /**
     * Fixed at construction; every method that reads it casts it to the class that method expects.
     */
    public final Object delegate;

    /**
     * Uses code 13 and picks between two emoji2 implementations by whether the device runs API 28
     * or later.
     */
    public VersionComponent() {
        this.type = 13;
        this.delegate = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
    }

    /**
     * Reads the weight from the ListEntry passed in, not from delegate; isItalic below does the
     * same for the italic flag.
     */
    @Override
    public final int getWeight(Object obj) {
        return ((ListEntry) obj).weight;
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((ListEntry) obj).italic;
    }

    /**
     * Builds a fresh delegate for the listed codes; any other code, such as 0, gets an empty
     * HashSet, the Set-shaped delegate that LibraryVersionSet.describe locks and reads.
     */
    public VersionComponent(int i) {
        this.type = i;

        switch (i) {
            case 2:
                this.delegate = new ArrayDeque();
                return;
            case 7:
                this.delegate = DeviceQuirks.get(CameraQuirk.class);
                return;
            case 17:
                this.delegate = HandlerCompat.createHandler(Looper.getMainLooper());
                return;
            case 23:
                char[] chars = Buffers.CHARACTERS;
                this.delegate = new ArrayDeque(0);
                return;
            case 24:
                this.delegate = new ConcurrentHashMap();
                return;
            case 29:
                this.delegate = new HashMap();
                return;
            default:
                this.delegate = new HashSet();
        }
    }

    public VersionComponent(Context context, androidx.recyclerview.widget.w_2 listener) {
        type = 11;
        delegate = new GestureDetector(context, listener, null);
    }

    public VersionComponent(TextView textView) {
        type = 14;
        // A null textView is rejected here, before ContextHolder is built around it.
        Preconditions.checkNotNull(textView, "textView cannot be null");
        delegate = new ContextHolder(textView);
    }

    public VersionComponent(androidx.biometric.s_2 biometricCallback) {
        type = 4;
        delegate = biometricCallback;
    }

    /**
     * Passes to the generic constructor with code 25; the MediaSourceGroup constructor below does
     * the same with 27.
     */
    public VersionComponent(com.google.android.exoplayer2.drm.b_2 drmSessionManager) {
        this(drmSessionManager, 25);
    }

    public VersionComponent(MediaSourceGroup mediaSourceGroup) {
        this(mediaSourceGroup, 27);
    }

    /**
     * Generic form used by the two constructors above; it stores any object with a code chosen by
     * the caller and checks neither.
     */
    public VersionComponent(Object obj, int i) {
        this.type = i;
        this.delegate = obj;
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        // Needs a ContentResolver delegate; the fetcher is created for the given uri with a
        // leading argument of 0.
        ContentResolver contentResolver = (ContentResolver) this.delegate;
        int i = 0;

        return new com.bumptech.glide.load.data.a_2(i, contentResolver, uri);
    }

    @Override
    public final Value getEntry(Key key) {
        // This method and the other Store methods forward to getStore, which casts delegate to
        // Store, so they only work when the delegate is a Store.
        return this.getStore().getEntry(key);
    }

    @Override
    public final Set getStateFor(Key key) {
        return this.getStore().getStateFor(key);
    }

    @Override
    public final Object putValue(Key key, Object obj) {
        return getStore().putValue(key, obj);
    }

    @Override
    public final Set keySet() {
        return getStore().keySet();
    }

    @Override
    public final Object getValueFor(Key key) {
        return getStore().getValueFor(key);
    }

    @Override
    public final boolean containsKey(Key key) {
        return this.getStore().containsKey(key);
    }

    @Override
    public final void register(CallbackDispatcher dispatcher) {
        // Passes this instance itself, not delegate, to ParamChecks.register along with the
        // dispatcher.
        ParamChecks.register(this, dispatcher);
    }

    @Override
    public final Class getType() {
        return InputStream.class;
    }

    /**
     * The delegate must be an InputStream. The finally block calls reset even when getType throws,
     * which rewinds the stream to its last mark so another parser can read the same bytes; reset
     * throws IOException if the stream has no valid mark.
     */
    public final ImageHeaderParser.ImageType decodeImageType(ImageParser imageHeaderParser) throws IOException {
        try {
            return imageHeaderParser.getType((InputStream) this.delegate);
        } finally {
            ((InputStream) this.delegate).reset();
        }
    }

    @Override
    public final Object putIfAbsent(Key key, Value value) {
        return this.getStore().putIfAbsent(key, value);
    }

    /**
     * The delegate must be a CameraImpl. A ConfigException is traced back to the session config
     * that owns its capture config. Any other failure is logged according to its class, and a
     * cancellation is logged with nothing else done.
     */
    @Override
    public final void onFailure(Throwable th) {
        SessionConfig sessionConfig = null;
        if (th instanceof ConfigException) {
            CameraImpl cameraImpl = (CameraImpl) delegate;
            CaptureConfig captureConfig = ((ConfigException) th).captureConfig;
            // Takes the first session config in the attach state whose capture configs contain the
            // failing one; if none matches, sessionConfig stays null and the method returns
            // without posting anything.
            Iterator it = cameraImpl.attachState.getSessionConfigs().iterator();
            while (true) {
                if (it.hasNext()) {
                    SessionConfig candidate = (SessionConfig) it.next();
                    if (candidate.getCaptureConfigs().contains(captureConfig)) {
                        sessionConfig = candidate;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (sessionConfig != null) {
                CameraImpl owningCamera = (CameraImpl) this.delegate;
                TaskExecutor mainExecutor = TaskExecutors.getExecutor();
                List listeners = sessionConfig.listeners;
                // Only the first listener is used; with no listeners, nothing is posted.
                if (!listeners.isEmpty()) {
                    SurfaceConfig surfaceConfig = (SurfaceConfig) listeners.get(0);
                    // A fresh Throwable is passed so the debug log records the current call stack.
                    owningCamera.debugLog("Posting surface closed", new Throwable());
                    mainExecutor.execute(new p_2(surfaceConfig, 8, sessionConfig));
                    return;
                }
                return;
            }
            return;
        } else {
            boolean cancelled = th instanceof CancellationException;
            CameraImpl failedCamera = (CameraImpl) this.delegate;
            if (cancelled) {
                failedCamera.debugLog("Unable to configure camera cancelled", null);
                return;
            }
            // When the camera's state equals 4, setState is called with a CameraStateError that
            // wraps th, before the type-specific logging below.
            if (failedCamera.state == 4) {
                failedCamera.setState(4, new CameraStateError(4, th), true);
            }
            if (th instanceof CameraAccessException) {
                StringBuilder message = WorkUtils.newStringBuilder("Unable to configure camera due to ");
                message.append(th.getMessage());
                failedCamera.debugLog(message.toString(), null);
                return;
            } else if (th instanceof TimeoutException) {
                // A timeout is logged as a warning that names the camera id; any other failure
                // type ends without a log entry.
                Logger.warn("Camera2CameraImpl", WorkUtils.newStringBuilder("Unable to configure camera ").append(((CameraImpl) delegate).cameraInfo.cameraId).append(", timeout!").toString());
                return;
            } else {
                return;
            }
        }
    }

    /**
     * The delegate must be a MediaSourceGroup. pendingCount drops on every call, and the work
     * starts only once it reaches zero or below; for example, with pendingCount 3, the third call
     * builds the tracks. Each period must already be prepared, which assertPrepared checks.
     */
    public final void finishInitialization() {
        if (--((MediaSourceGroup) delegate).pendingCount > 0) {
            return;
        }
        int i = 0;
        // The first pass only totals the track groups so the array has the exact size; periods
        // with 2 and 3 groups give an array of 5.
        for (MediaPeriod mediaPeriod : ((MediaSourceGroup) delegate).periods) {
            mediaPeriod.assertPrepared();
            i += mediaPeriod.trackGroups.length;
        }

        Track[] trackArr = new Track[i];
        int i2 = 0;
        // The second pass copies groups in period order, with i2 running across periods: the first
        // period fills indexes 0 and 1, the second fills 2 to 4.
        for (MediaPeriod mediaPeriod2 : ((MediaSourceGroup) delegate).periods) {
            mediaPeriod2.assertPrepared();
            int i3 = mediaPeriod2.trackGroups.length;
            int j = 0;

            while (j < i3) {
                mediaPeriod2.assertPrepared();
                trackArr[i2] = mediaPeriod2.trackGroups.get(j);
                j++;
                i2++;
            }
        }
        ((MediaSourceGroup) delegate).trackGroups = new TrackGroups(trackArr);

        ((MediaSourceGroup) delegate).callback.onPrepared(((MediaSourceGroup) delegate));
    }

    /**
     * The delegate must be a StreamingMediaSource; the clock offset is read under TimeSync.lock so
     * that initialized and offsetMs are seen together.
     */
    public final void onInitialized() {
        StreamingMediaSource mediaSource = (StreamingMediaSource) delegate;
        long offsetMs;
        synchronized (TimeSync.lock) {
            // Falls back to the unset time value while the clock is not initialized.
            offsetMs = TimeSync.initialized ? TimeSync.offsetMs : -9223372036854775807L;
        }
        int state = StreamingMediaSource.sharedState;
        // The offset is stored before processManifest(true) is called, so that call runs with the
        // freshly read value already set.
        mediaSource.elapsedRealtimeOffsetMs = offsetMs;
        mediaSource.processManifest(true);
    }

    /**
     * The delegate must be a SignatureHelper. All signing signatures of the provider's package go
     * into one certificate list, so two signatures give a single set that holds two byte arrays.
     * That one set is passed along with the provider's authority, its package name and a fixed
     * query string.
     */
    public final v_2 generateFontRequest(ProviderInfo info, PackageManager manager) throws PackageManager.NameNotFoundException {
        String authority = info.authority;
        String packageName = info.packageName;
        Signature[] signatures = ((SignatureHelper) delegate).getSigningSignatures(manager, packageName);
        ArrayList certificates = new ArrayList<>();
        for (Signature signature : signatures) {
            certificates.add(signature.toByteArray());
        }
        List certificateSets = Collections.singletonList(certificates);
        return new v_2(authority, packageName, certificateSets, "emojicompat-emoji-font");
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // The value returned by the delegate's K call replaces the top inset only when it differs
        // from the current top, and left, right and bottom are kept. For example, a top of 50 and
        // a returned 0 give (left, 0, right, bottom), while an equal value leaves the insets
        // untouched. Either way the result goes on to WindowInsetsHelper.
        int top = windowInsets.getTop();
        int updatedTop = ((androidx.appcompat.app.j0_2) delegate).K(windowInsets, null);
        if (top != updatedTop) {
            int left = windowInsets.getLeft();
            int right = windowInsets.getRight();
            int bottom = windowInsets.getBottom();
            WindowInsetsBuilder builder = new WindowInsetsBuilder(windowInsets);
            Insets systemInsets = Insets.of(left, updatedTop, right, bottom);
            ((InsetsBuilder) builder.impl).setSystemWindowInsets(systemInsets);
            windowInsets = builder.build();
        }
        return WindowInsetsHelper.onApplyWindowInsets(view, windowInsets);
    }

    @Override
    public final Object wrapBytes(byte[] bArr) {
        // The resulting stream supports mark and reset, which the rewind in decodeImageType needs.
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public final Store getStore() {
        return (Store) this.delegate;
    }

    /**
     * The delegate must be an m_2. A menu identical to its r field is refused with false and no
     * callback is told. Otherwise the item's id is stored in x0 before X, if set, decides the
     * result.
     */
    @Override
    public final boolean onMenuPreparing(MenuItemData menu) {
        androidx.appcompat.widget.m_2 presenter = (androidx.appcompat.widget.m_2) delegate;
        if (menu == presenter.r) {
            return false;
        }
        presenter.x0 = ((ActionMenuItem) menu).item.id;
        MenuCallback callback = ((androidx.appcompat.widget.m_2) this.delegate).X;
        if (callback != null) {
            return callback.onMenuPreparing(menu);
        }
        return false;
    }

    @Override
    public final void onSubMenuClosed(MenuItemData menuBuilder, boolean allMenus) {
        // The root menu is closed, with false, before the callback hears of the closure, and only
        // for ActionMenuItem instances.
        if (menuBuilder instanceof ActionMenuItem) {
            menuBuilder.getRootMenu().close(false);
        }

        MenuCallback callback = ((androidx.appcompat.widget.m_2) this.delegate).X;
        if (callback != null) {
            callback.onSubMenuClosed(menuBuilder, allMenus);
        }
    }

    @Override
    public final Schema createDecoder(SchemaRequest multiModelLoaderFactory) {
        // Code 21 needs a Resources delegate and builds a stream factory over a Uri-to-InputStream
        // loader taken from the request; every other code returns a ResourceLoaderFactory around
        // this instance.
        switch (this.type) {
            case 21:
                return new StreamLoaderFactory((Resources) delegate, multiModelLoaderFactory.build(Uri.class, InputStream.class));
        }

        return new ResourceLoaderFactory(this);
    }

    @Override
    public final String stateChanged(CompleterCallback completer) {
        // The delegate must be an AbstractFuture whose completer is still null; a second call
        // fails this check, so a completer is attached at most once. The returned label uses this
        // instance's toString.
        Preconditions.checkState("The result can only set once!", ((AbstractFuture) delegate).completer == null);
        ((AbstractFuture) this.delegate).completer = completer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public final void onEvent(Event event) {
        // The event itself is ignored; the callback is told only which group raised it.
        MediaSourceGroup mergingMediaPeriod = (MediaSourceGroup) delegate;
        mergingMediaPeriod.callback.onEvent(mergingMediaPeriod);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Nothing to do on success.
    }

    @Override
    public final Task onCompleted(Object result) {
        // The delegate must be an AtomicReference. A non-null response gives a completed task, and
        // a null one gives a failed task that carries an ApiException with Status.Z; the result
        // argument is never read.
        AtomicReference atomicReference = (AtomicReference) this.delegate;
        if (atomicReference.get() != null) {
            return TasksKt.completedTask((ModuleInstallResponse) atomicReference.get());
        }
        return TasksKt.failedTask(new ApiException(Status.Z));
    }
}
