/*
 * Hosts a WebView that loads siteUrl. onCreate configures its settings, cookie acceptance and
 * clients, then loads the page. Back presses and menu items drive the WebView's history, refresh
 * and exit, and onDestroy clears the history and destroys the view.
 */
package com.privifen.uiu_ucam

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import app.web.ProgressWebChromeClient
import app.web.SimpleWebViewClient
import com.startapp.sdk.adsbase.StartAppAd
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {


    val siteUrl = "https://ucam.uiu.ac.bd"

    var cookieManager: CookieManager =
        CookieManager.getInstance()


    // Steps back through the WebView's history first. Only when there is no history does it notify
    // the ad SDK and pass the press to the dispatcher, which normally closes the activity.
    override fun onBackPressed() {
        if (wv.canGoBack()) {
            wv.goBack()
        }else {
            StartAppAd.onBackPressed(this@MainActivity)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        val ws = wv.settings


        ws.javaScriptEnabled = true
        ws.loadWithOverviewMode = true
        ws.useWideViewPort = true
        ws.builtInZoomControls = true
        ws.displayZoomControls = false
        ws.domStorageEnabled = true

        ws.cacheMode = WebSettings.LOAD_DEFAULT
        ws.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        ws.databaseEnabled = true
        ws.allowFileAccess = false
        ws.allowContentAccess = true
        ws.allowFileAccessFromFileURLs = false
        ws.allowUniversalAccessFromFileURLs = false
        ws.setSupportMultipleWindows(false)
        ws.setAppCacheEnabled(true)


        // The chrome client needs this activity because it finds the progress bar, loading text
        // and main layout by id in this layout.
        wv.webChromeClient = ProgressWebChromeClient(this@MainActivity)

        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(wv, true)

        // It is set before loadUrl so that the first page and later links open inside this
        // WebView.
        wv.webViewClient = SimpleWebViewClient()
        wv.loadUrl(siteUrl)


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        wv.clearHistory()
        // It frees the WebView's resources, so the view must not be used after this call.
        wv.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Returns true for every item, including back or next when there is no history to move
        // through.
        if (item.itemId == R.id.itm_refresh) {
            wv.reload()
        }else if (item.itemId == R.id.itm_exit) {
            finish()
        }else if (item.itemId == R.id.itm_back) {
            if (wv.canGoBack()) {
                wv.goBack()
                return true
            }
        }else if (item.itemId == R.id.itm_next) {
            if (wv.canGoForward()) {
                wv.goForward()
            }
        }

        return true
    }


}
