/*
 * Find-in-page bar inflated from a layout with a text field, previous and next buttons, a close
 * button and a match counter. initView stores the callbacks and wires the views; every text edit
 * and each search or done key sends the text to the input callback, and the arrow buttons pass on
 * the total count last stored by updateIndexTv. A global layout listener keeps the bar above the
 * soft keyboard by changing its bottom margin, subtracting the inset given through windowInset.
 */
package com.ixvodor.browser.webview.dialog

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import com.ixvodor.base.BuildConfig
import com.ixvodor.browser.R
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.visible

class SearchFindDialog @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private var inputInfo: ((inputInfo: String, editText: AppCompatEditText) -> Unit)? = null
    private var pre: ((Int) -> Unit)? = null
    private var next: ((Int) -> Unit)? = null
    private var close: ((AppCompatEditText) -> Unit)? = null

    private var mMyGlobeLayoutListener: MyGlobeLayoutListener? = null

    /**
     * Total matches from the last updateIndexTv call; forwarded unchanged to the pre and next
     * callbacks.
     */
    var totalCount: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_search_find_layout, this)
    }

    fun editClear() {
        findViewById<AppCompatEditText?>(R.id.inputEditTv)?.let {
            it.clearFocus()
        }
    }

    fun getEditView(): AppCompatEditText = findViewById<AppCompatEditText>(R.id.inputEditTv)

    /**
     * Must run before the bar is used; calling it more than once stacks another text watcher and
     * another layout listener on the same views.
     */
    fun initView(
        inputInfo: (String, AppCompatEditText) -> Unit,
        pre: (Int) -> Unit,
        next: (Int) -> Unit,
        close: (AppCompatEditText) -> Unit
    ) {
        this.inputInfo = inputInfo
        this.pre = pre
        this.next = next
        this.close = close

        //init total count
        updateIndexTv(0, 0)

        findViewById<AppCompatEditText>(R.id.inputEditTv).also {
            // Clearing happens before the watcher is added, so this reset does not reach the input
            // callback.
            it.text?.clear()
            it.setShowSoftInputOnFocus(true)
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Fires on every change, including a clear, so the callback can receive an empty
                // string; only the keyboard action path filters out blank text.
                override fun afterTextChanged(s: Editable?) {
                    val inputText = it.text.toString()
                    inputInfo.invoke(inputText, it)
                }
            })
            // Search and done are consumed even for blank text, which shows a toast instead; any
            // other action returns false for default handling.
            it.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE) {
                    val inputText = it.text.toString()
                    if (inputText.isNotBlank()) {
                        inputInfo.invoke(inputText, it)
                    } else {
                        Toast.makeText(it.context, "please input text", Toast.LENGTH_SHORT).show()
                    }
                    return@setOnEditorActionListener true
                }
                false
            }
        }

        // Clearing the text here triggers the watcher with an empty string before the close
        // callback receives the field.
        findViewById<View>(R.id.closeFindIv).clickWithDebounce {
            //关闭Dialog
            this.visible(false)
            findViewById<AppCompatEditText>(R.id.inputEditTv).let {
                it?.text?.clear()
                it?.clearFocus()
                close.invoke(it)
            }
        }
        //上一个
        findViewById<View>(R.id.preIv).clickWithDebounce {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("webSearch-", "preIv  totalCount :$totalCount", null)
            }
            pre.invoke(totalCount)
        }

        //下一个
        findViewById<View>(R.id.nextIv).clickWithDebounce {
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("webSearch-", "nextIv  totalCount :$totalCount", null)
            }
            next.invoke(totalCount)
        }

        //ensure keyboard will not shield search dialog when after show keyboard
        mMyGlobeLayoutListener = MyGlobeLayoutListener(this)
        viewTreeObserver?.addOnGlobalLayoutListener(mMyGlobeLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters the listener added in initView so margin updates stop once the view leaves
        // the window.
        viewTreeObserver.removeOnGlobalLayoutListener(mMyGlobeLayoutListener)
    }

    /**
     * Shows a one-based position when there are matches, e.g. currentIndex 2 with total 5 reads "3
     * of 5"; with no matches the raw index is shown, e.g. "0 of 0".
     */
    fun updateIndexTv(currentIndex: Int, totalCount: Int) {
        this.totalCount = totalCount
        findViewById<TextView?>(R.id.matchNumTv)?.let {
            if (totalCount > 0) {
                it.text = "${currentIndex + 1} of $totalCount"
            } else {
                it.text = "$currentIndex of $totalCount"
            }
        }
    }

    inner class MyGlobeLayoutListener(private val searchFindView: SearchFindDialog)
        : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val r = Rect()
            searchFindView.getWindowVisibleDisplayFrame(r)
            // A missing root view gives height 0, so the keyboard height is not above the
            // threshold and the margin resets to 0.
            val screenHeight = searchFindView.rootView?.height ?: 0
            // E.g. root height 2000, frame bottom 1100 and inset bottom 100 give 800, above the
            // 300 threshold, so the bottom margin becomes 800.
            val keyboardHeight = screenHeight - r.bottom - (this@SearchFindDialog.windowInset?.bottom?:0)
            val lp = searchFindView.layoutParams as? ViewGroup.MarginLayoutParams
            // Gaps up to 15% of the root height are treated as no keyboard and reset the margin to
            // 0.
            // The params are set only when the margin changes: setting them asks for a layout, which
            // ends in this listener again.
            if (keyboardHeight > screenHeight * 0.15) {
                lp?.takeIf { it.bottomMargin != keyboardHeight }?.let {
                    lp.bottomMargin = keyboardHeight
                    searchFindView.layoutParams = lp
                }
            } else {
                lp?.takeIf { it.bottomMargin != 0 }?.let {
                    lp.bottomMargin = 0
                    searchFindView.layoutParams = lp
                }
            }
        }
    }

    /**
     * Bottom system inset set through windowInset(); null counts as 0 when the keyboard height is
     * computed.
     */
    private var windowInset: Insets? = null

    fun windowInset(windowInset: Insets?) {
        this@SearchFindDialog.windowInset = windowInset
    }
}
