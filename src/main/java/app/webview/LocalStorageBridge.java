/*
 * Answers JavaScript getItem/setItem calls from an in-memory map kept only while this object
 * lives.
 */
package app.webview;

import android.webkit.JavascriptInterface;

import java.util.HashMap;

public final class LocalStorageBridge {

    public HashMap store = new HashMap<>();

    @JavascriptInterface
    public String getItem(String key) {
        String value = (String) store.get(key);
        // A missing key returns "" instead of null.
        return value == null ? "" : value;
    }

    @JavascriptInterface
    public void setItem(String key, String val) {
        store.put(key, val);
    }
}
