package app.proto3;

import app.proto2.r0_2;
import proto.ApiHelpers;

/** Accepts values that {@link ApiHelpers#nextCode(int)} maps to a non-zero code. */
public final class ItemTypeVerifier implements r0_2 {

  public ItemTypeVerifier() {}

  public static final ItemTypeVerifier INSTANCE;
  static {
    INSTANCE = new ItemTypeVerifier();
  }

  @Override
  public final boolean a(int forVal) {
    return ApiHelpers.nextCode(forVal) != 0;
  }

}
