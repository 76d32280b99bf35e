// Stands in for com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback under its R8 name: b is onSlide, c onStateChanged.
package ib;

public abstract class b_2 extends com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback {
    /** onSlide(bottomSheet, slideOffset) */
    public abstract void b(android.view.View bottomSheet, float slideOffset);

    /** onStateChanged(bottomSheet, newState) */
    public abstract void c(android.view.View bottomSheet, int newState);

    @Override
    public final void onSlide(android.view.View bottomSheet, float slideOffset) {
        b(bottomSheet, slideOffset);
    }

    @Override
    public final void onStateChanged(android.view.View bottomSheet, int newState) {
        c(bottomSheet, newState);
    }
}
