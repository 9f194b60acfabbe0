package com.ixvodor.browser.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvodor.browser.R
import com.ixvodor.browser.ext.clickWithDebounce

class AddMarkSuccessView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(ctx).inflate(R.layout.add_mark_success, this)
    }

    /** Shows the bar as "added", with its Edit link. */
    fun showAddMarkSuccess() {
        findViewById<View>(R.id.tv_edit).visibility = View.VISIBLE
    }

    /** Shows the bar without its Edit link: the bookmark was not kept. */
    fun showAddMarkFail() {
        findViewById<View>(R.id.tv_edit).visibility = View.GONE
    }

    fun clickAddMark(cb: (() -> Unit)?) {
        findViewById<View>(R.id.tv_edit).clickWithDebounce { cb?.invoke() }
    }
}
