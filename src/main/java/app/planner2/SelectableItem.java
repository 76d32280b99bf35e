/*
 * Marker interface with no members, implemented by LocationMarkerViewHolder.
 */
package app.planner2;

public interface SelectableItem {
}
