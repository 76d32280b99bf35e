/*
 * Holds a message with a bitmask, two byte strings, six floats and two nested messages, registered
 * once as a shared default instance; dynamicMethod answers numbered requests for its memo byte,
 * schema info, a new instance, a builder or that default.
 */
package proto;

public final class AnalysisMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final AnalysisMessage DEFAULT_INSTANCE = new AnalysisMessage();
  private int bits;
  private ByteString label = ByteString.EMPTY;
  /**
   * Starts out sharing the same empty ByteString object as label.
   */
  private ByteString title = label;
  private float alpha;
  private float scaleX;
  private float scaleY;
  private float scaleZ;
  private float radius;
  private float opacity;
  private SubMessage color;
  private AnalysisBounds bounds;
  /**
   * Starts at 2, distinct from the 0 or 1 that the default branch stores.
   */
  private byte memoizedIsInitialized = (byte) 2;

  static {
    GeneratedMessageLite.registerDefaultInstance(AnalysisMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite method, int methodToInvoke) {
    switch (methodToInvoke - 1) {
      case 0:
        return memoizedIsInitialized;
      case 2:
        Object[] objects = new Object[] {"", "", "", "", "", "", "", "", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new AnalysisMessage();
      case 4:
        return new ProtoBuilder((SchemaBuilder) null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Selector 2, and any value outside 1 and 3 to 6, lands here: a null method stores 0,
        // anything else stores 1.
        memoizedIsInitialized = (method == null) ? (byte) 0 : (byte) 1;
        return null;
    }
  }

  public static AnalysisMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
