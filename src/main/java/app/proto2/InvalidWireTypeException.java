package app.proto2;

/**
 * InvalidProtocolException subtype whose constructor always supplies the fixed invalid-wire-type
 * message.
 */
public final class InvalidWireTypeException extends InvalidProtocolException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
