/*
 * Suppresses or resumes layout on a ViewGroup, calling the platform method directly from API 29
 * and, below that, trying the same call on each request.
 */
package app.vision;

import android.os.Build;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public abstract class LayoutSuppressor {
    /**
     * Starts true and is only ever cleared, so after one NoSuchMethodError every later call below
     * API 29 returns at once.
     */
    public static boolean suppressLayoutAvailable = true;
    public static Method suppressLayoutMethod;
    public static boolean suppressLayoutFlag;

    public static void suppressLayout(ViewGroup viewGroup, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            viewGroup.suppressLayout(suppress);
            return;
        }
        if (!suppressLayoutAvailable) {
            return;
        }
        // Older platforms may lack the method; stop trying once it is missing.
        try {
            viewGroup.suppressLayout(suppress);
        } catch (NoSuchMethodError e) {
            suppressLayoutAvailable = false;
        }
    }
}
