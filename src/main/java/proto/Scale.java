/*
 * Holds x and y integers and a scale factor that defaults to 1.0 rather than 0, with a registered
 * default instance and a dynamicMethod that keeps no state.
 */
package proto;

public final class Scale extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Scale DEFAULT_INSTANCE = new Scale();
    private int x;
    private int y;
    private float scale = 1.0F;

    static {
        GeneratedMessageLite.registerDefaultInstance(Scale.class, Scale.DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(final GeneratedMessageLite arg, final int method) {
        switch (method - 1) {
            default: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Method 3 builds this description next to the default instance; its third entry
                // is the shared Verifier instance instead of a class or a string.
                return new RawMessageInfo(Scale.DEFAULT_INSTANCE, "", new Object[] { "", "", Verifier.INSTANCE, "" });
            }
            case 3: {
                return new Scale();
            }
            case 4: {
                return new ScaleTypeSelector((ScaleSelectorMarker) null);
            }
            case 5: {
                return Scale.DEFAULT_INSTANCE;
            }
        }
    }

    static public Scale getDefaultInstance() {
        return Scale.DEFAULT_INSTANCE;
    }
}
