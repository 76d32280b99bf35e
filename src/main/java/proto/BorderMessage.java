/*
 * Defines a message holding border color, visibility, width and style. One shared default instance
 * is built in the static initializer and passed with the class to GeneratedMessageLite.e. Callers
 * reach it through getDefaultInstance or through j, which answers numbered requests with the
 * default, a fresh instance, a builder or a field-description record.
 */
package proto;

public final class BorderMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final BorderMessage DEFAULT_INSTANCE;
  private int bitField;
  private int borderColor_;
  private boolean borderVisible_;
  private float borderWidth_;
  private BorderStyle borderStyle_;

  public static BorderMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Subtracts one and branches on the result. i=1 returns byte 1, i=3 the RawMessageInfo, i=4 a
   * new empty message, i=5 a BorderBuilder and i=6 the default. Any other i, including 2, returns
   * null. Example: i=4 gives index 3 and reaches new BorderMessage().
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
          // The null cast to BorderHolder only selects which BorderBuilder constructor runs.
          return new BorderBuilder((BorderHolder) null);
        }
        return new BorderMessage();
      }
      return new RawMessageInfo(
          DEFAULT_INSTANCE,
          "",
          new Object[]{
              "",
              "",
              "",
              "",
              BorderDefault.INSTANCE,
              ""
          });
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    // Built once at class load; the same object backs getDefaultInstance, index 5 of j and the
    // description record.
    BorderMessage instance = new BorderMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.e(BorderMessage.class, instance);
  }
}
