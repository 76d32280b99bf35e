/*
 * Packs many unrelated small jobs into one Runnable: a mode number picks a case in run(), and
 * three untyped slots, target, argument and owner, carry that case's inputs. Each case casts the
 * slots to the types it expects. Some cases build further instances themselves: mode 2 posts a
 * mode 1 instance to a Handler to deliver a callable's result, and the default case stores a mode
 * 24 instance that repeats its own attachment. The measurement cases fetch the app-instance id and
 * default event parameters through a MeasurementHolder or an ActivityKeyTwentyOne engine, and
 * write the results to preferences, a shared AtomicReference, a callback or a database table. No
 * case reassigns the three slots, so an instance run twice sees the same inputs.
 */
package app.task;

import app.work.WorkUtils;

import wearable.Sized;
import wearable.Source;

import android.app.job.JobParameters;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.w_2;
import androidx.fragment.app.h1_2;
import androidx.fragment.app.j_2;
import androidx.fragment.app.k_2;
import androidx.fragment.app.n0_2;

import workers.WorkSessionHolder;
import app.work2.WorkFinishListener;
import workers.WorkRequest;

import bridge.BridgeHolder;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.images.a_2;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzkw;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.wearable.internal.zzfj;

import analytics.AppInstanceIdCallback;
import analytics.BinderInterface;
import analytics.ByteString;
import analytics.EventMessage;
import analytics.EventParamsBuilder;
import analytics.EventRecord;
import analytics.EventRuleException;
import analytics.EventRuleHolder;
import analytics.ParamBuilder;
import analytics.ParamIterator;
import analytics.ActivityKeyTen;
import analytics.OnBoardingHolder;

import app.vision.ScrollListenerHandle;
import common.PropertyKeys;
import app.vision.TypefaceCallback;
import app.vision.ParkingNavigator;

import app.data.ConnectionRecord;
import workdata.DataRecord;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import lifecycle.LifecycleState;
import lifecycle.EnumVerifier;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import tracking.ActivityKeyTwentyOne;
import tracking.EventHelper;
import tracking.EventSettings;
import tracking.EnumType;
import tracking.ContextHolder;
import tracking.ServiceContext;
import tracking.MeasurementHolder;
import tracking.NameFormatter;
import app.bridge2.AppMeasurement;
import app.bridge2.AppContext;
import tracking.MeasurementService;
import tracking.ConsentType;

import app.storage.DbUtil;

import callbacks.ResultConsumer;
import futures.FutureHolder;
import views.FrameBinder;
import retry.RetryPolicy;
import report.ReportRecord;
import completion.Emitter;
import app.logging.LogFacade;
import rules.Pair;
import app.referrer.InstallReferrerConnection;
import app.compat.ServiceDelegate;

public final class TaskRunnable implements Runnable {
    // Selects which task run() performs.
    public int mode;
    /**
     * The type and meaning of target, argument and owner depend on mode, and each case in run()
     * casts them itself. A constructor call whose objects don't match the mode therefore fails
     * with ClassCastException only when run() reaches that case.
     */
    public Object target;
    public Object argument;
    public Object owner;

    // The trailing int only tells this overload apart from the (owner, target, argument, mode) one.
    public TaskRunnable(Object target, Object argument, Object owner, int mode, int overloadTag) {
        // Assigns the same three slots as the owner-first constructor and only the parameter order
        // differs, so picking the wrong overload silently swaps target and owner.
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.owner = owner;
    }

    /**
     * Fixes mode 20: run() takes the source from the Sized target and hands the BridgeHolder owner
     * to Sized.deliver.
     */
    public TaskRunnable(Sized sized, zzfj wearableEvent, BridgeHolder bridgeHolder) {
        this.mode = 20;
        this.target = sized;
        this.argument = wearableEvent;
        this.owner = bridgeHolder;
    }

    /**
     * Owner-first form; case 2 uses it to build the mode 1 instance it posts, and the default case
     * uses it for the mode 24 instance it keeps.
     */
    public TaskRunnable(Object owner, Object target, Object argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Mode 22 puts the RetryPolicy in owner, the report in target and the emitter in argument,
     * matching the casts in that case.
     */
    public TaskRunnable(RetryPolicy retryPolicy, ReportRecord reportRecord, Emitter emitter) {
        this(retryPolicy, reportRecord, emitter, 22);
    }

    // Fetches the app instance id and always hands the result (null on failure) to the callback.
    private final void fetchAppInstanceId() {
        // Starts null and is overwritten only by the service call, so denied consent, a missing
        // service and a RemoteException all reach the finally block with null.
        String appInstanceId = null;
        try {
            // Denied consent clears both the in-memory cached id and the stored preference, so no
            // earlier id survives.
            if (!((AppContext) ((MeasurementHolder) this.owner).app).prefs().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                ((AppContext) ((MeasurementHolder) this.owner).app).logs().info.log("Analytics storage consent denied; will not get app instance id");
                ((AppContext) ((MeasurementHolder) this.owner).app).identity().cachedAppInstanceId.set(null);
                ((AppContext) ((MeasurementHolder) this.owner).app).prefs().appInstanceId.set(null);
            } else {
                MeasurementHolder measurementHolder = (MeasurementHolder) this.owner;
                MeasurementService service = measurementHolder.service;
                // Without a bound service nothing is cleared or stored, and the earlier cached id
                // stays as it was.
                if (service == null) {
                    ((AppContext) measurementHolder.app).logs().error.log("Failed to get app instance id");
                } else {
                    DbUtil.checkNotNull((zzq) this.target);
                    appInstanceId = service.getAppInstanceId((zzq) this.target);
                    // A null reply leaves the cached and stored ids untouched, but
                    // markServiceActive still runs because the remote call itself returned.
                    if (appInstanceId != null) {
                        ((AppContext) ((MeasurementHolder) this.owner).app).identity().cachedAppInstanceId.set(appInstanceId);
                        ((AppContext) ((MeasurementHolder) this.owner).app).prefs().appInstanceId.set(appInstanceId);
                    }
                    ((MeasurementHolder) this.owner).markServiceActive();
                }
            }
        } catch (RemoteException e) {
            ((AppContext) ((MeasurementHolder) this.owner).app).logs().error.logValue(e, "Failed to get app instance id");
        } finally {
            ((AppContext) ((MeasurementHolder) this.owner).app).utils().sendToCallback(appInstanceId, (AppInstanceIdCallback) this.argument);
        }
    }

    @Override
    public final void run() {
        // Each case reads only the slots its mode filled; mode 24, and any mode without its own
        // case, lands in the default branch.
        switch (this.mode) {
            case 0:
                // When field g of the target is null, the Typeface in argument is dropped without
                // error.
                TypefaceCallback typefaceCallback = (TypefaceCallback) ((w_2) this.target).g;
                if (typefaceCallback != null) {
                    typefaceCallback.onFontLoaded((Typeface) this.argument);
                }
                return;
            // Delivery half of case 2: the consumer receives the value on whatever thread runs
            // this instance.
            case 1:
                ((ResultConsumer) this.target).accept(this.argument);
                return;
            case 2:
                // Runs the callable and posts its result (null on failure) to the consumer.
                Object result;
                // Only Exception is caught, so an Error thrown by call() escapes run() and nothing
                // is posted.
                Callable callable = (Callable) this.target;
                try {
                    result = callable.call();
                } catch (Exception e) {
                    result = null;
                }
                ((Handler) this.owner).post(new TaskRunnable((Object) this, (Object) (ResultConsumer) this.argument, result, 1));
                return;
            case 3:
                // The contains check makes a run for an item no longer in the list do nothing, so
                // removal and the effect below happen once per list entry.
                if (((List) this.target).contains((h1_2) this.argument)) {
                    ((List) this.target).remove((h1_2) this.argument);
                    k_2 appStrings = (k_2) this.owner;
                    h1_2 fieldSource = (h1_2) this.argument;
                    // getClass() here only forces a NullPointerException when owner is null.
                    appStrings.getClass();
                    View view = fieldSource.c.F0;
                    WorkUtils.applyEffectVisibility(fieldSource.a, view);
                    return;
                }
                return;
            case 4:
                ((j_2) this.target).b();
                // b() on the target runs every time; the verbose message is built and logged only
                // when n0_2.J(2) returns true.
                if (n0_2.J(2)) {
                    String valueOf = String.valueOf((h1_2) this.argument);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Transition for operation ");
                    sb.append(valueOf);
                    sb.append("has completed");
                    Log.v("FragmentManager", sb.toString());
                    return;
                }
                return;
            case 5:
                // Defaults to true, so a future that is interrupted or fails is reported to the
                // listener exactly as if it had returned true.
                boolean outcome = true;
                try {
                    outcome = ((Boolean) ((FutureHolder) this.owner).get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                ((WorkFinishListener) this.target).onExecutionFinished((DataRecord) this.argument, outcome);
                return;
            case 6:
                ((WorkSessionHolder) this.target).processor.startWork((WorkRequest) this.argument, (ConnectionRecord) this.owner);
                return;
            case 7:
                // Replays callbacks in ascending order up to the recorded state. State 1 gets only
                // d with the saved sub-bundle; state 3 gets d, g and e; state 4 or higher also
                // gets h; state 0 gets nothing.
                if (((LifecycleState) this.owner).state > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.target;
                    // A missing saved bundle passes null to d instead of looking up the argument
                    // key.
                    Bundle savedBundle = ((LifecycleState) this.owner).savedState;
                    lifecycleCallback.d(savedBundle != null ? savedBundle.getBundle((String) this.argument) : null);
                }
                if (((LifecycleState) this.owner).state >= 2) {
                    ((LifecycleCallback) this.target).g();
                }
                if (((LifecycleState) this.owner).state >= 3) {
                    ((LifecycleCallback) this.target).e();
                }
                if (((LifecycleState) this.owner).state >= 4) {
                    ((LifecycleCallback) this.target).h();
                }
                // At state 5 and above, getClass() only checks the target for null, and no further
                // callback runs.
                if (((LifecycleState) this.owner).state >= 5) {
                    ((LifecycleCallback) this.target).getClass();
                    return;
                }
                return;
            case 8:
                // Same replay as case 7, reading state and savedState from an EnumVerifier owner
                // instead of a LifecycleState.
                if (((EnumVerifier) this.owner).state > 0) {
                    LifecycleCallback fragmentCallback = (LifecycleCallback) this.target;
                    Bundle fragmentSavedState = ((EnumVerifier) this.owner).savedState;
                    fragmentCallback.d(fragmentSavedState != null ? fragmentSavedState.getBundle((String) this.argument) : null);
                }
                if (((EnumVerifier) this.owner).state >= 2) {
                    ((LifecycleCallback) this.target).g();
                }
                if (((EnumVerifier) this.owner).state >= 3) {
                    ((LifecycleCallback) this.target).e();
                }
                if (((EnumVerifier) this.owner).state >= 4) {
                    ((LifecycleCallback) this.target).h();
                }
                if (((EnumVerifier) this.owner).state >= 5) {
                    ((LifecycleCallback) this.target).getClass();
                    return;
                }
                return;
            case 9:
                // Refuses to run on the main thread: it logs and throws IllegalStateException
                // before touching the descriptor.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    Log.e("Asserts", "checkNotMainThread: current thread " + Thread.currentThread() + " IS the main thread " + Looper.getMainLooper().getThread() + "!");
                    throw new IllegalStateException("LoadBitmapFromDiskRunnable can't be executed in the main thread");
                }
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.argument;
                // A null descriptor skips both the decode and the close.
                if (parcelFileDescriptor != null) {
                    try {
                        // OutOfMemoryError from the decode is caught and logged with the uri from
                        // target, so the close below still runs.
                        BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                    } catch (OutOfMemoryError e) {
                        Log.e("ImageManager", "OOM while loading bitmap for uri: ".concat(String.valueOf((Uri) this.target)), e);
                    }
                    // A failed close is logged and not rethrown.
                    try {
                        ((ParcelFileDescriptor) this.argument).close();
                    } catch (IOException e) {
                        Log.e("ImageManager", "closed failed", e);
                    }
                }
                new CountDownLatch(1);
                WorkUtils.checkIsNull(this.owner);
                Object sharedState = a_2.a;
                throw null;
            case 10:
                // The owner's connectionHolder and listener fields are read here as the service
                // context and the package name.
                InstallReferrerConnection installReferrerConnection = (InstallReferrerConnection) this.owner;
                ServiceContext serviceContext = (ServiceContext) installReferrerConnection.connectionHolder;
                String packageName = (String) installReferrerConnection.listener;
                ByteString byteString = (ByteString) this.target;
                serviceContext.app.scheduler().checkOnWorkerThread();
                Bundle referrerParams = new Bundle();
                referrerParams.putString("package_name", packageName);
                try {
                    // The target is cast straight to BinderInterface. The request parcel carries
                    // one bundle holding package_name and is sent with transaction code 1, and the
                    // reply parcel is recycled once the response bundle has been read from it.
                    BinderInterface proxy = (BinderInterface) byteString;
                    Parcel request = proxy.obtainRequest();
                    OnBoardingHolder.writeParcelable(request, referrerParams);
                    Parcel reply = proxy.transact(request, 1);
                    Bundle referrerResult = (Bundle) OnBoardingHolder.readParcelable(reply, Bundle.CREATOR);
                    reply.recycle();
                    if (referrerResult == null) {
                        serviceContext.app.logs().error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    // Any exception in the exchange, including a failed cast, is logged with its
                    // message only and not rethrown.
                    serviceContext.app.logs().error.logValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                serviceContext.app.scheduler().checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            case 11:
                // Stores an app's default event parameters: the bundle is filtered, serialized as
                // an EventMessage and written to default_event_params under app_id.
                ActivityKeyTwentyOne activityKeyTwentyOne = (ActivityKeyTwentyOne) this.target;
                String appId = (String) this.argument;
                Bundle defaultParams = (Bundle) this.owner;
                ContextHolder contextHolder = activityKeyTwentyOne.engine.database;
                AppMeasurement.requireInitialized(contextHolder);
                contextHolder.checkOnWorkerThread();
                contextHolder.checkInitialized();
                AppContext appContext = (AppContext) contextHolder.app;
                DbUtil.checkNotEmpty(appId);
                DbUtil.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                zzau eventParams;
                // A null or empty bundle still leads to a write, storing a message with no params.
                if (defaultParams == null || defaultParams.isEmpty()) {
                    eventParams = new zzau(new Bundle());
                } else {
                    // Filtering works on a copy, so the caller's bundle keeps any entries rejected
                    // here.
                    Bundle filteredParams = new Bundle(defaultParams);
                    Iterator iterator = filteredParams.keySet().iterator();
                    while (iterator.hasNext()) {
                        String paramName = (String) iterator.next();
                        // Null names, and values that normalize to null, are logged and fall
                        // through to iterator.remove(). Accepted values are rewritten in
                        // normalized form, and the continue skips the removal. For example, with
                        // two keys where one value normalizes to null, only the other key is
                        // stored.
                        if (paramName == null) {
                            appContext.logs().error.log("Param name can't be null");
                        } else {
                            Object value = appContext.utils().normalizeParamValue(filteredParams.get(paramName), paramName);
                            if (value == null) {
                                appContext.logs().warning.logValue(appContext.formatter.formatParamName(paramName), "Param value can't be null");
                            } else {
                                appContext.utils().putParam(filteredParams, paramName, value);
                                continue;
                            }
                        }
                        iterator.remove();
                    }
                    eventParams = new zzau(filteredParams);
                }
                EventHelper eventHelper = contextHolder.engine.helper;
                AppMeasurement.requireInitialized(eventHelper);
                EventParamsBuilder messageBuilder = EventMessage.newBuilder();
                messageBuilder.copyOnWrite();
                // The timestamp is fixed at 0, and one param builder is added per remaining key in
                // ParamIterator order.
                EventMessage.setTimestamp(0, (EventMessage) messageBuilder.instance);
                ParamIterator paramIterator = new ParamIterator(eventParams);
                while (paramIterator.hasNext()) {
                    String key = paramIterator.nextKey();
                    ParamBuilder paramBuilder = ActivityKeyTen.newBuilder();
                    paramBuilder.setName(key);
                    Object paramValue = eventParams.b.get(key);
                    DbUtil.checkNotNull(paramValue);
                    eventHelper.setParamValue(paramBuilder, paramValue);
                    messageBuilder.addParam(paramBuilder);
                }
                // These serialized bytes are what the row stores; their length is logged alongside
                // the formatted app id.
                byte[] data = ((EventMessage) messageBuilder.build()).toByteArray();
                appContext.logs().verbose.logValues(appContext.formatter.formatName(appId), Integer.valueOf(data.length), "Saving default event parameters, appId, data size");
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", appId);
                contentValues.put("parameters", data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // conflicts on a constraint is replaced. Both a -1 result and SQLiteException
                    // are only logged, never rethrown.
                    if (contextHolder.writableDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
                        appContext.logs().error.logValue(NameFormatter.formatAppId(appId), "Failed to insert default event parameters (got -1). appId");
                        return;
                    }
                    return;
                } catch (SQLiteException e) {
                    appContext.logs().error.logValues(NameFormatter.formatAppId(appId), e, "Error storing default event parameters. appId");
                    return;
                }
            case 12:
                ((ActivityKeyTwentyOne) this.owner).engine.ensureReady();
                // ensureReady runs first in both branches; a null A0() on the target's field r
                // removes the conditional property, and any other value adds it.
                if (((zzac) this.target).r.A0() == null) {
                    ((ActivityKeyTwentyOne) this.owner).engine.removeConditionalProperty((zzac) this.target, (zzq) this.argument);
                    return;
                } else {
                    ((ActivityKeyTwentyOne) this.owner).engine.addConditionalProperty((zzac) this.target, (zzq) this.argument);
                    return;
                }
            case 13:
                zzaw event = (zzaw) this.target;
                ((ActivityKeyTwentyOne) this.owner).getClass();
                // A _cmp event whose non-empty params give _cis as "referrer broadcast" or
                // "referrer API" is rebuilt as _cmpx with the same params and remaining fields.
                // Every other event passes through unchanged.
                if ("_cmp".equals(event.b)) {
                    zzau campaignParams = event.g;
                    if (campaignParams != null && campaignParams.b.size() != 0) {
                        String campaignSource = event.g.b.getString("_cis");
                        if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                            ((ActivityKeyTwentyOne) this.owner).engine.logs().debug.logValue(event.toString(), "Event has been filtered ");
                            event = new zzaw("_cmpx", event.g, event.r, event.t);
                        }
                    }
                }
                zzaw loggedEvent = event;
                zzq appMetadata = (zzq) this.argument;
                EventSettings eventSettings = ((ActivityKeyTwentyOne) this.owner).engine.config;
                AppMeasurement.requireInitialized(eventSettings);
                // Rules are tried only when config exists for the metadata's field b; otherwise
                // the event goes straight to the final logEvent below.
                if (eventSettings.hasRulesConfig(appMetadata.b)) {
                    ((ActivityKeyTwentyOne) this.owner).engine.logs().verbose.logValue(appMetadata.b, "EES config found for");
                    EventSettings ruleSettings = ((ActivityKeyTwentyOne) this.owner).engine.config;
                    AppMeasurement.requireInitialized(ruleSettings);
                    String rulesAppId = appMetadata.b;
                    EventRuleHolder ruleHolder;
                    // An empty id yields no rule holder, which is then logged as not loaded.
                    if (TextUtils.isEmpty(rulesAppId)) {
                        ruleHolder = null;
                    } else {
                        ruleHolder = (EventRuleHolder) ruleSettings.ruleCache.lookup(rulesAppId);
                    }
                    if (ruleHolder != null) {
                        try {
                            AppMeasurement.requireInitialized(((ActivityKeyTwentyOne) this.owner).engine.helper);
                            HashMap paramMap = EventHelper.toMap(loggedEvent.g.A0(), true);
                            // The name is mapped through PropertyKeys.fromNames and toNames, and a
                            // name with no mapping keeps its own.
                            String eventName = ParkingNavigator.mapName(loggedEvent.b, PropertyKeys.fromNames, PropertyKeys.toNames);
                            if (eventName == null) {
                                eventName = loggedEvent.b;
                            }
                            // When evaluate returns true, this branch logs the event itself and
                            // returns. A false result or an EventRuleException falls through to
                            // log the unedited event once, so the event is never logged twice.
                            if (ruleHolder.evaluate(new EventRecord(eventName, loggedEvent.t, paramMap))) {
                                Pair pair = ruleHolder.state;
                                // Only an edit to the current record replaces the event; an
                                // unchanged record is logged as it came in.
                                if (!((EventRecord) pair.current).equals((EventRecord) pair.original)) {
                                    ((ActivityKeyTwentyOne) this.owner).engine.logs().verbose.logValue(loggedEvent.b, "EES edited event");
                                    AppMeasurement.requireInitialized(((ActivityKeyTwentyOne) this.owner).engine.helper);
                                    loggedEvent = EventHelper.toEvent((EventRecord) ruleHolder.state.current);
                                }
                                ((ActivityKeyTwentyOne) this.owner).engine.ensureReady();
                                ((ActivityKeyTwentyOne) this.owner).engine.logEvent(loggedEvent, appMetadata);
                                // Each event created by the rules is converted and logged after
                                // the main event, with the same app metadata.
                                if (!((List) ruleHolder.state.created).isEmpty()) {
                                    Iterator createdIterator = ((List) ruleHolder.state.created).iterator();
                                    while (createdIterator.hasNext()) {
                                        EventRecord createdRecord = (EventRecord) createdIterator.next();
                                        ((ActivityKeyTwentyOne) this.owner).engine.logs().verbose.logValue(createdRecord.name, "EES logging created event");
                                        AppMeasurement.requireInitialized(((ActivityKeyTwentyOne) this.owner).engine.helper);
                                        zzaw createdEvent = EventHelper.toEvent(createdRecord);
                                        ((ActivityKeyTwentyOne) this.owner).engine.ensureReady();
                                        ((ActivityKeyTwentyOne) this.owner).engine.logEvent(createdEvent, appMetadata);
                                    }
                                    return;
                                }
                                return;
                            }
                        } catch (EventRuleException unused) {
                            ((ActivityKeyTwentyOne) this.owner).engine.logs().error.logValues(appMetadata.g, loggedEvent.b, "EES error. appId, eventName");
                        }
                        ((ActivityKeyTwentyOne) this.owner).engine.logs().verbose.logValue(loggedEvent.b, "EES was not applied to event");
                    } else {
                        ((ActivityKeyTwentyOne) this.owner).engine.logs().verbose.logValue(appMetadata.b, "EES not loaded for");
                    }
                }
                ((ActivityKeyTwentyOne) this.owner).engine.ensureReady();
                ((ActivityKeyTwentyOne) this.owner).engine.logEvent(loggedEvent, appMetadata);
                return;
            case 14:
                ((ActivityKeyTwentyOne) this.owner).engine.ensureReady();
                ((ActivityKeyTwentyOne) this.owner).engine.logEventForApp((zzaw) this.target, (String) this.argument);
                return;
            case 15:
                ((ActivityKeyTwentyOne) this.owner).engine.ensureReady();
                // A null A0() removes the user property; any other value sets it.
                if (((zzkw) this.target).A0() == null) {
                    ((ActivityKeyTwentyOne) this.owner).engine.removeUserProperty((zzkw) this.target, (zzq) this.argument);
                    return;
                } else {
                    ((ActivityKeyTwentyOne) this.owner).engine.setUserProperty((zzkw) this.target, (zzq) this.argument);
                    return;
                }
            case 16:
                // The AtomicReference also serves as the monitor: notify() in the finally block
                // needs this lock, and it wakes a thread waiting on the same object on every path.
                // A missing service or a RemoteException leaves the reference holding its previous
                // value.
                synchronized (this.target) {
                    try {
                        if (((AppContext) ((MeasurementHolder) this.owner).app).prefs().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            MeasurementService service = ((MeasurementHolder) this.owner).service;
                            if (service == null) {
                                ((AppContext) ((MeasurementHolder) this.owner).app).logs().error.log("Failed to get app instance id");
                            } else {
                                DbUtil.checkNotNull((zzq) this.argument);
                                ((AtomicReference) this.target).set(service.getAppInstanceId((zzq) this.argument));
                                // Reads back the value just set, so the cached and stored ids are
                                // updated only for a non-null id.
                                String instanceId = (String) ((AtomicReference) this.target).get();
                                if (instanceId != null) {
                                    ((AppContext) ((MeasurementHolder) this.owner).app).identity().cachedAppInstanceId.set(instanceId);
                                    ((AppContext) ((MeasurementHolder) this.owner).app).prefs().appInstanceId.set(instanceId);
                                }
                                ((MeasurementHolder) this.owner).markServiceActive();
                            }
                        } else {
                            ((AppContext) ((MeasurementHolder) this.owner).app).logs().info.log("Analytics storage consent denied; will not get app instance id");
                            ((AppContext) ((MeasurementHolder) this.owner).app).identity().cachedAppInstanceId.set(null);
                            ((AppContext) ((MeasurementHolder) this.owner).app).prefs().appInstanceId.set(null);
                            ((AtomicReference) this.target).set(null);
                        }
                    } catch (RemoteException e) {
                        ((AppContext) ((MeasurementHolder) this.owner).app).logs().error.logValue(e, "Failed to get app instance id");
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
                return;
            case 17:
                // Callback variant of case 16, without the shared reference or notify.
                fetchAppInstanceId();
                return;
            case 18:
                MeasurementService defaultParamsService = ((MeasurementHolder) this.owner).service;
                // Without a bound service, the bundle is not sent and only an error is logged, as
                // with a RemoteException below.
                if (defaultParamsService == null) {
                    ((AppContext) ((MeasurementHolder) this.owner).app).logs().error.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    DbUtil.checkNotNull((zzq) this.target);
                    defaultParamsService.setDefaultEventParameters((Bundle) this.argument, (zzq) this.target);
                    return;
                } catch (RemoteException e) {
                    ((AppContext) ((MeasurementHolder) this.owner).app).logs().error.logValue(e, "Failed to send default event parameters to service");
                    return;
                }
            case 19:
                // Logs completion through the NameFormatter argument, then finishes the owner's
                // JobParameters through the delegate's client.
                ServiceDelegate serviceDelegate = (ServiceDelegate) this.target;
                NameFormatter logs = (NameFormatter) this.argument;
                JobParameters jobParameters = (JobParameters) this.owner;
                serviceDelegate.getClass();
                logs.verbose.log("AppMeasurementJobService processed last upload request.");
                ((EnumType) serviceDelegate.client).finishJob(jobParameters);
                return;
            case 20:
                // The getClass() calls only raise NullPointerException for a null source or
                // argument before delivery, which always passes false and null.
                Source source = ((Sized) this.target).source;
                ((zzfj) this.argument).getClass();
                source.getClass();
                Sized.deliver((BridgeHolder) this.owner, false, null);
                return;
            case 21:
                ((FrameBinder) this.owner).bind((View) this.target, (FrameLayout) this.argument);
                return;
            // The report is sent and the dropped count reset first, so the delay computed below
            // follows the send rather than preceding it.
            case 22:
                ((RetryPolicy) this.owner).send((ReportRecord) this.target, (Emitter) this.argument);
                ((AtomicInteger) ((RetryPolicy) this.owner).droppedReports.count).set(0);
                RetryPolicy retryPolicy = (RetryPolicy) this.owner;
                // baseDelay is milliseconds per report at ratePerMinute: a rate of 10 gives 6000
                // ms. With backoffBase 1.5 and exponent 2, the delay is 2.25 × 6000 = 13500 ms,
                // logged as 13.50 s. A rate of 0 makes the division Infinity, which the cap turns
                // into 3600000 ms for any positive power.
                double baseDelay = 60000.0d / retryPolicy.ratePerMinute;
                // Exponential backoff, capped at one hour.
                double delayMillis = Math.min(3600000.0d, Math.pow(retryPolicy.backoffBase, retryPolicy.backoffExponent()) * baseDelay);
                String message = WorkUtils.newStringBuilder("Delay for: ").append(String.format(Locale.US, "%.2f", new Object[]{Double.valueOf(delayMillis / 1000.0d)})).append(" s for report: ").append(((ReportRecord) this.target).reportId).toString();
                // Level 3 is Log.DEBUG; the message string above is built even when debug logging
                // is off.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // Blocks the calling thread for the whole delay; an interrupt ends the wait
                    // early, and run() returns without rethrowing.
                    Thread.sleep((long) delayMillis);
                    return;
                } catch (InterruptedException ignored) {
                    return;
                }
            case 23:
                // Failures of stopScan are logged and swallowed: IllegalStateException as a
                // warning, NullPointerException and SecurityException as errors with the exception
                // attached.
                try {
                    LogFacade.debug("CycledLeScannerForLollipop", "Stopping LE scan on scan handler");
                    ((BluetoothLeScanner) this.target).stopScan((ScanCallback) this.argument);
                    return;
                } catch (IllegalStateException ignored) {
                    LogFacade.warn("CycledLeScannerForLollipop", "Cannot stop scan. Bluetooth may be turned off.");
                    return;
                } catch (NullPointerException e) {
                    LogFacade.errorWithThrowable(e, "CycledLeScannerForLollipop", "Cannot stop scan. Unexpected NPE.");
                    return;
                } catch (SecurityException e) {
                    LogFacade.error("CycledLeScannerForLollipop", "Cannot stop scan.  Security Exception", e);
                    return;
                }
            default:
                // The previous handle is detached, and v0 and u0 are cleared, before w0 is reset
                // and the new handle attaches to the pager.
                ScrollingPagerIndicator scrollingPagerIndicator = (ScrollingPagerIndicator) this.owner;
                scrollingPagerIndicator.o0 = -1;
                Object pager = this.target;
                ScrollListenerHandle scrollListenerHandle = (ScrollListenerHandle) this.argument;
                ScrollListenerHandle previousHandle = scrollingPagerIndicator.v0;
                if (previousHandle != null) {
                    previousHandle.detach();
                    scrollingPagerIndicator.v0 = null;
                    scrollingPagerIndicator.u0 = null;
                }
                scrollingPagerIndicator.w0 = false;
                scrollListenerHandle.attach(scrollingPagerIndicator, pager);
                scrollingPagerIndicator.v0 = scrollListenerHandle;
                // u0 keeps a mode 24 copy of this job with the same pager and handle, so running
                // it repeats this whole detach, reset and attach.
                scrollingPagerIndicator.u0 = new TaskRunnable((Object) scrollingPagerIndicator, pager, (Object) scrollListenerHandle, 24);
                return;
        }
    }
}
