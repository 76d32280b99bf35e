/*
 * Builds a status call that sends a callback binder to the remote service as transaction 15 and
 * turns a bare status into a result with an empty item list.
 */
package analytics.bridge;

import android.os.Parcel;

import apicalls.ApiClient;

import binder.RemoteProxy;

import clients.ClientBase;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

import parcels.ParcelUtils;

import results.StatusHolder;

public final class StatusCallbackStub extends OperatorClickListener {
    public StatusCallbackStub(ApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public final StatusHolder createResult(Status status) {
        // Each status result starts with a new empty list.
        return new StatusResult(status, new ArrayList());
    }

    @Override
    public final void writeResult(ClientBase client) {
        RemoteProxy proxy = (RemoteService) ((ServiceClient) client).getService();
        // The binder gets this stub, so replies from the service can reach it.
        CallbackBinder callback = new CallbackBinder(this, 1);
        Parcel data = proxy.obtainData();
        int marker = ParcelUtils.marker;
        data.writeStrongBinder(callback);
        proxy.transact(data, 15);
    }
}
