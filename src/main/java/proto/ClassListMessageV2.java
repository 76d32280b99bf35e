/*
 * Defines a second list message whose field description names ClassListEntryV2.class. j answers
 * the same request numbers as ClassListMessage with this class's default, new instances and
 * builders. The default instance is created and registered in the static initializer before any
 * caller can reach it.
 */
package proto;

public final class ClassListMessageV2 extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final ClassListMessageV2 DEFAULT_INSTANCE;
  /**
   * Starts from the shared ByteStringEmpty.t reference, the same starting value ClassListMessage
   * uses.
   */
  private zi_2 classList_ = ByteStringEmpty.t;

  static {
    ClassListMessageV2 instance = new ClassListMessageV2();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.e(ClassListMessageV2.class, instance);
  }

  public static ClassListMessageV2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Example: i=5 gives index 4 and returns a ClassListBuilder; i=2 gives index 1, matches no
   * branch and returns null.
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
          // The ClassListHolderV2 cast selects a different ClassListBuilder overload from the one
          // ClassListMessage uses, so both message types share one builder class.
          return new ClassListBuilder((ClassListHolderV2) null);
        }
        return new ClassListMessageV2();
      }
      return new RawMessageInfo(
          DEFAULT_INSTANCE,
          "",
          new Object[]{
              "",
              ClassListEntryV2.class
          });
    }
    return Byte.valueOf((byte) 1);
  }
}
