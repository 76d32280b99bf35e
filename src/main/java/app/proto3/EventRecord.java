/*
 * Message type with title and description strings, a kind int, a flagged boolean and a bitField0,
 * registered as a default instance when the class loads. n follows the same operation codes as
 * ContactInfo, returning f4_2(15, 0) for code 5. Its descriptor table includes
 * EventStatusVerifier.INSTANCE, which accepts exactly the stored kinds 0 to 4 that getKind
 * translates. getDefaultInstance and getDefaultEvent return one shared object.
 */
package app.proto3;

import app.proto2.f4_2;
import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.p1_2;

public final class EventRecord extends o0_2 implements i1_2 {

  private static final EventRecord DEFAULT_INSTANCE;
  public static EventRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    EventRecord defaultInstance = new EventRecord();
    DEFAULT_INSTANCE = defaultInstance;
    o0_2.i(EventRecord.class, defaultInstance);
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
            EventStatusVerifier.INSTANCE,
            "",
            "",
          });
      }
      case 4: {
        return new EventRecord();
      }
      case 5: {
        return new f4_2(15, 0);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      default: {
        // Any code other than 1, 3, 4, 5 or 6 lands here, replacing the starting value 2 with 0
        // for a null argument or 1 otherwise.
        memoizedIsInitialized = (argument == null) ? (byte) 0 : (byte) 1;
        return null;
      }
    }
  }

  private int bitField0;

  private String title;

  private String description;

  private int kind;

  private byte memoizedIsInitialized = 2;

  private boolean flagged;

  {
    title = "";
    description = "";
  }

  public static EventRecord getDefaultEvent() {
    return DEFAULT_INSTANCE;
  }

  public final String getTitle() {
    return title;
  }

  public final String getDescription() {
    return description;
  }

  // Maps stored values 0..4 to 1..5; anything else yields 1.
  public final int getKind() {
    // For example, a stored 2 returns 3, while stored values 0 and 9 both return 1, so callers
    // cannot tell them apart.
    int ret = kind;
    if (ret == 0) {
      return 1;
    }
    switch(ret) {
      case 1: return 2;
      case 2: return 3;
      case 3: return 4;
      case 4: return 5;
      default: return 1;
    }
  }
}
