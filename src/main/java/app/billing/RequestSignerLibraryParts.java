/*
 * Sets up a billing-purchase logger on first use and dispatches a task through it, and implements
 * small interface hooks: a Bouncy Castle socket check, a cached long setting, saving a profile
 * from a JSON response, persisting and clearing caches, a referrer flag, an identity byte mapping,
 * and service-adapter creation. The two longer methods run under CrashShield: they do nothing if
 * their object is flagged as crashing, and any throwable goes to handleThrowable instead of
 * propagating.
 */
package app.billing;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import androidx.appcompat.widget.b4_2;
import com.facebook.Profile;
import prefs.UserPreferences;
import prefs.PreferencesProvider;
import app.tasks2.DispatchRunnable;
import app.dispatch.DispatchTask;
import id.JourneyListConverter;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.net.ssl.SSLSocket;
import org.bouncycastle.jsse.BCSSLSocket;
import org.json.JSONObject;
import callbacks.MessageLiteType;
import app.bridge2.ValueProvider;
import app.bridge2.Constants;
import app.listeners.ProfileRegistry;
import app.listeners.CursorColumns;
import app.listeners.ExecutorProvider;

/**
 * Members R8 merged into RequestSigner that serve only library internals (billing, Facebook
 * profile, Bouncy Castle sockets, app events, component registry). Moved here unchanged; this file
 * stays out of the build, and RequestSigner keeps the app's own members.
 */
final class RequestSignerLibraryParts implements tls.SocketChecker, suppliers.CachedLongSupplier, handlers.ProfileHandler, ValueProvider, mapping.ResultMapper, MessageLiteType {
    /**
     * Does nothing unless the billing Purchase class can be found at runtime; any throwable is
     * reported against RequestSigner.class.
     */
    public static final void initBillingClient(Context context) {
        if (shield.CrashShield.isObjectCrashing(RequestSigner.class)) {
            return;
        }
        try {
            if (ClassLookup.find("com.android.billingclient.api.Purchase") != null) {
                ClickListener listener;
                // Holding ClickListener.LOCK makes the read, initialize and set of the initialized
                // flag one step, so concurrent callers run JourneyListConverter.initialize at most
                // once.
                synchronized (ClickListener.LOCK) {
                    boolean crashing = shield.CrashShield.isObjectCrashing(ClickListener.class);
                    AtomicBoolean initializedFlag = null;
                    AtomicBoolean initialized;
                    if (!crashing) {
                        try {
                            initialized = ClickListener.initialized;
                        } catch (Throwable e) {
                            shield.CrashShield.handleThrowable(ClickListener.class, e);
                            initialized = null;
                        }
                    } else {
                        initialized = null;
                    }
                    // On the first call the flag is false, so initialize(context) runs and the
                    // flag is set to true. Later calls go straight to getInstance.
                    if (!initialized.get()) {
                        JourneyListConverter.initialize(context);
                        if (!shield.CrashShield.isObjectCrashing(ClickListener.class)) {
                            try {
                                initializedFlag = ClickListener.initialized;
                            } catch (Throwable e) {
                                shield.CrashShield.handleThrowable(ClickListener.class, e);
                            }
                        }
                        initializedFlag.set(true);
                    }
                    listener = ClickListener.getInstance();
                }
                // Without a listener there is nothing to dispatch to.
                if (listener == null) {
                    return;
                }
                // A task is dispatched only while the converter's flag is set. With ContextHolder
                // available, task 9 is wrapped in a DispatchRunnable with code 26 and submitted.
                // Otherwise task 10 is run directly on the listener.
                if (JourneyListConverter.getFlag().get()) {
                    if (ContextHolder.isAvailable()) {
                        DispatchTask dispatchTask = new DispatchTask(9);
                        if (!shield.CrashShield.isObjectCrashing(listener)) {
                            try {
                                listener.submit(new DispatchRunnable(listener, 26, dispatchTask));
                            } catch (Throwable e) {
                                shield.CrashShield.handleThrowable(listener, e);
                            }
                        }
                    } else {
                        listener.run(new DispatchTask(10));
                    }
                }
            }
        } catch (Throwable e) {
            shield.CrashShield.handleThrowable(RequestSigner.class, e);
        }
    }

    @Override
    public boolean isBcSocket(SSLSocket sslSocket) {
        // Both conditions must hold: with the feature flag on, a platform SSLSocket still gives
        // false.
        return features.FeatureFlags.enabled && (sslSocket instanceof BCSSLSocket);
    }

    @Override
    public Object getCachedLong() {
        List list = Constants.values;
        PreferencesProvider.provider.get();
        // The stored setting is returned as a Long. A non-Long value in longSetting makes the cast
        // throw ClassCastException.
        return Long.valueOf(((Long) UserPreferences.longSetting.get()).longValue());
    }

    @Override
    public void handleProfileResponse(JSONObject response) {
        // org.json's optString(name) returns an empty string for a missing key, so only a null
        // response reaches the warning.
        String userId = response == null ? null : response.optString("id");
        if (userId == null) {
            Log.w("Profile", "No user ID returned on Me request");
            return;
        }
        String linkUri = response.optString("link");
        // The explicit null fallback makes an absent picture a null Uri. An absent link is read as
        // an empty string and parsed as such.
        String pictureUri = response.optString("profile_picture", null);
        Profile profile = new Profile(userId, response.optString("first_name"), response.optString("middle_name"), response.optString("last_name"), response.optString("name"), linkUri != null ? Uri.parse(linkUri) : null, pictureUri != null ? Uri.parse(pictureUri) : null);
        // The built profile replaces the one in the default registry's profile store, with the
        // flag passed as true.
        ProfileRegistry.defaultStore.getProfileStore().saveProfile(profile, true);
    }

    public void clearCaches() {
        if (shield.CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
            // Pending entries are persisted together with ClickListener's in-memory cache, then
            // the pending cache is cleared. Clearing first would persist nothing.
            ContextHolder contextHolder = ContextHolder.INSTANCE;
            JourneyListConverter fetchAppSettingsManager = ClickListener.LOCK;
            ConcurrentHashMap pendingCache = JourneyListConverter.getCache();
            ConcurrentHashMap inMemoryCache;
            if (!shield.CrashShield.isObjectCrashing(ClickListener.class)) {
                try {
                    inMemoryCache = ClickListener.cache;
                } catch (Throwable e) {
                    shield.CrashShield.handleThrowable(ClickListener.class, e);
                    inMemoryCache = null;
                }
            } else {
                // A ClickListener flagged as crashing gives a null in-memory cache, which
                // persistCaches then receives.
                inMemoryCache = null;
            }
            ContextHolder.persistCaches(pendingCache, inMemoryCache);
            JourneyListConverter.getCache().clear();
        } catch (Throwable e) {
            shield.CrashShield.handleThrowable(this, e);
        }
    }

    public static final void markReferrerUpdated() {
        // apply() writes the is_referrer_updated flag asynchronously, so a read straight after
        // this call may not yet see it on disk.
        ExecutorProvider.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
    }

    @Override
    public Object apply(Object obj) {
        // The input is returned unchanged. Anything other than a byte[] throws ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public tls.SslAdapter createSslAdapter(SSLSocket sslSocket) {
        // Each call returns a new default adapter, whatever socket is passed.
        return new tls.DefaultSslAdapter();
    }

    @Override
    public void logUnexpectedException(CursorColumns cursorColumns) {
        // The unexpected exception is logged at error level under the "Profile" tag.
        Log.e("Profile", PreconditionsUtil.stringPlus(cursorColumns, "Got unexpected exception: "));
    }

    @Override
    public Object createServiceInstance(b4_2 serviceContainer) {
        // The adapter is built from the ServiceConfig and ServiceClient the container supplies,
        // and a new instance is made on each call.
        return new services.ServiceAdapter((services.ServiceConfig) serviceContainer.a(services.ServiceConfig.class), (clients.ServiceClient) serviceContainer.a(clients.ServiceClient.class));
    }
}
