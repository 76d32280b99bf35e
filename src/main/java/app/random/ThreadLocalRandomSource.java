/*
 * Random source backed by the calling thread's ThreadLocalRandom generator, fetched anew on each
 * call.
 */
package app.random;

import nh.BasePlatformRandom;

import proto.BuildFlags;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends BasePlatformRandom {
    @Override // nh.BasePlatformRandom
    public final int nextIntInRange(int from, int until) {
        // from is inclusive and until is exclusive; nextInt throws IllegalArgumentException when
        // from is not below until, as with (3, 3).
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override // nh.BasePlatformRandom
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        BuildFlags.checkNotNullWithSuffix(current, "current()");
        return current;
    }
}
