package app.planner2;

/**
 * Told which icon of the saved-place icon row (MultiTypeAdapter2 typeid 6) was tapped: the add
 * and edit screens of a saved place.
 */
public interface SavedLocationIconListener {
    void onIconSelected(int iconType);
}
