/*
 * Defines a message with one list field, classList_, whose element type is given to the
 * field-description record as ClassListEntry.class. Its shared default instance is built and
 * registered at class load. j hands out that default, new instances, ClassListBuilder objects or
 * the description, depending on the request number.
 */
package proto;

public final class ClassListMessage extends GeneratedMessageLite
    implements MessageLiteOrBuilder {
  private static final ClassListMessage DEFAULT_INSTANCE;
  /**
   * Every new instance, the default included, starts out referring to the shared ByteStringEmpty.t
   * value.
   */
  private zi_2 classList_ = ByteStringEmpty.t;

  static {
    ClassListMessage instance = new ClassListMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.e(ClassListMessage.class, instance);
  }

  public static ClassListMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Same numbering as the other messages here: i=1 gives byte 1, i=3 the description, i=4 a new
   * message, i=5 a builder, i=6 the default, and anything else null.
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
          // Casting null to ClassListHolder picks which ClassListBuilder constructor runs.
          return new ClassListBuilder((ClassListHolder) null);
        }
        return new ClassListMessage();
      }
      return new RawMessageInfo(
          DEFAULT_INSTANCE,
          "",
          new Object[]{
              "",
              ClassListEntry.class
          });
    }
    return Byte.valueOf((byte) 1);
  }
}
