/*
 * Enum verifier, shared through one instance, that accepts only the values 0 and 1.
 */
package proto;

public final class Verifier implements EnumVerifier {
  public static final Verifier INSTANCE = new Verifier();

  @Override
  public final boolean a(int i) {
    return i == 0 || i == 1;
  }
}
