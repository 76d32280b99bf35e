/*
 * Holds a message with a flags int, an Object-typed value and a float threshold, registered as a
 * shared default instance that dynamicMethod returns alongside new instances, schema info and a
 * TypeSelector builder.
 */
package proto;

public final class TaggedMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final TaggedMessage DEFAULT_INSTANCE = new TaggedMessage();
  private int flags;
  private Object value;
  private float threshold;

  static {
    GeneratedMessageLite.registerDefaultInstance(TaggedMessage.class, DEFAULT_INSTANCE);
  }

  public TaggedMessage() {
    // Sets flags explicitly to 0, the value an int field already gets, so every instance,
    // DEFAULT_INSTANCE included, starts at 0.
    flags = 0;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite method, int methodToInvoke) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {"", "", "", ValueEntry.class};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new TaggedMessage();
      case 4:
        return new TypeSelector(13, 0);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static TaggedMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
