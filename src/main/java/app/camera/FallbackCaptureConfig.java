/*
 * Builds the shared fallback use-case configuration once, at class load. It uses a ConfigBuilder
 * created with 3 and holds priority 2 and aspect ratio 0, but unlike the default configuration it
 * sets no resolution.
 */
package app.camera;

import cameraimpl.FallbackUseCaseConfig;
import cameraimpl.OptionSnapshot;
import cameraimpl.OutputOptions;
import cameraimpl.UseCaseOptions;

public final class FallbackCaptureConfig {
    static {
        ConfigBuilder builder = new ConfigBuilder(3);
        builder.mutableOptions().insert(UseCaseOptions.PRIORITY, 2);
        builder.mutableOptions().insert(OutputOptions.ASPECT_RATIO, 0);
        fallbackConfig = new FallbackUseCaseConfig(OptionSnapshot.copyOf(builder.options));
    }

    public static final FallbackUseCaseConfig fallbackConfig;
}
