// Stands in for androidx.appcompat.app.AlertDialog.Builder under its R8 name: create() gives the dialog as i_2 with the view set on the builder.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class h_2 extends AlertDialog.Builder {
    private final Context context;
    private View view;

    public h_2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public h_2 setView(View view) {
        super.setView(view);
        this.view = view;
        return this;
    }

    @Override
    public i_2 create() {
        i_2 dialog = new i_2(context);
        dialog.setView(view);
        return dialog;
    }
}
