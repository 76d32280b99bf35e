package app.proto3;

import app.vision.ContextDefaults;
import app.proto2.r0_2;

public final class KindVerifier implements r0_2 {

  public KindVerifier() {}

  public static final KindVerifier INSTANCE = new KindVerifier();

  @Override
  public final boolean a(int value) {
    return ContextDefaults.resolve(value) != 0;
  }
}
