/*
 * Builder seeded with SyncResponse's default instance; SyncResponse.n returns a new one for code
 * 5.
 */
package app.proto3;

import app.proto2.k0_2;

/** Builder for {@link SyncResponse}. */
public final class SyncRequestBuilder extends k0_2 {

  public SyncRequestBuilder() {
    super(SyncResponse.getDefaultInstance());
  }
}
