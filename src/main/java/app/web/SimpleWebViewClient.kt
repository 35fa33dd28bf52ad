/*
 * Plain WebViewClient with no overrides, so default page handling applies.
 */
package app.web

import android.webkit.WebViewClient

class SimpleWebViewClient:WebViewClient() {
}
