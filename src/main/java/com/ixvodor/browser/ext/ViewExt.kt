/*
 * Kotlin extension helpers for Android views and dialogs: click and event debouncing, visibility
 * toggles, RecyclerView paging and image-load throttling, toasts through the global context,
 * activity launching, and show or dismiss guards that swallow failures. The two debouncers differ
 * in scope. clickWithDebounce keeps one timestamp for each listener, while checkEventInterval
 * shares the top-level lastEventTime across all of its callers. The scroll helpers register their
 * listener themselves, and addLoadMore also returns it so the caller can remove it later.
 */
package com.ixvodor.browser.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import logger.DebugLog
import kotlin.reflect.KClass

fun View.clickWithDebounce(debounce:Long = 600, action:()->Unit){
    var lastClickTime = 0L
    this.setOnClickListener {
        // The time is stamped after action runs, so the window counts from the end of the action.
        // For example, with 600 ms, a tap 100 ms after a finished click is ignored.
        if (SystemClock.elapsedRealtime() - lastClickTime < debounce) return@setOnClickListener
        action()
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

var lastEventTime = 0L
fun checkEventInterval(debounce: Long = 600): Boolean {
    if (SystemClock.elapsedRealtime() - lastEventTime < debounce) {
        return false
    }
    lastEventTime = SystemClock.elapsedRealtime()
    return true
}
fun View.visible(isVisible:Boolean) {
    // A hidden view is made INVISIBLE and keeps its layout space; use gone for GONE.
    this.visibility = if(isVisible) View.VISIBLE else View.INVISIBLE
}

fun View.visible(){
    this.visibility = View.VISIBLE;
}

fun View.gone(isGone:Boolean) {
    this.visibility = if(isGone) View.GONE else View.VISIBLE
}

fun View.gone(){
    this.visibility = View.GONE
}


/**
 * recycler view 底部下拉数据加载
 *
 * @param visibleThreshold 触发加载的阈值（与最后一条item之间相隔的item数量）
 * @param onLoadMore 加载监听
 */
fun RecyclerView.addLoadMore(
    visibleThreshold: Int = 0,
    onLoadMore: (RecyclerView) -> Unit
): RecyclerView.OnScrollListener {
    var first = true
    var time = System.currentTimeMillis()
    return object : RecyclerView.OnScrollListener() {
        var scrollerState: Int = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollerState = newState
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            BuildConfig.OPEN_LOGGER.takeIf { it }?.let {
                DebugLog.logError("state ", scrollerState, "addLoadMore", null)
            }
            (this@addLoadMore.layoutManager as LinearLayoutManager).apply {
                // Fires when the last visible position plus the threshold reaches the item count.
                // For example, with 20 items and a threshold of 2, a last visible position of 17
                // gives 20 <= 19, which is false, while 18 gives 20 <= 20, which is true.
                if (itemCount <= findLastVisibleItemPosition() + visibleThreshold) {
                    // The first time this condition holds, it is swallowed, for example when a
                    // short list already shows its last item. Later triggers are spaced at least
                    // 500 ms apart.
                    if (first) {
                        first = false
                        return
                    }
                    if (System.currentTimeMillis() - time < 500) {
                        return
                    }
                    time = System.currentTimeMillis()
                    onLoadMore(recyclerView)
                }
            }
        }
    }.also { this.addOnScrollListener(it) }
}

fun showToast(content:String){
    Toast.makeText(Global.cxt,content,Toast.LENGTH_SHORT).show()
}


fun showToast(resId:Int){
    Toast.makeText(Global.cxt,Global.cxt.getString(resId),Toast.LENGTH_SHORT).show()
}

fun Context.start(clazz:KClass<out Activity>){
    startActivity(Intent(this,clazz.java))
}

/**
 * 监听recyclerView滑动停止或开始后恢复Glide加载
 */
fun RecyclerView.lazyLoadImage(requestManager: RequestManager) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Image requests are paused while the list is dragged or settling and resumed once it
            // stops.
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    requestManager.resumeRequests()
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    requestManager.pauseRequests()
                }

                RecyclerView.SCROLL_STATE_SETTLING -> {
                    requestManager.pauseRequests()
                }
            }
        }
    })
}

/**
 * Shows the dialog unless its activity is finishing or gone; a failed show is dropped.
 */
fun Dialog.safeShow() {
    val activity = ownerActivity ?: (context as? Activity)
    // With neither an owner activity nor an activity context, activity is null and show is still
    // attempted.
    if (activity?.isFinishing == true || activity?.isDestroyed == true) return
    runCatching { show() }
}

@JvmName("safeShowDialog")
fun safeShow(dialog: Dialog) = dialog.safeShow()

/**
 * Dismisses the dialog if it is showing; a failed dismiss (window already gone) is dropped.
 */
fun Dialog.safeDismiss() {
    if (isShowing) runCatching { dismiss() }
}

/**
 * Dismisses the dialog fragment if it is added, also after its activity saved its state.
 */
fun DialogFragment.safeDismiss() {
    if (isAdded) runCatching { dismissAllowingStateLoss() }
}
