/*
 * Message type holding a phone string and an address string, both set to empty strings by the
 * instance initializer. When the class loads it creates a default instance and registers it
 * through o0_2.i. n creates new instances, hands out the default, builds a p1_2 descriptor, and
 * reports or stores an initialized byte. getDefaultInstance and getDefaultContact return the same
 * object, which SyncResponse.getContact uses when its field is null.
 */
package app.proto3;

import app.proto2.f4_2;
import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.p1_2;

public final class ContactInfo extends o0_2 implements i1_2 {

  private static final ContactInfo DEFAULT_INSTANCE;

  public static ContactInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    ContactInfo defaultInstance = new ContactInfo();
    DEFAULT_INSTANCE = defaultInstance;
    o0_2.i(ContactInfo.class, defaultInstance);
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
        return new ContactInfo();
      }
      case 5: {
        return new f4_2(14, 0);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      default: {
        // memoizedIsInitialized starts at 2, and this branch overwrites it with 0 for a null
        // argument or 1 otherwise; case 1 then returns whatever was last stored.
        memoizedIsInitialized = (argument == null) ? (byte) 0 : (byte) 1;
        return null;
      }
    }
  }

  private int bitField0;

  private String phone;

  private String address;

  private byte memoizedIsInitialized = 2;

  {
    phone = "";
    address = "";
  }

  public static ContactInfo getDefaultContact() {
    return DEFAULT_INSTANCE;
  }

  public final String getPhone() {
    return phone;
  }

  public final String getAddress() {
    return address;
  }
}
