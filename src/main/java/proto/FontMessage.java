/*
 * Defines a font message with size, weight, style and family fields. Its field description carries
 * FontStyleDefault.INSTANCE and FontWeightDefault.INSTANCE alongside its entries. A single default
 * instance is built at class load, and j dispatches on the request number to return it, a new
 * message, a MessageSelector builder or the description.
 */
package proto;

public final class FontMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final FontMessage DEFAULT_INSTANCE;
  private int bitField;
  private int fontSize;
  private int fontWeight;
  private int fontStyle;
  private String fontFamily = "";

  public static FontMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * For i=5 this returns new MessageSelector(7, 0) rather than a builder class of its own. The
   * other request numbers behave as in the sibling messages, and unknown numbers return null.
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
          return new MessageSelector(7, 0);
        }
        return new FontMessage();
      }
      return new RawMessageInfo(
          DEFAULT_INSTANCE,
          "",
          new Object[]{
              "",
              "",
              FontStyleDefault.INSTANCE,
              "",
              FontWeightDefault.INSTANCE,
              "",
              ""
          });
    }
    return Byte.valueOf((byte) 1);
  }

  static {
    FontMessage instance = new FontMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.e(FontMessage.class, instance);
  }
}
