// Stands in for com.google.android.gms.wearable.DataMap under the name the Wear state sender gives it: put(value, key) is putInt(key, value).
package datamap;

import com.google.android.gms.wearable.DataMap;

public final class Writer2 {
    private final DataMap dataMap;

    public Writer2(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public void putLong(String key, long value) {
        dataMap.putLong(key, value);
    }

    /** putInt(key, value) */
    public void put(int value, String key) {
        dataMap.putInt(key, value);
    }
}
