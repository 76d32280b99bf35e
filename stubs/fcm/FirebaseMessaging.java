// Stands in for com.google.firebase.messaging.FirebaseMessaging under the member names the callers use: c() is getInstance(), d() getToken() (as the xa.h_2 task).
package fcm;

public final class FirebaseMessaging {
    private final com.google.firebase.messaging.FirebaseMessaging messaging;

    private FirebaseMessaging(com.google.firebase.messaging.FirebaseMessaging messaging) {
        this.messaging = messaging;
    }

    /** getInstance() */
    public static FirebaseMessaging c() {
        return new FirebaseMessaging(com.google.firebase.messaging.FirebaseMessaging.getInstance());
    }

    /** getToken() */
    public xa.h_2 d() {
        return new xa.h_2(messaging.getToken());
    }
}
