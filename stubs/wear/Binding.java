// Stands in for com.google.android.gms.wearable.DataClient.OnDataChangedListener under the name WearActivity implements: onDataChanged(DataEventBuffer).
package wear;

import com.google.android.gms.wearable.DataClient;

public interface Binding extends DataClient.OnDataChangedListener {
}
