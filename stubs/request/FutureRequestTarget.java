// Stands in for com.bumptech.glide.request.RequestFutureTarget as RequestBuilder.submit() makes it (original size), under the name the blurred-background loader gives it. get() declares no checked exception, as the Kotlin caller sees it: the library's exception is thrown on unchanged.
package request;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

public class FutureRequestTarget<R> extends RequestFutureTarget<R> {
    public FutureRequestTarget() {
        super(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    @Override
    public R get() {
        try {
            return super.get();
        } catch (Exception e) {
            throw FutureRequestTarget.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Exception> T rethrow(Exception e) throws T {
        throw (T) e;
    }
}
