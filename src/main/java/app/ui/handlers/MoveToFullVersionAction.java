/*
 * No-argument action for MoveToFullVersionActivity that returns Unit: type 0 opens the address in
 * the mka_address_http string with a VIEW intent, and any other type closes the activity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.MoveToFullVersionActivity;

public final class MoveToFullVersionAction extends lh.i_2 implements kh.a_2 {
    public final int type;
    public final MoveToFullVersionActivity activity;

    @Override
    public final Object a() {
        switch (this.type) {
            case 0:
                runAction();
                break;
            default:
                runAction();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final void runAction() {
        MoveToFullVersionActivity activity2 = this.activity;
        switch (this.type) {
            case 0:
                activity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity2.getResources().getString(R.string.mka_address_http))));
                return;
            default:
                activity2.finish();
                return;
        }
    }

    public MoveToFullVersionAction(MoveToFullVersionActivity moveToFullVersionActivity, int i) {
        // Passes 0 to lh.i_2.
        super(0);
        this.type = i;
        this.activity = moveToFullVersionActivity;
    }
}
