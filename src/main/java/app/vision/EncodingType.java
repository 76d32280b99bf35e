package app.vision;

/**
 * Represents a numeric encoding: default, signed or fixed.
 */
public enum EncodingType {
  /**
   * Reordering these constants changes the values their ordinal() returns.
   */
  DEFAULT,

  SIGNED,

  FIXED
}
