package app.ui;

import http.HttpClient;
import http.HttpClientBuilder;
import http.util.TimeUtils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

/**
 * All three timeouts take the same value, TimeUtils.toMillis(SECONDS), and hostname checks go
 * through ApiHostnameVerifier.
 */
public abstract class ApiClientFactory {
    public static final JsonConverterFactory jsonFactory = new JsonConverterFactory();

    public static HttpClient buildClient() {
        ApiHostnameVerifier hostnameVerifier = new ApiHostnameVerifier();
        TimeUnit unit = TimeUnit.SECONDS;
        HttpClientBuilder builder = new HttpClientBuilder();
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.connectTimeout = TimeUtils.toMillis(unit);
        builder.readTimeout = TimeUtils.toMillis(unit);
        builder.writeTimeout = TimeUtils.toMillis(unit);
        // The comparison result is unused, and the verifier is assigned regardless.
        Intrinsics.areEqual(hostnameVerifier, builder.hostnameVerifier);
        builder.hostnameVerifier = hostnameVerifier;
        return new HttpClient(builder);
    }
}
