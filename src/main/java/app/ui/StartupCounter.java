package app.ui;

/**
 * A count the main screen's view model sets back to 0 each time one is built.
 */
public final class StartupCounter {
    public static int count;
}
