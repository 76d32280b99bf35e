// Parts of DialogShowListener.java that R8 merged from library classes whose own copies the served
// libraries hold: Lottie's composition loading, Crashlytics' report sending, Firebase measurement, the
// Wearable client's asset writing, ML Kit's detector task. Moved here unchanged, with the imports only
// they use; kept out of the build.

// ---- imports ----
import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.google.android.gms.measurement.internal.zzq;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import messaging.SubMessage;
import app.vision.TasksKt;
import trace.NoOpSection;
import trace.TraceLoader;
import trace.TraceSection;
import trace.TraceSettings;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.Executor;
import filters.ReportFileFilter;
import app.bridge2.ActivityKeyTwentyOne;
import app.bridge2.MeasurementService;
import app.bridge2.MeasurementStore;
import app.bridge2.ConsentSettings;
import app.bridge2.ConsentType;
import config.SettingsData;
import crash.CrashController;
import crash.ReportTask;
import reports.FileStore;
import reports.ReportStore;
import collection.DataCollectionGate;
import async.Task;
import async.Request2;
import async.Emitter;
import callbacks.IndexedCallback;
import imaging.VisionInput;
import errors.VisionException;

// ---- members ----
    public DialogShowListener(ParcelFileDescriptor parcelFileDescriptor, byte[] bArr) {
        // Sets kind 5 and nothing else, so call() treats an instance built here as a write of the
        // byte array to the descriptor. Every other kind comes from the three-argument constructor
        // at the end.
        this.kind = 5;
        this.first = parcelFileDescriptor;
        this.second = bArr;
    }

    /**
     * The kind picks the loading path. Kind 1 reads first as an asset name and second as the view
     * that owns the cache flag. Any other kind reads first as an input stream and second as a
     * String cache key. call() reaches this for kinds 1 and 2.
     */
    public final LottieResult loadComposition() {
        switch (this.kind) {
            case 1:
                LottieAnimationView animationView = (LottieAnimationView) this.second;
                boolean cacheComposition = animationView.cacheComposition;
                Context context = animationView.getContext();
                // With caching on, the asset is cached under "asset_" plus its name, so asset
                // "car.json" gets the key "asset_car.json". With caching off, a null key is passed
                // instead.
                if (cacheComposition) {
                    String str = (String) this.first;
                    HashMap hashMap = LottieCompositionFactory.taskCache;
                    return LottieCompositionFactory.fromAssetSync(context, str, "asset_" + str);
                }
                return LottieCompositionFactory.fromAssetSync(context, (String) this.first, null);
            default:
                return LottieCompositionFactory.fromJsonInputStreamSync((InputStream) this.first, (String) this.second);
        }
    }

    /**
     * Kind 6 reads first as a Boolean send decision and second as a SubMessage. Every other kind,
     * including kind 8 from call(), runs second as a ReportTask with first as its SettingsData and
     * returns that task.
     */
    public final Task sendCachedReports() {
        switch (this.kind) {
            case 6:
                // Unboxing first throws if it is null. True takes the send branch and false falls
                // through to the delete branch.
                if ((Boolean) this.first) {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    boolean booleanValue = ((Boolean) this.first).booleanValue();
                    DataCollectionGate dataCollection = ((CrashController) ((SubMessage) this.second).controller).dataCollection;
                    if (!booleanValue) {
                        dataCollection.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((Emitter) dataCollection.taskSource).complete(null);
                    SubMessage subMessage = (SubMessage) this.second;
                    Executor executor = (Executor) ((CrashController) subMessage.controller).backgroundWorker.executor;
                    // Chains an IndexedCallback with index 22 onto the settings task and runs it
                    // on the background worker's executor. The same executor is also handed to the
                    // callback, and the chained task is what the caller gets back.
                    return ((Request2) subMessage.settingsTask).then(executor, new IndexedCallback(this, executor, 22));
                }
                // The delete branch logs at verbose level (2), while the send branch logs at debug
                // level (3).
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                }
                FileStore fileStore = ((CrashController) ((SubMessage) this.second).controller).fileStore;
                ReportFileFilter reportFilter = CrashController.REPORT_FILTER;
                // Deletes each file in the root directory that passes REPORT_FILTER. File.delete
                // results are ignored, so a file that cannot be removed simply stays, with no
                // error raised.
                for (File file : (List<File>) FileStore.toList(((File) fileStore.rootDir).listFiles(reportFilter))) {
                    file.delete();
                }
                ReportStore reportStore = ((CrashController) ((SubMessage) this.second).controller).reportingCoordinator.reportStore;
                // Clears the normal, priority and native report directories, in that order.
                ReportStore.deleteAll(FileStore.toList(((File) reportStore.fileStore.reportsDir).listFiles()));
                ReportStore.deleteAll(FileStore.toList(((File) reportStore.fileStore.priorityReportsDir).listFiles()));
                ReportStore.deleteAll(FileStore.toList(((File) reportStore.fileStore.nativeReportsDir).listFiles()));
                ((CrashController) ((SubMessage) this.second).controller).reportsHandled.complete(null);
                return TasksKt.completedTask(null);
            default:
                return ReportTask.execute((ReportTask) this.second, (SettingsData) this.first);
        }
    }

// (original line 557)     public final Object call() throws VisionException {
            case 0:
                /**
                 * Kinds 0 and 7 both go through runTask, which tells them apart, and yield null.
                 */
                runTask();
                return null;
            case 1:
                /**
                 * Kinds 1 and 2 both load a composition; loadComposition decides the path by kind.
                 */
                return loadComposition();
            case 2:
                return loadComposition();
            case 3: {
                ((ActivityKeyTwentyOne) this.second).service.verifyReady();
                MeasurementStore store = ((ActivityKeyTwentyOne) this.second).service.store;
                MeasurementService.checkInitialized(store);
                return store.lookup((String) this.first);
            }
            case 4: {
                String appId = ((zzq) this.first).b;
                // The app id must not be empty. The instance id is returned only when analytics
                // storage consent is granted both by the service's settings for that app id and by
                // the settings parsed from first's u0 string. If either denies it, the method logs
                // at debug level and returns null.
                DbUtil.checkNotEmpty(appId);
                ConsentSettings consent = ((MeasurementService) this.second).getConsent(appId);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                if (!consent.isGranted(consentType) || !ConsentSettings.fromString(((zzq) this.first).u0).isGranted(consentType)) {
                    ((MeasurementService) this.second).logger().debug.log("Analytics storage consent denied. Returning null app instance id");
                    return null;
                }
                return ((MeasurementService) this.second).getAppInfo((zzq) this.first).getAppInstanceId();
            }
            case 5: {
                // The level is checked before each message is built, so no strings are built when
                // the WearableClient tag is quieter than debug.
                if (Log.isLoggable("WearableClient", 3)) {
                    String valueOf = String.valueOf((ParcelFileDescriptor) this.first);
                    // The capacity is the descriptor text length plus 36, which is exactly the
                    // length of the fixed prefix, so the builder never has to grow.
                    StringBuilder sb = new StringBuilder(valueOf.length() + 36);
                    sb.append("processAssets: writing data to FD : ");
                    sb.append(valueOf);
                    Log.d("WearableClient", sb.toString());
                }
                // The auto-close stream takes the descriptor, so closing the stream in the finally
                // block also closes the descriptor given to the constructor.
                ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream((ParcelFileDescriptor) this.first);
                try {
                    try {
                        // Returns TRUE once all of second is written and flushed. An IOException
                        // from either step instead returns FALSE after a warning, and that warning
                        // is logged at any level.
                        autoCloseOutputStream.write((byte[]) this.second);
                        autoCloseOutputStream.flush();
                        if (Log.isLoggable("WearableClient", 3)) {
                            String valueOf2 = String.valueOf((ParcelFileDescriptor) this.first);
                            StringBuilder sb2 = new StringBuilder(valueOf2.length() + 27);
                            sb2.append("processAssets: wrote data: ");
                            sb2.append(valueOf2);
                            Log.d("WearableClient", sb2.toString());
                        }
                        return Boolean.TRUE;
                    } catch (IOException writeError) {
                        String valueOf3 = String.valueOf((ParcelFileDescriptor) this.first);
                        StringBuilder sb3 = new StringBuilder(valueOf3.length() + 36);
                        sb3.append("processAssets: writing data failed: ");
                        sb3.append(valueOf3);
                        Log.w("WearableClient", sb3.toString());
                        return Boolean.FALSE;
                    }
                } finally {
                    // Runs after both outcomes. A failure while closing is swallowed, so it cannot
                    // replace the Boolean already chosen.
                    try {
                        if (Log.isLoggable("WearableClient", 3)) {
                            String valueOf4 = String.valueOf((ParcelFileDescriptor) this.first);
                            StringBuilder sb4 = new StringBuilder(valueOf4.length() + 24);
                            sb4.append("processAssets: closing: ");
                            sb4.append(valueOf4);
                            Log.d("WearableClient", sb4.toString());
                        }
                        autoCloseOutputStream.close();
                    } catch (IOException closeError) {
                    }
                }
            }
            case 6:
                return sendCachedReports();
            case 7:
                runTask();
                return null;
            case 8:
                return sendCachedReports();
            case 9: {
                // Runs the detector on the input inside a trace section named
                // "detectorTaskWithResource#run". When that branch is taken, the section is
                // created the first time and kept in the shared static map for later calls. The
                // section is begun before the detector runs and closed on both success and
                // failure.
                MobileVisionBase mobileVisionBase = (MobileVisionBase) this.first;
                VisionInput input = (VisionInput) this.second;
                mobileVisionBase.getClass();
                HashMap hashMap = TraceSection.SECTIONS;
                TraceLoader.load();
                int level = TraceSettings.level;
                TraceLoader.load();
                TraceSection section;
                if (!Boolean.parseBoolean("")) {
                    section = NoOpSection.INSTANCE;
                } else {
                    HashMap sections = TraceSection.SECTIONS;
                    // Get-then-put keeps a single section per name in the map, reused by later
                    // calls.
                    if (sections.get("detectorTaskWithResource#run") == null) {
                        sections.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
                    }
                    section = (TraceSection) sections.get("detectorTaskWithResource#run");
                }
                section.begin();
                Object result;
                try {
                    result = mobileVisionBase.g.G(input);
                } catch (Throwable error) {
                    try {
                        section.close();
                    } catch (Throwable closeError) {
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, closeError);
                        } catch (Exception ignored) {
                        }
                    }
                    throw error;
                }
                section.close();
                return result;
            }
    /**
     * Kind 0 runs first as a Runnable. Every other kind, including kind 7 from call(), opens a
     * session on second as a CrashController, passing first as its String argument.
     */
    public final void runTask() {
        switch (this.kind) {
            case 0:
                ((Runnable) this.first).run();
                return;
            default:
                CrashController.openSession((CrashController) this.second, (String) this.first);
                return;
        }
    }

    @Override // java.lang.Object
    public final void finalize() throws Throwable {
        // Kinds 10 through 29 each release first as a RoomStatement when the collector finalizes
        // this object, so the release happens only at garbage-collection time. Any other kind
        // falls back to Object's finalizer.
        switch (this.kind) {
            case 10:
                ((RoomStatement) this.first).release();
                return;
            case 11:
                ((RoomStatement) this.first).release();
                return;
            case 12:
                ((RoomStatement) this.first).release();
                return;
            case 13:
                ((RoomStatement) this.first).release();
                return;
            case 14:
                ((RoomStatement) this.first).release();
                return;
            case 15:
                ((RoomStatement) this.first).release();
                return;
            case 16:
                ((RoomStatement) this.first).release();
                return;
            case 17:
                ((RoomStatement) this.first).release();
                return;
            case 18:
                ((RoomStatement) this.first).release();
                return;
            case 19:
                ((RoomStatement) this.first).release();
                return;
            case 20:
                ((RoomStatement) this.first).release();
                return;
            case 21:
                ((RoomStatement) this.first).release();
                return;
            case 22:
                ((RoomStatement) this.first).release();
                return;
            case 23:
                ((RoomStatement) this.first).release();
                return;
            case 24:
                ((RoomStatement) this.first).release();
                return;
            case 25:
                ((RoomStatement) this.first).release();
                return;
            case 26:
                ((RoomStatement) this.first).release();
                return;
            case 27:
                ((RoomStatement) this.first).release();
                return;
            case 28:
                ((RoomStatement) this.first).release();
                return;
            case 29:
                ((RoomStatement) this.first).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * The kind decides what call(), runTask(), loadComposition(), sendCachedReports() and
     * finalize() do. first and second are stored untyped, and each kind casts them to the types it
     * expects. A mismatched pair therefore fails with a ClassCastException only when a method
     * runs, not here.
     */
    public DialogShowListener(Closeable closeable, Object obj, int i) {
        this.kind = i;
        this.first = closeable;
        this.second = obj;
    }

