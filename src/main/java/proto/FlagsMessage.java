/*
 * Holds a message with an int level and two booleans, registered as a shared default instance and
 * served through the numbered requests of dynamicMethod.
 */
package proto;

public final class FlagsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final FlagsMessage DEFAULT_INSTANCE = new FlagsMessage();
  private int level;
  private boolean active;
  private boolean enabled;

  static {
    GeneratedMessageLite.registerDefaultInstance(FlagsMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite method, int methodToInvoke) {
    switch (methodToInvoke - 1) {
      case 0:
        // Returns a constant 1 because this class keeps no memo byte to read.
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {"", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new FlagsMessage();
      case 4:
        return new ProtoBuilderHelper(23, null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Every selector outside 1 and 3 to 6, such as 2 or 7, returns null and changes no state.
        return null;
    }
  }

  public static FlagsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
