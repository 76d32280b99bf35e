package app.billing;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.widget.b4_2;

import com.facebook.Profile;

import prefs.UserPreferences;
import prefs.PreferencesProvider;

import app.sdk.AppSupport;

import app.tasks2.DispatchRunnable;

import app.dispatch.DispatchTask;

import proto.PreconditionsUtil;

import id.JourneyListConverter;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;
import org.json.JSONObject;

import pl.bralenor.mka.imka.db.converters.FavouriteTicketConverter$storedStringToMyObjects$listType$1;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;

import callbacks.MessageLiteType;

import app.bridge2.ValueProvider;
import app.bridge2.Constants;

import json.JsonMapper;

import text.DefaultCharsets;

import app.listeners.ProfileRegistry;
import app.listeners.CursorColumns;
import app.listeners.ExecutorProvider;

/**
 * One class serves several unrelated interfaces. The five shared instances hold no per-instance
 * fields, so they differ only by which reference callers use.
 */
public final class RequestSigner implements tls.SocketChecker, suppliers.CachedLongSupplier, handlers.ProfileHandler, ValueProvider, mapping.ResultMapper, MessageLiteType {
    public static final RequestSigner sharedInstance = new RequestSigner();
    public static final RequestSigner pendingInstance = new RequestSigner();
    public static final RequestSigner reportInstance = new RequestSigner();
    public static final RequestSigner ticketInstance = new RequestSigner();
    public static final RequestSigner defaultInstance = new RequestSigner();

    /**
     * Does nothing unless the billing Purchase class can be found. Any throwable is passed to
     * CrashShield instead of reaching the caller.
     */
    public static final void initBillingClient(Context context) {
        if (shield.CrashShield.isObjectCrashing(RequestSigner.class)) {
            return;
        }
        try {
            if (ClassLookup.find("com.android.billingclient.api.Purchase") != null) {
                ClickListener listener;
                // The check of the initialized flag and setting it happen under the same lock, so
                // JourneyListConverter.initialize runs once even when several threads call this.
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
                if (listener == null) {
                    return;
                }
                // This flag is set true on onBillingSetupFinished and false on disconnect by
                // BillingCallbackHandler, so work is dispatched only while billing setup has
                // finished.
                if (JourneyListConverter.getFlag().get()) {
                    // With a ContextHolder available, task 9 is queued through submit. Otherwise
                    // task 10 runs directly on the calling thread.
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

    /**
     * A null result from the mapper fails the check and throws rather than returning null.
     */
    public static CDMWizzardNextStepRequest parseNextStepRequest(String request) {
        Type listType = new FavouriteTicketConverter$storedStringToMyObjects$listType$1().getType();
        PreconditionsUtil.checkNotNullExpressionValue(listType, "object : TypeToken<CDMWi\u2026extStepRequest>() {}.type");
        Object fromJson = new JsonMapper().fromJson(request, listType);
        PreconditionsUtil.checkNotNullExpressionValue(fromJson, "Gson().fromJson(data, listType)");
        return (CDMWizzardNextStepRequest) fromJson;
    }

    @Override
    public boolean isBcSocket(SSLSocket sslSocket) {
        // Both conditions are required: the feature flag must be on and the socket must be a
        // Bouncy Castle socket.
        return features.FeatureFlags.enabled && (sslSocket instanceof BCSSLSocket);
    }

    public RequestSigner() {
    }

    public RequestSigner(int[] values, ValueAnimator animator) {
    }

    @Override
    public Object getCachedLong() {
        List list = Constants.values;
        PreferencesProvider.provider.get();
        // Unboxing throws NullPointerException if the stored setting is null.
        return Long.valueOf(((Long) UserPreferences.longSetting.get()).longValue());
    }

    @Override
    public void handleProfileResponse(JSONObject response) {
        // optString returns an empty string for a missing key, so userId is null only when the
        // response itself is null.
        String userId = response == null ? null : response.optString("id");
        if (userId == null) {
            Log.w("Profile", "No user ID returned on Me request");
            return;
        }
        // A missing link still yields a Uri parsed from an empty string. The picture uses a null
        // default, so it stays null when absent.
        String linkUri = response.optString("link");
        String pictureUri = response.optString("profile_picture", null);
        Profile profile = new Profile(userId, response.optString("first_name"), response.optString("middle_name"), response.optString("last_name"), response.optString("name"), linkUri != null ? Uri.parse(linkUri) : null, pictureUri != null ? Uri.parse(pictureUri) : null);
        ProfileRegistry.defaultStore.getProfileStore().saveProfile(profile, true);
    }

    /** Signs the string with HMAC-SHA256 under the decrypted key and encodes the first 8 bytes. */
    public String computeSignature(String key, String stringToSign) {
        synchronized (this) {
            PreconditionsUtil.checkNotNullParam(stringToSign, "stringToSign");
            // The decrypted key must be hex of even length. An odd length makes charAt(i + 1)
            // throw, and a non-hex character gives Character.digit -1, which still produces a byte
            // without an error.
            String hexKeyDecrypted = String.valueOf(AppSupport.tokenInstance.decryptString(key));
            byte[] keyBytes;
            synchronized (this) {
                // Decode the hex key into raw bytes.
                int len = hexKeyDecrypted.length();
                keyBytes = new byte[len / 2];
                for (int i = 0; i < len; i += 2) {
                    // Two hex characters form one byte, for example "1f" becomes 0x1f = 31.
                    keyBytes[i / 2] = (byte) ((Character.digit(hexKeyDecrypted.charAt(i), 16) << 4) + Character.digit(hexKeyDecrypted.charAt(i + 1), 16));
                }
            }
            Charset charset = StandardCharsets.UTF_8;
            PreconditionsUtil.checkNotNullExpressionValue(charset, "UTF_8");
            byte[] dataBytes = stringToSign.getBytes(charset);
            PreconditionsUtil.checkNotNullExpressionValue(dataBytes, "this as java.lang.String).getBytes(charset)");
            byte[] signature = hmacSha256(keyBytes, dataBytes);
            // Only the first 8 of the 32 HMAC bytes are kept, giving 16 hex characters.
            byte[] first8 = new byte[8];
            System.arraycopy(signature, 0, first8, 0, 8);
            String hexSignature = toHexString(first8);
            // Each nibble becomes one letter from A-P, for example bytes 0x0a 0x3b give "0a3b",
            // then "GaJb", then "GAJB".
            String lettersSignature = encodeDigitsAsLetters(hexSignature);
            Locale locale = Locale.getDefault();
            PreconditionsUtil.checkNotNullExpressionValue(locale, "getDefault()");
            // The input holds only G-P and lowercase a-f, so the default locale cannot change the
            // upper-casing.
            String upperCase = lettersSignature.toUpperCase(locale);
            PreconditionsUtil.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            return upperCase;
        }
    }

    /**
     * The pending and in-memory caches are handed to persistCaches before the pending cache is
     * cleared. Clearing first would lose its entries. The in-memory cache is null when
     * ClickListener is marked as crashing.
     */
    public void clearCaches() {
        if (shield.CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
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
                inMemoryCache = null;
            }
            ContextHolder.persistCaches(pendingCache, inMemoryCache);
            JourneyListConverter.getCache().clear();
        } catch (Throwable e) {
            shield.CrashShield.handleThrowable(this, e);
        }
    }

    public static final void markReferrerUpdated() {
        // apply writes asynchronously, so a read right after may run before the value is on disk.
        ExecutorProvider.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
    }

    /**
     * Any failure, including a rejected key, is rethrown unchanged and unwrapped through
     * sneakyThrow.
     */
    public synchronized byte[] hmacSha256(byte[] keyBytes, byte[] dataBytes) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            PreconditionsUtil.checkNotNullExpressionValue(mac, "getInstance(\"HmacSHA256\")");
            mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
            byte[] doFinal = mac.doFinal(dataBytes);
            PreconditionsUtil.checkNotNullExpressionValue(doFinal, "mac.doFinal(stringToSign)");
            return doFinal;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static String toHexString(byte[] bytes) {
        // Each byte gives two lowercase hex characters, and negative bytes print unsigned, for
        // example -1 gives "ff". An empty array gives "".
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            PreconditionsUtil.checkNotNullExpressionValue(format, "format(format, *args)");
            sb.append(format);
        }
        String hex = sb.toString();
        PreconditionsUtil.checkNotNullExpressionValue(hex, "sb.toString()");
        return hex;
    }

    /**
     * Returns 64 lowercase hex characters for the UTF-8 bytes of the input.
     */
    public synchronized String sha256Hex(String input) {
        try {
            PreconditionsUtil.checkNotNullParam(input, "input");
            byte[] bytes = input.getBytes(DefaultCharsets.UTF_8);
            PreconditionsUtil.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytesDigest = digest.digest(bytes);
            PreconditionsUtil.checkNotNullExpressionValue(bytesDigest, "digest");
            String str = "";
            for (byte b : bytesDigest) {
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                PreconditionsUtil.checkNotNullExpressionValue(format, "format(this, *args)");
                str = str + format;
            }
            return str;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public synchronized String buildKey(RequestName method, String todaysDate, String tokenOrCode) {
        PreconditionsUtil.checkNotNullParam(method, "method");
        // The result is "method.date.token" using the method's toString. A null date or token
        // appears as the text "null".
        return method + "." + todaysDate + "." + tokenOrCode;
    }

    /** Replaces each digit 0-9 with the letters G-P and upper-cases the result. */
    public synchronized String encodeDigitsAsLetters(String originalString) {
        StringBuilder sb = new StringBuilder(originalString);
        int length = sb.length();
        for (int i = 0; i < length; i++) {
            char cCharAt = sb.charAt(i);
            // ':' is the character right after '9', so this matches exactly the digits.
            if (('0' <= cCharAt && cCharAt < ':') == Boolean.TRUE.booleanValue()) {
                // 71 is 'G', so '0' maps to 'G' and '5' maps to 'L'.
                sb.setCharAt(i, (char) ((sb.charAt(i) - '0') + 71));
            }
        }
        String string = sb.toString();
        PreconditionsUtil.checkNotNullExpressionValue(string, "b.toString()");
        Locale locale = Locale.getDefault();
        PreconditionsUtil.checkNotNullExpressionValue(locale, "getDefault()");
        String upperCase = string.toUpperCase(locale);
        PreconditionsUtil.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        return upperCase;
    }

    public static String toJson(CDMWizzardNextStepRequest myObjects) {
        PreconditionsUtil.checkNotNullParam(myObjects, "myObjects");
        String json = new JsonMapper().toJson(myObjects);
        return json;
    }

    @Override
    public Object apply(Object obj) {
        // Any argument that is not a byte[] throws ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public tls.SslAdapter createSslAdapter(SSLSocket sslSocket) {
        // The socket is ignored, and each call returns a new adapter.
        return new tls.DefaultSslAdapter();
    }

    @Override
    public void logUnexpectedException(CursorColumns cursorColumns) {
        Log.e("Profile", PreconditionsUtil.stringPlus(cursorColumns, "Got unexpected exception: "));
    }

    @Override
    public Object createServiceInstance(b4_2 serviceContainer) {
        return new services.ServiceAdapter((services.ServiceConfig) serviceContainer.a(services.ServiceConfig.class), (clients.ServiceClient) serviceContainer.a(clients.ServiceClient.class));
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
