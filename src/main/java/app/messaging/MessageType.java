/*
 * Message kinds for a MessageData, numbered 0 to 3, with a() returning the number given to each
 * constant.
 */
package app.messaging;

import gd.b_2;

/** All possible message types */
public enum MessageType implements b_2 {

  UNKNOWN(0),

  DATA_MESSAGE(1),

  TOPIC(2),

  DISPLAY_NOTIFICATION(3);

  public final int number;

  MessageType(int number) {
    this.number = number;
  }

  @Override
  public final int a() {
    return number;
  }
}
