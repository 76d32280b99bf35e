package strings;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

import pl.bralenor.mka.imka.ui.ScanTextActivity;

import kotlin.jvm.functions.Function2;

/**
 * The text scan screen's result callback (kind 1), which its frame analyzer calls with the text
 * and the code read from a frame: the text goes back to the screen that opened the scan as the
 * "value" extra it reads (VehicleNumberWizardActivity's launcher, CallbackDispatcher), and the
 * screen closes. Written from its callers; the first commit holds only its constructor call.
 */
public final class AppStrings implements Function2 {
    public final Object target;
    public final int kind;

    public AppStrings(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object text, Object code) {
        ScanTextActivity activity = (ScanTextActivity) target;
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("value", (String) text));
        activity.finish();
        return Unit.INSTANCE;
    }
}
