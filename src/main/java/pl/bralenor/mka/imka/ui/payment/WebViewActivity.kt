/*
 * Shows a payment page in a WebView and closes once the page flow reaches a finish URL. onCreate
 * copies the "url" and "finish_url" extras into the view model, then loadPage configures the
 * WebView and gives the finish URL to PaymentWebViewClient. clearAndFinish hides and wipes the
 * WebView and returns RESULT_OK. Back steps through the WebView's history before leaving, and a
 * swipe gesture goes to WebViewRefreshListener.
 */
package pl.bralenor.mka.imka.ui.payment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.search.b_2
import payment.ui.PaymentWebViewClient
import payment.ui.WebViewClickListener
import payment.ui.WebViewRefreshListener
import pl.bralenor.mka.imka.R
import pl.bralenor.mka.imka.ui.BasedActivity
import app.ui.UiUtils as ViewUtils
import app.tickets.WebViewViewModel

@SuppressLint("SetJavaScriptEnabled")
class WebViewActivity : BasedActivity() {

    val viewModel: WebViewViewModel by lazy {
        ViewModelProvider(this)[WebViewViewModel::class.java]
    }

    @JvmField var currentUrl: String = ""

    /**
     * Steps back one history entry, then loads the activity's own currentUrl field, not
     * viewModel.currentUrl, with the view model's pageTitle as the finish URL.
     */
    fun reloadPage() {
        findViewById<WebView>(R.id.web_view).goBack()
        loadPage(
            findViewById<WebView>(R.id.web_view),
            this.currentUrl,
            this.viewModel.pageTitle
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(WebViewClickListener(this, 0))
        val touchViews = arrayOf<View?>(findViewById<ImageView>(R.id.iv_back))
        for (view in touchViews) {
            if (view != null) {
                synchronized(ViewUtils) {
                    view.setOnTouchListener(b_2(view, 3))
                }
            }
        }
        // Absent or empty extras leave the view model's earlier values in place, which matters
        // after a configuration change.
        intent.getStringExtra("url")?.takeIf { it.isNotEmpty() }?.let { url ->
            viewModel.currentUrl = url
        }
        // The finish URL is stored in pageTitle and is later passed to loadPage as finishUrl.
        intent.getStringExtra("finish_url")?.takeIf { it.isNotEmpty() }?.let { finishUrl ->
            viewModel.pageTitle = finishUrl
        }
        intent.getStringExtra("cash")?.takeIf { it.isNotEmpty() }?.let { cash ->
        }
        loadPage(
            findViewById<WebView>(R.id.web_view),
            viewModel.currentUrl,
            viewModel.pageTitle
        )
        findViewById<SwipeRefreshLayout>(R.id.swipeContainer).apply {
            setOnRefreshListener(WebViewRefreshListener(this, this@WebViewActivity))
        }

    }

    /**
     * Synchronized on the activity. Each call installs a fresh PaymentWebViewClient and reapplies
     * the settings before loadUrl, so the client always holds the finishUrl of the latest load.
     */
    @Synchronized
    fun loadPage(webView: WebView, url: String, finishUrl: String) {
        webView.apply {
            visibility = View.VISIBLE
            webViewClient = PaymentWebViewClient(this@WebViewActivity, finishUrl, this)
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                displayZoomControls = false
            }
            loadUrl(url)
        }
    }

    override fun onBackPressed() {
        // Each back press undoes one page of WebView history; the screen finishes only when no
        // history is left.
        if (findViewById<WebView>(R.id.web_view).canGoBack()) {
            findViewById<WebView>(R.id.web_view).goBack()
        } else {
            finish()
        }
    }

    companion object {
        val defaultCode: Int = 0

        @JvmStatic
        fun clearAndFinish(activity: WebViewActivity, webView: WebView) {
            // The WebView is hidden and stopped before its cache, including disk files, and its
            // history are cleared. Result -1 is RESULT_OK.
            webView.visibility = View.GONE
            webView.stopLoading()
            webView.clearCache(true)
            webView.clearHistory()
            activity.setResult(-1, Intent())
            activity.finish()
        }
    }
}
