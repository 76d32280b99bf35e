/*
 * Holds a message of two floats, two headers, three lists, a byte string and a mode, registered as
 * a shared default instance; dynamicMethod serves its memo byte, schema info, new instances, an
 * extendable builder and that default.
 */
package proto;

public final class ProfileMessage extends ProtoMessageBase {
  private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
  private int bits;
  private float weight;
  private float ratio;
  private ProfileHeader header;
  private ProfileHeader footer;
  private ProtoList payload = ProtoArrayList.EMPTY;
  /**
   * Field initializers run in order, so payload, names and tags all start as the same
   * ProtoArrayList.EMPTY object.
   */
  private ProtoList names = payload;
  private ByteString aliases = ByteString.EMPTY;
  private ProtoList tags = names;
  private ProfileMode mode;
  private byte memoizedIsInitialized = (byte) 2;

  static {
    GeneratedMessageLite.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite method, int methodToInvoke) {
    switch (methodToInvoke - 1) {
      case 0:
        return memoizedIsInitialized;
      case 2:
        Object[] objects = new Object[] {"", "", "", ProfileEntry.class, "", "", ProfileItem.class, "", "", ProfileValue.class, "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProfileMessage();
      case 4:
        // The cast on null selects the ExtendableBuilder constructor that takes shared.BuilderTag.
        return new ExtendableBuilder((shared.BuilderTag) null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        memoizedIsInitialized = (method == null) ? (byte) 0 : (byte) 1;
        return null;
    }
  }

  public static ProfileMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
