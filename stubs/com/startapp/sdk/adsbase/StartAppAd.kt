// Stand-in for the StartApp ad SDK, not served: it shows no ads.
package com.startapp.sdk.adsbase

import android.app.Activity

object StartAppAd {
    fun disableSplash() {}

    fun onBackPressed(activity: Activity) {}
}
