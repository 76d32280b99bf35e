/*
 * Holds a message with a nested detail, a bitmask, an int, a float, two flags and a list,
 * registered as a default instance that also backs a static ProtoExtension built from the
 * ParserContainer default and this one.
 */
package proto;

public final class ParserMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final ParserMessage DEFAULT_INSTANCE = new ParserMessage();
  public static final ProtoExtension parserExtension;
  private ActivityKeyNine detail;
  private int bits;
  private int size;
  private float scale;
  private boolean isReady;
  private boolean isEnabled;
  private ProtoList entries = ProtoArrayList.EMPTY;

  static {
    GeneratedMessageLite.registerDefaultInstance(ParserMessage.class, DEFAULT_INSTANCE);
    // Calling ParserContainer.getDefaultInstance here triggers that class's initialization if it
    // has not already run.
    ParserContainer containerDefault = ParserContainer.getDefaultInstance();
    FieldType fieldType = FieldType.MESSAGE;
    ExtensionDescriptor descriptor = new ExtensionDescriptor(fieldType);
    // DEFAULT_INSTANCE is assigned by its field initializer before this block, since static
    // initializers run in textual order, so the extension never receives null.
    parserExtension = new ProtoExtension(containerDefault, DEFAULT_INSTANCE, DEFAULT_INSTANCE, descriptor);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite method, int methodToInvoke) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {"", "", ActivityKeyNine.class, "", "", "", "", "", ZeroToTwoEnumVerifier.INSTANCE};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ParserMessage();
      case 4:
        return new ProtoBuilder(5);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static ParserMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
