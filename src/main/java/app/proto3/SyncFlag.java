/*
 * Message type with an int value, a b0_2 data field that starts as b0_2.g, and a bitField0. Its n
 * always reports 1 for code 1 and returns null for unrecognized codes without storing anything,
 * while code 5 yields f4_2(12, 0). A default instance is registered when the class loads, and
 * SyncBatch's descriptor table names this class.
 */
package app.proto3;

import app.proto2.b0_2;
import app.proto2.f4_2;
import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.p1_2;

public final class SyncFlag extends o0_2 implements i1_2 {

  private static final SyncFlag DEFAULT_INSTANCE;
  public static SyncFlag getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    SyncFlag defaultInstance = new SyncFlag();
    DEFAULT_INSTANCE = defaultInstance;
    o0_2.i(SyncFlag.class, defaultInstance);
  }

  @Override
  public final Object n(
      o0_2 argument,
      int method) {
    // Dispatches on the message runtime's operation code.
    switch(method) {
      case 1: {
        return (byte) 1;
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
        return new SyncFlag();
      }
      case 5: {
        return new f4_2(12, 0);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

  private int bitField0;

  private int value;

  private b0_2 data = b0_2.g;
}
