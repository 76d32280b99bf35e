// Stands in for R8's merge of activity-result contracts under its R8 name, one contract per kind: 1 is androidx.activity.result.contract.ActivityResultContracts.RequestPermission (launched with a permission name), 5 com.journeyapps.barcodescanner.ScanContract (its callbacks read a ScanIntentResult).
package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.journeyapps.barcodescanner.ScanContract;

public class a_2 extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract contract;

    public a_2(int kind) {
        if (kind == 1) {
            contract = new ActivityResultContracts.RequestPermission();
        } else if (kind == 5) {
            contract = new ScanContract();
        } else {
            throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }
}
