/*
 * Shows a web page under a toolbar; start passes the page address and title as intent extras. A
 * blank or missing title falls back to a default string, and the toolbar's navigation arrow closes
 * the screen.
 */
package com.mirotro.sporthelper.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.util.SystemBars

/** 站内网页（隐私政策、用户协议等）：标题栏 + WebView。 */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_webview)
        // After edge-to-edge is switched on, the root is padded by the status and navigation bar
        // heights, so the toolbar and page are not drawn under the bars.
        SystemBars.applySystemBarInsets(findViewById<View>(R.id.root), top = true, bottom = true)
        val title = intent.getStringExtra(EXTRA_TITLE)
        findViewById<Toolbar>(R.id.toolbar).apply {
            this.title = if (title.isNullOrBlank()) getString(R.string.webview_default_title) else title
            setNavigationOnClickListener { finish() }
        }
        findViewById<WebView>(R.id.web_view).apply {
            // Setting a WebViewClient makes links load inside this WebView instead of being handed
            // to another app.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
        }
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        fun start(context: Context, url: String, title: String) {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, title)
            )
        }
    }
}
