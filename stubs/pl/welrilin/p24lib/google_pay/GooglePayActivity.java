// Stands in for the bundled payment SDK's Google Pay screen together with Google Pay's payment sheet
// (play-services-wallet, which no registry serves; Google Pay is a paid service). The SDK's own
// screen (src/main/java/pl/welrilin/p24lib/google_pay/GooglePayActivity.java, kept out) reads its
// gateway address through PaymentUtils.decrypt, which no run reads. Like that screen it shows a
// spinner while it asks the sheet for a payment; the sheet answers cancelled, so the screen closes
// with no result (RESULT_CANCELED, no data), as the SDK's screen does on the sheet's cancel.
package pl.welrilin.p24lib.google_pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class GooglePayActivity extends AppCompatActivity implements payment.PaymentCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        layout.setGravity(17);
        layout.addView(new ProgressBar(this, null, android.R.attr.progressBarStyle));
        setContentView(layout);
        // The sheet's answer: cancelled.
        new Handler(Looper.getMainLooper()).post(this::finish);
    }

    /**
     * The SDK screen's charge of a purchase's token at the gateway (its address read through
     * PaymentUtils.decrypt). The sheet here answers cancelled before the app holds this screen
     * (googlePayCallback is set only on the sheet's payment), so no token is charged: it closes.
     */
    public void z2(String token) {
        finish();
    }
}
