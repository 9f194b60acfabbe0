/*
 * Base for transparent, full-window activities whose whole content is one view built by the
 * subclass. onCreate applies the theme before super.onCreate, then stores the built view in body
 * and sets it as the content. Opening and closing both use fade transitions. onStart then fixes
 * the orientation and draws the content under a transparent status bar.
 */
package com.ixvodor.base.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.ixvodor.base.R

abstract class BaseDialogActivity<T : View> : AppCompatActivity() {

    abstract fun getContentView(): T

    open lateinit var body: T

    /**
     * super is never called, so the view is reached only through this call; body must already be
     * set by onCreate.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        body.dispatchTouchEvent(ev)// forward every touch event to the body view

        return true // the event is always reported as consumed
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.TransparentAct)
        super.onCreate(savedInstanceState)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        val contentView = getContentView()
        body = contentView
        setContentView(contentView)
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window.setLayout(-1, -1)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onStart() {
        super.onStart()
        // Portrait is forced on every version except Android 8.0 (API 26), where orientation is
        // left unspecified.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
