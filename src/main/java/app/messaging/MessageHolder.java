/*
 * Holds one MessageData in a final field; loading the class also constructs an s_2 and discards
 * it.
 */
package app.messaging;

import androidx.fragment.app.s_2;

/**
 * Wraps a {@link MessageData}.
 */
public final class MessageHolder {

  public static final int NONE =
      0;

  static {
    new s_2(7);
  }

  public final MessageData data;

  public MessageHolder(MessageData data) {
    this.data = data;
  }

}
