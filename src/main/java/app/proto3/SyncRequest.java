/*
 * Request message with a revision, an items list, an extras byte field and a name, plus a default
 * instance registered when the class loads. parseFrom turns a byte array into an instance: empty
 * input yields the shared default, and other input fills a fresh instance through the s1_2 schema
 * that n1_2.c returns for the class. Failures leave parseFrom either as x0_2 or as the original
 * throwable, rethrown through throwUoe.
 */
package app.proto3;

import app.proto.m_2;
import app.proto2.b0_2;
import app.proto2.f0_2;
import app.proto2.f4_2;
import app.proto2.i1_2;
import app.proto2.n1_2;
import app.proto2.o0_2;
import app.proto2.o1_2;
import app.proto2.p1_2;
import app.proto2.s1_2;
import app.proto2.u0_2;
import app.proto2.x0_2;
import app.proto2.y1_2;

import java.io.IOException;

/** Request container for synchronization operations. */
public final class SyncRequest extends o0_2 implements
    i1_2 {

  public SyncRequest(){}

  private static final SyncRequest DEFAULT_INSTANCE;
  public static SyncRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  static {
    SyncRequest defaultInstance = new SyncRequest();
    DEFAULT_INSTANCE = defaultInstance;
    o0_2.i(SyncRequest.class, defaultInstance);
  }

  private byte memoizedIsInitialized = 2;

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
            SyncResponse.class,
            "",
            ItemStatusVerifier.INSTANCE,
            "",
            "",
          });
      }
      case 4: {
        return new SyncRequest();
      }
      case 5: {
        return new f4_2(16, 0);
      }
      case 6: {
        return DEFAULT_INSTANCE;
      }
      default: {
        memoizedIsInitialized = (argument == null) ? (byte) 0 : (byte) 1;
        return null;
      }
    }
  }

  private int bitField0;

  private int revision;

  private u0_2 items;

  private b0_2 extras;

  private String name;

  {
    items = o1_2.t;
    name = "";
    extras = b0_2.g;
  }

  public final u0_2 getItems() {
    return items;
  }

  public static SyncRequest parseFrom(byte[] bytes, f0_2 registry) {
    try {
      o0_2 ret = DEFAULT_INSTANCE;
      // A zero-length array skips parsing and returns DEFAULT_INSTANCE after the check below. A
      // null array throws NullPointerException here, which the outer catch rethrows unchanged.
      if (bytes.length != 0) {
        // Code 4 yields a new SyncRequest, so parsing never writes into the shared default.
        ret = (o0_2) DEFAULT_INSTANCE.n(null, 4);
        try {
          s1_2 schema = n1_2.c.a(ret.getClass());
          // The whole array, from offset 0 to bytes.length, is read in one call using an m_2 that
          // wraps the caller's registry, and b is then called on the same instance.
          schema.i(ret, bytes, 0, bytes.length, new m_2(registry));
          schema.b(ret);
        } catch (x0_2 e) {
          throw e;
        } catch (y1_2 e) {
          throw new x0_2(e.getMessage());
        } catch (IOException e) {
          if (e.getCause() instanceof x0_2) {
            throw (x0_2) e.getCause();
          }
          throw new x0_2(e);
        } catch (IndexOutOfBoundsException e) {
          throw new x0_2(
                    "While parsing a protocol message,"
                  + " the input ended unexpectedly in the middle"
                  + " of a field.  This could mean either that"
                  + " the input has been truncated or that an"
                  + " embedded message misreported its own length."
               );
        }
      }
      // When o0_2.k rejects the result, the message of a new y1_2 is raised as an x0_2.
      if (ret != null && !o0_2.k(ret, true)) {
        Throwable missing = new y1_2();
        throw new x0_2(missing.getMessage());
      }
      return (SyncRequest) ret;
    } catch (Throwable thrown) {
      // Catching Throwable and rethrowing through throwUoe lets any exception, checked or not,
      // leave parseFrom, although parseFrom declares none.
      throw throwUoe(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException throwUoe(Throwable throwable) throws T {
    // Erasure makes the cast to T unchecked at run time, so the same object is thrown; the
    // RuntimeException return type only lets callers write throw throwUoe(...).
    throw (T) throwable;
  }
}
