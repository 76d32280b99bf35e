// Stands in for ZXing's IntentIntegrator.parseActivityResult (zxing-android-embedded), under the name IxvaToListActivity calls.
package scanner;

import android.content.Intent;

import androidx.appcompat.widget.b4_2;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public final class ScanResultParser {
    private ScanResultParser() {
    }

    public static b4_2 parseActivityResult(int requestCode, int resultCode, Intent intent) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        return result == null ? null : new b4_2(result.getContents());
    }
}
