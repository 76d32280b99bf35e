/*
 * Once connected, asks the record's remote service to stop, then unbinds this connection through
 * the stored context.
 */
package app.service;

import app.remote.RemoteService;
import app.remote.ServiceWrapper;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import app.data.ConnectionRecord;

/**
 * Once connected, tells the remote service to stop and then unbinds itself.
 */
public final class ServiceUnbinder extends BaseServiceConnection {
    public final Context context;

    public ServiceUnbinder(Context context) {
        this.context = context;
    }

    @Override
    public final void handleConnected(ComponentName name, ConnectionRecord record) {
        // A RemoteException from stop is ignored so the unbind below still runs.
        try {
            ((ServiceWrapper) (RemoteService) record.service).stop();
        } catch (RemoteException ignored) {
        }

        // Passes this object, which must be the instance given to bindService.
        context.unbindService(this);
    }

    /**
     * Disconnection needs no handling here.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
