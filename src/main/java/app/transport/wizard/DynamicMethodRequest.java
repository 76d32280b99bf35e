package app.transport.wizard;

/**
 * The listener a SimpleItemHolder row keeps. No adapter of the app builds such a row, so nothing
 * tells what it is called for: it has no members.
 */
public interface DynamicMethodRequest {
}
