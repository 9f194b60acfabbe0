/*
 * Hosts one pooled web view and keeps the address bar text, progress bar and private-mode flag in
 * step with its page loads, while recording history, tab snapshots and bookmarks. A page arrives
 * in one of three ways: a VIEW intent with an http or https address, the url extra (in initView or
 * onNewIntent), or a tab picked in the tab history screen. Each path sets the title and then loads
 * the page. The web view and chrome callbacks write mTitle and mUrl through updateAddressTitle, so
 * the bookmark dialog, history insert and capture all read the page the web view last reported. On
 * destroy, the container is cleared and the view is passed to WebViewPool.detach.
 */
package com.ixvodor.browser.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.R
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.bookmark.BookmarksViewModel
import com.ixvodor.browser.database.AppDb
import com.ixvodor.browser.database.entity.BookmarksEntity
import com.ixvodor.browser.database.entity.HistoryEntity
import com.ixvodor.browser.databinding.ActivityBrowserBinding
import com.ixvodor.browser.dialog.AddBookmarkDialog
import com.ixvodor.browser.ext.checkEventInterval
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.showToast
import com.ixvodor.browser.search.SearchActivity
import com.ixvodor.browser.ext.visible
import com.ixvodor.browser.history.HistoryViewModel
import com.ixvodor.browser.tab_history.TabHistory
import com.ixvodor.browser.tab_history.TabHistoryBuilder
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrowserActivity : BaseActivity<ActivityBrowserBinding>() {
    /**
     * Last address reported by the web view or an intent; bookmarks and history are keyed on it,
     * and a null value is stored as an empty string.
     */
    private var mUrl: String? = null
    /**
     * Text shown in the address bar, which is the page title, or the URL when the title is null or
     * empty.
     */
    private var mTitle: String? = null
    
    var mWebview: BaseWebView? = null
    val TAG = "BrowserActivity"
    
    /**
     * Set only by a main-frame error and cleared on every page start, so the success event fires
     * only for loads with no main-frame error.
     */
    var loadError = false
    
    private val hisVM: HistoryViewModel by lazy { HistoryViewModel() }
    val vm: BookmarksViewModel by lazy { BookmarksViewModel() }
    
    private val mWebViewClient: BrowserWebViewClient by lazy { BrowserWebViewClient() }
    private val mWebChromeClient: BrowserChromeClient by lazy { BrowserChromeClient() }
    
    var delayTask: Runnable? = null
    /**
     * Ignores any result other than RESULT_OK; otherwise it selects the returned tab id, shows its
     * URL and private flag, and loads the URL.
     */
    val tabHistoryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
    
        val data = it.data
        TabHistoryBuilder.initSelectedTabHistoryId(data)?.let { selectId ->
            TabHistory.selectViaTabHistoryId(selectId)
            // When the tab has no URL, this clears the address text and skips the load.
            val url = TabHistory.selectUrl ?: ""
            updateAddressTitle(parseTitleByUrl(url), url)
            if (url.isNotEmpty()) {
                mWebview?.loadUrl(url)
            }
            TabHistory.selectTab?.let { tab ->
                binding?.ivPrivateFlag?.visible(tab.privateMode)
            }
        }
    }
    
    /**
     * Returns true only for a VIEW intent carrying an http or https URI, so callers skip the
     * extra-based path; other schemes fall through to it.
     */
    private fun handleOuterIntent(intent: Intent): Boolean{
        val data = intent.data
        if(intent.action == Intent.ACTION_VIEW && data != null){
            val scheme = data.scheme
            if(scheme=="http"||scheme=="https"){
                mWebview?.loadUrl(data.toString())
                return true
            }
        }
        return false
    }
    override fun initLoadAd() {
    }
    override fun initView() {
        initWebView()
        initListener()
        // The web view must exist first, since handleOuterIntent loads into mWebview.
        if (handleOuterIntent(intent)) {
            return
        }

        // An empty or missing extra leaves the view unloaded and the address bar untouched.
        val url = intent.getStringExtra(EXTRA_URL) ?: ""
        if (url.isNotEmpty()) {
            updateAddressTitle(parseTitleByUrl(url), url)
            mWebview?.loadUrl(url)
        }
        
        TabHistory.selectTab?.let {
            binding?.ivPrivateFlag?.visible(it.privateMode)
        }
    }
    
    override fun initData() {
    }
    
    /**
     * 存储最新的url title和截图数据
     */
    private fun capture(webView: WebView?, url: String?) {
        // Skips the update when either value is null, which callbacks may pass.
        if (webView != null && url != null) {
            TabHistoryBuilder.update(url, targetCaptureView = webView)
        }
    }
    
    /**隐藏输入法*/
    fun hideKeyBoard(view: View) {
        val imm: InputMethodManager? = Global.cxt
            .getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
    
    /**初始化监听*/
    private fun initListener() {
        binding?.let { binding ->
            binding.ivRefresh.clickWithDebounce {
                mWebview?.reload()
            }
            binding.ivHome.clickWithDebounce {
                finish()
            }
            binding.ivMenu.clickWithDebounce {
                BrowserActionLambda(this, 5)()
            }
            binding.tvInputContent.clickWithDebounce {
                startActivity(Intent(this, SearchActivity::class.java))
            }
            binding.aDsv.clickAddMark {
                showBookmarkEditDialog()
            }
        }
        
        // The search bar's index text changes only once counting is done; earlier partial
        // callbacks are only logged.
        mWebview?.setFindListener { activeMatchOrdinal, numberOfMatches, isDoneCounting ->
            if (BuildConfig.OPEN_LOGGER) Log.e("webSearch-", "setFindListener  numberOfMatches1:$numberOfMatches")
            if (BuildConfig.OPEN_LOGGER) Log.e("webSearch-", "setFindListener  activeMatchOrdinal:$activeMatchOrdinal")
            if (isDoneCounting) {
                binding?.searchDialogView?.updateIndexTv(activeMatchOrdinal, numberOfMatches)
                if (BuildConfig.OPEN_LOGGER) Log.e("webSearch-", "setFindListener  numberOfMatches2 :$numberOfMatches")
            } else {
                if (BuildConfig.OPEN_LOGGER) Log.e("webSearch-", "setFindListener  progress....")
            }
        }
    }
    
    /**
     * 初始化webview
     */
    fun initWebView() {
        // A pooled view may still sit in an earlier parent, and a View can have only one parent,
        // so it is detached before addView.
        mWebview = WebViewPool.obtain()
        val viewGroup = mWebview?.parent as? ViewGroup
        viewGroup?.removeView(mWebview)
        mWebview?.webViewClient = mWebViewClient
        mWebview?.webChromeClient = mWebChromeClient
        binding?.flContainer?.removeAllViews()
        binding?.flContainer?.addView(mWebview)
    }
    
    inner class BrowserWebViewClient : BaseWebViewClient() {
        /**
         * Captures as soon as content is first visible; onPageFinished captures again for the
         * final state.
         */
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            
            capture(view, url)
        }
        
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            
            updateAddressTitle(view?.title, url)
            updateProgress(100)
            
            capture(view, url)
        }
        
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            loadError = false
            
            if (BuildConfig.OPEN_LOGGER) Log.d(TAG, "onPageStarted,url:$url")
        
            // A new page invalidates find-in-page matches, so the bar is hidden and the highlights
            // are cleared.
            searchDialogHide()
            updateAddressTitle(view?.title, url)
    
            // Runs after updateAddressTitle, so insertHistory reads the URL of the page now
            // starting.
            insertHistory()
        }
        
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Errors on subresources are ignored; only a main-frame failure ends the progress and
            // flags the load.
            if (request?.isForMainFrame != true) return
            
            updateProgress(100)
            loadError = true
            IEventLoggerManager.get().firebaseEvent("browser_start_search", "fail")
        }
    }
    
    inner class BrowserChromeClient : BaseChromeClient(this@BrowserActivity) {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            
            updateProgress(newProgress)
            
            // Needs a full load, no main-frame error, and checkEventInterval to allow it.
            if (newProgress == 100 && !loadError && checkEventInterval()) {
                IEventLoggerManager.get().firebaseEvent("browser_start_search", "success")
            }
        }
        
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            
            updateAddressTitle(title, view?.url)
        }
    }
    
    /**
     * Below 100 the bar is visible; at 100 it turns INVISIBLE, which keeps its layout space. The
     * address text is also refreshed from mTitle.
     */
    private fun updateProgress(progress: Int) {
        binding?.let { binding ->
            binding.pbLoading.visibility = if (progress < 100) View.VISIBLE else View.INVISIBLE
            binding.pbLoading.progress = progress
            binding.tvInputContent.text = mTitle
        }
    }
    fun updateAddressTitle(receivedTitle: String?, url: String?) {
        // For example, a null or empty title with a non-empty URL shows the URL.
        mTitle = if (receivedTitle.isNullOrEmpty()) url else receivedTitle
        mUrl = url
        
        binding?.tvInputContent?.text = mTitle
    }
    
    fun showBookmarkEditDialog() {
        val dialog = AddBookmarkDialog()
        val bundle = bundleOf()
        bundle.putString(URL_TITLE, mTitle)
        bundle.putString(EXTRA_URL, mUrl)
        dialog.arguments = bundle
        
        dialog.updateBookmark { title, url ->
            // The dialog's Save stores the edited bookmark in place of the page's; an empty address
            // stores none.
            val isBookmark = url.isNotEmpty()
            if (isBookmark) lifecycleScope.launch(Dispatchers.IO) {
                // Deletes the entry for the page's current mUrl and mTitle before inserting the
                // edited pair, so a changed address replaces the old bookmark rather than sitting
                // beside it.
                AppDb.get.bookmarks().removeByUrls(listOf(BookmarksEntity(url = mUrl ?: "", urlTitle = mTitle, type = "WB")))
                AppDb.get.bookmarks().insertEntity(BookmarksEntity(url = url, urlTitle = title, type = "WB"))
            }
            // The toast and badge run at once on the main thread, without waiting for the IO
            // writes to finish.
            binding?.let { binding ->
                if (isBookmark) {
                    showToast(R.string.save_success)
                    binding.aDsv.visible(true)
                    binding.aDsv.showAddMarkSuccess()
                } else {
                    showToast(R.string.remove_success)
                    binding.aDsv.showAddMarkFail()
                }
                binding.aDsv.visible(true)
            }
        }
        dialog.show(supportFragmentManager, ADD_BOOKMARK_TAG)
    }
    
    //书签通过标签方式存在数据库中
    fun insertBookmark() {
        // Stores the current page as a "WB" bookmark through the view model.
        vm.insertBookmark(
            BookmarksEntity(
                url = mUrl ?: "",
                urlTitle = mTitle,
                type = "WB"
            )
        )
    }
    
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (handleOuterIntent(intent)) {
            return
        }
        // Takes a fresh view from the pool for the new request. A missing extra sets both title
        // and address to null and loads nothing.
        initWebView()
        val url = intent.getStringExtra(EXTRA_URL)
        updateAddressTitle(parseTitleByUrl(url ?: ""), url)
        if (url != null) {
            mWebview?.loadUrl(url)
        }
    }
    
    //将应用内的浏览记录存入history数据库中
    private fun insertHistory() {
        // Records nothing for about:blank, when no tab is selected, or in a private tab.
        if (mUrl != BLANK) {
            val tab = TabHistory.selectTab
            if (tab != null && !tab.privateMode) {
                hisVM.insertHistory(
                    HistoryEntity(
                        url = mUrl ?: "",
                        type = "WB"
                    )
                )
            }
        }
    }
    
    /**
     * Decodes the URL once, parses it, and returns the value of its first query parameter. For
     * example, a query of q=cat%20food&x=1 yields "cat food". With no query, first throws and the
     * URL is returned unchanged; a bad percent escape makes decode throw, with the same result.
     */
    fun parseTitleByUrl(url: String): String {
        return  try {
            val parse = Uri.parse(URLDecoder.decode(url, "UTF-8"))
            parse.queryParameterNames.first {
                return@first true
            }.let {
                parse.getQueryParameter(it).orEmpty()
            }
        } catch (e: Exception) {
            url
        }
    }
    
    /**
     * Hides and clears the find-in-page bar, closes the keyboard, and removes highlights from the
     * web view.
     */
    private fun searchDialogHide() {
        binding?.let { binding ->
            binding.searchDialogView.visibility = View.GONE
            binding.searchDialogView.editClear()
            hideKeyBoard(binding.root)
        }
        mWebview?.clearMatches()
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes activity results on to the chrome client's onReceiveFiles.
        mWebChromeClient.onReceiveFiles(requestCode, resultCode, data)
    }
    
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        //如果可以返回，就返回网页后退
        if (mWebview?.canGoBack() == true) {
            mWebview?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Removing the view first leaves it with no parent when it goes back to the pool.
        binding?.flContainer?.removeAllViews()
        WebViewPool.detach(mWebview)
        binding?.root?.let {
            delayTask?.let(it::removeCallbacks)
        }
        super.onDestroy()
    }
    /**
     * Focus is requested at once, and the keyboard is shown 300 ms later through the view's
     * message queue.
     */
    fun showKeyBoard(view: View) {
        view.requestFocus()
        view.postDelayed({
            val inputMethodManager = Global.cxt.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
    }
    companion object {
        const val URL_TITLE = "title"
        const val EXTRA_URL = "url"
        const val ADD_BOOKMARK_TAG = "add_bookmark_tag"
        const val DELAY_TIMES=3000L
        const val BLANK = "about:blank"
        /**
         * Opens the browser on the given URL through the url extra, which initView or onNewIntent
         * reads.
         */
        fun start(context: Context, url: String) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }
}
