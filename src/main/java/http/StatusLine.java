/*
 * Holds an HTTP status line and renders it as protocol, code and reason phrase, separated by
 * single spaces.
 */
package http;

import proto.BuildFlags;

import net.Protocol;

public final class StatusLine {
    public final Protocol protocol;
    public final int code;
    public final String message;

    public StatusLine(Protocol protocol, int code, String message) {
        this.protocol = protocol;
        this.code = code;
        this.message = message;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Any protocol other than HTTP_1_0 prints as HTTP/1.1; for example, HTTP_1_0, 404 and "Not
        // Found" give "HTTP/1.0 404 Not Found".
        sb.append(this.protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
        sb.append(' ');
        sb.append(this.code);
        sb.append(' ');
        sb.append(this.message);
        String sb2 = sb.toString();
        BuildFlags.checkNotNullWithSuffix(sb2, "StringBuilder().apply(builderAction).toString()");
        return sb2;
    }
}
