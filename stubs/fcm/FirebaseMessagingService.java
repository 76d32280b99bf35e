// Stands in for com.google.firebase.messaging.FirebaseMessagingService with onNewToken under its R8 name: d(token) is onNewToken(token).
package fcm;

public abstract class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    /** onNewToken(token) */
    public abstract void d(String token);

    @Override
    public void onNewToken(String token) {
        d(token);
    }
}
