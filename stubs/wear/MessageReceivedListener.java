// Stands in for com.google.android.gms.wearable.MessageClient.OnMessageReceivedListener under the name WearActivity implements: onMessageReceived2(zzfj) is onMessageReceived(MessageEvent) (the listener is handed a zzfj).
package wear;

import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.internal.zzfj;

public interface MessageReceivedListener extends MessageClient.OnMessageReceivedListener {
    void onMessageReceived2(zzfj messageEvent);

    @Override
    default void onMessageReceived(MessageEvent messageEvent) {
        onMessageReceived2((zzfj) messageEvent);
    }
}
