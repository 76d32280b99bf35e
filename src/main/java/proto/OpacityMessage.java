/*
 * Defines a message with a single float opacity field that its initializer starts at 0.3, so the
 * default instance and each instance from j hold 0.3 until changed. j follows the shared request
 * numbering, returning a MessageBuilder for i=5 and the default for i=6.
 */
package proto;

public final class OpacityMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final OpacityMessage DEFAULT_INSTANCE;
  private int bitField;
  private float opacity = 0.3f;

  public static OpacityMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Example: i=1 gives index 0 and returns byte 1; i=7 gives index 6, falls through every check
   * and returns null.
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
          return new MessageBuilder((BuilderHolder) null);
        }
        return new OpacityMessage();
      }
      return new RawMessageInfo(
          DEFAULT_INSTANCE,
          "",
          new Object[]{
              "",
              ""
          });
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    OpacityMessage instance = new OpacityMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.e(OpacityMessage.class, instance);
  }
}
