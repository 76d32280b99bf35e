/*
 * Defines a message with a string name and a byte-string value, created once as a shared default
 * at class load. j answers request numbers with that default, a new message, the field
 * description, or a TypeSelector that resolves to StyleMessage's own default.
 */
package proto;

public final class StyleMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final StyleMessage DEFAULT_INSTANCE;
  private int bitField;
  private String styleName_ = "";
  private ByteString styleValue_ = ByteString.g;

  public static StyleMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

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
          // Code 23 with an ArgOne-typed null reaches TypeSelector(int, ArgOne), where i==23
          // passes StyleMessage's default instance to the superclass.
          return new TypeSelector(23, (ArgOne) null);
        }
        return new StyleMessage();
      }
      return new RawMessageInfo(
          DEFAULT_INSTANCE,
          "",
          new Object[]{
              "",
              "",
              ""
          });
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    StyleMessage instance = new StyleMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.e(StyleMessage.class, instance);
  }
}
