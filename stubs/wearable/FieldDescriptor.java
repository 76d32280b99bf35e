// Stands in for com.google.android.gms.wearable.PutDataMapRequest under the name the Wear state sender gives it: create(path), dataMap (getDataMap(), as datamap.Writer2), asPutDataRequest().
package wearable;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;

public final class FieldDescriptor {
    private final PutDataMapRequest request;
    public final datamap.Writer2 dataMap;

    private FieldDescriptor(PutDataMapRequest request) {
        this.request = request;
        this.dataMap = new datamap.Writer2(request.getDataMap());
    }

    /** PutDataMapRequest.create(path) */
    public static FieldDescriptor create(String path) {
        return new FieldDescriptor(PutDataMapRequest.create(path));
    }

    public PutDataRequest asPutDataRequest() {
        return request.asPutDataRequest();
    }
}
