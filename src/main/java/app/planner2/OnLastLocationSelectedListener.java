package app.planner2;

/**
 * The listener of the saved-places row (MultiTypeAdapter2 typeid 5): the place search screen, to
 * which a tapped or long-pressed row casts it.
 */
public interface OnLastLocationSelectedListener {
}
