/*
 * Checks an int in two ways. a accepts any value that ContextDefaults.resolve maps to non-zero,
 * the same test SyncResponse.getCount applies. isValid accepts only 0, 1 and 2. SyncResponse's
 * descriptor table holds the shared INSTANCE.
 */
package app.proto3;

import app.vision.ContextDefaults;
import app.proto2.r0_2;
import app.proto2.ValueVerifier;

public final class KindVerifier implements r0_2, ValueVerifier {

  public KindVerifier() {}

  public static final KindVerifier INSTANCE = new KindVerifier();

  @Override
  public final boolean a(int value) {
    return ContextDefaults.resolve(value) != 0;
  }

    @Override
    public final boolean isValid(final int value) {
        // Each case leaves the switch with break lookup after setting known, and valid then copies
        // known. So isValid(2) is true, while isValid(3) and isValid(-5) fall to default and are
        // false.
        boolean valid = false;
        boolean known = false;
        lookup: {
            switch (value) {
                default: {
                    known = false;
                    break lookup;
                }
                case 0: {
                    known = true;
                    break lookup;
                }
                case 1: {
                    known = true;
                    break lookup;
                }
                case 2: {
                    known = true;
                    break lookup;
                }
            }
        }
        if (known) {
            valid = true;
        }
        return valid;
    }
}
