/*
 * Defines a message with four padding floats and two margin floats, each given a nonzero starting
 * value by its field initializer. The default instance is built at class load. j returns that
 * default, a fresh message, a ProtoBuilder or the field description, depending on the request
 * number.
 */
package proto;

public final class PaddingMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final PaddingMessage DEFAULT_INSTANCE;
  private int bitField;
  /**
   * Initializers run on every construction, so both DEFAULT_INSTANCE and each new PaddingMessage()
   * from j start at 10, 10, 5 and 5 for left, top, right and bottom padding.
   */
  private float paddingLeft = 10.0f;
  private float paddingTop = 10.0f;
  private float paddingRight = 5.0f;
  private float paddingBottom = 5.0f;
  /**
   * Both margins start at 10, the same as left and top padding.
   */
  private float marginLeft = 10.0f;
  private float marginTop = 10.0f;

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
          // ProtoBuilder(14, null) is what i=5 returns; the Object cast only chooses its
          // constructor overload.
          return new ProtoBuilder(14, (Object) null);
        }
        return new PaddingMessage();
      }
      return new RawMessageInfo(
          DEFAULT_INSTANCE,
          "",
          new Object[]{
              "",
              "",
              "",
              "",
              "",
              "",
              ""
          });
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    PaddingMessage instance = new PaddingMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.e(PaddingMessage.class, instance);
  }

  public static PaddingMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
