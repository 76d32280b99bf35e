/*
 * Message type of tuning values, mostly floats with a few ints and one long, each starting
 * non-zero, plus an optional nested extra. A registered default instance carries those starting
 * values, and dynamicMethod returns, by code, that instance, new instances, a TuningConfigBuilder
 * or schema info.
 */
package proto;

public final class TuningConfigMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField0_;
    /**
     * Holds null until assigned, unlike the numeric fields.
     */
    private TuningExtra extra_;
    private static final TuningConfigMessage DEFAULT_INSTANCE = new TuningConfigMessage();
    /**
     * Initializers run on every construction, so new instances from code 4 start with these
     * values, not zero.
     */
    private int retries_ = 3;
    private float tolerance_ = 0.3f;
    private float maxSpeed_ = 3.0f;
    private float maxAccel_ = 3.0f;
    private float offsetX_ = -0.5f;
    private float offsetY_ = -0.5f;
    private float scale_ = 10.0f;
    private int windowSize_ = 5;
    private int sampleCount_ = 5;
    private float decay_ = 0.8f;
    private float boost_ = 1.5f;
    private float threshold_ = 0.15f;
    private float smoothing_ = 0.5f;
    private float gamma_ = 0.6f;
    private float delta_ = 0.5f;
    private int limit_ = 1000000;
    private long interval_ = 1000000000L;
    private float alpha_ = 0.2f;
    private float beta_ = 0.6f;
    private float weight_ = 0.5f;

    static {
        GeneratedMessageLite.registerDefaultInstance(TuningConfigMessage.class, DEFAULT_INSTANCE);
    }

    // Codes: 1 initialization state, 3 message info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite message, int method) {
        switch (method - 1) {
            case 0:
                // Always reports initialized.
                return (byte) 1;
            case 2:
                // 22 placeholder entries, 13 on this line and 9 on the next, are handed over with
                // the default instance.
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TuningConfigMessage();
            case 4:
                return new TuningConfigBuilder((TuningConfigMarker) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static TuningConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
