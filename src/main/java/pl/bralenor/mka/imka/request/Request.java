/*
 * Immutable envelope holding the header, language, platform, app version, numeric version v,
 * RequestName method, request body string, card id and signature for one call. The full
 * constructor stores every argument as given. The second constructor takes a bit mask that
 * replaces chosen arguments with fixed defaults, then hands off to the full one. Only getters
 * follow, so nothing changes after construction.
 */
package pl.bralenor.mka.imka.request;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.bralenor.mka.imka.enum_.RequestName;

public final class Request {
    private final String appversion;
    private final String cardId;
    private final String header;
    private final String language;
    private final RequestName method;
    private final String platform;
    /**
     * The body is kept as an opaque string: nothing here parses it or checks it against signature.
     */
    private final String request;
    private final String signature;
    private final int v;

    public Request(String header, String language, String platform, String appversion, int v, RequestName method, String request, String cardId, String signature) {
        this.header = header;
        this.language = language;
        this.platform = platform;
        this.appversion = appversion;
        this.v = v;
        this.method = method;
        this.request = request;
        this.cardId = cardId;
        this.signature = signature;
    }

    // Uses the default platform and version where the mask flags them.
    public Request(String header, String language, String platform, String appversion, int v, RequestName method, String request, String cardId, String signature, int mask, DefaultConstructorMarker marker) {
        // Bit 4 replaces platform with "Android" and bit 16 replaces v with 1; no other bit is
        // tested here. Example: mask 20 gives platform "Android" and v 1, while mask 0 passes both
        // arguments through unchanged.
        this(header, language, (mask & 4) != 0 ? "Android" : platform, appversion, (mask & 16) != 0 ? 1 : v, method, request, cardId, signature);
    }

    public final String getAppversion() {
        return this.appversion;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getLanguage() {
        return this.language;
    }

    public final RequestName getMethod() {
        return this.method;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getRequest() {
        return this.request;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final int getV() {
        return this.v;
    }
}
