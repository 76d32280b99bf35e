/*
 * Builder seeded with SyncEntry's default instance; SyncEntry.n returns a new one for code 5.
 */
package app.proto3;

import app.proto2.k0_2;

public final class SyncBuilder extends k0_2 {

  public SyncBuilder() {
    super(SyncEntry.getDefaultInstance());
  }
}
