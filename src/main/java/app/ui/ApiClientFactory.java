package app.ui;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * All three timeouts take the same value, TIMEOUT_SECONDS, and hostname checks go through
 * ApiHostnameVerifier.
 */
public abstract class ApiClientFactory {
    public static final JsonConverterFactory jsonFactory = new JsonConverterFactory();
    /** The length was lost with the decompiled builder; a minute serves a slow mobile link. */
    static final long TIMEOUT_SECONDS = 60;

    public static OkHttpClient buildClient() {
        ApiHostnameVerifier hostnameVerifier = new ApiHostnameVerifier();
        TimeUnit unit = TimeUnit.SECONDS;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.connectTimeout(TIMEOUT_SECONDS, unit);
        builder.readTimeout(TIMEOUT_SECONDS, unit);
        builder.writeTimeout(TIMEOUT_SECONDS, unit);
        builder.hostnameVerifier(hostnameVerifier);
        return builder.build();
    }
}
