/*
 * Checked IOException built either from a message or around another IOException, keeping that
 * exception's message and its cause.
 */
package app.proto2;

import java.io.IOException;

public class InvalidProtocolException extends IOException {
    public InvalidProtocolException(IOException e) {
        super(e.getMessage(), e);
    }

    public InvalidProtocolException(String message) {
        super(message);
    }
}
