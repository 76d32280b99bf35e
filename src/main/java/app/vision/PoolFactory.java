/*
 * Creates a ConnectionRecord per call from a fresh Capacity of the requested size and the caller's
 * callback, with every record sharing the one static AppSupport.
 */
package app.vision;

import callbacks.PoolCallback;
import limits.Capacity;
import app.data.ConnectionRecord;
import app.sdk.AppSupport;

public abstract class PoolFactory {
    public static final AppSupport sharedPool = new AppSupport(19);

    public static ConnectionRecord createPool(int size, PoolCallback callback) {
        Capacity capacity = new Capacity(size);
        AppSupport appSupport = sharedPool;
        return new ConnectionRecord(capacity, callback, appSupport, 29);
    }
}
