/*
 * Adds and removes a single loading overlay on an activity, found by its fixed id. Showing removes
 * any earlier overlay first, so repeated calls keep at most one.
 */
@file:JvmName("LoadingOverlayKt")

package com.ixvodor.base.common

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.ixvodor.base.R

/**
 * 显示全局加载遮罩
 */
fun AppCompatActivity.showLoading() {
    // Without this, a second call would stack another overlay, and dismiss would remove only the
    // first one it finds.
    dismissLoading()
    val view = LoadingOverlay(this@showLoading).apply { 
        id = R.id.wing_loading_overlay
    }
    // Match parent, so the overlay covers the whole content area.
    addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
}

/**
 * 关闭全局加载遮罩
 */
fun AppCompatActivity.dismissLoading() {
    // Does nothing when no overlay is present.
    findViewById<View>(R.id.wing_loading_overlay)?.let { 
        (it.parent as? ViewGroup)?.removeView(it)
    }
}
