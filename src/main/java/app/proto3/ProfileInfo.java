/*
 * Message type with displayName and email strings, both empty in a fresh instance; the class
 * builds one default instance when it loads and registers it through o0_2.i. For code 5 n returns
 * f4_2(13, 0), and the other codes mirror ContactInfo, including the initialized byte kept in
 * memoizedIsInitialized. getDefaultProfile returns the same object as getDefaultInstance, and
 * SyncResponse.getProfile uses it when its field is null.
 */
package app.proto3;

import app.proto2.f4_2;
import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.p1_2;

public final class ProfileInfo extends o0_2 implements i1_2 {

  private static final ProfileInfo DEFAULT_INSTANCE;
  public static ProfileInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    ProfileInfo defaultInstance = new ProfileInfo();
    DEFAULT_INSTANCE = defaultInstance;
    o0_2.i(ProfileInfo.class, defaultInstance);
  }

  @Override
  public final Object n(
      o0_2 argument,
      int method) {
    // Dispatches on the message runtime's operation code.
    switch(method) {
      case 1: {
        return memoizedIsInitialized;
      }
      case 3: {
        return new p1_2(
          DEFAULT_INSTANCE,
          "",
          new Object[] {
            "",
            "",
            "",
          });
      }
      case 4: {
        return new ProfileInfo();
      }
      case 5: {
        return new f4_2(13, 0);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      default: {
        // Codes other than 1, 3, 4, 5 and 6 end here, storing 1 for a non-null argument or 0 for
        // null, and returning null.
        memoizedIsInitialized = (argument == null) ? (byte) 0 : (byte) 1;
        return null;
      }
    }
  }

  private int bitField0;

  private String displayName;

  private String email;

  private byte memoizedIsInitialized = 2;

  {
    displayName = "";
    email = "";
  }

  public static ProfileInfo getDefaultProfile() {
    return DEFAULT_INSTANCE;
  }

  public final String getDisplayName() {
    return displayName;
  }

  public final String getEmail() {
    return email;
  }
}
