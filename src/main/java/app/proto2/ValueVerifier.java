/*
 * A single-method check that reports whether an int value is acceptable.
 */
package app.proto2;

public interface ValueVerifier {
    public abstract boolean isValid(int n);
}
