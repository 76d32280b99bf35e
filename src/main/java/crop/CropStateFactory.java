/*
 * Shared singleton factory that returns a new CropState on every get call.
 */
package crop;

import javax.inject.Provider;

public final class CropStateFactory implements Provider {
    public static final CropStateFactory INSTANCE = new CropStateFactory();

    @Override
    public final Object get() {
        return new CropState();
    }
}
