// Stands in for the kotlin-stdlib members R8 merged into app.vision.ContextDefaults, as its callers name them: toRoundedInt(float) is kotlin.math.MathKt.roundToInt(float).
package app.vision;

public final class ContextDefaults {
    private ContextDefaults() {
    }

    public static int toRoundedInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
