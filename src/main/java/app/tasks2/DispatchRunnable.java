/*
 * Packs one of many deferred actions into a single Runnable. The constructor stores an integer
 * kind, a target object and an argument. run() switches on the kind, casts both objects to the
 * types that branch expects and performs the action. The branches cover camera preview surfaces,
 * view tagging, fragment strict-mode penalties, delayed profile work, table-invalidation
 * observers, future chaining, access-token refresh, app-event queuing and persistence, library
 * detection, view indexing, purchase history and feature registration. Callers must pair each kind
 * with objects of the matching types, or the casts in run() throw ClassCastException. Many
 * branches first ask CrashShield whether their class is disabled, and if it is they do nothing;
 * failures inside the guarded work go to CrashShield.handle.
 */
package app.tasks2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.widget.EditText;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.arrays.ArrayChecks;
import app.attribution.AttributionLookup;
import app.beacon2.BeaconEventHandler;
import app.beacons.BeaconEventTracker;
import app.beacons.BeaconEventType;
import app.billing.PurchaseHistoryQuery;
import app.camera.WalletDao;
import app.collections.LinkedIterator;
import app.concurrent.CancelledState;
import app.concurrent.ResultFuture;
import app.constraints.Listener;
import app.crash.CrashShield;
import app.events.AppEventList;
import app.events.AppEventSender;
import app.events.AppEventsSetup;
import app.events.AppEventsUtil;
import app.events.EventLogger;
import app.events.EventQueue;
import app.events.FlushCause;
import app.events.FlushMode;
import app.events.LoggedEvent;
import app.events.TokenAppKey;
import app.focus.FocusWatcher;
import app.futures.InnerFuture;
import app.handlers.HandlerFactory;
import app.device.CtaConverter;
import app.device.SensorListener;
import app.installs.EventType;
import app.installs.InstallEventBuilder;
import app.internal.AttributionInfo;
import app.internal.Feature;
import app.internal.FeatureBinding;
import app.internal.FeatureManager;
import app.internal.FeatureRegistry;
import app.internal.FeatureSettings;
import app.internal.HashUtil;
import app.internal.TaskNode;
import app.internal.TaskQueue;
import app.keys.ActivityKeyTwentyFive;
import app.listeners.ApiRequest;
import app.listeners.BatchResult;
import app.listeners.ExecutorProvider;
import app.listeners.RefreshCallback;
import app.listeners.RefreshResult;
import app.listeners.RequestBatch;
import app.listeners.RequestItem;
import app.listeners.ResultCallback;
import app.listeners.SdkException;
import app.listeners.TokenRefresher;
import app.logging.WorkerLog;
import app.processed.ProcessedEvents;
import app.purchases.QueryState;
import app.bridge.MultiHandler;
import app.refresh.WaitingPaymentParkingHolder;
import app.registry.ProtoRegistry;
import app.results.RetryResult;
import app.room.ObserverKey;
import app.room.ObserverRegistry;
import app.room.ObserverWrapper;
import app.room.TableNotifier;
import app.room.TableNotifierState;
import app.sdk.AppSupport;
import app.strictmode.PolicyViolation;
import app.strictmode.StrictModeHolder;
import app.strictmode.StrictModePolicy;
import app.subscriptions.Subscription;
import app.text.TextCharsets;
import app.trackers.EventDispatcher;
import app.views.OperatorViewHolder;
import app.vision.TasksKt;
import app.vision.TypefaceCallback;
import app.vision.VisionLog;
import app.work2.DiscountInteraction;

import com.facebook.AccessToken;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries no logic besides run(), and every instance is fixed once built because all three fields
 * are final.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases except 17, and 17 or any
     * other unlisted value falls to the default branch.
     */
    public final /* synthetic */ int kind;
    /**
     * Receiver of the action, whose type depends on kind, for example a TableNotifier for kind 8
     * or a Runnable for kind 9.
     */
    public final /* synthetic */ Object target;
    /**
     * Second input, whose type also depends on kind, such as the View array tagged by kind 3 or
     * the Typeface delivered by kind 4.
     */
    public final /* synthetic */ Object argument;

    /**
     * The second parameter becomes kind and the third becomes argument, so callers pass target,
     * kind, argument in that order.
     */
    public /* synthetic */ DispatchRunnable(Object target, int length, Object sourceBytes) {
        this.kind = length;
        this.target = target;
        this.argument = sourceBytes;
    }

    @Override
    public final void run() {
        // Each case reads target and argument with an unchecked cast, so a mismatch between kind
        // and the stored objects shows up here as ClassCastException.
        switch (this.kind) {
            case 0: {
                CursorColumns lambdaThis = (CursorColumns) this.target;
                WalletDao capturedSurface = (WalletDao) this.argument;
                // The request is applied to the implementation held by the target, not to the
                // target itself.
                FavouriteTicketConverters surfaceViewImpl = lambdaThis.implementation;
                // Resetting first discards earlier request state before the new request and its
                // resolution are recorded.
                surfaceViewImpl.reset();
                surfaceViewImpl.surfaceRequest = capturedSurface;
                Size surfaceSize = capturedSurface.resolution;
                surfaceViewImpl.targetSize = surfaceSize;
                // Marks that no surface has been handed over yet for this request, so
                // tryToComplete still has one to deliver.
                surfaceViewImpl.surfaceProvided = false;
                // When completion is not possible yet, the holder is asked for a surface of
                // exactly the requested width and height, and completion waits for that surface to
                // be created.
                if (!surfaceViewImpl.tryToComplete()) {
                    VisionLog.info("SurfaceViewImpl", "Wait for new Surface creation.");
                    android.view.SurfaceView surfaceView = surfaceViewImpl.view.surfaceView;
                    surfaceView.getHolder().setFixedSize(
                            surfaceSize.getWidth(), surfaceSize.getHeight());
                }
                break;
            }
            case 1: {
                SurfaceOwner surfaceViewImpl = (SurfaceOwner) this.target;
                WalletDao capturedSurfaceProvider = (WalletDao) this.argument;
                WalletDao currentRequest = surfaceViewImpl.surfaceRequest;
                // Clears the pending request only when it is the very instance this task captured,
                // so a newer request that arrived in the meantime stays untouched.
                if (currentRequest != null && currentRequest == capturedSurfaceProvider) {
                    surfaceViewImpl.surfaceRequest = null;
                    surfaceViewImpl.pendingSurface = null;
                }
                Subscription subscription = surfaceViewImpl.subscription;
                // The subscription is released and then nulled, so a later run finds nothing to
                // release.
                if (subscription != null) {
                    subscription.release();
                    surfaceViewImpl.subscription = null;
                }
                break;
            }
            case 2: {
                SurfaceTextureImpl surfaceTextureCore = (SurfaceTextureImpl) this.target;
                ((SurfaceTexture) this.argument).getTimestamp();
                // Tells the texture core that a new frame is available.
                surfaceTextureCore.notifyFrame();
                break;
            }
            case 3: {
                OperatorViewHolder tracingRecyclerListAdapter = (OperatorViewHolder) this.target;
                View[] v = (View[]) this.argument;
                // A key of -1 means that tag is not configured. Otherwise every view gets the
                // current System.nanoTime() under the start key.
                if (tracingRecyclerListAdapter.startTagKey != -1) {
                    for (View view : v) {
                        view.setTag(tracingRecyclerListAdapter.startTagKey, System.nanoTime());
                    }
                }
                // Under the clear key each view gets null, which removes whatever was stored
                // there.
                if (tracingRecyclerListAdapter.clearTagKey != -1) {
                    for (View itemView : v) {
                        itemView.setTag(tracingRecyclerListAdapter.clearTagKey, null);
                    }
                }
                break;
            }
            case 4:
                ((TypefaceCallback) this.target)
                        .onFontLoaded((Typeface) this.argument);
                break;
            case 5: {
                StrictModePolicy strictModeDefaultPolicy = (StrictModePolicy) this.target;
                PolicyViolation violation = (PolicyViolation) this.argument;
                StrictModePolicy DEFAULT = StrictModeHolder.defaultPolicy;

                PreconditionsUtil.checkNotNullParam(strictModeDefaultPolicy, "$policy");
                PreconditionsUtil.checkNotNullParam(violation, "$violation");
                strictModeDefaultPolicy.getClass();
                throw null;
            }
            case 6: {
                String targetClassName = (String) this.target;
                PolicyViolation violationArg = (PolicyViolation) this.argument;
                StrictModePolicy DEFAULT2 = StrictModeHolder.defaultPolicy;

                PreconditionsUtil.checkNotNullParam(violationArg, "$violation");
                // Logs the violation together with the offending class name, then rethrows it, so
                // this branch ends by throwing the violation out of run().
                Log.e(
                        "FragmentStrictMode",
                        "Policy violation with PENALTY_DEATH in " + targetClassName,
                        violationArg);
                throw violationArg;
            }
            case 7: {
                ProfileInstallerInitializer outerThis = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.argument;
                outerThis.getClass();
                // API 28 and above get an asynchronous handler on the main looper, and older
                // releases get a plain main-looper handler.
                Handler handler = Build.VERSION.SDK_INT >= 28
                        ? HandlerFactory.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // nextInt(1000) yields 0 to 999, so the posted work runs 5000 to 5999 ms later. A
                // draw of 250, for example, gives a 5250 ms delay.
                int repeatDelayMs = (new Random()).nextInt(Math.max(1000, 1));
                handler.postDelayed(
                        new androidx.appcompat.app.m_2(context, 1),
                        /* delayMillis= */ repeatDelayMs + 5000);
                break;
            }
            case 8: {
                TableNotifier invalidationNotifier = (TableNotifier) this.target;
                String[] tablesCopyReceiver = (String[]) this.argument;
                int notifierFlags = TableNotifierState.flags;
                PreconditionsUtil.checkNotNullParam(invalidationNotifier, "this$0");
                PreconditionsUtil.checkNotNullParam(tablesCopyReceiver, "$tables");
                ObserverRegistry invalidationrObserverMap =
                        (ObserverRegistry) invalidationNotifier.registry;
                // Arrays.copyOf gives the observers a snapshot of the table names, so later
                // changes to the caller's array cannot reach them.
                String[] tablesCopy = Arrays.copyOf(tablesCopyReceiver, tablesCopyReceiver.length);
                invalidationrObserverMap.getClass();
                PreconditionsUtil.checkNotNullParam(tablesCopy, "tables");
                // The walk runs while holding the observer map's monitor, which serialises it with
                // any other code that synchronises on the same map.
                synchronized (invalidationrObserverMap.observerMap) {
                    Iterator iterator = invalidationrObserverMap.observerMap.iterator();
                    LinkedIterator aVar = (LinkedIterator) iterator;
                    while (aVar.hasNext()) {
                        Map.Entry entry = (Map.Entry) aVar.next();
                        PreconditionsUtil.checkNotNullWithSuffix(entry, "(observer, wrapper)");
                        ObserverKey observer = (ObserverKey) entry.getKey();
                        ObserverWrapper wrapper = (ObserverWrapper) entry.getValue();
                        // Observers already flagged as removed are skipped, so they get no
                        // notification even though they are still in the map.
                        if (!observer.isRemoved()) {
                            wrapper.notifyTables(tablesCopy);
                        }
                    }
                }
                break;
            }
            case 9: {
                Runnable command = (Runnable) this.target;
                androidx.appcompat.app.q_2 this$0 = (androidx.appcompat.app.q_2) this.argument;
                PreconditionsUtil.checkNotNullParam(command, "$command");
                PreconditionsUtil.checkNotNullParam(this$0, "this$0");
                // command runs first and this$0.a() follows in finally, so that call happens even
                // when command throws.
                try {
                    command.run();
                } finally {
                    this$0.a();
                }
                break;
            }
            case 10: {
                DiscountInteraction tracingPagerAdapter = (DiscountInteraction) this.target;
                Future future = (InnerFuture) this.argument;
                // If the outer result future was cancelled, the inner future is cancelled too,
                // with interruption allowed. Otherwise nothing happens.
                if (tracingPagerAdapter.resultFuture.value instanceof CancelledState) {
                    future.cancel(true);
                }
                break;
            }
            case 11: {
                List listenersList = (List) this.target;
                EventDispatcher this$02 = (EventDispatcher) this.argument;
                PreconditionsUtil.checkNotNullParam(listenersList, "$listenersList");
                PreconditionsUtil.checkNotNullParam(this$02, "this$0");
                Iterator it = listenersList.iterator();
                // Each listener stores the dispatcher's current state and is then dispatched with
                // it, so every listener in the list receives the same state value.
                while (it.hasNext()) {
                    Listener listener = (Listener) it.next();
                    listener.lastState = this$02.currentState;
                    listener.dispatch(listener.callback, listener.lastState);
                }
                break;
            }
            case 12: {
                FutureRequest reload = (FutureRequest) this.target;
                ResultFuture future2 = (ResultFuture) this.argument;
                // The worker's value is fetched and passed on only when the reload's future is not
                // cancelled. A cancelled one cancels future2 instead.
                if (!(reload.future.value instanceof CancelledState)) {
                    future2.set(reload.worker.get());
                } else {
                    future2.cancel(true);
                }
                break;
            }
            case 13: {
                ConstraintTrackingWorker this$03 = (ConstraintTrackingWorker) this.target;
                InnerFuture innerFuture = (InnerFuture) this.argument;
                PreconditionsUtil.checkNotNullParam(this$03, "this$0");
                PreconditionsUtil.checkNotNullParam(innerFuture, "$innerFuture");
                // Synchronising on this$03.Y makes the test of Z and the completion of g0 one step
                // for any other code locking the same object. When Z is true, g0 fails with a
                // RetryResult. Otherwise g0 is set from innerFuture.
                synchronized (this$03.Y) {
                    if (this$03.Z) {
                        ResultFuture future3 = this$03.g0;
                        PreconditionsUtil.checkNotNullWithSuffix(future3, "future");
                        String tag = WorkerLog.tag;
                        future3.fail(new RetryResult());
                    } else {
                        this$03.g0.set(innerFuture);
                    }
                }
                break;
            }
            case 14: {
                TokenRefresher refresher = (TokenRefresher) this.target;
                RefreshResult refreshResultx = (RefreshResult) this.argument;
                PreconditionsUtil.checkNotNullParam(refresher, "this$0");
                // Passes the refresh outcome to the refresher that this task captured.
                refresher.handleResult(refreshResultx);
                break;
            }
            case 15: {
                Context context1 = (Context) this.target;
                String applicationId = (String) this.argument;
                ExecutorProvider executorProvider = ExecutorProvider.INSTANCE;
                PreconditionsUtil.checkNotNullParam(applicationId, "$applicationId");
                ExecutorProvider instance = ExecutorProvider.INSTANCE;
                PreconditionsUtil.checkNotNullWithSuffix(context1, "applicationContext");
                // The publish work runs only while CrashShield has not disabled ExecutorProvider.
                if (!CrashShield.isDisabled(instance)) {
                    try {
                        AttributionInfo attribution = AttributionLookup.getIdentifiers(context1);
                        // The last-ping time is read from a key built from "ping" and the
                        // application id, and it reads as 0 when nothing was stored.
                        SharedPreferences preferences = context1.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                        String pingKey = PreconditionsUtil.concat("ping", applicationId);
                        long lastPing = preferences.getLong(pingKey, 0L);

                        JSONObject publishParamsJson;
                        try {
                            HashMap eventMap = InstallEventBuilder.eventMap;
                            // Builds the install-event payload from the attribution identifiers,
                            // the anonymous id and the limit-tracking flag. A JSONException is
                            // rethrown as an SdkException.
                            publishParamsJson = InstallEventBuilder.build(
                                    EventType.MOBILE_INSTALL_EVENT, attribution,
                                    AppEventsUtil.INSTANCE.getAnonymousId(context1),
                                    ExecutorProvider.getLimitTrackingFlag(context1), context1);
                        } catch (JSONException e) {
                            throw new SdkException("An error occurred while publishing install.", e);
                        }

                        // The request path is the application id followed by /activities, so id
                        // 123 gives 123/activities.
                        String publishUrl = String.format("%s/activities", applicationId);
                        PreconditionsUtil.checkNotNullWithSuffix(publishUrl, "java.lang.String.format(format, *args)");
                        ExecutorProvider.companion.getClass();
                        String defaultVersion = ApiRequest.defaultVersion;
                        // Only builds a POST to that path with the install payload. Nothing is
                        // sent until execute() is called in the check below.
                        ApiRequest request = ProtoRegistry.newPostRequest(null, publishUrl, publishParamsJson, null);

                        // only the first successful ping is remembered
                        if (lastPing == 0L && request.execute().error == null) {
                            preferences.edit()
                                    .putLong(pingKey, System.currentTimeMillis())
                                    .apply();
                        }
                    } catch (Exception ignored) {
                    } catch (Throwable th) {
                        // The preceding catch drops plain Exceptions, so only other Throwables,
                        // such as Errors, reach CrashShield.handle.
                        CrashShield.handle(instance, th);
                    }
                }
                break;
            }
            case 16: {
                ArrayList callbackPairs = (ArrayList) this.target;
                RequestBatch requests = (RequestBatch) this.argument;
                PreconditionsUtil.checkNotNullParam(callbackPairs, "$callbacks");
                PreconditionsUtil.checkNotNullParam(requests, "$requests");

                // Every callback is called with the BatchResult paired with it. A null result
                // fails the null check before its callback runs, which stops the loop.
                Iterator it2 = callbackPairs
                        .iterator();
                while (it2.hasNext()) {
                    Pair pair = (Pair) it2.next();
                    ResultCallback callback = (ResultCallback) pair.first;
                    Object second = pair.second;
                    PreconditionsUtil.checkNotNullWithSuffix(second, "pair.second");
                    callback.onCompleted((BatchResult) second);
                }

                // Each request item is treated as a RefreshCallback, and its captured refresh data
                // is merged into the current token.
                Iterator it3 = ((ArrayList) requests.items)
                        .iterator();
                while (it3.hasNext()) {
                    RequestItem item = (RequestItem) it3.next();
                    RefreshCallback refresher5 = (RefreshCallback) item;
                    WaitingPaymentParkingHolder waitingPaymentParkingHolder = refresher5.refreshResult;
                    AccessToken currentAccessToken = refresher5.accessToken;
                    refresher5.getClass();
                    AtomicBoolean atomicBoolean = refresher5.permissionsCallSucceeded;
                    Set set = refresher5.permissions;
                    Set set2 = refresher5.declinedPermissions;
                    Set set4 = refresher5.expiredPermissions;
                    TokenRefresher tokenRefresher5 = refresher5.refresher;
                    PreconditionsUtil.checkNotNullParam(waitingPaymentParkingHolder, "$refreshResult");
                    PreconditionsUtil.checkNotNullParam(atomicBoolean, "$permissionsCallSucceeded");
                    PreconditionsUtil.checkNotNullParam(set, "$permissions");
                    PreconditionsUtil.checkNotNullParam(set2, "$declinedPermissions");
                    PreconditionsUtil.checkNotNullParam(set4, "$expiredPermissions");
                    PreconditionsUtil.checkNotNullParam(tokenRefresher5, "this$0");
                    // expiresAt is in seconds, and 0 means the response carried no absolute
                    // expiry.
                    String str4 = (String) waitingPaymentParkingHolder.tokenValue;
                    int i12 = waitingPaymentParkingHolder.expiresAt;
                    Long l = (Long) waitingPaymentParkingHolder.dataAccessExpiration;
                    String str5 = (String) waitingPaymentParkingHolder.domain;

                    try {
                        ProtoRegistry registry = TokenRefresher.registry;
                        // The merged token is stored only when a current token exists and its h0
                        // is the same reference as the captured token's h0. The response must also
                        // report successful permissions, a new token string or a non-zero
                        // expiresAt.
                        if (registry.tokenManager().currentToken != null) {
                            AccessToken c = registry.tokenManager().currentToken;
                            if ((c == null ? null : c.h0) == currentAccessToken.h0
                                    && (atomicBoolean.get() || str4 != null || i12 != 0)) {
                                Date date = currentAccessToken.b;
                                // An absolute expiresAt wins over a relative expiresIn. With
                                // expiresAt 0 and expiresIn 3600, the expiry becomes now plus
                                // 3,600,000 ms. With both 0, the captured token's expiry is kept.
                                // Multiplying by 1000L widens to long before the multiply, so
                                // large second counts do not overflow int.
                                if (waitingPaymentParkingHolder.expiresAt != 0) {
                                    date = new Date(
                                            waitingPaymentParkingHolder.expiresAt * 1000L);
                                } else if (waitingPaymentParkingHolder.expiresIn != 0) {
                                    date = new Date((new Date()).getTime()
                                            + (waitingPaymentParkingHolder.expiresIn * 1000L));
                                }
                                // A missing token string keeps the captured token's value.
                                if (str4 == null) {
                                    str4 = currentAccessToken.X;
                                }
                                // Permission sets are replaced only when the permissions call
                                // succeeded, otherwise the captured token's sets are reused. The
                                // data-access expiration is converted from seconds to
                                // milliseconds, and a null domain keeps the old one.
                                AccessToken accessToken =
                                        new AccessToken(
                                                str4,
                                                currentAccessToken.g0,
                                                currentAccessToken.h0,
                                                atomicBoolean.get() ? set : currentAccessToken.g,
                                                atomicBoolean.get() ? set2 : currentAccessToken.r,
                                                atomicBoolean.get() ? set4 : currentAccessToken.t,
                                                currentAccessToken.Y,
                                                date,
                                                new Date(),
                                                l != null
                                                        ? new Date(l.longValue() * 1000L)
                                                        : currentAccessToken.i0,
                                                str5 == null ? currentAccessToken.j0 : str5);
                                registry.tokenManager().setCurrentToken(accessToken, true);
                            }
                        }
                    } finally {
                        // The refreshing flag is cleared in finally, so it is reset for every item
                        // even when building or storing the token throws.
                        tokenRefresher5.refreshing.set(false);
                    }
                }
                break;
            }
            case 18: {
                TokenAppKey accessTokenAppId = (TokenAppKey) this.target;
                LoggedEvent appEvent = (LoggedEvent) this.argument;
                MultiHandler multiHandler = EventQueue.store;
                // When CrashShield has disabled EventQueue, the event is dropped without being
                // queued.
                if (!CrashShield.isDisabled(EventQueue.class)) {
                    try {
                        PreconditionsUtil.checkNotNullParam(accessTokenAppId, "$accessTokenAppId");
                        PreconditionsUtil.checkNotNullParam(appEvent, "$appEvent");
                        MultiHandler handler1 = EventQueue.store;
                        synchronized (handler1) {
                            // Events are added under the store's lock. When no collection exists
                            // for the app key, the event is not stored.
                            AppEventList appEventCollection = handler1.getEvents(accessTokenAppId);
                            if (appEventCollection != null) {
                                appEventCollection.add(appEvent);
                            }
                        }

                        // In EXPLICIT_ONLY mode, or with at most 100 stored events, a flush is
                        // scheduled 15 seconds out. In any other mode, 101 stored events make the
                        // queue flush at once with cause EVENT_THRESHOLD.
                        if (EventLogger.settings.getFlushMode() == FlushMode.EXPLICIT_ONLY
                                || EventQueue.store.eventCount()
                                <= 100) {
                            // A non-null scheduledFlush means a flush is already pending, so no
                            // second one is scheduled.
                            if (EventQueue.scheduledFlush == null) {
                                EventQueue.scheduledFlush =
                                        EventQueue.scheduler.schedule(
                                                EventQueue.flushTask,
                                                15L,
                                                TimeUnit
                                                        .SECONDS);
                            }
                        } else {
                            EventQueue.flush(
                                    FlushCause
                                            .EVENT_THRESHOLD);
                        }

                    } catch (Throwable th1) {
                        CrashShield.handle(EventQueue.class, th1);
                    }
                }
                break;
            }
            case 19: {
                TokenAppKey accessTokenAppId2 = (TokenAppKey) this.target;
                AppEventList appEventCollection2 = (AppEventList) this.argument;
                MultiHandler multiHandler2 = EventQueue.store;
                if (!CrashShield.isDisabled(EventQueue.class)) {
                    try {
                        PreconditionsUtil.checkNotNullParam(accessTokenAppId2, "$accessTokenAppId");
                        PreconditionsUtil.checkNotNullParam(appEventCollection2, "$appEvents");

                        // Writes this key's event collection through AppEventSender under the
                        // CrashShield guard.
                        AppEventSender.persist(accessTokenAppId2, appEventCollection2);
                    } catch (Throwable th2) {
                        CrashShield.handle(EventQueue.class, th2);
                    }
                }
                break;
            }
            case 20: {
                Context context2 = (Context) this.target;
                EventLogger logger = (EventLogger) this.argument;
                PreconditionsUtil.checkNotNullParam(context2, "$context");
                PreconditionsUtil.checkNotNullParam(logger, "$logger");
                Bundle parameters = new Bundle();
                // Each entry is a class name probed by reflection. The next array gives, at the
                // same index, the bundle key that is set to 1 when that class loads, so both
                // arrays must keep the same length and order.
                String[] allParamNames = new String[] {
                        "com.facebook.core.Core",
                        "com.facebook.login.Login",
                        "com.facebook.share.Share",
                        "com.facebook.places.Places",
                        "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks",
                        "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices",
                        "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"
                };
                String[] paramNames = new String[] {
                        "core_lib_included",
                        "login_lib_included",
                        "share_lib_included",
                        "places_lib_included",
                        "messenger_lib_included",
                        "applinks_lib_included",
                        "marketing_lib_included",
                        "gamingservices_lib_included",
                        "all_lib_included",
                        "billing_client_lib_included",
                        "billing_service_lib_included"
                };

                // Bit i is set when class i loads. For example, if only the first and third
                // classes are present, the mask is 1 | 4 = 5.
                int bitmask = 0;
                int numBits = 11; // number of libraries

                // numBits must equal the array lengths: a larger value makes the indexing throw,
                // and a smaller one leaves classes unprobed.
                for (int i13 = 0; i13 < numBits; i13 ++) {
                    int result = 0;
                    try {
                        Class.forName(allParamNames[i13]);
                        parameters.putInt(paramNames[i13], 1);
                        result = 0x01 << i13;
                    } catch (ClassNotFoundException ignored) {
                    }
                    bitmask |= result;
                }

                SharedPreferences preferences = context2.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // The initialize event is logged only when the detected mask differs from the
                // stored one, which reads as 0 when absent. The new mask is saved before logging.
                if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                    preferences.edit()
                            .putInt("kitsBitmask", bitmask)
                            .apply();
                    logger.logEvent("fb_sdk_initialize", parameters);
                }
                break;
            }
            case 21: {
                View view = (View) this.target;
                FocusWatcher this$04 = (FocusWatcher) this.argument;
                AppSupport appSupport =
                        FocusWatcher.support;
                if (!CrashShield.isDisabled(FocusWatcher.class)) {
                    try {
                        PreconditionsUtil.checkNotNullParam(view, "$view");
                        PreconditionsUtil.checkNotNullParam(this$04, "this$0");
                        // Only EditText views are handed to the watcher, and other views are
                        // ignored.
                        if (view instanceof EditText) {
                            this$04.watch(view);
                        }
                    } catch (Throwable th3) {
                        CrashShield.handle(FocusWatcher.class, th3);
                    }
                }
                break;
            }
            case 22: {
                Integer checksum = (Integer) this.target;
                List processedEventsList = (List) this.argument;
                PreconditionsUtil.checkNotNullParam(processedEventsList, "$processedEvents");
                // Codes in the ignored list do nothing. Codes in the tracked list put the batch
                // back at the front of the shared list, within a retry limit. Any other code also
                // does nothing.
                if (!ArrayChecks.contains(ProcessedEvents.ignoredCodes, checksum)) {
                    if (ArrayChecks.contains(
                            ProcessedEvents.trackedCodes, checksum)) {
                        // Once retryCount reaches 5, the shared list is emptied and the counter
                        // restarts. Counts 0 to 4 each requeue, so five requeues happen and the
                        // sixth tracked failure clears everything.
                        if (ProcessedEvents.retryCount >= 5) {
                            List listProcessedEvents0 = ProcessedEvents.events();
                            listProcessedEvents0.clear();
                            ProcessedEvents.retryCount = 0;
                        } else {
                            List listProcessedEvents1 = ProcessedEvents.events();
                            // Inserting at index 0 puts the retried events ahead of anything
                            // queued since.
                            listProcessedEvents1.addAll(0, processedEventsList);
                            ProcessedEvents.retryCount += 1;
                        }
                    }
                }
                break;
            }
            case 23: {
                String eventName = (String) this.target;
                Bundle parameters2 = (Bundle) this.argument;
                if (!CrashShield.isDisabled(CtaConverter.class)) {
                    try {
                        PreconditionsUtil.checkNotNullParam(eventName, "$eventName");
                        PreconditionsUtil.checkNotNullParam(parameters2, "$parameters");
                        // A new EventLogger is built on the application context for each call, and
                        // it logs the event implicitly with its parameters.
                        Context appContext1 = ExecutorProvider.getApplicationContext();
                        EventLogger logger1 =
                                new EventLogger(appContext1, null);
                        logger1.logImplicitly(parameters2, eventName);

                    } catch (Throwable th4) {
                        CrashShield.handle(CtaConverter.class, th4);
                    }
                }
                break;
            }
            case 24: {
                SensorListener this$05 = (SensorListener) this.target;
                TimerTask indexingTask = (TimerTask) this.argument;
                String str7 = SensorListener.TAG;
                if (!CrashShield.isDisabled(SensorListener.class)) {
                    try {
                        PreconditionsUtil.checkNotNullParam(this$05, "this$0");
                        PreconditionsUtil.checkNotNullParam(indexingTask, "$indexingTask");
                        try {
                            // Any earlier timer is cancelled, so each listener keeps only one
                            // indexing schedule.
                            Timer previousTimer = this$05.timer;
                            if (previousTimer != null) {
                                previousTimer.cancel();
                            }
                            // Clearing the previous hash makes the next tree count as changed, so
                            // it is submitted even if it matches the last upload.
                            this$05.previousHash = null;
                            Timer isTimer = new Timer();
                            // The task runs immediately and then every 1000 ms.
                            isTimer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                            this$05.timer = isTimer;
                        } catch (Exception ex) {
                            // Scheduling errors are only logged. If the failure happens after the
                            // cancel, the old timer stays cancelled and no new timer is stored.
                            Log.e(SensorListener.TAG, "Error scheduling indexing job", ex);
                        }
                    } catch (Throwable th5) {
                        CrashShield.handle(SensorListener.class, th5);
                    }
                }
                break;
            }
            case 25: {
                String tree = (String) this.target;
                SensorListener this$06 = (SensorListener) this.argument;
                String str9 = SensorListener.TAG;
                if (!CrashShield.isDisabled(SensorListener.class)) {
                    try {
                        PreconditionsUtil.checkNotNullParam(tree, "$tree");
                        PreconditionsUtil.checkNotNullParam(this$06, "this$0");
                        // The tree is hashed with MD5 over its bytes in the default charset. A
                        // null hash counts as changed, so such a tree is always submitted.
                        byte[] treeBytes = tree.getBytes(TextCharsets.DEFAULT);
                        PreconditionsUtil.checkNotNullWithSuffix(treeBytes, "(this as java.lang.String).getBytes(charset)");
                        String newTreeHash =
                                HashUtil.hash("MD5", treeBytes);
                        Date tokenDefault = AccessToken.k0;
                        AccessToken token = AppSupport.currentAccessToken();
                        // only send the tree when it changed since the last upload
                        if (newTreeHash == null || !PreconditionsUtil.equal(newTreeHash, this$06.previousHash)) {
                            // The index request carries the tree, the current access token and the
                            // app id, and the new hash is passed to submit alongside it.
                            this$06.submit(AppSupport.createIndexRequest(tree, token, ExecutorProvider.currentAppId()), newTreeHash);
                        }
                    } catch (Throwable th6) {
                        CrashShield.handle(SensorListener.class, th6);
                    }
                }
                break;
            }
            case 26: {
                PurchaseHistoryQuery query = (PurchaseHistoryQuery) this.target;
                Runnable queryPurchaseHistoryRunnable = (Runnable) this.argument;
                QueryState queryState = PurchaseHistoryQuery.state;
                if (!CrashShield.isDisabled(PurchaseHistoryQuery.class)) {
                    try {
                        PreconditionsUtil.checkNotNullParam(query, "this$0");
                        PreconditionsUtil.checkNotNullParam(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                        // The skus are copied into a new ArrayList, so the detail query works on a
                        // snapshot. queryPurchaseHistoryRunnable is handed through to it.
                        query.queryDetails(new ArrayList<>(query.skus), queryPurchaseHistoryRunnable);
                    } catch (Throwable th7) {
                        CrashShield.handle(PurchaseHistoryQuery.class, th7);
                    }
                }
                break;
            }
            case 27: {
                String applicationId2 = (String) this.target;
                LoggedEvent event2 = (LoggedEvent) this.argument;
                BeaconEventTracker instance20 =
                        BeaconEventTracker.INSTANCE;
                if (!CrashShield.isDisabled(BeaconEventTracker.class)) {
                    try {
                        PreconditionsUtil.checkNotNullParam(applicationId2, "$applicationId");
                        PreconditionsUtil.checkNotNullParam(event2, "$event");
                        BeaconEventHandler instance2 =
                                BeaconEventHandler.defaultInstance;
                        // The single event is wrapped in a one-element list for the handler's
                        // send.
                        List listOfEvents =
                                TasksKt.singletonListOf(event2);

                        // A second CrashShield guard ties failures in the send itself to
                        // BeaconEventHandler, while failures before it are handled under
                        // BeaconEventTracker.
                        if (!CrashShield.isDisabled(BeaconEventHandler.class)) {
                            try {
                                BeaconEventHandler.defaultInstance.send(
                                        BeaconEventType.CUSTOM_APP_EVENTS, applicationId2, listOfEvents);
                            } catch (Throwable th8) {
                                CrashShield.handle(BeaconEventHandler.class, th8);
                            }
                        }
                    } catch (Throwable th9) {
                        CrashShield.handle(BeaconEventTracker.class, th9);
                    }
                }
                break;
            }
            case 28: {
                AppEventsSetup appEventsSetup = (AppEventsSetup) this.target;
                FeatureManager manager = FeatureManager.INSTANCE;
                appEventsSetup.getClass();
                FeatureSettings settings = FeatureSettings.INSTANCE;
                Feature feature = Feature.AAM;
                // Six features are each registered with their own factory, one binding per
                // feature, in a fixed order.
                ActivityKeyTwentyFive factory = new ActivityKeyTwentyFive(19);
                FeatureRegistry.register(new FeatureBinding(factory, feature));
                Feature feature2 = Feature.RestrictiveDataFiltering;
                ActivityKeyTwentyFive factory2 = new ActivityKeyTwentyFive(20);
                FeatureRegistry.register(new FeatureBinding(factory2, feature2));
                Feature feature3 = Feature.PrivacyProtection;
                ActivityKeyTwentyFive factory3 = new ActivityKeyTwentyFive(21);
                FeatureRegistry.register(new FeatureBinding(factory3, feature3));
                Feature feature4 = Feature.EventDeactivation;
                ActivityKeyTwentyFive factory4 = new ActivityKeyTwentyFive(22);
                FeatureRegistry.register(new FeatureBinding(factory4, feature4));
                Feature feature5 = Feature.IapLogging;
                ActivityKeyTwentyFive factory5 = new ActivityKeyTwentyFive(23);
                FeatureRegistry.register(new FeatureBinding(factory5, feature5));
                Feature feature6 = Feature.CloudBridge;
                ActivityKeyTwentyFive factory6 = new ActivityKeyTwentyFive(24);
                FeatureRegistry.register(new FeatureBinding(factory6, feature6));
                break;
            }
            default: {
                TaskNode curTask = (TaskNode) this.target;
                TaskQueue this$07 = (TaskQueue) this.argument;
                int i16 = TaskQueue.limit;
                PreconditionsUtil.checkNotNullParam(curTask, "$node");
                PreconditionsUtil.checkNotNullParam(this$07, "this$0");
                try {
                    // The task runs first and onFinished follows in finally, so the queue learns
                    // the node finished even when the task throws.
                    curTask.task.run();
                } finally {
                    this$07.onFinished(curTask);
                }
                break;
            }
        }
    }
}
