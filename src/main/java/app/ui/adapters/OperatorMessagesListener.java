package app.ui.adapters;

/**
 * The operators' messages list's host; the rows' click handler reaches it through this type.
 */
public interface OperatorMessagesListener {
}
