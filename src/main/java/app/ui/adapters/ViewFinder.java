package app.ui.adapters;

/**
 * The special notifications pager's host; the pages' call-to-action handlers reach it through this
 * type.
 */
public interface ViewFinder {
}
