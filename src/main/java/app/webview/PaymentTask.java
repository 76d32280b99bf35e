/*
 * Runs network work for the payment screens as an AsyncTask whose mode is fixed by the constructor
 * used. listener and target are untyped shared fields whose meaning changes with mode and which
 * are cast at each use. AsyncTask calls onPreExecute, then doInBackground off the main thread,
 * then onPostExecute on it. Modes 1 and 2 continue from onPostExecute into handleResult, which
 * parses the JSON reply and calls the GooglePayActivity or RpcActivity behind listener. Mode 0
 * instead replaces the shared ConfigStore, refreshes its files from a downloaded zip archive, and
 * then finishes setting up the PaymentWebView in target.
 */
package app.webview;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.w0_2;

import common.ActivityKeyNine;
import app.vision.ArrayChecks;
import config.ConfigStore;
import app.support.MultiHandler;
import gpay.GooglePayListener;
import gpay.GooglePayPageClient;
import gpay.GooglePayRequest;
import gpay.GooglePayResult;
import http.UrlBuilder;
import bank.strings.BankStrings;
import rpcapi.RpcListener;
import rpcapi.RpcRequest;
import rpcapi.RpcResult;
import tasks.RunnableTask;
import app.injection2.PaymentUtils;
import app.messages.TaggedText;
import app.util.version.TlsSetup;
import app.util.version.Version;
import web.BaseWebView;
import app.work.WorkUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.welrilin.p24lib.google_pay.GooglePayActivity;
import pl.welrilin.p24lib.rpc.RpcActivity;

/*
 * Mode 0 loads the SDK configuration for a PaymentWebView, mode 1 posts Google Pay data,
 * mode 2 runs for an RPC request.
 */
public final class PaymentTask extends AsyncTask {
    /**
     * Never changes after construction; each switch sends every value it does not match explicitly
     * to the RPC branch.
     */
    public final int mode;
    /**
     * Mode 0 holds a PageCallback, mode 1 a GooglePayListener cast to GooglePayActivity on use,
     * and mode 2 an RpcListener cast to RpcActivity; a cancelled mode 1 task sets it to null.
     */
    public Object listener;
    /**
     * Mode 0 holds the PaymentWebView being set up, mode 1 the UrlBuilder giving the POST address,
     * and mode 2 a Handler on the main looper.
     */
    public Object target;

    /**
     * Mode 1: doInBackground POSTs to the address that the UrlBuilder renders.
     */
    public PaymentTask(GooglePayListener listener, UrlBuilder url) {
        this.mode = 1;
        this.listener = listener;
        this.target = url;
    }

    /**
     * Parses an RPC reply: the object under decrypt(101) holds a status under decrypt(102) that
     * selects one of four outcomes; missing keys throw JSONException, which handleResult turns
     * into a y2 call, and listener must be an RpcActivity.
     */
    public static void handleRpcResponse(String response, RpcListener listener) throws JSONException {
        JSONObject object = new JSONObject(response);
        JSONObject jsonObject = object.getJSONObject(PaymentUtils.decrypt(101));
        String status = jsonObject.getString(PaymentUtils.decrypt(102));
        // Either of the first two status values leads to the else branch, which loads the reply's
        // url in a new PaymentWebView; other values report a result.
        if (!status.equals(PaymentUtils.decrypt(103)) && !status.equals(PaymentUtils.decrypt(104))) {
            if (status.equals(PaymentUtils.decrypt(105))) {
                // For status decrypt(105), the error code comes from the top-level error object
                // rather than the status object and is reported with flags false, true.
                String errorCode = object.getJSONObject("error").getString("errorCode");
                pl.welrilin.p24lib.c.a_2 rpcBase = (RpcActivity) listener;
                rpcBase.getClass();
                rpcBase.v2(new RpcResult(errorCode, false, true));
            } else {
                // Status decrypt(106) reports an RpcResult with no code and flags true, false; any
                // other status calls y2.
                boolean equals = status.equals(PaymentUtils.decrypt(106));
                RpcActivity activity = (RpcActivity) listener;
                if (equals) {
                    activity.getClass();
                    activity.v2(new RpcResult(null, true, false));
                } else {
                    activity.y2();
                }
            }
        } else {
            String url = jsonObject.getString("url");
            RpcActivity activity = (RpcActivity) listener;
            activity.D0.dismiss();
            activity.E0 = url;
            WorkUtils.check(activity.getIntent().getSerializableExtra("merchantId"));
            // The PaymentWebView constructor starts a mode 0 PaymentTask, and here the activity
            // serves as both host and PageCallback.
            activity.A0 = new PaymentWebView(activity, activity);
        }
    }

    /**
     * The main-thread continuation of modes 1 and 2. Mode 1 treats a null result and any exception
     * the same way and calls y2, while mode 2 calls y2 only on an exception and does nothing for a
     * null result.
     */
    public final void handleResult(String result) {
        switch (this.mode) {
            case 1:
                super.onPostExecute(result);
                if (result != null) {
                    try {
                        // Returning early means the fallback y2 call below runs only on null or
                        // failure.
                        handleGooglePayResponse(result);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ((GooglePayActivity) this.listener).y2();
                return;
            default:
                super.onPostExecute(result);
                if (result != null) {
                    try {
                        handleRpcResponse(result, (RpcListener) this.listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((RpcActivity) this.listener).y2();
                    }
                }
                return;
        }
    }

    /**
     * Decodes a Google Pay reply and drives GooglePayActivity: it loads a url, posts form data to
     * a url, or reports a GooglePayResult; listener must be a GooglePayActivity.
     */
    public final void handleGooglePayResponse(String response) throws JSONException {
        JSONObject object = new JSONObject(response);
        Object data = object.get(PaymentUtils.decrypt(101));
        JSONObject entry;
        String status;
        // For an array [A, B], A is skipped and B used when A's status equals decrypt(107), and a
        // one-element array in that case makes get(1) throw JSONException; a non-array value
        // forces status decrypt(105) with no entry, which leads to the errors branch.
        if (data instanceof JSONArray) {
            JSONArray array = (JSONArray) data;
            entry = (JSONObject) (((JSONObject) array.get(0)).getString(PaymentUtils.decrypt(102)).equals(PaymentUtils.decrypt(107))
                    ? array.get(1) : array.get(0));
            status = entry.getString(PaymentUtils.decrypt(102));
        } else {
            status = PaymentUtils.decrypt(105);
            entry = null;
        }
        if (!status.equals(PaymentUtils.decrypt(103)) && !status.equals(PaymentUtils.decrypt(104))) {
            // Status decrypt(108) means the entry carries a url and a data object that are sent as
            // a form POST.
            if (status.equals(PaymentUtils.decrypt(108))) {
                String url = entry.getString("url");
                JSONObject jsonObject = entry.getJSONObject("data");
                HashMap<String, String> map = new HashMap<>();
                Iterator<String> iterator = jsonObject.keys();
                ArrayList<String> keys = new ArrayList<>();
                while (iterator.hasNext()) {
                    keys.add(iterator.next());
                }
                for (String key : keys) {
                    // Each value is converted to a string and has its newlines removed before
                    // encoding.
                    map.put(key, String.valueOf(jsonObject.get(key)).replaceAll("\n", ""));
                }
                StringBuilder builder = new StringBuilder();
                // HashMap order is unspecified, so the field order can differ from the JSON; each
                // pair gets a leading ampersand that substring(1) strips, so {a:"x\ny", b:"1 2"}
                // gives "a=xy&b=1%202" or "b=1%202&a=xy".
                for (String key : map.keySet()) {
                    builder.append("&");
                    builder.append(key);
                    builder.append("=");
                    builder.append(Uri.encode(map.get(key)));
                }
                // getBytes encodes with the platform default charset.
                byte[] bytes = builder.substring(1).getBytes();
                GooglePayActivity activity = (GooglePayActivity) this.listener;
                w0_2 delegate = (w0_2) activity.u2();
                if (delegate.p) {
                    delegate.p = false;
                    delegate.m(false);
                }
                activity.x2(new GooglePayPageClient(activity));
                BaseWebView webView = activity.A0;
                // currentUrl and postData record the last request on the web view; the plain-load
                // branch below sets postData to null.
                webView.currentUrl = url;
                webView.postData = bytes;
                webView.postUrl(url, bytes);
            } else if (status.equals(PaymentUtils.decrypt(105))) {
                GooglePayListener googlePayListener = (GooglePayListener) this.listener;
                // Unlike the RPC path, this reads the error code from the top-level errors object.
                String errorCode = object.getJSONObject("errors").getString("errorCode");
                ((GooglePayActivity) googlePayListener).v2(new GooglePayResult(errorCode, false, true));
            } else if (status.equals(PaymentUtils.decrypt(106))) {
                ((GooglePayActivity) this.listener).v2(new GooglePayResult(null, true, false));
            } else {
                ((GooglePayActivity) this.listener).y2();
            }
        } else {
            // The first two status values load the entry's url with a plain load and clear
            // postData.
            String url = entry.getString("url");
            GooglePayActivity activity = (GooglePayActivity) this.listener;
            w0_2 delegate = (w0_2) activity.u2();
            if (delegate.p) {
                delegate.p = false;
                delegate.m(false);
            }
            activity.x2(new GooglePayPageClient(activity));
            BaseWebView webView = activity.A0;
            webView.currentUrl = url;
            webView.postData = null;
            webView.loadUrl(url);
        }
    }

    /**
     * Returns null for modes 0 and 2; for mode 1 it returns the first response line, or null.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        int first = 1;
        String result = null;
        switch (this.mode) {
            case 0: {
                // ConfigStore.instance is replaced on every mode 0 run, so getInstance in
                // onPostExecute sees this fresh store.
                Context applicationContext = ((PaymentWebView) this.target).activity.getApplicationContext();
                ConfigStore configStore = new ConfigStore(applicationContext);
                ConfigStore.instance = configStore;
                ((PaymentWebView) this.target).getClass();
                String configVersion = configStore.getValue(PaymentUtils.decrypt(86)).trim();
                // An empty stored version is sent as "0": "  " trims to "" and sends
                // lib_config_ver=0, while " 12 " sends 12.
                String libConfigVersion = configVersion.equals("") ? "0" : configVersion;
                // TextUtils.isEmpty(null) is true, so the base address is always decrypt(75), and
                // config_id is formatted from null.
                String configUrl = new TaggedText(String.format("%s?lib_config_ver=%s&config_id=%s&os_type=android&os_version=%s&sdk_version=%s&is_ssl_pinning_enabled=%s",
                        TextUtils.isEmpty(null) ? PaymentUtils.decrypt(75) : null, libConfigVersion, null, Build.VERSION.RELEASE,
                        "3.5.60-android", Boolean.valueOf(ActivityKeyNine.sslPinningEnabled)), 3).toString();
                String archivePath;
                try {
                    URL url = new URL(configUrl);
                    URLConnection connection = url.openConnection();
                    connection.connect();
                    // The reported length sizes the buffer; a length of 0 or -1 (unknown) skips
                    // the download, keeps archivePath null and leaves the existing files
                    // untouched.
                    int contentLength = connection.getContentLength();
                    if (contentLength > 0) {
                        // A second stream is opened through openStream; the first connection only
                        // supplied the length.
                        DataInputStream inputStream = new DataInputStream(url.openStream());
                        byte[] bytes = new byte[contentLength];
                        try {
                            // readFully throws EOFException when the body is shorter than the
                            // reported length, and the outer catch turns that into archivePath
                            // null.
                            inputStream.readFully(bytes);
                        } finally {
                            inputStream.close();
                        }
                        // The archive is saved under the app's files directory before being
                        // unpacked.
                        archivePath = configStore.context.getFilesDir() + PaymentUtils.decrypt(87);
                        DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(archivePath));
                        try {
                            outputStream.write(bytes);
                            outputStream.flush();
                        } finally {
                            outputStream.close();
                        }
                    } else {
                        archivePath = null;
                    }
                } catch (Exception e) {
                    // Any failure in downloading or writing skips extraction, but the store is
                    // still reloaded below.
                    archivePath = null;
                }
                if (archivePath != null) {
                    // The old config directory is deleted before extraction, so a failure part-way
                    // leaves only the entries already written.
                    ConfigStore.deleteRecursively(new File(configStore.directory));
                    String directory = configStore.directory;
                    FileInputStream fileStream = null;
                    ZipInputStream zipStream = null;
                    FileOutputStream outputStream = null;
                    try {
                        fileStream = new FileInputStream(archivePath);
                        zipStream = new ZipInputStream(fileStream);
                        while (true) {
                            ZipEntry nextEntry = zipStream.getNextEntry();
                            if (nextEntry != null) {
                                // Directory entries only create their folders.
                                if (nextEntry.isDirectory()) {
                                    String dirPath = directory + nextEntry.getName();
                                    File dir = new File(dirPath);
                                    if (!dir.isDirectory()) {
                                        dir.mkdirs();
                                    }
                                    continue;
                                }
                                File file = new File(directory + nextEntry.getName());
                                String canonicalPath = new File(directory).getCanonicalPath();
                                // Each file entry's canonical path must lie inside the config
                                // directory: directory "/d/cfg/" with entry "../x" resolves to
                                // "/d/x", which lacks the prefix "/d/cfg/", so extraction stops
                                // through the caught exception.
                                if (!file.getCanonicalPath().startsWith(canonicalPath + File.separator)) {
                                    throw new Exception("Found Zip Path Traversal Vulnerability");
                                }
                                outputStream = new FileOutputStream(file);
                                while (true) {
                                    // Copies one byte per read call until the entry ends.
                                    int read = zipStream.read();
                                    if (read == -1) {
                                        break;
                                    }
                                    outputStream.write(read);
                                }
                                zipStream.closeEntry();
                                outputStream.close();
                                continue;
                            }
                            zipStream.close();
                            break;
                        }
                    } catch (Exception e) {
                    } finally {
                        // Closed here whatever happened; closeQuietly ignores nulls and close
                        // errors.
                        closeQuietly(outputStream);
                        closeQuietly(zipStream);
                        closeQuietly(fileStream);
                    }
                }
                // reload runs after success and after each handled failure above, so the store
                // reflects whatever is now on disk.
                configStore.reload();
                return null;
            }
            case 1: {
                // Only the first GooglePayRequest is used, and its payload becomes the single form
                // field.
                GooglePayRequest[] requests = (GooglePayRequest[]) params;
                HttpsURLConnection connection = null;
                BufferedWriter writer = null;
                BufferedReader reader = null;
                try {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(PaymentUtils.decrypt(125), requests[0].payload);
                    String url = ((UrlBuilder) this.target).toString();
                    int tlsState = TlsSetup.state;
                    connection = (HttpsURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    OutputStream outputStream = connection.getOutputStream();
                    writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    StringBuilder builder = new StringBuilder();
                    // first starts at 1 and is cleared after the first pair, so ampersands go only
                    // between pairs; with one entry the body is key=value, and URLEncoder turns a
                    // space into +.
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if (first != 0) {
                            first = 0;
                        } else {
                            builder.append("&");
                        }
                        builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                        builder.append("=");
                        builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                    writer.write(builder.toString());
                    writer.flush();
                    writer.close();
                    outputStream.close();
                    // Any status other than 200 leaves result null, which handleResult treats like
                    // a failure.
                    if (connection.getResponseCode() == 200) {
                        reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                        StringBuffer buffer = new StringBuffer("");
                        // Only the first line of the body is read into the result.
                        String line = reader.readLine();
                        if (line != null) {
                            buffer.append(line);
                        }
                        reader.close();
                        result = buffer.toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeQuietly(writer);
                    closeQuietly(reader);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return result;
            }
            default: {
                RpcRequest[] requests = (RpcRequest[]) params;
                try {
                    RpcRequest request = requests[0];
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Mode 2 schedules RunnableTask(this, 13) on the main-thread Handler and returns
                // null, so handleResult later receives null and calls no listener.
                postToMainThread();
                return null;
            }
        }
    }

    /**
     * Mode 0 finishes web view setup on the main thread: it dismisses the dialog created in
     * onPreExecute, installs a JqueryPageClient and adjusts the user agent before notifying the
     * PageCallback.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0: {
                ((PaymentWebView) this.target).progressDialog.dismissDialog();
                PaymentWebView paymentWebView = (PaymentWebView) this.target;
                paymentWebView.pageClient = new JqueryPageClient(paymentWebView.activity, paymentWebView);
                PaymentWebView paymentWebView2 = (PaymentWebView) this.target;
                paymentWebView2.setWebViewClient(paymentWebView2.pageClient);
                WebView paymentWebView3 = (PaymentWebView) this.target;
                String userAgentString = paymentWebView3.getSettings().getUserAgentString();
                ConfigStore configStore = ConfigStore.getInstance();
                configStore.getClass();
                // The configured version comes from the freshly reloaded ConfigStore, read through
                // ArrayChecks.toMap.
                String str = (String) ArrayChecks.toMap(configStore.getValue(PaymentUtils.decrypt(78))).get(PaymentUtils.decrypt(79));
                // Captures the version token that follows the browser name in the user agent; with
                // no match it is the empty string.
                Matcher matcher = Pattern.compile("^.*Chrome\\/([^\\s]+).*$").matcher(userAgentString);
                String group = matcher.find() ? matcher.group(1) : "";
                Version version = null;
                // If either Version constructor throws, that version stays null and the user agent
                // is left unchanged.
                try {
                    version = new Version(group);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                Version version2 = null;
                try {
                    version2 = new Version(str);
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                boolean olderChrome = false;
                // Only a compareTo result of exactly -1 counts: captured "80.0.1" against
                // configured "90.0", if compareTo returns -1, turns "X/80.0.1 Mobile" into "X/90.0
                // Mobile p24".
                if (version != null && version2 != null && version.compareTo(version2) == -1) {
                    olderChrome = true;
                }
                if (olderChrome) {
                    userAgentString = userAgentString.replace(group, str) + " p24";
                }
                // The agent is applied before onComplete runs, so the callback sees the finished
                // setup.
                paymentWebView3.getSettings().setUserAgentString(userAgentString);
                ((PageCallback) this.listener).onComplete();
                return;
            }
            case 1:
                handleResult((String) result);
                return;
            default:
                handleResult((String) result);
                return;
        }
    }

    /**
     * Mode 0 creates the progress dialog that onPostExecute dismisses; a failure to show it is
     * ignored and the task still runs.
     */
    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0: {
                super.onPreExecute();
                PaymentWebView paymentWebView = (PaymentWebView) this.target;
                paymentWebView.progressDialog = new MultiHandler(paymentWebView.activity);
                MultiHandler progress = ((PaymentWebView) this.target).progressDialog;
                progress.getClass();
                String loadingLabel = BankStrings.loadingLabel;
                try {
                    ((ProgressDialog) progress.dialog).setMessage(loadingLabel);
                    ((ProgressDialog) progress.dialog).show();
                } catch (Exception e) {
                }
                return;
            }
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Mode 2: the Handler is bound to the main looper, so postToMainThread runs its task on the UI
     * thread.
     */
    public PaymentTask(RpcListener listener) {
        this.mode = 2;
        this.listener = listener;
        this.target = new Handler(Looper.getMainLooper());
    }

    /**
     * Mode 0, used by the PaymentWebView constructor.
     */
    public PaymentTask(PaymentWebView webView, PageCallback listener) {
        this.mode = 0;
        this.target = webView;
        this.listener = listener;
    }

    public final void postToMainThread() {
        ((Handler) this.target).post(new RunnableTask(this, 13));
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * A mode 1 task drops its listener when cancelled; other modes keep theirs.
     */
    @Override
    public final void onCancelled() {
        switch (this.mode) {
            case 1:
                super.onCancelled();
                this.listener = null;
                return;
            default:
                super.onCancelled();
                return;
        }
    }
}
