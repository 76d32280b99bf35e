// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog under its R8 name.
package ib;

public class e_2 extends com.google.android.material.bottomsheet.BottomSheetDialog {
    public e_2(android.content.Context context, int theme) {
        super(context, theme);
    }
}
