package insets;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Stands in for androidx.core's ViewCompat.getWindowInsetsController under the name UiPostAction
 * calls it, where R8 inlined the controller's implementation (impl.showKeyboard()): each member hands
 * on to the real library, the keyboard shown as the IME insets type.
 */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static Controller getInsetsController(View view) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(view);
        return controller == null ? null : new Controller(controller);
    }

    public static final class Controller {
        public final Impl impl;

        Controller(WindowInsetsControllerCompat controller) {
            this.impl = new Impl(controller);
        }
    }

    public static final class Impl {
        private final WindowInsetsControllerCompat controller;

        Impl(WindowInsetsControllerCompat controller) {
            this.controller = controller;
        }

        public void showKeyboard() {
            controller.show(WindowInsetsCompat.Type.ime());
        }
    }
}
