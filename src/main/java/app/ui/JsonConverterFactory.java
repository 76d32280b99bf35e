/*
 * Supplies Retrofit response converters that wrap the next converter in the chain with
 * ResponseBodyConverter, which turns empty bodies into null.
 */
package app.ui;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {
    @Override
    public final Converter responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        // Each argument must be non-null, or the check throws.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return new ResponseBodyConverter(retrofit, this, type, annotations);
    }
}
