/*
 * Immutable pair of a call's status and its item list; only getStatus exposes a value through the
 * interface.
 */
package analytics.bridge;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import results.StatusHolder;

public final class StatusResult implements StatusHolder {
    public final List items;
    public final Status status;

    public StatusResult(Status status, ArrayList items) {
        this.status = status;
        this.items = items;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
