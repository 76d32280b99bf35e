// Stands in for com.bumptech.glide.request.RequestFutureTarget as RequestBuilder.submit() makes it (original size), under the name the blurred-background loader gives it.
package request;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

public class FutureRequestTarget<R> extends RequestFutureTarget<R> {
    public FutureRequestTarget() {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }
}
