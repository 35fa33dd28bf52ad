/*
 * Shows a splash screen that animates the logo and the loading text. A background thread then
 * waits about two seconds, opens MainActivity and finishes the splash.
 */
package com.privifen.uiu_ucam

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.startapp.sdk.adsbase.StartAppAd
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContentView so the ad SDK adds no splash of its own on top of this one.
        StartAppAd.disableSplash()
        setContentView(R.layout.activity_splash)

        val scale = AnimationUtils.loadAnimation(this, R.anim.scale)
        val translate = AnimationUtils.loadAnimation(this, R.anim.translate)

        scale.reset()
        translate.reset()

        findViewById<RelativeLayout>(R.id.layout_relative).clearAnimation()

        iv_logo.startAnimation(scale)
        tv_loading.startAnimation(translate)

        val thread = object : Thread() {
            override fun run() {
                super.run()

                // Wait given period of time
                var ticks = 0
                // Twenty sleeps of 100 ms add up to 2000 ms. An interruption is only logged and
                // still counts as a tick, so the wait can end early.
                while (ticks < 2000) {
                    try {
                        Thread.sleep(100)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                    ticks += 100
                }

                // Start main activity
                if (!isFinishing) startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                // Runs even when the activity is already finishing, so the splash does not stay on
                // the back stack behind MainActivity.
                finish()
            }
        }
        thread.start()
    }


}
