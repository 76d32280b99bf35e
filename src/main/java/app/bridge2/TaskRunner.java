/*
 * Runs one deferred action per instance: run() dispatches on taskId and casts target and argument
 * to the types that action expects, so each id must be paired with matching objects. Ids 0 and 1
 * start a measurement core and set its event interceptor; 2 to 8 drive continuations, listener
 * callbacks and callables around CompletableTask; 9 to 15 forward wearable data to a
 * ListenerDispatcher's listener. Ids 16 to 26 cover UI updates, reference cleanup, reactive
 * emitters and event dispatch, 27 and 28 run the scan and Bluetooth test jobs, and other ids load
 * a URL into a WebPage. Instances keep only final fields.
 */
package app.bridge2;

import android.app.job.JobParameters;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.BaseBundle;
import android.os.SystemClock;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.wearable.internal.zzax;
import com.google.android.gms.wearable.internal.zzfj;

import app.injection2.PaymentUtils;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.rx.BufferedObserver;
import app.rx.DeferredObserver;
import app.rx.DeferredSource;
import app.rx.DelayedEmitter;
import app.rx.QueuedSignal;
import app.processors.SignalProcessor;

import app.logging.LogFacade;
import app.storage.DbUtil;
import app.device.CtaConverter;
import app.config.EventInterceptor;
import app.tasks.CancelListener;
import app.tasks.CompletableTask;
import app.tasks.CompleteListener;
import app.tasks.ContinuationRunner;
import app.tasks.Emitter;
import app.tasks.ExecutionFailure;
import app.tasks.FailureListener;
import app.tasks.ListenerEntry;
import app.tasks.Request2;
import app.tasks.ResultContinuation;
import app.tasks.ResultKeys;
import app.tasks.SuccessListener;
import app.wear.DataEventBatch;
import app.wear.ListenerDispatcher;
import app.ui.RunnableTask;
import app.ui.UpdateTarget;
import app.model.UpdateModel;
import app.cleanup.CleanableReference;
import app.scan.dispatch.RefCountedHandle;
import app.sdk.SdkCache;
import app.sdk.SdkRegistry;
import app.events.EventPublisher;
import app.events.EventSubscription;
import app.dispatch2.DefaultEventDispatcher;
import app.dispatch2.DispatchEvent;
import app.dispatch2.EventDispatcher;
import app.handler.HandlerEvent;
import app.beacon.ScanPreparer;
import app.beacon.ScanTracker;
import app.scanning.ScanProcessor;
import app.scanning.ScanResultQueue;
import app.scanning.ScanSnapshot;
import app.bttest.BluetoothTester;
import app.bttest.TestAdvertiseCallback;
import app.bttest.TestScanCallback;
import app.web.WebPage;

import org.altbeacon.beacon.service.ScanJob;
import org.altbeacon.bluetooth.BluetoothTestJob;

// Runnable that performs one of several deferred actions, selected by taskId.
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(); 0 through 28 have their own branches and any other value,
     * negative ones included, takes the default web-page branch.
     */
    public final int taskId;
    /**
     * The object the action works on; its expected type depends on taskId, for example a
     * MeasurementCore for 0 or a ScanJob for 27.
     */
    public final Object target;
    /**
     * The payload for the action, such as the finished Request2 for the listener ids or the
     * JobParameters for the job ids; some ids do not read it.
     */
    public final Object argument;

    /**
     * Takes target, id, argument in that order, while the second constructor takes argument,
     * target, id, so a caller must match the order of the constructor it calls.
     */
    public TaskRunner(Object target, int taskId, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int opcode = this.taskId;

        // Id 0 builds each measurement component after checking the worker thread, initializes it
        // and stores it on the core, and only after that prepares the context holder and starts
        // the core.
        if (opcode == 0) {
            MeasurementCore appMeasurement = (MeasurementCore) this.target;
            appMeasurement.scheduler().checkOnWorkerThread();
            appMeasurement.listener = new CoreListener(appMeasurement);
            ContextHolder contextHolder = new ContextHolder(appMeasurement);
            contextHolder.initialize();
            appMeasurement.contextHolder = contextHolder;
            StopClickHandler stopClickHandler = appMeasurement.stopClickHandler();
            ActivityKeyEighteen activityKeyEighteen = appMeasurement.activityKeyEighteen;
            // The core's ActivityKeyEighteen must already be set before it is handed to the
            // stop-click handler; requireNonNull rejects a null one here.
            DbUtil.requireNonNull(activityKeyEighteen);
            stopClickHandler.activityKeyEighteen = activityKeyEighteen;
            Descriptor eventInterceptor = new Descriptor(appMeasurement);
            eventInterceptor.initialize();
            appMeasurement.descriptor = eventInterceptor;
            DialogShowListener appVersionUpdater = new DialogShowListener(appMeasurement);
            appVersionUpdater.initialize();
            appMeasurement.dialogShowListener = appVersionUpdater;
            CoreComponent google = new CoreComponent(appMeasurement, 1);
            google.initialize();
            appMeasurement.coreComponent = google;
            UploadComponent firebaseEvent = new UploadComponent(appMeasurement);
            firebaseEvent.initialize();
            appMeasurement.uploadComponent = firebaseEvent;
            appMeasurement.monitor = new CoreMonitor(appMeasurement);
            // A mismatch between started and total component counts is only reported through the
            // logger; the branch still marks the core initialized and goes on to start it.
            if (appMeasurement.startedComponents != appMeasurement.totalComponents) {
                appMeasurement.logger().error.report(appMeasurement.startedComponents, appMeasurement.totalComponents, "Not all upload components initialized");
            }
            appMeasurement.initialized = true;
            // Second phase: the context holder must pass checkInitialized before prepare, which
            // holds here because it was assigned a few steps earlier.
            MeasurementCore appMeasurement2 = (MeasurementCore) this.target;
            appMeasurement2.scheduler().checkOnWorkerThread();
            ContextHolder contextHolder2 = appMeasurement2.contextHolder;
            MeasurementCore.checkInitialized(contextHolder2);
            contextHolder2.prepare();
            // Zero means no time has been recorded yet, so the current wall-clock millis are
            // stored; an existing non-zero value is left unchanged.
            if (appMeasurement2.descriptor.activityKeyTwentySix.get() == 0) {
                ActivityKeyTwentySix activityKeyTwentySix = appMeasurement2.descriptor.activityKeyTwentySix;
                ((CtaConverter) appMeasurement2.clock()).getClass();
                activityKeyTwentySix.set(System.currentTimeMillis());
            }
            appMeasurement2.start();
        } else if (opcode == 1) {
            // Id 1 installs the argument as the event interceptor once thread and initialization
            // checks pass.
            EventManager eventManager = ((AppMeasurementDynamiteService) this.target).b.eventManager();
            EventInterceptor interceptor = (EventInterceptor) this.argument;
            eventManager.verifyThread();
            eventManager.verifyInitialized();
            // Swapping one interceptor for a different non-null one is refused: with A set,
            // passing B fails the check, while passing null, passing A again, or passing B when
            // none is set all go through.
            if (interceptor != null && interceptor != eventManager.eventInterceptor) {
                DbUtil.requireState("EventInterceptor already set.", eventManager.eventInterceptor == null);
            }
            eventManager.eventInterceptor = interceptor;
        } else if (opcode == 2) {
            // Id 2 applies the continuation to the finished Request2 in argument and settles
            // resultTask with the outcome; a canceled antecedent cancels resultTask without
            // calling the continuation.
            if (((CompletableTask) this.argument).canceled) {
                ((ContinuationRunner) this.target).resultTask.cancel();
            } else {
                Object result;
                try {
                    result = ((ContinuationRunner) this.target).continuation.apply((Request2) this.argument);
                } catch (ExecutionFailure e) {
                    // An ExecutionFailure whose cause is an Exception fails the result with that
                    // cause; any other cause leaves the wrapper itself as the failure.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationRunner) this.target).resultTask.fail((Exception) e.getCause());
                    } else {
                        ((ContinuationRunner) this.target).resultTask.fail(e);
                    }
                    // Returning here keeps complete from running after resultTask has already been
                    // failed.
                    return;
                } catch (Exception e2) {
                    ((ContinuationRunner) this.target).resultTask.fail(e2);
                    return;
                }
                ((ContinuationRunner) this.target).resultTask.complete(result);
            }
        } else if (opcode == 3) {
            // Id 3 is the chained form: the continuation yields another Request2, and the runner
            // registers itself on it as success, failure and cancel listener so it hears that
            // task's outcome.
            Request2 next;
            try {
                next = (Request2) ((ContinuationRunner) this.target).continuation.apply((Request2) this.argument);

            } catch (ExecutionFailure e) {
                if (e.getCause() instanceof Exception) {
                    ((ContinuationRunner) this.target).resultTask.fail((Exception) e.getCause());

                    return;
                } else {
                    ((ContinuationRunner) this.target).resultTask.fail(e);
                    return;
                }
            } catch (Exception e2) {
                ((ContinuationRunner) this.target).resultTask.fail(e2);

                return;
            }
            // A null next task becomes a NullPointerException failure passed to the runner's own
            // onFailure instead of being dereferenced.
            if (next == null) {
                ((ContinuationRunner) this.target).onFailure(new NullPointerException("Continuation returned null"));
                return;
            }
            next.addSuccessListener(ResultKeys.DIRECT, (ContinuationRunner) this.target);
            next.addFailureListener(ResultKeys.DIRECT, (ContinuationRunner) this.target);
            ((CompletableTask) next).listeners.enqueue(new ListenerEntry(ResultKeys.DIRECT, (CancelListener) this.target));
            ((CompletableTask) next).flushListeners();
        } else if (opcode == 4) {
            // Ids 4 to 6 call the entry's complete, failure or success callback while holding the
            // delegate's lock; checking and calling under one lock keeps code that also locks
            // delegate from changing callback between the null check and the call.
            synchronized (((ListenerEntry) this.target).delegate) {
                Object callback = ((ListenerEntry) this.target).callback;
                if (callback != null) {
                    ((CompleteListener) callback).onComplete((Request2) this.argument);
                }
            }
        } else if (opcode == 5) {
            synchronized (((ListenerEntry) this.target).delegate) {
                Object callback = ((ListenerEntry) this.target).callback;
                if (callback != null) {
                    FailureListener failureListener = (FailureListener) callback;
                    Exception failure2 = ((Request2) this.argument).getFailure();
                    // The finished task must carry a failure when id 5 runs; requireNonNull
                    // rejects one without it.
                    DbUtil.requireNonNull(failure2);
                    failureListener.onFailure(failure2);
                }
            }
        } else if (opcode == 6) {
            synchronized (((ListenerEntry) this.target).delegate) {
                Object callback = ((ListenerEntry) this.target).callback;
                if (callback != null) {
                    SuccessListener successListener = (SuccessListener) callback;
                    // getResult is passed through unchanged, so a null result reaches onSuccess as
                    // null.
                    Object result2 = ((Request2) this.argument).getResult();
                    successListener.onSuccess(result2);
                }
            }
        } else if (opcode == 7) {
            CompletableTask continuationResult;
            // Id 7 feeds the finished task's result to the delegate as a ResultContinuation;
            // failures unwrap as in id 2, but a CancellationException from then is reported
            // through onCanceled instead of as a failure.
            try {
                continuationResult = ((ResultContinuation) ((ListenerEntry) this.target).delegate).then(((Request2) this.argument).getResult());
            } catch (ExecutionFailure e) {
                if (e.getCause() instanceof Exception) {
                    ((ListenerEntry) this.target).onFailure((Exception) e.getCause());

                    return;
                } else {
                    ((ListenerEntry) this.target).onFailure(e);
                    return;
                }
            } catch (CancellationException e2) {
                ((ListenerEntry) this.target).onCanceled();

                return;
            } catch (Exception e3) {
                ((ListenerEntry) this.target).onFailure(e3);

                return;
            }
            // A null returned task fails the entry with a NullPointerException; otherwise the
            // entry chains onto it exactly as the runner does in id 3.
            if (continuationResult == null) {
                ((ListenerEntry) this.target).onFailure(new NullPointerException("Continuation returned null"));
                return;
            }
            continuationResult.addSuccessListener(ResultKeys.DIRECT, (ListenerEntry) this.target);
            continuationResult.addFailureListener(ResultKeys.DIRECT, (ListenerEntry) this.target);
            continuationResult.listeners.enqueue(new ListenerEntry(ResultKeys.DIRECT, (CancelListener) this.target));
            continuationResult.flushListeners();
        } else if (opcode == 8) {
            // Id 8 runs the Callable in target and settles the CompletableTask in argument: a
            // value completes it, an Exception fails it, and any other Throwable, such as an
            // Error, is wrapped in a RuntimeException first.
            try {
                ((CompletableTask) this.argument).complete(((Callable) this.target).call());
            } catch (Exception e) {
                ((CompletableTask) this.argument).fail(e);
            } catch (Throwable e2) {
                ((CompletableTask) this.argument).fail(new RuntimeException(e2));
            }
        } else if (opcode != 9) {
            // Ids 10 to 28 and every id outside 0 to 28 are handled in this switch; id 9 falls to
            // the else branch at the end.
            switch (opcode) {
                case 10:
                    ((ListenerDispatcher) this.target).listener.handleMessage((zzfj) this.argument);
                    break;
                // Ids 11 to 14 only dereference the listener through getClass, which throws a
                // NullPointerException when it is null and otherwise has no effect.
                case 11:
                    ((ListenerDispatcher) this.target).listener.getClass();
                    break;
                case 12:
                    ((ListenerDispatcher) this.target).listener.getClass();
                    break;
                case 13:
                    ((ListenerDispatcher) this.target).listener.getClass();
                    break;
                case 14:
                    ((ListenerDispatcher) this.target).listener.getClass();
                    break;
                case 15:
                    ((zzax) this.argument).A0(((ListenerDispatcher) this.target).listener);
                    ((zzax) this.argument).A0(((ListenerDispatcher) this.target).listener.channelListener);
                    break;
                case 16:
                    UpdateTarget.applyUpdate((UpdateTarget) this.target, (UpdateModel) this.argument);
                    break;
                case 17:
                    ReferenceQueue queue = (ReferenceQueue) this.argument;
                    // Id 17 drains the ReferenceQueue until the target set is empty; remove blocks
                    // until a reference arrives, and an InterruptedException is ignored, so
                    // interruption alone does not end the loop.
                    while (!((Set) this.target).isEmpty()) {
                        try {
                            CleanableReference remove = (CleanableReference) queue.remove();
                            // The action runs only when remove on the registry returns true, and
                            // the reference is cleared before its action runs.
                            if (remove.registry.remove(remove)) {
                                remove.clear();
                                remove.action.run();
                            }
                        } catch (InterruptedException ignored) {
                        }
                    }
                    break;
                case 18:
                    // Id 18 drops one count from the handle: a count of 2 becomes 1 and nothing is
                    // released, while 1 becomes 0 and the handle is released and marked inactive;
                    // a result below zero fails checkState.
                    RefCountedHandle defaultEmissionThread = (RefCountedHandle) this.argument;
                    Emitter emitter = (Emitter) this.target;

                    int andDecrement = ((AtomicInteger) defaultEmissionThread.refCount).decrementAndGet();
                    DbUtil.checkState(andDecrement >= 0);
                    if (andDecrement == 0) {
                        defaultEmissionThread.release();
                        ((AtomicBoolean) defaultEmissionThread.active).set(false);
                    }

                    // Both static collections are cleared and null is emitted on each id 18 run,
                    // whether or not the count reached zero.
                    SdkCache.entries.clear();
                    SdkRegistry.items.clear();
                    emitter.emit(null);
                    break;
                case 19:
                    // Id 19 stores the current thread in guardedRunner's X and requires X to have
                    // been null, so a run that starts before an earlier one has reset X fails the
                    // check.
                    com.bumptech.glide.m_2 guardedRunner = (com.bumptech.glide.m_2) this.argument;
                    DbUtil.checkState(((AtomicReference) guardedRunner.X).getAndSet(Thread.currentThread()) == null);
                    Runnable task = (Runnable) this.target;
                    // X is reset and b is called on both the normal and the throwing path; if that
                    // cleanup throws too, its exception is attached as suppressed and the task's
                    // original throwable is rethrown.
                    try {
                        task.run();
                    } catch (Throwable e) {
                        try {
                            ((AtomicReference) guardedRunner.X).set(null);
                            guardedRunner.b();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    ((AtomicReference) guardedRunner.X).set(null);
                    guardedRunner.b();
                    break;
                case 20:
                    // Id 20 passes the Throwable in argument downstream; the finally block
                    // disposes the worker even if onError throws.
                    DelayedEmitter h1Context = (DelayedEmitter) this.target;
                    try {
                        h1Context.downstream.onError((Throwable) this.argument);
                    } finally {
                        h1Context.worker.dispose();
                    }
                    break;
                case 21:
                    ((DelayedEmitter) this.target).downstream.onNext(this.argument);
                    break;
                case 22:
                    ((DeferredSource) this.target).source.subscribe((DeferredObserver) this.argument);
                    break;
                case 23:
                    // Id 23 queues the value as a QueuedSignal marked false and calls drainLoop
                    // only when enterDrain returns true; otherwise the signal stays queued.
                    BufferedObserver observeOnSubscriber = (BufferedObserver) this.target;
                    SignalProcessor turnipValue = (SignalProcessor) this.argument;
                    observeOnSubscriber.queue.offer(new QueuedSignal(turnipValue, false));
                    if (observeOnSubscriber.enterDrain()) {
                        observeOnSubscriber.drainLoop();
                    }
                    break;
                // Id 24 marks the subscription disposed before taking it out of the publisher's
                // subscriber collection.
                case 24:
                    ((EventSubscription) this.argument).disposed = true;
                    ((EventPublisher) this.target).subscribers.remove((EventSubscription) this.argument);
                    break;
                // Ids 25 and 26 both deliver through DefaultEventDispatcher but with roles
                // swapped: in 25 the dispatcher is target and the event argument, in 26 the
                // dispatcher is argument and the event target.
                case 25:
                    EventDispatcher eventBus = (EventDispatcher) this.target;
                    DispatchEvent eventListener = (DispatchEvent) this.argument;
                    ((DefaultEventDispatcher) eventBus).deliver(eventListener);
                    break;
                case 26:
                    EventDispatcher eventBus2 = (EventDispatcher) this.argument;
                    HandlerEvent eventListener2 = (HandlerEvent) this.target;
                    ((DefaultEventDispatcher) eventBus2).deliver(eventListener2);
                    break;
                // Id 27 runs one scan-job pass: it loads saved scan state into a new
                // ScanProcessor, feeds it the queued scan results, then starts or resets scanning
                // and either posts a delayed RunnableTask for the configured runtime or finishes
                // the job.
                case 27:
                    ScanPreparer.prepare((ScanJob) this.target);
                    ScanJob scanJob = (ScanJob) this.target;
                    int id = ScanJob.Y;
                    scanJob.getClass();
                    // The ScanSnapshot loaded here is kept in b and supplies the monitoring state,
                    // ranging state, parsers and extra data copied into the processor.
                    scanJob.b = ScanSnapshot.load(scanJob);
                    ScanProcessor scanState = new ScanProcessor(scanJob);
                    boolean cycledScanner = true;
                    System.currentTimeMillis();
                    scanJob.b.getClass();
                    scanState.monitoringState = scanJob.b.monitoringState;
                    scanState.setRangingState(scanJob.b.rangingState);
                    scanState.setParsers(scanJob.b.parsers);
                    ScanSnapshot snapshot = scanJob.b;
                    scanState.extraData = snapshot.extraData;
                    // An OutOfMemoryError while creating the cycled scanner is caught and clears
                    // cycledScanner, which leads to the low-resources error and jobFinished below;
                    // an already present scanner leaves the flag true.
                    if (scanState.scanner == null) {
                        try {
                            scanState.createCycledScanner(snapshot.scanMode());
                        } catch (OutOfMemoryError e) {
                            LogFacade.warn("ScanJob", "Failed to create CycledLeScanner thread.");
                            cycledScanner = false;
                        }
                    }
                    // The processor is only attached when its scanner could be created.
                    if (cycledScanner) {
                        scanJob.r = scanState;
                    }
                    boolean scannerCreated = cycledScanner;
                    if (!scannerCreated) {
                        LogFacade.error("ScanJob", "Cannot allocate a scanner to look for beacons.  System resources are low.");
                        scanJob.jobFinished((JobParameters) this.argument, false);
                    }
                    ScanResultQueue scanTaskQueue = ScanResultQueue.getInstance();
                    scanJob.getApplicationContext();
                    // The shared ScanTracker is created at most once, under the ScanTracker class
                    // lock, and then cached on the queue so later runs skip the lock.
                    if (scanTaskQueue.tracker == null) {
                        ScanTracker tracker;
                        synchronized (ScanTracker.class) {
                            if (ScanTracker.instance == null) {
                                ScanTracker.instance = new ScanTracker();
                            }
                            tracker = ScanTracker.instance;
                        }
                        scanTaskQueue.tracker = tracker;
                    }
                    scanTaskQueue.tracker.refresh();
                    // The job id is compared with the value ScanJob.b returns for
                    // immediateScanJobId to tell an immediate run from a periodic one; only the
                    // log line differs.
                    if (((JobParameters) this.argument).getJobId() == ScanJob.b(scanJob, "immediateScanJobId")) {
                        LogFacade.info("ScanJob", "Running immediate scan job: instance is " + scanJob);
                    } else {
                        LogFacade.info("ScanJob", "Running periodic scan job: instance is " + scanJob);
                    }
                    // The pending list is swapped for a fresh one before processing, so the loop
                    // works on its own copy and the queue starts the next collection empty.
                    ScanResultQueue queueProcessor = ScanResultQueue.getInstance();
                    ArrayList scanResults = queueProcessor.pendingResults;
                    queueProcessor.pendingResults = new ArrayList();
                    ArrayList<ScanResult> results = new ArrayList(scanResults);
                    LogFacade.debug("ScanJob", "Processing %d queued scan results", results.size());
                    for (ScanResult result : results) {
                        ScanRecord scanRecord = result.getScanRecord();
                        // Results with no scan record, or seen while r holds no processor, are
                        // skipped.
                        if (scanRecord != null) {
                            ScanProcessor processor = scanJob.r;
                            if (processor != null) {
                                BluetoothDevice device = result.getDevice();
                                int rssi = result.getRssi();
                                byte[] bytes = scanRecord.getBytes();
                                // getTimestampNanos counts from boot, so it becomes wall-clock
                                // millis by adding the gap between currentTimeMillis and
                                // elapsedRealtime: 5,000,000,000 ns is 5,000 ms, and with now at
                                // 1,000,000 ms and 10,000 ms since boot the offset is 990,000,
                                // giving 995,000.
                                long realTimeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                                long timestamp = result.getTimestampNanos() / 1000000 + realTimeOffset;
                                processor.onScanResult(rssi, timestamp, device, bytes);
                            }
                        }
                    }
                    LogFacade.debug("ScanJob", "Done processing queued scan results");
                    // The start decision is made under the job's monitor; when X is set, the job
                    // is finished here without scanning.
                    synchronized (scanJob) {
                        if (scanJob.X) {
                            LogFacade.debug("ScanJob", "Quitting scan job before we even start.  Somebody told us to stop.");
                            scanJob.jobFinished((JobParameters) this.argument, false);
                        } else {
                            boolean scanningStarted;
                            // Scanning is started through ScanJob.a when t is false and reset
                            // through c when t is true; either way the returned flag decides what
                            // follows.
                            if (!scanJob.t) {
                                scanningStarted = ScanJob.a(scanJob);
                            } else {
                                LogFacade.debug("ScanJob", "Scanning already started.  Resetting for current parameters");
                                scanningStarted = scanJob.c();
                            }
                            // Callbacks and messages already posted on g are removed before the
                            // new delayed task is posted, so posts from earlier runs do not remain
                            // beside it.
                            scanJob.g.removeCallbacksAndMessages(null);
                            if (scanningStarted) {
                                if (scanJob.b != null) {
                                    LogFacade.info("ScanJob", "Scan job running for " + scanJob.b.runtimeMillis() + " millis");
                                    scanJob.g.postDelayed(new RunnableTask(this, 5), scanJob.b.runtimeMillis());
                                }
                            } else {
                                // When scanning did not start, e runs, the snapshot is saved and
                                // the job is finished without asking for a reschedule.
                                LogFacade.info("ScanJob", "Scanning not started so Scan job is complete.");
                                scanJob.e();
                                scanJob.b.save();
                                LogFacade.debug("ScanJob", "ScanJob Lifecycle STOP (start fail): " + scanJob);
                                scanJob.jobFinished((JobParameters) this.argument, false);
                            }
                        }
                    }
                    break;
                case 28:
                    // Id 28 reads test_type as a bit mask: bit 1 runs a scan test and bit 2 a
                    // transmit test, so 3 runs both, 0 runs none and just finishes, and 4 matches
                    // neither bit and is logged as unknown.
                    BluetoothTestJob testJob = (BluetoothTestJob) this.target;
                    LogFacade.info("BluetoothTestJob", "Bluetooth Test Job running");
                    int testMask = ((BaseBundle) ((JobParameters) this.argument).getExtras()).getInt("test_type");
                    boolean testPerformed = false;
                    if (testMask == 0) {
                        LogFacade.debug("BluetoothTestJob", "No test specified.  Done with job.");
                        testPerformed = true;
                    }
                    if ((testMask & 1) == 1) {
                        LogFacade.debug("BluetoothTestJob", "Scan test specified.");
                        if (BluetoothTester.instance == null) {
                            BluetoothTester.instance = new BluetoothTester();
                        }
                        BluetoothTester scanTester = BluetoothTester.instance;
                        scanTester.init(testJob);
                        scanTester.scanResult = null;
                        LogFacade.info("d", "Starting scan test");
                        // The scan test polls scanResult once a second and stops once more than
                        // 5,000 ms have passed, so with no result it waits about six seconds.
                        long startTime = System.currentTimeMillis();
                        BluetoothAdapter adapter = scanTester.adapter;
                        if (adapter != null) {
                            BluetoothLeScanner leScanner = adapter.getBluetoothLeScanner();
                            TestScanCallback callback = new TestScanCallback(scanTester, leScanner);
                            if (leScanner != null) {
                                // Starting or stopping the scan can throw IllegalStateException
                                // when Bluetooth is off, or NullPointerException; both are logged
                                // and the test counts as complete.
                                try {
                                    leScanner.startScan(callback);
                                    while (scanTester.scanResult == null) {
                                        LogFacade.debug("d", "Waiting for scan test to complete...");
                                        try {
                                            Thread.sleep(1000L);
                                        } catch (InterruptedException ignored) {
                                        }
                                        if (System.currentTimeMillis() - startTime > 5000) {
                                            LogFacade.debug("d", "Timeout running scan test");
                                            break;
                                        }
                                    }
                                    leScanner.stopScan(callback);
                                } catch (IllegalStateException e) {
                                    LogFacade.debug("d", "Bluetooth is off.  Cannot run scan test.");
                                } catch (NullPointerException e) {
                                    LogFacade.error("d", "NullPointerException. Cannot run scan test.", e);
                                }
                            } else {
                                LogFacade.debug("d", "Cannot get scanner");
                            }
                        }
                        LogFacade.debug("d", "scan test complete");
                        Boolean scanOutcome = scanTester.scanResult;
                        // A null or true scanResult sets testPerformed and only an explicit false
                        // logs a failure; testPerformed is then set regardless, so a mask of 3
                        // still pauses before the transmit test.
                        if (scanOutcome == null || scanOutcome.booleanValue()) {
                            testPerformed = true;
                        }
                        if (!testPerformed) {
                            LogFacade.debug("BluetoothTestJob", "scan test failed");
                        }
                        testPerformed = true;
                    }
                    if ((testMask & 2) == 2) {
                        // After a scan test in the same run, the job sleeps 10 seconds before
                        // transmitting; an interrupt ends the pause early without any log.
                        if (testPerformed) {
                            try {
                                Thread.sleep(10000);
                            } catch (InterruptedException ignored) {
                            }
                        }
                        LogFacade.debug("BluetoothTestJob", "Transmit test specified.");
                        if (BluetoothTester.instance == null) {
                            BluetoothTester.instance = new BluetoothTester();
                        }
                        BluetoothTester transmitter = BluetoothTester.instance;
                        transmitter.init(testJob);
                        transmitter.transmitResult = null;
                        long startTime2 = System.currentTimeMillis();
                        BluetoothAdapter adapter2 = transmitter.adapter;
                        if (adapter2 != null) {
                            BluetoothLeAdvertiser advertiser = null;
                            try {
                                advertiser = adapter2.getBluetoothLeAdvertiser();
                            } catch (Exception e) {
                                LogFacade.warn("d", "Cannot get bluetoothLeAdvertiser", e);
                            }
                            if (advertiser != null) {
                                AdvertiseSettings settings = new AdvertiseSettings.Builder().setAdvertiseMode(0).build();
                                AdvertiseData adData = new AdvertiseData.Builder().addManufacturerData(0, new byte[]{0}).build();
                                LogFacade.info("d", "Starting transmitter test");
                                advertiser.startAdvertising(settings, adData, new TestAdvertiseCallback(transmitter, advertiser));
                            } else {
                                LogFacade.debug("d", "Cannot get advertiser");
                            }
                            // The wait loop runs whenever an adapter exists and polls
                            // transmitResult on the same once-a-second, over-5,000 ms schedule as
                            // the scan test.
                            while (transmitter.transmitResult == null) {
                                LogFacade.debug("d", "Waiting for transmitter test to complete...");
                                try {
                                    Thread.sleep(1000L);
                                } catch (InterruptedException ignored) {
                                }
                                if (System.currentTimeMillis() - startTime2 > 5000) {
                                    LogFacade.debug("d", "Timeout running transmitter test");
                                    break;
                                }
                            }
                        }
                        LogFacade.debug("d", "transmitter test complete");
                        Boolean transmitOutcome = transmitter.transmitResult;
                        // Only a non-null true transmitResult counts as success; null after a
                        // timeout and false both log a failure.
                        if (!(transmitOutcome != null && transmitOutcome.booleanValue())) {
                            LogFacade.debug("BluetoothTestJob", "transmit test failed");
                        }
                        testPerformed = true;
                    }
                    // testPerformed stays false only when the mask is non-zero and has neither bit
                    // 1 nor bit 2 set.
                    if (!testPerformed) {
                        LogFacade.warn("BluetoothTestJob", "Unknown test type:" + testMask + "  Exiting.");
                    }
                    // The job is finished without a reschedule whatever the tests found.
                    testJob.jobFinished((JobParameters) this.argument, false);
                    break;
                // Every other id formats the String argument into the pattern returned by
                // PaymentUtils.decode(92) and loads the result in the page's webView.
                default:
                    ((WebPage) this.target).webView.loadUrl(String.format(PaymentUtils.decode(92), (String) this.argument));
                    break;
            }
        } else {
            // Id 9 wraps the DataHolder for the listener and closes it afterwards: on a throwable
            // through the batch's holder before rethrowing, otherwise through the original holder
            // when it is not null.
            DataHolder dataHolder = (DataHolder) this.argument;
            DataEventBatch googleCallback = new DataEventBatch(dataHolder);
            try {
                ((ListenerDispatcher) this.target).listener.handleDataEvents(googleCallback);
            } catch (Throwable e) {
                DataHolder dataHolder2 = googleCallback.holder;
                if (dataHolder2 != null) {
                    dataHolder2.close();
                }
                throw e;
            }
            if (dataHolder != null) {
                dataHolder.close();
            }
        }
    }

    /**
     * Fills the same three fields as the first constructor, only with the argument passed first,
     * so both yield equivalent runners for the same values.
     */
    public TaskRunner(Object argument, Object target, int taskId) {
        this.taskId = taskId;
        this.argument = argument;
        this.target = target;
    }
}
