/*
 * Defines a metrics message with a count, a label and two scale factors, and its field description
 * carries CursorQuery.INSTANCE among the entries. The default instance is created once at class
 * load and returned by both getDefaultInstance and getInstance. j dispatches request numbers to
 * that default, new instances, a MessageFactory builder or the description.
 */
package proto;

public final class MetricsMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final MetricsMessage DEFAULT_INSTANCE;
  private int bitField;
  private int count;
  private String label_ = "";
  private float scaleX;
  private float scaleY;

  public static MetricsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * i=5 builds new MessageFactory(18, (Object) null); the Object cast only chooses that
   * constructor overload. Other numbers follow the shared numbering, and unknown ones return null.
   */
  @Override
  public final Object j(GeneratedMessageLite message, int i) {
    int index = i - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new MessageFactory(18, (Object) null);
        }
        return new MetricsMessage();
      }
      return new RawMessageInfo(
          DEFAULT_INSTANCE,
          "",
          new Object[]{
              "",
              "",
              CursorQuery.INSTANCE,
              "",
              "",
              ""
          });
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    MetricsMessage instance = new MetricsMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.e(MetricsMessage.class, instance);
  }

  /**
   * Returns the same object as getDefaultInstance, so the two accessors are interchangeable.
   */
  public static MetricsMessage getInstance() {
    return DEFAULT_INSTANCE;
  }
}
