/*
 * Event kinds for a MessageData, numbered 0 to 2, with a() returning each constant's number.
 */
package app.messaging;

import gd.b_2;

/** Identifies the {@link MessageData} event. */
public enum EventType implements b_2 {

  UNKNOWN_EVENT(0),

  MESSAGE_DELIVERED(1),

  MESSAGE_OPEN(2);

  public final int number;

  EventType(int number) {
    this.number = number;
  }

  @Override
  public final int a() {
    return number;
  }
}
