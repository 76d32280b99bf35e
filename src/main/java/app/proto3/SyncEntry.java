/*
 * Message holding a start index and an end index, with bitField0 recording which of them were set.
 * n creates instances, returns the default, and answers code 5 with a new SyncBuilder instead of
 * an f4_2. newBuilder obtains its builder through d() on the default instance. The static setters
 * write directly into whatever instance they are given, and SyncResponse's descriptor table names
 * this class twice.
 */
package app.proto3;

import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.p1_2;

public final class SyncEntry extends o0_2 implements i1_2 {

  private static final SyncEntry DEFAULT_INSTANCE;
  public static SyncEntry getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    SyncEntry defaultInstance = new SyncEntry();
    DEFAULT_INSTANCE = defaultInstance;
    o0_2.i(SyncEntry.class, defaultInstance);
  }

  private byte memoizedIsInitialized = 2;

  // Dispatches on the message runtime's operation code.
  @Override public final Object n(
      o0_2 argument, int method) {
    switch(method) {
      case 1: return memoizedIsInitialized;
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
      case 4: return new SyncEntry();
      case 5: return new SyncBuilder();
      case 6: return DEFAULT_INSTANCE;
      default: {
        memoizedIsInitialized = (argument == null) ? (byte) 0 : (byte) 1;
        return null;
      }
    }
  }

  public static SyncBuilder newBuilder() {
    // The cast throws ClassCastException if d() yields anything other than a SyncBuilder.
    return (SyncBuilder) DEFAULT_INSTANCE.d();
  }

  public final int getStartIndex() {
    return startIndex;
  }

  private int bitField0;
  private int startIndex;
  private int endIndex;


  /**
   * Setting the start index sets bit 1 and setting the end index sets bit 2, so after both calls
   * bitField0 is 3; neither bit is ever cleared here.
   */
  public static void setStartIndex(int value, SyncEntry modified) {
    modified.bitField0 |= 1;
    modified.startIndex = value;
  }

  public static void setEndIndex(int value, SyncEntry modified) {
    modified.bitField0 |= 2;
    modified.endIndex = value;
  }

  public final int getEndIndex() {
    return endIndex;
  }
}
