/*
 * Implements a set of callback interfaces whose behaviour is chosen by the integer kind, with
 * owner and payload cast to whatever types that kind expects. Camera work (still capture
 * submission, runtime initialisation, surface provision, image-reader events, focus results) links
 * a completer or image queue to an asynchronous step. Player work builds per-track selection info,
 * sends listener events and reports timeline changes. Other members delete or count events in an
 * event store, resolve intent and request tasks, start reporting once, fill a file slot, pass a
 * signal on, or set a side sheet's state.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;

import com.google.android.gms.maps.model.LatLng;

import messages.SubMessage;

import app.vision.CameraLog;
import app.vision.ComparisonHelpers;
import app.vision.CameraUpdateFactory;
import app.vision.FutureCallbacks;

import proto.PreconditionsUtil;

import app.camera.ImageCaptureWrapper;
import app.camera.CameraRuntime;
import app.camera.StillImageCapture;
import app.camera.CaptureBundle;
import app.camera.ProcessingImageReader;
import app.camera.CaptureSurface;
import app.camera.CancelTask;
import captureconfig.CaptureStage;
import app.tasks2.TexturePreviewSurface;
import app.data.ConnectionRecord;
import app.work.WorkUtils;
import executors.CameraExecutors;
import adapters.CallbackWrapper;
import surfaces.SizedFutureHolder;
import analytics.PlaybackListener;
import analytics.EventCollector;
import mediacore.FormatInfo;
import mediacore.PlayerHandle;
import trackselection.SelectorParameters;
import trackselection.LanguageTrackInfo;
import trackselection.VideoTrackInfo;
import uploads.Uploader;
import uploads.RecordDroppedEvent;
import app.support.MultiHandler;
import app.sync.IntentDelivery;
import app.sync.IntentHandlerService;
import app.sync.PendingRequests;
import mapview.Handle;
import mapupdates.MapTileResult;
import tasks.CompletionListener;
import tasks.Provider;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import pl.bralenor.mka.imka.ui.BaseMapActivity;

// ---- imports of app.callbacks.CallbackDispatcher's library members below ----
import mapview.MapHandle;
import accessibility.ViewCommand;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewParent;
import androidx.appcompat.app.p_2;
import androidx.appcompat.widget.b4_2;
import app.camera.CameraImage;
import app.camera.CameraInitializer;
import app.camera.MetadataReader;
import app.camera.PostProcessingPipeline;
import app.camera.ProcessingReader;
import app.dispatch.FocusHandler;
import app.dispatch.ResultListener;
import app.dispatch.ResultWaiter;
import app.dispatch.SessionCloser;
import app.dispatch.ShutterLagControl;
import app.parking.dao.ThreadChecks;
import app.storage.Checks;
import app.vision.CameraUpdates;
import app.vision.FutureUtils;
import app.vision.Logs;
import async.PendingResult;
import binder.RemoteProxy;
import capture.ImageSink;
import chain.AsyncStep;
import com.google.android.material.sidesheet.SideSheetBehavior;
import completers.Completion;
import dynamic.RemoteObject;
import dynamic.RemoteObjectStub;
import events.ListenerEvent;
import imaging.ImageListener;
import imaging.ImageQueue;
import java.lang.ref.Reference;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import mapcamera.CameraMove;
import media.PlaybackTimeline;
import media.ResultMatcher;
import pipeline.ImageCollector;
import remote.RemoteCallException;
import runnables.StateRunnable;
import transform.ResultTransform;
import viewsupport.AttachState;
import widgets.WidgetValueSource;
/**
 * Members and cases R8 merged into CallbackDispatcher that serve only library internals (CameraX
 * capture and initialisation, ExoPlayer track selection and analytics events, the transport
 * runtime's event store, Firebase messaging's intent delivery, the Facebook SDK's reporting, a
 * signal propagator). Moved here unchanged; this file stays out of the build, and CallbackDispatcher
 * keeps the app's own members (kind, owner and payload are its fields).
 */
final class CallbackDispatcherLibraryParts implements futures.Writer2, files.FileReadyListener, transport.GuardedWork,
        playerutil.IterationCallback, playerutil.ListenerEvent, trackselection.TrackInfoFactory, signals.Propagator,
        Provider {
    /**
     * Returns a label for the pending operation after linking completer to the work that will
     * complete it. Every case casts owner and payload for itself, so a kind paired with objects of
     * other types fails with ClassCastException.
     */
    @Override
    public final String dispatchCompleter(futures.Completer completer) {
        switch (kind) {
            case 0: {
                StillCapturePipeline captureSession = (StillCapturePipeline) owner;
                ImageCaptureWrapper builder = (ImageCaptureWrapper) payload;
                // getClass() throws NullPointerException when owner is null, so no callback is
                // ever added with a null session.
                captureSession.getClass();
                builder.addCaptureCallback(new CaptureCallback(captureSession, 1, completer));
                return "submitStillCapture";
            }
            case 2: {
                CameraRuntime cameraRuntime = (CameraRuntime) owner;
                Context context = (Context) payload;
                Executor executor = cameraRuntime.executor;
                // The timestamp is read on the calling thread before the runnable is queued, and
                // is passed in with the executor and completer.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                executor.execute(new camerainit.InitRunnable(cameraRuntime, context, executor, completer, elapsedRealtime, 1));
                return "CameraX initInternal";
            }
            case 3: {
                StillImageCapture imageCapture = (StillImageCapture) owner;
                WorkUtils.checkIsNull(payload);
                // The completer's listener is registered before the capture is prepared and
                // issued, so it is in place before any result arrives.
                imageCapture.captureTracker.addListener(new CallbackWrapper(completer, 2), CameraExecutors.mainThreadExecutor());
                imageCapture.prepareForCapture();
                CameraLog.debug("ImageCapture", "issueTakePicture");
                ArrayList arrayList = new ArrayList<>();
                futureapi.PendingResult submit;
                // Each failed check sets submit to a failed future and breaks out of the block.
                // The callback and cancellation wiring after the block then runs the same way for
                // rejected and submitted captures.
                collect: {
                    CaptureBundle captureBundle;
                    String str;
                    // With a processing reader, more than one stage is allowed only when a capture
                    // processor exists and the stage count stays within maxCaptureStages. Without
                    // a reader, at most one stage is allowed. For example, three stages with no
                    // processor fail at the first size check.
                    if (imageCapture.processingReader != null) {
                        captureBundle = imageCapture.resolveCaptureBundle(com.bumptech.glide.e_2.j());
                        List stages = captureBundle.stages;
                        if (stages == null) {
                            submit = new futureimpl.FailedFuture(new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages"));
                            break collect;
                        }
                        if (imageCapture.captureProcessor == null && stages.size() > 1) {
                            submit = new futureimpl.FailedFuture(new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages."));
                            break collect;
                        }
                        // For example, maxCaptureStages of 2 and a bundle of 3 stages gives a
                        // failed future with nothing submitted.
                        if (stages.size() > imageCapture.maxCaptureStages) {
                            submit = new futureimpl.FailedFuture(new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size"));
                            break collect;
                        }
                        imageCapture.processingReader.setCaptureBundle(captureBundle);
                        ProcessingImageReader reader = imageCapture.processingReader;
                        executorimpl.DirectExecutor readerExecutor = CameraExecutors.directExecutor();
                        RalleVexViewModel listener = new RalleVexViewModel(null, 7);
                        // The executor and listener are swapped under the reader's lock, so code
                        // holding the same lock sees both change together.
                        synchronized (reader.lock) {
                            reader.listenerExecutor = readerExecutor;
                            reader.listener = listener;
                        }
                        // Every request built below is tagged with this key mapped to 0. In the
                        // no-reader path str stays null and no tag is added.
                        str = imageCapture.processingReader.tagKey;
                    } else {
                        captureBundle = imageCapture.resolveCaptureBundle(com.bumptech.glide.e_2.j());
                        List stages = captureBundle.stages;
                        if (stages == null) {
                            submit = new futureimpl.FailedFuture(new IllegalArgumentException("ImageCapture has CaptureBundle with null capture stages"));
                            break collect;
                        }
                        if (stages.size() > 1) {
                            submit = new futureimpl.FailedFuture(new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1."));
                            break collect;
                        }
                        str = null;
                    }
                    // Builds one request per stage. Each takes its template and shared options
                    // from captureSettings, the session's capture callbacks and the capture
                    // surface. The stage's own options are added after the shared ones.
                    for (CaptureStage stage : (List<CaptureStage>) captureBundle.stages) {
                        ImageCaptureWrapper builder = new ImageCaptureWrapper();
                        captureconfig.CaptureSettings captureSettings = imageCapture.captureSettings;
                        builder.templateType = captureSettings.templateType;
                        builder.addOptions(captureSettings.options);
                        builder.addCaptureCallbacks(Collections.unmodifiableList(imageCapture.sessionConfig.captureCallbacks));
                        CaptureSurface captureSurface = imageCapture.captureSurface;
                        ((Set) builder.surfaces).add(captureSurface);
                        if (imageCapture.getImageFormat() == 256) {
                            StillImageCapture.QUIRKS.getClass();
                            if ((quirks.ImageCaptureQuirk) quirks.DeviceQuirks.INSTANCE.get(quirks.ImageCaptureQuirk.class) != null) {
                                captureconfig.ConfigOption jpegOption = captureconfig.CaptureSettings.JPEG_OPTION;
                            }
                            captureconfig.ConfigOption jpegOption = captureconfig.CaptureSettings.JPEG_OPTION;
                            throw null;
                        }
                        builder.addOptions(stage.config.options);
                        if (str != null) {
                            Integer integer = 0;
                            ((captureconfig.MutableTagBundle) builder.tagBundle).tags.put(str, integer);
                        }
                        // The image capture's own callback is added last on each request, after
                        // the session callbacks.
                        builder.addCaptureCallback(imageCapture.captureCallback);
                        arrayList.add(builder.build());
                    }
                    // All requests are submitted together, and one future stands for the whole
                    // batch.
                    submit = imageCapture.submitCaptures(arrayList);
                }
                // The outcome is sent to imageCapture and completer on the capture's callback
                // executor.
                FutureCallbacks.addCallback(submit, new SubMessage(imageCapture, 3, completer), imageCapture.callbackExecutor);
                CancelTask cancelTask = new CancelTask(submit, 0);
                executorimpl.DirectExecutor directExecutor = CameraExecutors.directExecutor();
                futures.CancellationFuture cancellationFuture = completer.cancellationFuture;
                // Only a completer with a cancellation future gets the link. Cancelling that
                // future then runs CancelTask on submit, which is built with 0.
                if (cancellationFuture != null) {
                    cancellationFuture.addListener(cancelTask, directExecutor);
                }
                return "takePictureInternal";
            }
            case 4: {
                SizedFutureHolder futureHolder = (SizedFutureHolder) owner;
                Size size = (Size) payload;
                // The holder keeps the completer so it can settle the future later. The label adds
                // the hash code so holders of equal size can be told apart.
                futureHolder.completer = completer;
                return "SettableFuture size: " + size + " hashCode: " + futureHolder.hashCode();
            }
            case 5: {
                androidx.camera.lifecycle.c_2 cameraProvider = (androidx.camera.lifecycle.c_2) owner;
                CameraRuntime config = (CameraRuntime) payload;
                // The transform with config and the ConnectionRecord callback that receives
                // completer are attached while the provider's lock is held, and both run on the
                // direct executor.
                synchronized (cameraProvider.a) {
                    FutureCallbacks.addCallback(futureimpl.FutureChain.from(cameraProvider.c).transform(new CallbackWrapper(config, 2), CameraExecutors.directExecutor()),
                            new ConnectionRecord(cameraProvider, completer, config, 11), CameraExecutors.directExecutor());
                }
                return "ProcessCameraProvider-initializeCameraX";
            }
            default: {
                TexturePreviewSurface texturePreview = (TexturePreviewSurface) owner;
                Surface surface = (Surface) payload;
                texturePreview.getClass();
                CameraLog.debug("TextureViewImpl", "Surface set on Preview.");
                // completer is handed on through a CompleterConsumer, so it settles when the
                // surface request reports its result for this surface.
                texturePreview.surfaceRequest.provideSurface(surface, CameraExecutors.directExecutor(), new consumers.CompleterConsumer(completer, 3));
                return "provideSurface[request=" + texturePreview.surfaceRequest + " surface=" + surface + "]";
            }
        }
    }

    @Override
    public final void onFileReady(File file) {
        // Sets both the source and the file on the slot before onReady runs, so the callback sees
        // the new values. A null file fails the parameter check before anything is changed.
        filejobs.FileSlot fileSlot = (filejobs.FileSlot) owner;
        filejobs.FileSource source = (filejobs.FileSource) payload;
        PreconditionsUtil.checkNotNullParam(fileSlot, "$slave");
        PreconditionsUtil.checkNotNullParam(file, "file");
        fileSlot.source = source;
        fileSlot.file = file;
        Runnable onReady = fileSlot.onReady;
        if (onReady != null) {
            onReady.run();
        }
    }

    /**
     * Builds an immutable list with one info object per track of the group, in track order:
     * language info for kind 23 and video info otherwise. supports must have at least group.length
     * entries.
     */
    @Override
    public final com.google.common.collect.n1_2 buildSelections(int rendererIndex, media.TrackGroup group, int[] supports) {
        switch (kind) {
            case 23: {
                SelectorParameters parameters = (SelectorParameters) owner;
                String language = (String) payload;
                com.google.common.collect.m1_2 formatOrder = trackselection.TrackSelector.FORMAT_ORDER;
                com.google.common.collect.m0_2 collectionDefault = com.google.common.collect.p0_2.g;
                ComparisonHelpers.checkNonnegative(4, "initialCapacity");
                Object[] elements = new Object[4];
                int nesting = 0;
                // The array starts with capacity 4 and grows only when the next index would not
                // fit.
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    Object obj = new LanguageTrackInfo(rendererIndex, group, trackIndex, parameters, supports[trackIndex], language);
                    int next = nesting + 1;
                    // For example, adding the fifth track gives next = 5 against a length of 4, so
                    // the array is copied to the capacity expandedCapacity returns.
                    if (elements.length < next) {
                        elements = Arrays.copyOf(elements, app.work.CapacityMath.expandedCapacity(elements.length, next));
                    }
                    elements[nesting] = obj;
                    nesting = next;
                }
                // Only the first nesting slots are used, so spare capacity left by growth is
                // ignored.
                return com.google.common.collect.p0_2.m(nesting, elements);
            }
            default: {
                SelectorParameters parameters = (SelectorParameters) owner;
                int[] rendererSupports = (int[]) payload;
                com.google.common.collect.m1_2 formatOrder = trackselection.TrackSelector.FORMAT_ORDER;
                // The renderer-wide support value for this renderer is passed the same way to
                // every video track's info.
                int mixedSupport = rendererSupports[rendererIndex];
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight = parameters.viewportHeight;
                boolean orientationMayChange = parameters.viewportOrientationMayChange;
                // Smallest pixel count among formats that still fill the viewport.
                int maxPixels;
                // If either viewport side is Integer.MAX_VALUE the viewport counts as unbounded,
                // and maxPixels stays MAX_VALUE, which means no limit.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int formatIndex = 0; formatIndex < group.length; formatIndex++) {
                        FormatInfo format = group.formats[formatIndex];
                        int width = format.width;
                        // Formats with an unknown or non-positive width or height take no part in
                        // the limit.
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int boundHeight;
                                int boundWidth;
                                // When the orientation may change and the format's orientation
                                // differs from the viewport's, the bounds are swapped. For
                                // example, a 1080x1920 viewport with a 1920x1080 format gives
                                // bounds 1920 wide and 1080 high.
                                if (orientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                                    boundHeight = viewportWidth;
                                    boundWidth = viewportHeight;
                                } else {
                                    boundWidth = viewportWidth;
                                    boundHeight = viewportHeight;
                                }
                                // Comparing width*boundHeight with height*boundWidth tells which
                                // side of the format reaches the bounds first when it is scaled
                                // with its aspect ratio kept.
                                int cellWidth = width * boundHeight;
                                int cellHeight = height * boundWidth;
                                Point point;
                                if (cellWidth >= cellHeight) {
                                    int sdkLevel = playerutil.PlatformInfo.SDK_LEVEL;
                                    // The format is relatively wider, so width fills boundWidth
                                    // and height is the rounded-up height*boundWidth/width. For
                                    // example, 1920x1080 in 1280x720 gives (1280, 720).
                                    int fittedHeight = (cellHeight + width - 1) / width;
                                    point = new Point(boundWidth, fittedHeight);
                                } else {
                                    int sdkLevel = playerutil.PlatformInfo.SDK_LEVEL;
                                    // The format is relatively taller, so height fills boundHeight
                                    // and width is rounded up. For example, 720x1280 in 1000x1000
                                    // gives width (720000+1279)/1280 = 563.
                                    int fittedWidth = (cellWidth + height - 1) / height;
                                    point = new Point(fittedWidth, boundHeight);
                                }
                                int formatWidth = format.width;
                                int formatHeight = format.height;
                                int pixels = formatWidth * formatHeight;
                                // A format counts when it reaches at least 98% of the fitted size
                                // on each side, and the smallest such pixel count is kept. For
                                // example, a fit of (1280, 720) needs at least 1254x705, so
                                // 1280x720 sets the limit to 921600 even if 1920x1080 also counts.
                                if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    // With an unbounded viewport every track is later marked as within the
                    // viewport.
                    maxPixels = Integer.MAX_VALUE;
                }
                com.google.common.collect.m0_2 collectionDefault = com.google.common.collect.p0_2.g;
                ComparisonHelpers.checkNonnegative(4, "initialCapacity");
                Object[] elements = new Object[4];
                int nesting2 = 0;
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    FormatInfo format = group.formats[trackIndex];
                    int width = format.width;
                    int pixelCount;
                    // A side of -1 marks the size as unknown, and such tracks are within the
                    // viewport only when there is no limit.
                    if (width == -1 || format.height == -1) {
                        pixelCount = -1;
                    } else {
                        pixelCount = width * format.height;
                    }
                    // If no format reached the 98% test, maxPixels is still MAX_VALUE and every
                    // track counts. Otherwise, with a limit of 921600, 640x360 counts and
                    // 1920x1080 (2073600) does not.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels);
                    Object obj2 = new VideoTrackInfo(rendererIndex, group, trackIndex, parameters, supports[trackIndex], mixedSupport, withinViewport);
                    int next = nesting2 + 1;
                    if (elements.length < next) {
                        elements = Arrays.copyOf(elements, app.work.CapacityMath.expandedCapacity(elements.length, next));
                    }
                    elements[nesting2] = obj2;
                    nesting2 = next;
                }
                return com.google.common.collect.p0_2.m(nesting2, elements);
            }
        }
    }

    /**
     * Each step runs only while CrashShield does not flag the class or object involved. Any
     * Throwable goes to handleThrowable and is never rethrown, so this method never fails its
     * caller.
     */
    public final void startReportingIfEnabled() {
        settings.AppSettings appSettings = (settings.AppSettings) owner;
        String appId = (String) payload;
        reporting.ReportManager reportManager = reporting.ReportManager.INSTANCE;
        if (!safety.CrashShield.isObjectCrashing(reporting.ReportManager.class)) {
            try {
                PreconditionsUtil.checkNotNullParam(appId, "$appId");
                // Stays false when UserSettings is flagged or its setup throws, and then reporting
                // does not start.
                boolean trackingEnabled = false;
                // A null appSettings counts as disabled.
                int settingsEnabled = appSettings != null && appSettings.enabled ? 1 : 0;
                sdk.SdkCore sdkCore = sdk.SdkCore.INSTANCE;
                sdk.UserSettings userSettings = sdk.UserSettings.INSTANCE;
                if (!safety.CrashShield.isObjectCrashing(sdk.UserSettings.class)) {
                    try {
                        sdk.UserSettings.INSTANCE.initialize();
                        trackingEnabled = sdk.UserSettings.trackingSetting.isEnabled();
                    } catch (Throwable e) {
                        safety.CrashShield.handleThrowable(sdk.UserSettings.class, e);
                    }
                }
                if (settingsEnabled != 0 && trackingEnabled) {
                    reporting.ReportManager manager = reporting.ReportManager.INSTANCE;
                    if (!safety.CrashShield.isObjectCrashing(manager)) {
                        try {
                            // Starts only once per process.
                            if (!reporting.ReportManager.started) {
                                // The flag is set before the work is queued, so a second call
                                // returns early even while the first run is still waiting.
                                reporting.ReportManager.started = true;
                                // The report work runs on the SDK executor, not on the calling
                                // thread.
                                sdk.SdkCore.getExecutor().execute(new androidx.activity.b_2(appId, 29));
                            }
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(manager, e);
                        }
                    }
                }
            } catch (Throwable e) {
                safety.CrashShield.handleThrowable(reporting.ReportManager.class, e);
            }
        }
    }

    @Override
    public final void attachCallback(Object listener, playerutil.ClickListener clickListenerConstraints) {
        EventCollector collector = (EventCollector) owner;
        PlayerHandle player = (PlayerHandle) payload;
        ((PlaybackListener) listener).onEvents(player, new SubMessage(clickListenerConstraints, collector.eventSource));
    }

    /**
     * Kind 10 deletes events by id, and any other kind records dropped-event counts. Both return
     * null.
     */
    @Override
    public final Object execute() {
        switch (kind) {
            case 10: {
                Uploader uploader = (Uploader) owner;
                Iterable iterable = (Iterable) payload;
                eventstore.EventDatabase eventDatabase = (eventstore.EventDatabase) uploader.eventStore;
                eventDatabase.getClass();
                // An empty id set skips building and running the DELETE statement.
                if (iterable.iterator().hasNext()) {
                    // The ids are placed straight into the SQL text through toIdList, not bound as
                    // parameters.
                    String statement = WorkUtils.builderOf("DELETE FROM events WHERE _id in ").append(eventstore.EventDatabase.toIdList(iterable)).toString();
                    eventDatabase.getDatabase().compileStatement(statement).execute();
                }
                return null;
            }
            default: {
                Uploader uploader = (Uploader) owner;
                Map map = (Map) payload;
                uploader.getClass();
                // Each map entry is recorded in its own transaction with the count as value, the
                // key as name and the reason INVALID_PAYLOD. Keys must be String and values
                // Integer, or the casts throw.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    ((eventstore.EventDatabase) uploader.metricsStore).inTransaction(new RecordDroppedEvent(((Integer) entry.getValue()).intValue(), (String) entry.getKey(), transportmetrics.DropReason.INVALID_PAYLOD));
                }
                return null;
            }
        }
    }

    @Override
    public final void invoke(Object listener) {
        // Each listed kind maps to one callback with no arguments. Every other kind, for example
        // 15, is treated as a video size change and uses payload.
        switch (kind) {
            case 12:
                ((PlaybackListener) listener).onKeysLoaded();
                break;
            case 13:
                ((PlaybackListener) listener).onKeysRestored();
                break;
            case 14:
                ((PlaybackListener) listener).onKeysRemoved();
                break;
            case 16:
                ((PlaybackListener) listener).onSessionReleased();
                break;
            case 17:
                ((PlaybackListener) listener).onSeekStarted();
                break;
            case 18:
                ((PlaybackListener) listener).onSeekProcessed();
                break;
            case 19:
                ((PlaybackListener) listener).onFirstFrameRendered();
                break;
            case 20:
                ((PlaybackListener) listener).onSessionAcquired();
                break;
            case 21:
                ((PlaybackListener) listener).onPlaybackStarted();
                break;
            default:
                video.SizeInfo consentPayload = (video.SizeInfo) payload;
                PlaybackListener playbackListener = (PlaybackListener) listener;
                // The size change is delivered before onVideoSizeReported, in that order, to the
                // same listener.
                playbackListener.onVideoSizeChanged(consentPayload);
                int width = consentPayload.width;
                playbackListener.onVideoSizeReported();
                break;
        }
    }

    @Override
    public final Object resolveResult(Task request) {
        switch (kind) {
            // A result of 402 causes a resend only when AuthUtil.isAvailable() is true. getResult
            // is called only after that check passes, and on a failed task the Tasks API makes it
            // throw. Any other outcome returns the original task.
            case 27: {
                Context context = (Context) owner;
                Intent intent = (Intent) payload;
                Object lock = IntentDelivery.LOCK;
                // The resent intent's task is continued with ResultMapper 10 on ExecutorAdapter 8,
                // and that continuation becomes the result.
                return app.AuthUtil.isAvailable() && ((Integer) request.getResult()).intValue() == 402
                        ? IntentDelivery.sendIntent(context, intent).continueWith(new runners.ExecutorAdapter(8), new analytics.ResultMapper(10)) : request;
            }
            default: {
                PendingRequests pendingRequests = (PendingRequests) owner;
                String str = (String) payload;
                // The key is removed under the pendingRequests monitor, and the same task is
                // returned so later steps still see its result.
                synchronized (pendingRequests) {
                    pendingRequests.requests.remove(str);
                }
                return request;
            }
        }
    }

    /**
     * Kind 26 handles the intent once the task is done and ignores the task's result. Other kinds
     * do nothing.
     */
    public final void onTaskComplete(Task request) {
        switch (kind) {
            case 26: {
                IntentHandlerService service = (IntentHandlerService) owner;
                Intent intent = (Intent) payload;
                int resultCode = IntentHandlerService.RESULT_CODE;
                service.handleIntent(intent);
                break;
            }
        }
    }

    /**
     * Passes the signal on to both held propagators.
     */
    @Override
    public final void propagate(signals.Signal signal) {
        signals.Propagator first = (signals.Propagator) owner;
        signals.Propagator second = (signals.Propagator) payload;
        // The first propagator always runs before the second, and if it throws, the second is not
        // reached.
        first.propagate(signal);
        second.propagate(signal);
    }

}

/**
 * The members of app.callbacks.CallbackDispatcher (the two-argument dispatcher: target and kind) that
 * serve only library internals: CameraX's image readers, capture pipeline and focus results
 * (onImageAvailable, apply), Material's SideSheetBehavior state command (perform), a value source that
 * hands its target back (provide) and ExoPlayer's timeline event (invoke). Moved here unchanged, with
 * its original implements clause; app.callbacks.CallbackDispatcher keeps the app's cases.
 */
final class CallbackDispatcherLibraryParts2 {
   // ---- the original declaration ----
   // public final class CallbackDispatcher implements androidx.activity.result.a_2, MapClickListener, OnFailureListener, ListenerEvent, GraphObjectListener, WidgetValueSource, ViewCommand, AsyncStep, ResultTransform, ImageListener {

   // ---- onMapClick, kind 1: the Maps SDK's CameraUpdateFactory.zoomIn() as R8 inlined it (the case calls
   // the library's own now) ----
   void zoomInInlined(MapHandle map) {
               // Asks the remote factory for a zoom-in move: transaction code 1 on fresh request
               // data, with the reply's strong binder wrapped as a remote object. The reply parcel
               // is recycled after it is read, and a RemoteException is rethrown unchecked as
               // RemoteCallException.
               CameraMove move;
               try {
                  RemoteProxy factory = CameraUpdates.delegate;
                  // Fails before any transaction when the factory delegate has not been set.
                  Checks.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                  Parcel reply = factory.transact(factory.obtainData(), 1);
                  RemoteObject wrapped = RemoteObjectStub.asInterface(reply.readStrongBinder());
                  reply.recycle();
                  move = new CameraMove(wrapped);
               } catch (RemoteException exception) {
                  throw new RemoteCallException(exception);
               }
               // The move is applied outside the try, so exceptions from updateCamera pass through
               // unwrapped.
               map.updateCamera(move);
   }

   @Override
   public void onImageAvailable(ImageQueue imageQueue) {
      // Kind selects how the queue is drained. Kinds 0 and 2 take the latest image and kinds 1 and
      // 5+ take the next one. An image that no handler takes over is closed.
      switch (this.kind) {
         case 0: {
            ShutterLagControl control = (ShutterLagControl)this.target;
            try {
               CameraImage image = imageQueue.acquireLatest();
               // A null image is skipped without a log, and an IllegalStateException from the
               // queue is logged and not rethrown.
               if (image != null) {
                  control.imageRing.enqueue(image);
               }
            } catch (IllegalStateException exception) {
               Logs.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + exception.getMessage());
            }
            return;
         }
         case 1: {
            PostProcessingPipeline pipeline = (PostProcessingPipeline)this.target;
            CameraImage image = imageQueue.acquireNext();
            try {
               pipeline.executor.execute(new p_2(pipeline, 11, image));
            } catch (RejectedExecutionException exception) {
               Logs.error("CaptureProcessorPipeline", "The executor for post-processing might have been shutting down or terminated!");
               // When the executor rejects the task, no task will close the image, so it is closed
               // here.
               image.close();
            }
            return;
         }
         case 2: {
            ImageSink sink = (ImageSink)this.target;
            try {
               CameraImage image = imageQueue.acquireLatest();
               if (image != null) {
                  // An image the sink refuses is closed at once, while a null image or a queue
                  // error fails the sink.
                  if (!sink.offer(image)) {
                     image.close();
                  }
               } else {
                  sink.fail(new IllegalStateException("Unable to acquire image"));
               }
            } catch (IllegalStateException exception) {
               sink.fail(exception);
            }
            return;
         }
         case 3: {
            ProcessingReader reader = (ProcessingReader)this.target;
            // Only the count update is under the reader's lock, and processing runs outside it.
            synchronized (reader.lock) {
               reader.receivedCount++;
            }
            reader.processImage(imageQueue);
            return;
         }
         case 4: {
            MetadataReader reader = (MetadataReader)this.target;
            synchronized (reader.lock) {
               // All of the handling runs while the reader's lock is held.
               reader.handleImage(imageQueue);
            }
            return;
         }
         default: {
            ImageCollector collector = (ImageCollector)this.target;
            CameraImage image = imageQueue.acquireNext();
            // A null image throws at once, and the thread and state checks run before the image is
            // added to the collector's set.
            Objects.requireNonNull(image);
            ThreadChecks.checkMainThread();
            WorkUtils.ensure(collector.state);
            ((Set)collector.images).add(image);
         }
      }
   }

   @Override
   public PendingResult apply(Object object) {
      // Returns a future for the result step chosen by kind: focus, a plain result wait,
      // initialisation or session close.
      switch (this.kind) {
         case 0: {
            FocusHandler handler = (FocusHandler)this.target;
            Boolean enabled = (Boolean)object;
            PendingResult result;
            // Boolean.TRUE.equals treats null like false, so only an explicit true waits for a
            // result matched by ResultMatcher 1 within the handler's timeout. Otherwise the future
            // is already done with null.
            if (Boolean.TRUE.equals(enabled)) {
               ResultListener listener = new ResultListener(handler.timeout, new ResultMatcher(1));
               handler.cameraControl.addResultListener(listener);
               result = listener.future;
            } else {
               result = FutureUtils.immediate(null);
            }
            return result;
         }
         case 1: {
            ResultWaiter waiter = (ResultWaiter)this.target;
            // Always waits, using the shared ResultWaiter timeout and ResultMatcher 4.
            ResultListener listener = new ResultListener(ResultWaiter.timeout, new ResultMatcher(4));
            waiter.cameraControl.addResultListener(listener);
            return listener.future;
         }
         case 2:
            // Returns the initializer's existing future and starts no new work.
            return ((CameraInitializer)this.target).initFuture;
         default:
            return ((Completion)((SessionCloser)this.target).completion).future();
      }
   }

   @Override
   public boolean perform(View view) {
      SideSheetBehavior behavior = (SideSheetBehavior)this.target;
      // Kind holds the requested sheet state. The two moving states, 1 and 2, are rejected because
      // only the behaviour itself may enter them.
      int state = this.kind;
      if (state == 1 || state == 2) {
         throw new IllegalArgumentException("STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
      }
      Reference viewReference = behavior.o;
      // Without a live sheet view no StateRunnable is built, and the state goes straight to
      // behavior.s.
      if (viewReference != null && viewReference.get() != null) {
         View sheet = (View)behavior.o.get();
         StateRunnable settle = new StateRunnable(state, 2, behavior);
         ViewParent parent = sheet.getParent();
         // While a layout pass is pending on an attached view, run after it.
         if (parent != null && parent.isLayoutRequested() && AttachState.isAttachedToWindow(sheet)) {
            sheet.post(settle);
         } else {
            settle.run();
         }
      } else {
         behavior.s(state);
      }
      // Always reports the command as handled, even when the state change is only posted.
      return true;
   }

   @Override
   public Object provide(b4_2 value) {
      // Both branches return target and ignore value, so kind makes no difference here.
      switch (this.kind) {
         case 0:
            return this.target;
         default:
            return this.target;
      }
   }

   @Override
   public void invoke(Object listener) {
      PlaybackTimeline timeline = (PlaybackTimeline)this.target;
      ((media.PlaybackListener)listener).onTimelineChanged(timeline, this.kind);
   }
}
