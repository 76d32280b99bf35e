package api;

import okhttp3.HttpUrl;

/**
 * The one setting that points the Retrofit clients at a backend: the system property
 * {@code backend.url} (default {@code http://127.0.0.1:8089/}, the backend stand-in) replaces the
 * scheme, host and port of each configured base URL, whose path stays. The configured hosts are
 * placeholders and are never called.
 */
public final class BackendHost {
    public static final String PROPERTY = "backend.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8089/";

    private BackendHost() {
    }

    public static String rebase(String baseUrl) {
        HttpUrl target = HttpUrl.get(System.getProperty(PROPERTY, DEFAULT_URL));
        return HttpUrl.get(baseUrl).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
