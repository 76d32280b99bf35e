// Stands in for androidx.appcompat.widget.ResourceManagerInternal under its R8 name: d() is get(), f(context, resId) getDrawable(context, resId).
package androidx.appcompat.widget;

public final class p2_2 {
    private static p2_2 instance;

    private final ResourceManagerInternal manager;

    private p2_2(ResourceManagerInternal manager) {
        this.manager = manager;
    }

    /** get() */
    public static synchronized p2_2 d() {
        if (instance == null) {
            instance = new p2_2(ResourceManagerInternal.get());
        }
        return instance;
    }

    /** getDrawable(context, resId) */
    public android.graphics.drawable.Drawable f(android.content.Context context, int resId) {
        return manager.getDrawable(context, resId);
    }
}
