// Stands in for one of androidx.activity's ActivityResultContracts under its R8 name: the main screen registers it at construction with an empty callback and never launches it, so which one is not pinned down; this hands on to StartActivityForResult.
package d;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class c_2 extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract contract = new ActivityResultContracts.StartActivityForResult();

    @Override
    @SuppressWarnings("unchecked")
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
