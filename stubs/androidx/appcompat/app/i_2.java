// Stands in for androidx.appcompat.app.AlertDialog under its R8 name.
package androidx.appcompat.app;

import android.content.Context;

public class i_2 extends AlertDialog {
    public i_2(Context context) {
        super(context);
    }
}
