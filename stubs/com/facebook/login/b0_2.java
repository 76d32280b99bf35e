// Stands in for the Facebook sign-in service (LoginManager under its R8 name): it signs in no one unless a test asks it to.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.util.Collection;
import java.util.HashSet;

/**
 * The app opens a sign-in with {@code e} (logInWithReadPermissions) and registers its callback with
 * {@code h} (registerCallback); the outcome reaches the callback on the main thread, as the SDK's
 * sign-in screen would report it: cancelled, unless a test named the next account with
 * {@link #signInNextAs}. The signed-in token and the account's profile (the fields of the Graph
 * "me" reply) are then the current ones.
 */
public final class b0_2 {
    public static final Companion j = new Companion();
    private static final b0_2 INSTANCE = new b0_2();

    public static final class Companion {
        public b0_2 j() {
            return INSTANCE;
        }
    }

    private AccessToken nextToken;
    private JSONObject nextProfile;
    private AccessToken currentToken;
    private JSONObject currentProfile;
    private FacebookCallback<LoginResult> callback;

    /** Test hook: the next sign-in succeeds as this account. */
    public static synchronized void signInNextAs(AccessToken token, JSONObject profile) {
        INSTANCE.nextToken = token;
        INSTANCE.nextProfile = profile;
    }

    /** Signs out and forgets any account a test named. */
    public static synchronized void reset() {
        INSTANCE.nextToken = null;
        INSTANCE.nextProfile = null;
        INSTANCE.currentToken = null;
        INSTANCE.currentProfile = null;
        INSTANCE.callback = null;
    }

    /** logOut: the signed-in token and profile are forgotten. */
    public synchronized void logOut() {
        currentToken = null;
        currentProfile = null;
    }

    public synchronized AccessToken currentAccessToken() {
        return currentToken;
    }

    public synchronized JSONObject currentProfile() {
        return currentProfile;
    }

    /** logInWithReadPermissions: the outcome follows on the main thread. */
    public void e(Activity activity, Collection<String> permissions) {
        new Handler(Looper.getMainLooper()).post(() -> finish(permissions));
    }

    /** registerCallback. */
    public synchronized void h(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void finish(Collection<String> permissions) {
        FacebookCallback<LoginResult> target;
        AccessToken token;
        synchronized (this) {
            target = callback;
            token = nextToken;
            if (token != null) {
                currentToken = token;
                currentProfile = nextProfile;
                nextToken = null;
                nextProfile = null;
            }
        }
        if (target == null) {
            return;
        }
        if (token == null) {
            target.onCancel();
        } else {
            target.onSuccess(new LoginResult(token, new HashSet<>(permissions), new HashSet<>()));
        }
    }
}
