/*
 * Immutable carrier for one message's metadata. It has twelve public final fields, typed with the
 * MessageType, PlatformType and EventType enums where a kind is named, and the constructor sets
 * each one once.
 */
package app.messaging;

/**
 * MessageData represents a message's metadata.
 */
public final class MessageData {
  public final long timestamp;
  public final String messageId;
  public final String from;
  public final MessageType messageType;
  public final PlatformType platform;
  public final String title;
  public final String body;
  public final int ttl;
  public final String color;
  public final EventType eventType;
  public final String link;
  public final String tag;

  public MessageData(
      long timestamp,
      String messageId,
      String from,
      MessageType messageType,
      PlatformType platform,
      String title,
      String body,
      int ttl,
      String color,
      EventType eventType,
      String link,
      String tag) {

    // Arguments are stored exactly as passed, with no null or range checks, so any ttl value or
    // null string is accepted.
    this.timestamp = timestamp;
    this.messageId = messageId;
    this.from = from;
    this.messageType = messageType;
    this.platform = platform;
    this.title = title;
    this.body = body;
    this.ttl = ttl;
    this.color = color;
    this.eventType = eventType;
    this.link = link;
    this.tag = tag;
  }

}
