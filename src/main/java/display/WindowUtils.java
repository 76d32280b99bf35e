package display;

import android.view.View;

/**
 * The look every screen's window gets.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * Dark icons on the navigation bar, which the screens draw light (API 26 and later).
     */
    public static void applyDecorStyle(View decorView) {
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
