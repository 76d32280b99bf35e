// Stands in for com.google.android.gms.wearable.CapabilityClient.OnCapabilityChangedListener under the name WearActivity implements: onCapabilityChanged(zzag) is onCapabilityChanged(CapabilityInfo) (the listener is handed a zzag).
package wear;

import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.internal.zzag;

public interface CapabilityChangedListener extends CapabilityClient.OnCapabilityChangedListener {
    void onCapabilityChanged(zzag capabilityInfo);

    @Override
    default void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        onCapabilityChanged((zzag) capabilityInfo);
    }
}
