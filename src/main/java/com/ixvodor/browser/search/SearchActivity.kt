/*
 * Search screen: the trimmed text of one field drives the button label, a clear icon and a list of
 * matching stored searches, and submitting it opens the browser on a URL built from that text. The
 * selected tab's privacy mode is fixed at construction and sets both the colors and whether stored
 * searches are read or written. Every such read or write goes through loadActionWhenPublicMode. A
 * layout listener lifts the quick-insert row above the soft keyboard.
 */
package com.ixvodor.browser.search

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.ixvodor.base.R
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.databinding.ActivitySearchBinding
import com.ixvodor.browser.ext.gone
import com.ixvodor.browser.tab_history.TabHistory
import com.ixvodor.browser.utils.generateFullUrl
import com.ixvodor.browser.webview.BrowserActivity

import kotlin.properties.Delegates

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Created on first use, after the activity exists, and reused after that.
     */
    internal val viewModel: SearchViewModel by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }

    internal var historyAdapter: SearchHistoryAdapter? = null

    /**
     * notNull makes any read before assignment throw; the init block assigns it on both paths, so
     * every later read has a value.
     */
    private var isPrivateMode: Boolean by Delegates.notNull()

    init {
        // Runs at construction, before initData and initView, so both of them see the mode. With
        // no selected tab, the screen is public.
        TabHistory.selectTab?.let {
            isPrivateMode = it.privateMode
        } ?: run {
            isPrivateMode = false
        }
        if (isPrivateMode) {
            statusBarColor = R.color.col_222222
            isLight = true
        }
    }

    override fun initData() {
        // The stored searches load once and fill the list; no list in private mode.
        loadActionWhenPublicMode { SearchInitializer(this, 0)() }
    }

    override fun initView() {
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // 文本改变前的回调
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so a field of only spaces counts as empty. The button then reads
                // cancel, and doSearch treats a press as leaving the screen.
                val keyword = s.toString().trim()
                if (keyword.isNotEmpty()) {
                    binding?.tvSearch?.text = getString(com.ixvodor.browser.R.string.search)
                    binding?.ivClear?.visibility = View.VISIBLE
                } else {
                    binding?.tvSearch?.text = getString(com.ixvodor.browser.R.string.cancel)
                    binding?.ivClear?.visibility = View.GONE
                }
                updateMatchedList(keyword)
            }
        })
        binding?.etSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                true
            } else {
                false
            }
        }
        binding?.tvSearch?.setOnClickListener {
            doSearch()
        }
        binding?.ivClear?.setOnClickListener {
            // Setting empty text runs the watcher above, which switches the label and hides this
            // icon.
            binding?.etSearch?.setText("")
        }

        binding?.tvWww?.setOnClickListener {
            appendSearchContent("www.")
        }
        binding?.tvM?.setOnClickListener {
            appendSearchContent("m.")
        }
        binding?.tvCom?.setOnClickListener {
            appendSearchContent(".com")
        }
        binding?.tvNet?.setOnClickListener {
            appendSearchContent(".net")
        }
        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener {
            val r = Rect()
            // 判断键盘是否弹出
            binding?.root?.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding?.root?.rootView?.height ?: 0
            val navHeight = (windowInset?.bottom) ?: 0
            // Height hidden by the keyboard. With a root of 2400, a navigation inset of 120 and a
            // visible frame ending at 1400, this gives 880. That is above the 15% threshold of
            // 360, so the row's bottom margin becomes 880.
            val keyboardHeight = screenHeight - navHeight - r.bottom
            if (keyboardHeight > screenHeight * 0.15) {
                (binding?.tvWww?.layoutParams as? ViewGroup.MarginLayoutParams)?.takeIf { it.bottomMargin != keyboardHeight }?.let { layoutParams ->
                    layoutParams.bottomMargin = keyboardHeight
                    binding?.tvWww?.layoutParams = layoutParams
                }
            } else {
                // Set only on a change: new layout params lay the screen out again, and this
                // listener would run once more after every pass.
                (binding?.tvWww?.layoutParams as? ViewGroup.MarginLayoutParams)?.takeIf { it.bottomMargin != 0 }?.let { layoutParams ->
                    layoutParams.bottomMargin = 0
                    binding?.tvWww?.layoutParams = layoutParams
                }
            }
        }


        with(binding){
            this?.ctl?.setBackgroundColor(ContextCompat.getColor(this@SearchActivity,if(!isPrivateMode)R.color.white else R.color.col_222222))
            this?.viewLine?.setBackgroundColor(ContextCompat.getColor(this@SearchActivity,if(!isPrivateMode)R.color.col_e6e7e9 else R.color.col_7a7a7c))
            this?.ivSearchLogo?.setImageResource(if(!isPrivateMode) com.ixvodor.browser.R.drawable.ic_google else com.ixvodor.browser.R.drawable.ic_m_private)
            this?.etSearch?.setTextColor(ContextCompat.getColor(this@SearchActivity,if(!isPrivateMode)R.color.col_010103 else R.color.white))
            // The mode switches these two views in opposite directions.
            this?.vBottomLine?.gone(isPrivateMode)
            this?.gr1?.gone(!isPrivateMode)
        }
    }

    private fun appendSearchContent(content: String) {
        // The suffix always goes at the end, whatever the cursor position, and the cursor then
        // moves to the end. setText also runs the watcher, so the list updates.
        val text = binding?.etSearch?.text.toString() + content
        binding?.etSearch?.apply {
            setText(text)
            setSelection(text.length)
        }
    }

    private fun doSearch() {
        val content = binding?.etSearch?.text.toString().trim()
        if (content.isNotEmpty()) {
            // The entry is stored before the screen closes. In private mode nothing is stored, but
            // the browser still opens.
            insertHistory(content)
            val url = generateFullUrl(content)
            BrowserActivity.start(this@SearchActivity, url)
            finish()
        } else {
            finish()
        }
    }

    private fun insertHistory(content: String) {
        loadActionWhenPublicMode {
            HistoryQueryAction(this, content, 0)()
        }
    }

    /** 仅在非隐私模式下执行 [action] */
    private fun loadActionWhenPublicMode(action: () -> Unit): Unit? {
        // takeIf yields null in private mode, so the action is skipped and null is returned; in
        // public mode the action runs and Unit is returned.
        return isPrivateMode.takeIf { !it }?.let { action() }
    }

    private fun updateMatchedList(keyword: String) {
        // The stored searches that contain the keyword replace the list; none in private mode.
        loadActionWhenPublicMode { HistoryQueryAction(this, keyword, 1)() }
    }

    override fun onResume() {
        super.onResume()
        // Focus goes back to the field on every resume, including a return from another screen.
        binding?.etSearch?.requestFocus()
    }
}
