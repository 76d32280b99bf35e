// Stands in for com.google.firebase.messaging.FirebaseMessaging of the firebase-messaging AAR (this
// class is compiled ahead of the AAR's one, which needs Firebase's installation and instance-id
// services): Google's messaging servers are not reached here, so no token is given and the token
// task fails as it does on a device without Google Play services, unless a run gives the device a
// token as those servers would (giveToken); getToken answers that token from then on.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    private volatile String token;

    /** The token Google's messaging servers give this device (null: none, as without Play services). */
    public void giveToken(String token) {
        this.token = token;
    }

    public Task<String> getToken() {
        String given = token;
        return given != null ? Tasks.forResult(given) : Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
