/*
 * Gathers helpers and small interface implementations for the app-events, access-token,
 * install-referrer, image-loading, encoder and lifecycle plumbing that sit beside the app's own
 * code. The companion holds static helpers that share two pieces of state: the background executor
 * and static lock kept by EventLoggerState, and the loginManager cache that getLoginManager fills.
 * schedulePeriodicTask must have stored that executor before anything posts to it, and activateApp
 * relies on it, so activateApp calls it first when no executor exists yet. Most calls into the
 * event classes sit inside CrashGuard.isCrashing checks and try blocks, so a class the guard has
 * flagged is skipped and a throwable is handed to CrashGuard.handleThrowable instead of reaching
 * the caller. The instance methods fill the implemented interfaces: opening and closing file
 * streams, building a stream loader, registering encoders, supplying a flag value and wrapping
 * errors.
 */
package app.sdk

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Spannable
import androidx.appcompat.widget.b4_2
import appevents.AccessTokenAppId
import appevents.AppEvent
import appevents.EventLoggerState
import appevents.EventQueue
import appevents.FlushMode
import appevents.ProfileStore
import appevents.UserIdStore
import codeless.DeviceSession
import codeless.ReferrerCallback
import common.*
import components.ComponentFactory
import core.CoreComponent
import crashguard.CrashGuard
import encoding.EncoderRegistry
import executors.ThrowableHandler
import fbcore.ApiRequest
import fbcore.LogCategory
import fbcore.Sdk
import fbcore.SdkException
import fbcore.TokenSource
import features.Feature
import features.FeatureGate
import features.JsonArrays
import features.ReferrerStateListener
import flags.FlagValues
import flags.FlagsHolder
import handlers.AdaptiveRequestHandler
import http.HttpResponse
import http.HttpResponseBuilder
import indexing.IndexingCallback
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Date
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import lambdas.ArgsTask
import loaders.FileOpener
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.RemoteUrl
import loaders.WrappedLoader
import logging.SdkLogger
import ondevice.OnDeviceEvents
import ondevice.ProcessingTask
import org.json.JSONException
import org.json.JSONObject
import referrer.ReferrerClient
import resource.ResourceConsumer
import suggestions.FocusObserver
import suppliers.ValueSupplier
import tasks.IndexedTask
import viewtools.LifecycleTracker
import viewtools.ViewUtils
import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.facebook.AccessToken
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.PutDataRequest
import fbcore.AccessTokenHolder
import helpers.Base64Images
import helpers.FailureHandler
import helpers.FailureListener
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import com.google.gson.Gson as JsonConverter
import com.google.gson.reflect.TypeToken as JsonTypeToken
import listeners.SuccessCallback
import ondevice.ResultConverter
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.entity.AuthorizeApplication
import pl.bralenor.mka.imka.entity.Event
import pl.bralenor.mka.imka.entity.OperatorsItem
import pl.bralenor.mka.imka.entity.Ticket
import results.ResultTasks
import taskapi.TaskExecutors
import ui.ViewDrawables
import wear.WearDataMap
import wearapi.PutDataCall
import wearapi.WearDataClient
import wearconfig.WearApiConfig

/**
 * Members R8 merged into AppSupport that serve only library internals (Facebook app events,
 * access-token parsing, install referrer, Glide loaders, firebase encoders, lifecycle store).
 * Moved here unchanged; this file stays out of the build, and AppSupport keeps the app's own
 * members (the AES token key, ticket and Wear data, payment icons).
 */
class AppSupportLibraryParts : ResourceConsumer, FileOpener, LoaderFactory, com.bumptech.glide.manager.n_2,
    ThrowableHandler, ComponentFactory, ValueSupplier {

    companion object {
        /**
         * Null until getLoginManager first runs; from then on, that one instance is returned to
         * every caller.
         */
        @JvmStatic
        var loginManager: com.facebook.login.v_2? = null

        /**
         * Installs the shared background executor at most once, then schedules IndexedTask(5) on
         * it to repeat at a fixed rate with no initial delay.
         */
        @JvmStatic
        fun schedulePeriodicTask() {
            // The null check and the store happen under the same static lock, so two callers
            // racing here cannot both install an executor; a caller that finds one already set
            // returns without scheduling a second repeating task.
            synchronized(EventLoggerState.getStaticLock()) {
                if (EventLoggerState.getBackgroundExecutor() != null) {
                    return
                }
                // One core thread, so every task posted to this executor runs one after another.
                val scheduledExecutorService = ScheduledThreadPoolExecutor(1)
                // When the guard has flagged EventLoggerState, the new executor is never stored,
                // and the read below then finds null and throws IllegalStateException.
                if (!CrashGuard.isCrashing(EventLoggerState::class.java)) {
                    try {
                        EventLoggerState.backgroundExecutor = scheduledExecutorService
                    } catch (e1: Throwable) {
                        CrashGuard.handleThrowable(EventLoggerState::class.java, e1)
                    }
                }
            }
            // The schedule is placed outside the lock. The period is 86400 seconds, which is 24
            // hours, and fixed rate measures it from each run's planned start rather than from its
            // end.
            val task = IndexedTask(5)
            val scheduledFuture = EventLoggerState.getBackgroundExecutor()
                ?: throw IllegalStateException("Required value was null.")
            scheduledFuture.scheduleAtFixedRate(
                task,
                0,
                86400,
                TimeUnit.SECONDS
            )
        }

        /**
         * True only when a current token exists and that token's a() call returns false; with no
         * token at all the answer is false.
         */
        @JvmStatic
        fun isLoggedIn(): Boolean {
            val token = AccessTokenHolder.getInstance().currentToken
            return token != null && !token.a()
        }

        /**
         * Runs three independent steps for one event: it queues the event, it may pass the event
         * to on-device processing, and it checks that the activate event came first. Because each
         * step catches its own throwables, a failure in one step does not stop the later ones.
         */
        @JvmStatic
        fun logActivateAppEvent(
            event: AppEvent,
            accessTokenAppId: AccessTokenAppId
        ) {
            if (!CrashGuard.isCrashing(EventQueue::class.java)) {
                try {
                    // Queues the event as ArgsTask kind 18 on the event queue's executor. This
                    // happens before the activate check further down, so an event that triggers
                    // the warning has already been queued.
                    EventQueue.executor.execute(ArgsTask(accessTokenAppId, 18, event))
                } catch (e1: Throwable) {
                    CrashGuard.handleThrowable(EventQueue::class.java, e1)
                }
            }
            // On-device handling needs both the feature gate and OnDeviceEvents itself to report
            // enabled; if either is off, this whole step is skipped.
            if (FeatureGate.isEnabled(Feature.OnDevicePostInstallEventProcessing) && OnDeviceEvents.isEnabled()) {
                val str = accessTokenAppId.applicationId
                if (!CrashGuard.isCrashing(OnDeviceEvents::class.java)) {
                    try {
                        // Explicit events are always sent; implicit ones only when allowed.
                        var shouldSend = false
                        // If the guard reports OnDeviceEvents as crashing, shouldSend keeps its
                        // false default and nothing is posted.
                        if (!CrashGuard.isCrashing(OnDeviceEvents)) {
                            try {
                                val isAllowedImplicit =
                                    event.isImplicit && OnDeviceEvents.allowedImplicitEvents.contains(event.name)
                                // Example: an implicit event whose name is missing from
                                // allowedImplicitEvents gives isAllowedImplicit false, and
                                // !isImplicit is also false, so shouldSend comes out false.
                                shouldSend = !event.isImplicit || isAllowedImplicit
                            } catch (e1: Throwable) {
                                CrashGuard.handleThrowable(OnDeviceEvents, e1)
                                shouldSend = false
                            }
                        }
                        if (shouldSend) {
                            // The application id travels with the event as ArgsTask kind 27 on the
                            // SDK's general executor, not on the event queue's executor.
                            Sdk.getExecutor().execute(ArgsTask(str, 27, event))
                        }
                    } catch (e12: Throwable) {
                        CrashGuard.handleThrowable(OnDeviceEvents::class.java, e12)
                    }
                }
            }
            // Implicit events stop here. An explicit event either finds activateAppRequested
            // already set and returns silently, or goes on to the name check below.
            if (!event.isImplicit) {
                // Stays false when the guard has flagged EventLoggerState, so in that state every
                // explicit event other than the activate event reaches the warning.
                var z8 = false
                if (!CrashGuard.isCrashing(EventLoggerState::class.java)) {
                    try {
                        z8 = EventLoggerState.activateAppRequested
                    } catch (e13: Throwable) {
                        CrashGuard.handleThrowable(EventLoggerState::class.java, e13)
                    }
                }
                if (z8) {
                    return
                }
                // The first explicit event named fb_mobile_activate_app sets the flag, so later
                // explicit events return at the check above; any explicit event that arrives
                // before it only logs the warning.
                if (event.name == "fb_mobile_activate_app") {
                    if (!CrashGuard.isCrashing(EventLoggerState::class.java)) {
                        try {
                            EventLoggerState.activateAppRequested = true
                        } catch (e14: Throwable) {
                            CrashGuard.handleThrowable(EventLoggerState::class.java, e14)
                        }
                    }
                } else {
                    SdkLogger.log(
                        LogCategory.APP_EVENTS,
                        "AppEvents",
                        "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events."
                    )
                }
            }
        }

        /**
         * Stores value in nd under the key type after a type-specific rewrite; put replaces any
         * value already held under that key.
         */
        @JvmStatic
        fun normalizeParam(
            nd: HashMap<String, String>,
            type: String,
            value: String
        ) {
            var value = value
            // Matching is case-sensitive. For r3, "m…", "b…" and "ge…" become "m" and anything
            // else becomes "f", so "gent" gives "m", while "Male" and "girl" both give "f".
            when (type) {
                "r3" -> value =
                    if (value.startsWith("m", false) || value.startsWith("b", false) || value.startsWith(
                            "ge",
                            false
                        )
                    ) {
                        "m"
                    } else {
                        "f"
                    }
                // Only r4 and r5 values are reduced to lowercase letters.
                "r4", "r5" -> {
                    // This pattern deletes every run of characters outside a to z, so capital
                    // letters are dropped rather than lowered: "Ab-c1" becomes "bc", and a value
                    // with no lowercase letters becomes empty.
                    val nativePattern = Pattern.compile("[^a-z]+")
                    value = nativePattern.matcher(value).replaceAll("")
                }
                "r6" -> if (value.contains(
                        "-",
                        false
                    )
                ) value = Regex("-").split(value).toTypedArray()[0]
                else -> {
                }
            }
            // Types outside r3 to r6 reach this put with their value unchanged.
            nd.put(type, value)
        }

        /**
         * A null input gives back null, and a response with no body comes back as the same object.
         * Only when a body is present is a new response built, one that copies the rest through
         * the builder and has a null body.
         */
        @JvmStatic
        fun clearNullableField(l0: HttpResponse?): HttpResponse? {
            var response: HttpResponse? = l0
            if (response?.body != null) {
                val builder = HttpResponseBuilder(
                    response
                )
                builder.body = null
                response = builder.build()
            }
            return response
        }

        /**
         * Builds a POST to "<str>/app_indexing" carrying the tree in str2, the app version, the
         * platform, the request type and the device session id, with IndexingCallback(1) set as
         * its callback.
         */
        @JvmStatic
        fun buildAppIndexingRequest(
            str2: String?,
            accessToken: AccessToken?,
            str: String?
        ): ApiRequest {
            val str4: String
            val str5 = "app_indexing"
            // Locale.US keeps the path free of locale-specific formatting. A null str is formatted
            // as the text "null", which gives "null/app_indexing".
            val graphPath = String.format(
                Locale.US,
                "%s/app_indexing",
                *arrayOf<Any?>(str)
            )
            val cVar = RequestFactory.newPostRequest(
                accessToken,
                graphPath,
                null,
                null
            )
            // The request may come without a parameter bundle, so a fresh one is made; the bundle
            // is written back to the request at the end.
            var bundle = cVar.parameters
            if (bundle == null) {
                bundle = Bundle()
            }
            bundle.putString("tree", str2)
            val context2 = Sdk.getApplicationContext()
            // The app's versionName is read from its own package info; if the package lookup
            // fails, an empty string is sent as app_version.
            str4 = try {
                val packageInfo =
                    context2.packageManager.getPackageInfo(
                        context2.packageName,
                        0
                    )
                val str7: String = packageInfo.versionName
                str7
            } catch (notFound: PackageManager.NameNotFoundException) {
                ""
            }
            bundle.putString("app_version", str4)
            bundle.putString("platform", "android")
            bundle.putString(
                "request_type",
                str5
            )
            if (str5 == "app_indexing") {
                bundle.putString(
                    "device_session_id",
                    DeviceSession.getId()
                )
            }
            cVar.parameters = bundle
            cVar.setCallback(IndexingCallback(1))
            return cVar
        }

        /**
         * Starts a referrer connection only while the is_referrer_updated flag is false, then
         * returns whatever install_referrer holds in the same preferences file.
         */
        @JvmStatic
        fun getInstallReferrer(): String? {
            val referrerCallback = ReferrerCallback()

            val preferences = Sdk.getApplicationContext().getSharedPreferences(
                "com.facebook.sdk.appEventPreferences",
                Context.MODE_PRIVATE
            )

            if (!preferences.getBoolean(
                    "is_referrer_updated",
                    false
                )
            ) {
                val context = Sdk.getApplicationContext()
                val referrerClient = ReferrerClient(context)
                // The result comes back through this listener and the callback it wraps; the
                // preference read below does not wait for it, so a first call may return null even
                // though a connection was started.
                val stateListener = ReferrerStateListener(referrerClient, referrerCallback)
                // Any exception from starting the connection is swallowed, and the method still
                // goes on to read the stored value.
                try {
                    referrerClient.startConnection(stateListener)
                } catch (ignored: Exception) {
                }
            }

            return Sdk
                .getApplicationContext()
                .getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                .getString(
                    "install_referrer",
                    null
                )
        }

        /**
         * Creates the store on the first call, keeps it in the static field a, and returns that
         * same instance on every later call.
         */
        @JvmStatic
        fun getProcessLifecycleStore(): androidx.lifecycle.b1_2 {
            if (androidx.lifecycle.b1_2.a == null) {
                androidx.lifecycle.b1_2.a = androidx.lifecycle.b1_2()
            }
            val store = androidx.lifecycle.b1_2.a
            return store!!
        }

        /**
         * Returns false for any of the eight listed header names, compared without regard to case,
         * and true otherwise. "keep-alive" gives false, "Content-Type" gives true, and null gives
         * true, because no comparison matches null.
         */
        @JvmStatic
        fun isNonHopByHopHeader(str: String?): Boolean =
            !"Connection".equals(
                str,
                true
            ) && (!"Keep-Alive".equals(
                str,
                true
            ) && (!"Proxy-Authenticate".equals(
                str,
                true
            ) && (!"Proxy-Authorization".equals(
                str,
                true
            ) && (!"TE".equals(
                str,
                true
            ) && (!"Trailers".equals(
                str,
                true
            ) && (!"Transfer-Encoding".equals(
                str,
                true
            ) && !"Upgrade".equals(
                str,
                true
            )))))))

        /**
         * Rebuilds an AccessToken from its JSON form. A missing required key or a wrong value type
         * ends in JSONException from the getX calls.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun accessTokenFromJson(
            jsonObject: JSONObject
        ): AccessToken {
            // Versions up to 1 are accepted, so 0 or 1 parse, and 2 throws SdkException before any
            // other field is read.
            if (jsonObject.getInt(
                    "version"
                ) > 1
            ) {
                throw SdkException(
                    "Unknown AccessToken serialization format."
                )
            } else {
                val string = jsonObject.getString(
                    "token"
                )
                val date = Date(
                    jsonObject.getLong(
                        "expires_at"
                    )
                )
                val jSONArray = jsonObject.getJSONArray(
                    "permissions"
                )
                val jSONArray2 = jsonObject.getJSONArray(
                    "declined_permissions"
                )
                // Unlike permissions and declined_permissions, this array may be absent, and
                // absence becomes an empty list below.
                val optJSONArray = jsonObject.optJSONArray(
                    "expired_permissions"
                )
                // Both dates, like the optional data-access expiration, are taken as milliseconds
                // since the epoch through Date(long).
                val date2 = Date(
                    jsonObject.getLong(
                        "last_refresh"
                    )
                )
                // The source text must match a TokenSource constant name exactly; if it doesn't,
                // valueOf throws IllegalArgumentException.
                val valueOf = TokenSource.valueOf(
                    jsonObject.getString(
                        "source"
                    )
                )
                val string2 = jsonObject.getString(
                    "application_id"
                )
                // Argument order: token, application id, user id, the three permission lists,
                // source, expiry, last refresh, data-access expiration, graph domain. A missing
                // data_access_expiration_time gives Date(0), and a missing graph_domain passes
                // null.
                return AccessToken(
                    string,
                    string2,
                    jsonObject.getString(
                        "user_id"
                    ),
                    JsonArrays.toArrayList(
                        jSONArray
                    ),
                    JsonArrays.toArrayList(
                        jSONArray2
                    ),
                    if (optJSONArray == null) ArrayList<String>() else JsonArrays.toArrayList(
                        optJSONArray
                    ),
                    valueOf,
                    date,
                    date2,
                    Date(
                        jsonObject.optLong(
                            "data_access_expiration_time",
                            0
                        )
                    ),
                    jsonObject.optString(
                        "graph_domain",
                        null
                    )
                )
            }
        }
    }

    /**
     * Keeps one FocusObserver per activity, keyed by hashCode, and attaches it as a global
     * focus-change listener on that activity's root view.
     */
    fun startFocusTracking(activity: Activity) {
        val hashCode = activity.hashCode()
        // When the guard has flagged FocusObserver, map is null and the !! below throws
        // NullPointerException.
        val map: MutableMap<Int, FocusObserver>? =
            if (!CrashGuard.isCrashing(FocusObserver::class.java)) {
                try {
                    FocusObserver.observers
                } catch (e1: Throwable) {
                    CrashGuard.handleThrowable(FocusObserver::class.java, e1)
                    null
                }
            } else {
                null
            }
        var observer = map!![hashCode]
        // A second call for the same activity reuses the stored observer, so no second listener is
        // made for it.
        if (observer == null) {
            observer = FocusObserver(activity)
            map[hashCode] = observer
        }
        if (!CrashGuard.isCrashing(FocusObserver::class.java)) {
            try {
                if (!CrashGuard.isCrashing(observer)) {
                    try {
                        // getAndSet(true) lets only the first call per observer try to add the
                        // listener. The flag is set before the root-view and alive checks, so a
                        // later call does not try again even if no listener was added that time.
                        if (!observer.isTracking.getAndSet(true)) {
                            val view = ViewUtils.getRootView(observer.activityRef.get())
                            if (view != null) {
                                val viewTreeObserver = view.viewTreeObserver
                                if (viewTreeObserver.isAlive) {
                                    viewTreeObserver.addOnGlobalFocusChangeListener(observer)
                                }
                            }
                        }
                    } catch (e1: Throwable) {
                        CrashGuard.handleThrowable(observer, e1)
                    }
                }
            } catch (e1: Throwable) {
                CrashGuard.handleThrowable(FocusObserver::class.java, e1)
            }
        }
    }

    /**
     * The supplier's value must be a FlagValues or the cast throws. The cast result is not kept;
     * the returned Long comes from the static longFlag.
     */
    override fun get(): Any {
        FlagsHolder.supplier.get() as FlagValues
        return FlagValues.longFlag.get() as Long
    }

    /**
     * Must follow SDK initialization; otherwise SdkException is thrown before anything else runs.
     */
    fun activateApp(application: Application, applicationId: String?) {
        if (!Sdk.isInitialized()) {
            throw SdkException("The Facebook sdk must be initialized before calling activateApp")
        }
        // While UserIdStore is not initialized, this posts IndexedTask(2) to the background
        // executor. A first call creates that executor through schedulePeriodicTask, and doing so
        // also starts the daily repeating task.
        if (!UserIdStore.initialized) {
            if (EventLoggerState.getBackgroundExecutor() == null) {
                schedulePeriodicTask()
            }
            val executor = EventLoggerState.getBackgroundExecutor()
                ?: throw IllegalStateException("Required value was null.")
            executor.execute(IndexedTask(2))
        }
        if (!CrashGuard.isCrashing(ProfileStore::class.java)) {
            try {
                // ProfileStore.initialize runs only while its initialized flag is false.
                if (!ProfileStore.initialized.get()) {
                    ProfileStore.initialize()
                }
            } catch (e1: Throwable) {
                CrashGuard.handleThrowable(ProfileStore::class.java, e1)
            }
        }
        // A null applicationId falls back to the SDK's configured application id, which is then
        // used by every step below.
        var appId = applicationId
        if (appId == null) {
            appId = Sdk.getApplicationId()
        }
        if (!CrashGuard.isCrashing(Sdk::class.java)) {
            try {
                val applicationContext = application.applicationContext
                // Posts the application context and the app id as ArgsTask kind 15 on the SDK
                // executor.
                Sdk.getExecutor().execute(ArgsTask(applicationContext, 15, appId))
                // The on-device attribution task is posted only when the feature gate, the
                // OnDeviceEvents enabled check and the crash guard all allow it.
                if (FeatureGate.isEnabled(Feature.OnDeviceEventProcessing) && OnDeviceEvents.isEnabled() &&
                    !CrashGuard.isCrashing(OnDeviceEvents::class.java)
                ) {
                    try {
                        val context = Sdk.getApplicationContext()
                        Sdk.getExecutor().execute(
                            ProcessingTask(0, context, "com.facebook.sdk.attributionTracking", appId)
                        )
                    } catch (e1: Throwable) {
                        CrashGuard.handleThrowable(OnDeviceEvents::class.java, e1)
                    }
                }
            } catch (e1: Throwable) {
                CrashGuard.handleThrowable(Sdk::class.java, e1)
            }
        }
        // Lifecycle tracking starts on every call that gets past the initialization check, even
        // when the guarded steps above failed.
        LifecycleTracker.startTracking(application, appId)
    }

    /**
     * Under the static lock, this returns AUTO, or null when the guard has flagged
     * EventLoggerState.
     */
    fun getFlushBehavior(): FlushMode? {
        var flushMode: FlushMode?
        synchronized(EventLoggerState.getStaticLock()) {
            val crashing = CrashGuard.isCrashing(EventLoggerState::class.java)
            flushMode = null
            if (!crashing) {
                try {
                    flushMode = FlushMode.AUTO
                } catch (e1: Throwable) {
                    CrashGuard.handleThrowable(EventLoggerState::class.java, e1)
                }
            }
        }
        return flushMode
    }

    /**
     * This and the members down to onSessionStartNoop give fixed answers: debug is off, spannables
     * are never handled, and the setters ignore their argument.
     */
    fun onFlushNoop() {
    }

    fun isDebugEnabled(): Boolean = false

    fun handleSpannable(
        spannable: Spannable
    ): Boolean = false

    fun setTrackingEnabled(z: Boolean) {}

    fun setAutoLogEnabled(z: Boolean) {}

    fun onSessionStartNoop() {
    }

    /**
     * Tells callers that open produces InputStream data, which close then expects.
     */
    override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }

    @Throws(IOException::class)
    override fun close(data: Any) {
        (data as InputStream).close()
    }

    /**
     * Every value given to accept is ignored.
     */
    override fun accept(o: Any) {}

    /**
     * Builds the handler around whatever b4.a returns for CoreComponent; that value must be a
     * CoreComponent for the cast to pass.
     */
    override fun createAdaptiveRequestHandler(b4: b4_2): Any {
        return AdaptiveRequestHandler(
            b4.a(CoreComponent::class.java) as CoreComponent
        )
    }

    /**
     * Throws FileNotFoundException for a missing or unreadable file. The caller owns the returned
     * stream and releases it through close.
     */
    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        return FileInputStream(file)
    }

    /**
     * Wraps any throwable in a RuntimeException with a fixed message and keeps the original as its
     * cause.
     */
    override fun throwRuntimeError(e1: Throwable) {
        throw RuntimeException("Request threw uncaught throwable", e1)
    }

    /**
     * Pairs each message class, EncodedMessage001 through EncodedMessage160, with the INSTANCE of
     * its own encoder, 160 registrations in all. A new message type needs its pair added here.
     */
    fun registerEncoders(a_: EncoderRegistry) {
        a_.register(EncodedMessage001::class.java, EncodedMessage001Encoder.INSTANCE)
        a_.register(EncodedMessage002::class.java, EncodedMessage002Encoder.INSTANCE)
        a_.register(EncodedMessage003::class.java, EncodedMessage003Encoder.INSTANCE)
        a_.register(EncodedMessage004::class.java, EncodedMessage004Encoder.INSTANCE)
        a_.register(EncodedMessage005::class.java, EncodedMessage005Encoder.INSTANCE)
        a_.register(EncodedMessage006::class.java, EncodedMessage006Encoder.INSTANCE)
        a_.register(EncodedMessage007::class.java, EncodedMessage007Encoder.INSTANCE)
        a_.register(EncodedMessage008::class.java, EncodedMessage008Encoder.INSTANCE)
        a_.register(EncodedMessage009::class.java, EncodedMessage009Encoder.INSTANCE)
        a_.register(EncodedMessage010::class.java, EncodedMessage010Encoder.INSTANCE)
        a_.register(EncodedMessage011::class.java, EncodedMessage011Encoder.INSTANCE)
        a_.register(EncodedMessage012::class.java, EncodedMessage012Encoder.INSTANCE)
        a_.register(EncodedMessage013::class.java, EncodedMessage013Encoder.INSTANCE)
        a_.register(EncodedMessage014::class.java, EncodedMessage014Encoder.INSTANCE)
        a_.register(EncodedMessage015::class.java, EncodedMessage015Encoder.INSTANCE)
        a_.register(EncodedMessage016::class.java, EncodedMessage016Encoder.INSTANCE)
        a_.register(EncodedMessage017::class.java, EncodedMessage017Encoder.INSTANCE)
        a_.register(EncodedMessage018::class.java, EncodedMessage018Encoder.INSTANCE)
        a_.register(EncodedMessage019::class.java, EncodedMessage019Encoder.INSTANCE)
        a_.register(EncodedMessage020::class.java, EncodedMessage020Encoder.INSTANCE)
        a_.register(EncodedMessage021::class.java, EncodedMessage021Encoder.INSTANCE)
        a_.register(EncodedMessage022::class.java, EncodedMessage022Encoder.INSTANCE)
        a_.register(EncodedMessage023::class.java, EncodedMessage023Encoder.INSTANCE)
        a_.register(EncodedMessage024::class.java, EncodedMessage024Encoder.INSTANCE)
        a_.register(EncodedMessage025::class.java, EncodedMessage025Encoder.INSTANCE)
        a_.register(EncodedMessage026::class.java, EncodedMessage026Encoder.INSTANCE)
        a_.register(EncodedMessage027::class.java, EncodedMessage027Encoder.INSTANCE)
        a_.register(EncodedMessage028::class.java, EncodedMessage028Encoder.INSTANCE)
        a_.register(EncodedMessage029::class.java, EncodedMessage029Encoder.INSTANCE)
        a_.register(EncodedMessage030::class.java, EncodedMessage030Encoder.INSTANCE)
        a_.register(EncodedMessage031::class.java, EncodedMessage031Encoder.INSTANCE)
        a_.register(EncodedMessage032::class.java, EncodedMessage032Encoder.INSTANCE)
        a_.register(EncodedMessage033::class.java, EncodedMessage033Encoder.INSTANCE)
        a_.register(EncodedMessage034::class.java, EncodedMessage034Encoder.INSTANCE)
        a_.register(EncodedMessage035::class.java, EncodedMessage035Encoder.INSTANCE)
        a_.register(EncodedMessage036::class.java, EncodedMessage036Encoder.INSTANCE)
        a_.register(EncodedMessage037::class.java, EncodedMessage037Encoder.INSTANCE)
        a_.register(EncodedMessage038::class.java, EncodedMessage038Encoder.INSTANCE)
        a_.register(EncodedMessage039::class.java, EncodedMessage039Encoder.INSTANCE)
        a_.register(EncodedMessage040::class.java, EncodedMessage040Encoder.INSTANCE)
        a_.register(EncodedMessage041::class.java, EncodedMessage041Encoder.INSTANCE)
        a_.register(EncodedMessage042::class.java, EncodedMessage042Encoder.INSTANCE)
        a_.register(EncodedMessage043::class.java, EncodedMessage043Encoder.INSTANCE)
        a_.register(EncodedMessage044::class.java, EncodedMessage044Encoder.INSTANCE)
        a_.register(EncodedMessage045::class.java, EncodedMessage045Encoder.INSTANCE)
        a_.register(EncodedMessage046::class.java, EncodedMessage046Encoder.INSTANCE)
        a_.register(EncodedMessage047::class.java, EncodedMessage047Encoder.INSTANCE)
        a_.register(EncodedMessage048::class.java, EncodedMessage048Encoder.INSTANCE)
        a_.register(EncodedMessage049::class.java, EncodedMessage049Encoder.INSTANCE)
        a_.register(EncodedMessage050::class.java, EncodedMessage050Encoder.INSTANCE)
        a_.register(EncodedMessage051::class.java, EncodedMessage051Encoder.INSTANCE)
        a_.register(EncodedMessage052::class.java, EncodedMessage052Encoder.INSTANCE)
        a_.register(EncodedMessage053::class.java, EncodedMessage053Encoder.INSTANCE)
        a_.register(EncodedMessage054::class.java, EncodedMessage054Encoder.INSTANCE)
        a_.register(EncodedMessage055::class.java, EncodedMessage055Encoder.INSTANCE)
        a_.register(EncodedMessage056::class.java, EncodedMessage056Encoder.INSTANCE)
        a_.register(EncodedMessage057::class.java, EncodedMessage057Encoder.INSTANCE)
        a_.register(EncodedMessage058::class.java, EncodedMessage058Encoder.INSTANCE)
        a_.register(EncodedMessage059::class.java, EncodedMessage059Encoder.INSTANCE)
        a_.register(EncodedMessage060::class.java, EncodedMessage060Encoder.INSTANCE)
        a_.register(EncodedMessage061::class.java, EncodedMessage061Encoder.INSTANCE)
        a_.register(EncodedMessage062::class.java, EncodedMessage062Encoder.INSTANCE)
        a_.register(EncodedMessage063::class.java, EncodedMessage063Encoder.INSTANCE)
        a_.register(EncodedMessage064::class.java, EncodedMessage064Encoder.INSTANCE)
        a_.register(EncodedMessage065::class.java, EncodedMessage065Encoder.INSTANCE)
        a_.register(EncodedMessage066::class.java, EncodedMessage066Encoder.INSTANCE)
        a_.register(EncodedMessage067::class.java, EncodedMessage067Encoder.INSTANCE)
        a_.register(EncodedMessage068::class.java, EncodedMessage068Encoder.INSTANCE)
        a_.register(EncodedMessage069::class.java, EncodedMessage069Encoder.INSTANCE)
        a_.register(EncodedMessage070::class.java, EncodedMessage070Encoder.INSTANCE)
        a_.register(EncodedMessage071::class.java, EncodedMessage071Encoder.INSTANCE)
        a_.register(EncodedMessage072::class.java, EncodedMessage072Encoder.INSTANCE)
        a_.register(EncodedMessage073::class.java, EncodedMessage073Encoder.INSTANCE)
        a_.register(EncodedMessage074::class.java, EncodedMessage074Encoder.INSTANCE)
        a_.register(EncodedMessage075::class.java, EncodedMessage075Encoder.INSTANCE)
        a_.register(EncodedMessage076::class.java, EncodedMessage076Encoder.INSTANCE)
        a_.register(EncodedMessage077::class.java, EncodedMessage077Encoder.INSTANCE)
        a_.register(EncodedMessage078::class.java, EncodedMessage078Encoder.INSTANCE)
        a_.register(EncodedMessage079::class.java, EncodedMessage079Encoder.INSTANCE)
        a_.register(EncodedMessage080::class.java, EncodedMessage080Encoder.INSTANCE)
        a_.register(EncodedMessage081::class.java, EncodedMessage081Encoder.INSTANCE)
        a_.register(EncodedMessage082::class.java, EncodedMessage082Encoder.INSTANCE)
        a_.register(EncodedMessage083::class.java, EncodedMessage083Encoder.INSTANCE)
        a_.register(EncodedMessage084::class.java, EncodedMessage084Encoder.INSTANCE)
        a_.register(EncodedMessage085::class.java, EncodedMessage085Encoder.INSTANCE)
        a_.register(EncodedMessage086::class.java, EncodedMessage086Encoder.INSTANCE)
        a_.register(EncodedMessage087::class.java, EncodedMessage087Encoder.INSTANCE)
        a_.register(EncodedMessage088::class.java, EncodedMessage088Encoder.INSTANCE)
        a_.register(EncodedMessage089::class.java, EncodedMessage089Encoder.INSTANCE)
        a_.register(EncodedMessage090::class.java, EncodedMessage090Encoder.INSTANCE)
        a_.register(EncodedMessage091::class.java, EncodedMessage091Encoder.INSTANCE)
        a_.register(EncodedMessage092::class.java, EncodedMessage092Encoder.INSTANCE)
        a_.register(EncodedMessage093::class.java, EncodedMessage093Encoder.INSTANCE)
        a_.register(EncodedMessage094::class.java, EncodedMessage094Encoder.INSTANCE)
        a_.register(EncodedMessage095::class.java, EncodedMessage095Encoder.INSTANCE)
        a_.register(EncodedMessage096::class.java, EncodedMessage096Encoder.INSTANCE)
        a_.register(EncodedMessage097::class.java, EncodedMessage097Encoder.INSTANCE)
        a_.register(EncodedMessage098::class.java, EncodedMessage098Encoder.INSTANCE)
        a_.register(EncodedMessage099::class.java, EncodedMessage099Encoder.INSTANCE)
        a_.register(EncodedMessage100::class.java, EncodedMessage100Encoder.INSTANCE)
        a_.register(EncodedMessage101::class.java, EncodedMessage101Encoder.INSTANCE)
        a_.register(EncodedMessage102::class.java, EncodedMessage102Encoder.INSTANCE)
        a_.register(EncodedMessage103::class.java, EncodedMessage103Encoder.INSTANCE)
        a_.register(EncodedMessage104::class.java, EncodedMessage104Encoder.INSTANCE)
        a_.register(EncodedMessage105::class.java, EncodedMessage105Encoder.INSTANCE)
        a_.register(EncodedMessage106::class.java, EncodedMessage106Encoder.INSTANCE)
        a_.register(EncodedMessage107::class.java, EncodedMessage107Encoder.INSTANCE)
        a_.register(EncodedMessage108::class.java, EncodedMessage108Encoder.INSTANCE)
        a_.register(EncodedMessage109::class.java, EncodedMessage109Encoder.INSTANCE)
        a_.register(EncodedMessage110::class.java, EncodedMessage110Encoder.INSTANCE)
        a_.register(EncodedMessage111::class.java, EncodedMessage111Encoder.INSTANCE)
        a_.register(EncodedMessage112::class.java, EncodedMessage112Encoder.INSTANCE)
        a_.register(EncodedMessage113::class.java, EncodedMessage113Encoder.INSTANCE)
        a_.register(EncodedMessage114::class.java, EncodedMessage114Encoder.INSTANCE)
        a_.register(EncodedMessage115::class.java, EncodedMessage115Encoder.INSTANCE)
        a_.register(EncodedMessage116::class.java, EncodedMessage116Encoder.INSTANCE)
        a_.register(EncodedMessage117::class.java, EncodedMessage117Encoder.INSTANCE)
        a_.register(EncodedMessage118::class.java, EncodedMessage118Encoder.INSTANCE)
        a_.register(EncodedMessage119::class.java, EncodedMessage119Encoder.INSTANCE)
        a_.register(EncodedMessage120::class.java, EncodedMessage120Encoder.INSTANCE)
        a_.register(EncodedMessage121::class.java, EncodedMessage121Encoder.INSTANCE)
        a_.register(EncodedMessage122::class.java, EncodedMessage122Encoder.INSTANCE)
        a_.register(EncodedMessage123::class.java, EncodedMessage123Encoder.INSTANCE)
        a_.register(EncodedMessage124::class.java, EncodedMessage124Encoder.INSTANCE)
        a_.register(EncodedMessage125::class.java, EncodedMessage125Encoder.INSTANCE)
        a_.register(EncodedMessage126::class.java, EncodedMessage126Encoder.INSTANCE)
        a_.register(EncodedMessage127::class.java, EncodedMessage127Encoder.INSTANCE)
        a_.register(EncodedMessage128::class.java, EncodedMessage128Encoder.INSTANCE)
        a_.register(EncodedMessage129::class.java, EncodedMessage129Encoder.INSTANCE)
        a_.register(EncodedMessage130::class.java, EncodedMessage130Encoder.INSTANCE)
        a_.register(EncodedMessage131::class.java, EncodedMessage131Encoder.INSTANCE)
        a_.register(EncodedMessage132::class.java, EncodedMessage132Encoder.INSTANCE)
        a_.register(EncodedMessage133::class.java, EncodedMessage133Encoder.INSTANCE)
        a_.register(EncodedMessage134::class.java, EncodedMessage134Encoder.INSTANCE)
        a_.register(EncodedMessage135::class.java, EncodedMessage135Encoder.INSTANCE)
        a_.register(EncodedMessage136::class.java, EncodedMessage136Encoder.INSTANCE)
        a_.register(EncodedMessage137::class.java, EncodedMessage137Encoder.INSTANCE)
        a_.register(EncodedMessage138::class.java, EncodedMessage138Encoder.INSTANCE)
        a_.register(EncodedMessage139::class.java, EncodedMessage139Encoder.INSTANCE)
        a_.register(EncodedMessage140::class.java, EncodedMessage140Encoder.INSTANCE)
        a_.register(EncodedMessage141::class.java, EncodedMessage141Encoder.INSTANCE)
        a_.register(EncodedMessage142::class.java, EncodedMessage142Encoder.INSTANCE)
        a_.register(EncodedMessage143::class.java, EncodedMessage143Encoder.INSTANCE)
        a_.register(EncodedMessage144::class.java, EncodedMessage144Encoder.INSTANCE)
        a_.register(EncodedMessage145::class.java, EncodedMessage145Encoder.INSTANCE)
        a_.register(EncodedMessage146::class.java, EncodedMessage146Encoder.INSTANCE)
        a_.register(EncodedMessage147::class.java, EncodedMessage147Encoder.INSTANCE)
        a_.register(EncodedMessage148::class.java, EncodedMessage148Encoder.INSTANCE)
        a_.register(EncodedMessage149::class.java, EncodedMessage149Encoder.INSTANCE)
        a_.register(EncodedMessage150::class.java, EncodedMessage150Encoder.INSTANCE)
        a_.register(EncodedMessage151::class.java, EncodedMessage151Encoder.INSTANCE)
        a_.register(EncodedMessage152::class.java, EncodedMessage152Encoder.INSTANCE)
        a_.register(EncodedMessage153::class.java, EncodedMessage153Encoder.INSTANCE)
        a_.register(EncodedMessage154::class.java, EncodedMessage154Encoder.INSTANCE)
        a_.register(EncodedMessage155::class.java, EncodedMessage155Encoder.INSTANCE)
        a_.register(EncodedMessage156::class.java, EncodedMessage156Encoder.INSTANCE)
        a_.register(EncodedMessage157::class.java, EncodedMessage157Encoder.INSTANCE)
        a_.register(EncodedMessage158::class.java, EncodedMessage158Encoder.INSTANCE)
        a_.register(EncodedMessage159::class.java, EncodedMessage159Encoder.INSTANCE)
        a_.register(EncodedMessage160::class.java, EncodedMessage160Encoder.INSTANCE)
    }

    /**
     * Builds the registry's loader from RemoteUrl to InputStream and wraps it in WrappedLoader
     * with argument 1.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return WrappedLoader(registry.build(RemoteUrl::class.java, InputStream::class.java), 1)
    }

    /**
     * The activity only matters on the first call, when the cached manager is created: a null
     * activity means the application context is used instead. Later calls return the cached
     * instance whatever activity they pass.
     */
    @Synchronized
    fun getLoginManager(activity: Activity?): com.facebook.login.v_2 {
        val contextAppEvents: Context = activity ?: Sdk.getApplicationContext()
        if (loginManager == null) {
            loginManager = com.facebook.login.v_2(contextAppEvents, Sdk.getApplicationId())
        }
        return loginManager!!
    }
}
