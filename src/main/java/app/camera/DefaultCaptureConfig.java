/*
 * Builds the shared default use-case configuration once, at class load. A 640x480 resolution,
 * priority 1 and aspect ratio 0 go into a ConfigBuilder created with 1, and the result is
 * snapshotted into defaultConfig.
 */
package app.camera;

import android.util.Size;

import cameraimpl.DefaultUseCaseConfig;
import cameraimpl.OptionSnapshot;
import cameraimpl.OutputOptions;
import cameraimpl.UseCaseOptions;

public final class DefaultCaptureConfig {
    static {
        Size size = new Size(640, 480);
        ConfigBuilder builder = new ConfigBuilder(1);
        builder.mutableOptions().insert(OutputOptions.RESOLUTION, size);
        builder.mutableOptions().insert(UseCaseOptions.PRIORITY, 1);
        builder.mutableOptions().insert(OutputOptions.ASPECT_RATIO, 0);
        defaultConfig = new DefaultUseCaseConfig(OptionSnapshot.copyOf(builder.options));
    }

    public static final DefaultUseCaseConfig defaultConfig;
}
