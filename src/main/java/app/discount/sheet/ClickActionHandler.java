package app.discount.sheet;

/**
 * Marks a screen that hands itself to a discount sheet or a pager adapter as the one that handles
 * their clicks; the callers reach no member through it.
 */
public interface ClickActionHandler {
}
