/*
 * Base lifecycle observer bound to one activity: register() attaches it to that activity's
 * lifecycle, while subclasses override callbacks and the no-op onNewIntent.
 */
package com.ixvodor.browser.compose.launcher

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver

open class SimpleLifecycleLauncher(private val appCompatActivity: AppCompatActivity) :
    DefaultLifecycleObserver {
    open fun register() {
        appCompatActivity.lifecycle.addObserver(this)
    }

    open fun onNewIntent(intent: Intent) {
        //do nothing
    }
}
