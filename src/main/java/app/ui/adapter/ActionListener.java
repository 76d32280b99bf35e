package app.ui.adapter;

/**
 * The screen that the free ticket package rows (ActionViewHolder, ClickViewHolder) report to; the
 * rows only check that one is set (ItemClickAction kinds 10 and 11), so it has no members.
 */
public interface ActionListener {
}
