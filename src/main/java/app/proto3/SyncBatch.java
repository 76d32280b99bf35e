/*
 * Message type with a single list field, flags, which starts as o1_2.t; its descriptor table names
 * SyncFlag.class. Unlike ContactInfo it keeps no initialized byte: code 1 always answers 1, and
 * unrecognized codes return null without changing any state. A default instance is created and
 * registered when the class loads, and SyncResponse holds a SyncBatch field.
 */
package app.proto3;

import app.proto2.f4_2;
import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.o1_2;
import app.proto2.p1_2;
import app.proto2.u0_2;

public final class SyncBatch extends o0_2 implements i1_2 {

  private static final SyncBatch DEFAULT_INSTANCE;
  public static SyncBatch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    SyncBatch defaultInstance = new SyncBatch();
    DEFAULT_INSTANCE = defaultInstance;
    o0_2.i(SyncBatch.class, defaultInstance);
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
            SyncFlag.class,
          });
      }
      case 4: {
        return new SyncBatch();
      }
      case 5: {
        return new f4_2(11, 0);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

  private u0_2 flags;

  {
    flags = o1_2.t;
  }
}
