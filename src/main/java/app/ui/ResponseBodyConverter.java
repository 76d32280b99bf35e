/*
 * Converts a Retrofit response body by delegating to the next converter registered after
 * JsonConverterFactory. The one exception is a body of length zero, which yields null.
 */
package app.ui;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ResponseBodyConverter implements Converter {
    public ResponseBodyConverter(Retrofit retrofit, JsonConverterFactory factory, Type type, Annotation[] annotationArr) {
        // The delegate is looked up once per converter, starting after the given factory so that
        // this converter is not returned again.
        this.delegate = retrofit.nextResponseBodyConverter(
                factory,
                type,
                annotationArr
        );
    }

    public final Converter delegate;

    @Override
    public final Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        Intrinsics.checkNotNullParameter(responseBody, "value");
        // A length of -1, meaning unknown, still goes to the delegate; only an exact 0 returns
        // null.
        if (responseBody.contentLength() != 0L ? true : false) {
            return this.delegate.convert(responseBody);
        }
        return null;
    }
}
