/*
 * Accepts an int only when it is 0 through 4, the same range EventRecord.getKind translates;
 * EventRecord's descriptor table holds the shared INSTANCE.
 */
package app.proto3;

import app.proto2.r0_2;

public final class EventStatusVerifier implements r0_2 {

  public EventStatusVerifier() {}

  public static final EventStatusVerifier INSTANCE = new EventStatusVerifier();

  @Override
  public final boolean a(int value) {
    boolean ret;
    switch(value) {
      case 0: case 1: case 2: case 3: case 4: {ret = true; break;}
      default: {ret = false;}
    }return ret;
  }
}
