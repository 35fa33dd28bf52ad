/*
 * Mirrors WebView page-load progress into the host activity's views: below 100 it shows and fills
 * the progress bar and lays a foreground drawable over the main layout, and at 100 it hides the
 * bar and loading text and clears that foreground.
 */
package app.web

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.privifen.uiu_ucam.MainActivity
import com.privifen.uiu_ucam.R

class ProgressWebChromeClient(val activity:MainActivity):WebChromeClient() {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onProgressChanged(view: WebView?, newProgress: Int) {


        // Any value under 100 keeps the overlay; for example, 45 shows the bar filled to 45.
        if (newProgress < 100) {
            activity.findViewById<ProgressBar>(R.id.pBar).run {
                visibility = View.VISIBLE
                progress = newProgress
            }
            activity.findViewById<RelativeLayout>(R.id.rl_main).run {
                foreground = activity.getDrawable(R.drawable.ic_bg)
            }


        } else {

            activity.findViewById<ProgressBar>(R.id.pBar).run {
                visibility = View.INVISIBLE

            }
            activity.findViewById<TextView>(R.id.tv_loading).run {
                visibility = View.GONE
            }

            activity.findViewById<RelativeLayout>(R.id.rl_main).run {
                foreground = null
            }


        }
    }




}
