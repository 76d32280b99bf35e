/*
 * Message type with a text string and an entries list, which start as an empty string and o1_2.t.
 * Its default instance is exposed as getDefaultNoteInstance rather than getDefaultInstance. Code 1
 * always yields 1, unrecognized codes return null, and the code-3 descriptor also names
 * WaitingPaymentParkingHolder.class.
 */
package app.proto3;

import app.proto2.f4_2;
import app.proto2.i1_2;
import app.proto2.o0_2;
import app.proto2.o1_2;
import app.proto2.p1_2;
import app.proto2.u0_2;

public final class SyncNote extends o0_2 implements i1_2 {

  private static final SyncNote DEFAULT_INSTANCE;
  public static SyncNote getDefaultNoteInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    SyncNote noteInst = new SyncNote();
    DEFAULT_INSTANCE = noteInst;
    o0_2.i(SyncNote.class, noteInst);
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
            WaitingPaymentParkingHolder.class,
          });
      }
      case 4: {
        return new SyncNote();
      }
      case 5: {
        return new f4_2(17, 0);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      default: {
        return null;
      }
    }
  }

  {
    // The block may assign fields declared below it, because simple assignments before a
    // declaration are legal, and the declarations carry no initializers that would overwrite these
    // values afterwards.
    entries = o1_2.t;
    text = "";
  }

  private int bitField0;

  private String text;

  private u0_2 entries;
}
