/*
 * Defines a message holding a map field and an anchor, and tracks its initialized state in a byte
 * that starts at 2. Its j method both reads and writes that byte, besides handing out the default
 * instance, new instances, a MessageSelector builder or the field description.
 */
package proto;

public final class VisibilityMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final VisibilityMessage DEFAULT_INSTANCE;
  private int bitField;
  /**
   * j returns this byte for i=1 and overwrites it with 0 or 1 for request numbers it does not
   * otherwise handle.
   */
  private byte memoizedIsInitialized = 2;
  private ProtoMap defaultValue_ = EmptyProtoMap.t;
  private AnchorType anchor_;

  /**
   * Example: on a fresh message, i=1 returns 2. A later i=2 with a non-null message stores 1 and
   * returns null, after which i=1 returns 1; with a null message it stores 0 instead.
   */
  @Override
  public final Object j(GeneratedMessageLite message, int i) {
    int index = i - 1;
    if (index != 0) {
      // Starts at 1 and drops to 0 only when the fallback branch gets a null message.
      int value = 1;
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              if (message == null) {
                value = 0;
              }
              this.memoizedIsInitialized = Byte.valueOf((byte) value);
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new MessageSelector(27, null);
        }
        return new VisibilityMessage();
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
    return Byte.valueOf(this.memoizedIsInitialized);
  }

  public static VisibilityMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    // Built once at class load; this object is what getDefaultInstance and request i=6 return.
    VisibilityMessage instance = new VisibilityMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.e(VisibilityMessage.class, instance);
  }
}
