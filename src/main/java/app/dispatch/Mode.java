package app.dispatch;

/**
 * The page states of the planner's search screens, kept as numbers (1 and up, R8's unboxed enum
 * form): ordinal gives a state's place in the enum.
 */
public final class Mode {
    /** The field is empty: the start icon finds the user's own location. */
    public static final int MODE_SEARCH = 1;
    /** Text is typed: the start icon clears it. */
    public static final int MODE_EDIT = 2;

    public static int ordinal(int value) {
        return value - 1;
    }
}
