/*
 * Holds a message with two booleans, two floats, options, a verbose flag and a nested target,
 * registered as a shared default instance served through dynamicMethod.
 */
package proto;

public final class ThresholdMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final ThresholdMessage DEFAULT_INSTANCE = new ThresholdMessage();
  private int bits;
  /**
   * These initializers run for every instance, DEFAULT_INSTANCE included, so a fresh message holds
   * true, true, 0.7f and 0.8f instead of zero values.
   */
  private boolean enabledA = true;
  private boolean enabledB = true;
  private float threshold = 0.7f;
  private float fraction = 0.8f;
  private ThresholdOptions options;
  private boolean verbose;
  private TuningConfigMessage target;

  static {
    GeneratedMessageLite.registerDefaultInstance(ThresholdMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite method, int methodToInvoke) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {"", "", "", "", "", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ThresholdMessage();
      case 4:
        // The cast picks the MessageInitializer constructor that takes SchemaSource.
        return new MessageInitializer((SchemaSource) null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static ThresholdMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
