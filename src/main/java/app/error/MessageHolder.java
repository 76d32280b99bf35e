/*
 * Carries one message string, set once by the constructor and never changed afterwards.
 */
package app.error;

public final class MessageHolder {

    public final String message;

    public MessageHolder(String str) {
        this.message = str;
    }
}
