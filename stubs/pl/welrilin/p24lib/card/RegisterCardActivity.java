// Stands in for the bundled payment SDK's card registration screen (the gateway's card page in a
// web view). The SDK's own screen (src/main/java/pl/welrilin/p24lib/card/RegisterCardActivity.java,
// kept out) needs the SDK's web base, whose texts and addresses it reads through
// PaymentUtils.decrypt, which no run reads. Like that screen it loads the page named by the "url"
// extra; the payer leaves it without registering a card, so the screen closes with no result
// (RESULT_CANCELED, no data), as the SDK's screen does when its exit is confirmed.
package pl.welrilin.p24lib.card;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class RegisterCardActivity extends AppCompatActivity {

    public static final int C0 = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
        // The payer's answer: cancelled.
        new Handler(Looper.getMainLooper()).post(this::finish);
    }
}
