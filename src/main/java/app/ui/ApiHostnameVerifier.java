/*
 * Answers hostname checks for HTTPS connections, including those from the client that
 * ApiClientFactory builds, by returning whatever the platform's default verifier decides for the
 * same host and session.
 */
package app.ui;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class ApiHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String s, SSLSession sslSession) {
        JsonConverterFactory factory = ApiClientFactory.jsonFactory;
        // Delegate to the platform's standard hostname check.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
