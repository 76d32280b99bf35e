/*
 * Holds a message whose only field is a list of items, registered once as a shared default
 * instance that dynamicMethod can return.
 */
package proto;

public final class ListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static final ListMessage DEFAULT_INSTANCE = new ListMessage();
  /**
   * New instances start by sharing the ItemListEmpty.EMPTY object rather than allocating their own
   * list.
   */
  private ItemList items = ItemListEmpty.EMPTY;

  static {
    GeneratedMessageLite.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite method, int methodToInvoke) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ListMessage();
      case 4:
        // The cast to AbstractBase picks which MessageInitializer constructor receives the null.
        return new MessageInitializer((AbstractBase) null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static ListMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
