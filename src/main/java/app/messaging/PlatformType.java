package app.messaging;

import gd.b_2;

/** Android, iOS, Web, ... */
public enum PlatformType implements b_2 {

  UNKNOWN_OS(0),

  /**
   * Android operating system.
   */
  ANDROID(1),

  /**
   * Apple iOS operating system.
   */
  IOS(2),

  WEB(3);

  public final int number;

  PlatformType(int number) {
    this.number = number;
  }

  @Override
  public final int a() {
    return number;
  }
}
