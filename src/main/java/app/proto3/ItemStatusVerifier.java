/*
 * Accepts only the ints 0, 1 and 2, so a(3) and a(-1) return false; SyncRequest's descriptor table
 * holds the shared INSTANCE.
 */
package app.proto3;

import app.proto2.r0_2;

public final class ItemStatusVerifier implements r0_2 {

  public ItemStatusVerifier() {}

  public static final ItemStatusVerifier INSTANCE;
  static {
    INSTANCE = new ItemStatusVerifier();
  }

  @Override public final boolean a(int value) {
    boolean res;
    switch(value) {
      case 0: case 1: case 2: {res = true; break;}
      default: {res = false;}
    }return res;
  }
}
