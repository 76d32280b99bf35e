// Stands in for androidx.core.view.ViewCompat under its R8 name: p is setAccessibilityPaneTitle, h getWindowInsetsController.
package p1;

public final class h1_2 {
    private h1_2() {
    }

    public static void p(android.view.View view, CharSequence title) {
        androidx.core.view.ViewCompat.setAccessibilityPaneTitle(view, title);
    }

    public static androidx.core.view.WindowInsetsControllerCompat h(android.view.View view) {
        return androidx.core.view.ViewCompat.getWindowInsetsController(view);
    }
}
