/*
 * Lists the browser's open tabs in two modes, public and private, and lets the user switch mode,
 * add a tab, clear all, or go back. The view model's visitorMode is the single switch: clicks and
 * the start-up tab write it, and handleScaffoldState restyles the screen and swaps in that mode's
 * fragment. Each strategy's tabHistoryList drives a count badge, and its selectedTab feeds one
 * shared observer that records the pick in TabHistory. That observer can reopen the browser when
 * the pick crosses modes. It is registered with observeForever, so onDestroy must remove it from
 * both strategies.
 */
package com.ixvodor.browser.tab_history

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixvodor.base.R
import com.ixvodor.base.ext.getDp
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.database.entity.TabHistoryEntity
import com.ixvodor.browser.databinding.ActivityTabHistoryBinding
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.webview.BrowserActivity
import com.ixvodor.browser.webview.WebViewPool
import kotlinx.coroutines.launch

class TabHistoryActivity : AppCompatActivity() {

    internal val viewModel: TabHistoryViewModel by lazy { ViewModelProvider(this)[TabHistoryViewModel::class.java] }
    internal val viewbinding: ActivityTabHistoryBinding by lazy { ActivityTabHistoryBinding.inflate(layoutInflater) }
    /**
     * One fragment per mode, built on first use; handleScaffoldState reads it with getValue, which
     * throws for a mode with no entry.
     */
    private val fragments: MutableMap<VisitorMode, Fragment> by lazy(HistoryFragmentsFactory)
    internal var isPrivateMode = false
    private var selectedTabObserver: Observer<TabHistoryEntity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The listener is set before setContentView so the first inset pass reaches
        // applyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(viewbinding.root, ::applyWindowInsets)
        setContentView(viewbinding.root)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // observeForever observers are not bound to this lifecycle, so without this removal both
        // LiveData would keep calling into, and holding, a destroyed activity.
        if (selectedTabObserver != null) {
            viewModel.privateTabHistoryStrategy.selectedTab.removeObserver(selectedTabObserver!!)
            viewModel.publicTabHistoryStrategy.selectedTab.removeObserver(selectedTabObserver!!)
        }
        fragments.clear()
    }

    private fun initData() {
        // The opening mode follows the tab last selected; with no such tab, visitorMode keeps
        // whatever value the view model already has.
        TabHistory.selectTab?.let {
            if (it.privateMode) {
                isPrivateMode = true
                viewModel.visitorMode.value = PrivateMode
            } else {
                isPrivateMode = false
                viewModel.visitorMode.value = PublicMode
            }
        }


        viewModel.publicTabHistoryStrategy.tabHistoryList.observe(
            this, Observer { tabList ->
                viewbinding.publicTBarge.text = "${tabList?.size}"
            }
        )

        // A new tab was made and home follows: this screen closes onto the one beneath it.
        viewModel.navigatHomeLiveData.observe(
            this,
            Observer {
                finish()
            }
        )

        viewModel.privateTabHistoryStrategy.tabHistoryList.observe(
            this, Observer { tabList ->
                viewbinding.privateTBarge.text = "${tabList?.size}"
            })

        // Captured by the observer below and rewritten on each emission, so it always holds the
        // previously seen tab.
        var selectTab = TabHistory.selectTab
        selectedTabObserver = Observer<TabHistoryEntity> { tab ->
            TabHistory.put(tab)
            val cache = selectTab
            selectTab = tab
            when {
                // The first emission, or a repeat of the same tab, only records it through
                // TabHistory.put above. A different tab in the same mode also falls through with
                // nothing more done.
                cache == null || tab.id == cache.id -> {
                    return@Observer
                }

                // Example: the previous tab was public with id 5 and a private tab with id 9
                // arrives. If the WebView for 5 is no longer active in the pool, nothing more
                // happens. Otherwise the browser opens on tab 9's url and this screen closes.
                cache.privateMode != tab.privateMode -> {
                    val hasClose = !WebViewPool.isActive(cache.id)
                    if (hasClose) {
                        return@Observer
                    }
                    BrowserActivity.start(this, tab.url)
                    finish()
                }
            }
        }

        // The same observer instance goes on both strategies, so picks in either mode share one
        // selectTab history.
        viewModel.privateTabHistoryStrategy.selectedTab.observeForever(selectedTabObserver!!)
        viewModel.publicTabHistoryStrategy.selectedTab.observeForever(selectedTabObserver!!)
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            TabHistoryCollector(this@TabHistoryActivity)()
        }
    }

    private fun initView() {
        handleViewEvents()
    }

    private fun handleViewEvents() {
        viewbinding.run {
            btnBack.setOnClickListener(::onBackClick)
            // Debounced, so a fast double tap cannot start two browser screens.
            btnAdd.clickWithDebounce {
                IEventLoggerManager.get()
                    .firebaseEvent("tab_detail_click", "newtab_plus")
                AddTabClickAction(this@TabHistoryActivity)
                BrowserActivity.start(this@TabHistoryActivity, "")
                TabHistory.autoCreateStartFinish = true
                finish()
            }
            btnTrash.setOnClickListener(::onTrashClick)

            // The picked mode goes to the view model, whose collectors switch its strategy and,
            // through handleScaffoldState, this screen.
            normalTab.clickWithDebounce {
                viewModel.visitorMode.value = PublicMode
            }
            privateTab.clickWithDebounce {
                viewModel.visitorMode.value = PrivateMode
            }
        }
    }

    private fun onBackClick(v: View) {
        IEventLoggerManager.get()
            .firebaseEvent("tab_detail_click", "back")
        finish()
    }

    private fun onTrashClick(v: View) {
        IEventLoggerManager.get()
            .firebaseEvent("tab_detail_click", "trash")
        lifecycleScope.launch {

            ClearAllHistoryAction(this@TabHistoryActivity)
        }
    }

    /**
     * Public mode gets white backgrounds, dark system-bar icons and the slider at 0. Private mode
     * gets dark backgrounds, light icons and the slider moved 126 dp. The badges and mode labels
     * swap their selected and unselected colours to match.
     */
    fun handleScaffoldState(scaffoldMode: VisitorMode) {
        val scaffold = viewModel[scaffoldMode].tabHistoryScaffold
        when (scaffoldMode) {
            PublicMode -> {
                //修改模式
                isPrivateMode = false
                viewbinding.privateTBarge.setTextColor(
                    getColor(
                        R.color.col_7a7a7c
                    )
                )

                viewbinding.publicTBarge.setTextColor(Color.WHITE)
                viewbinding.tabSelector.isSelected = false
                viewbinding.publicTBarge.isSelected = true
                viewbinding.privateTBarge.isSelected = false
                var controller = WindowCompat.getInsetsController(
                    window, window.decorView
                )
                // A light status-bar appearance means dark icons, which keeps them readable on the
                // white background set below.
                controller.setAppearanceLightStatusBars(true)
                controller.isAppearanceLightNavigationBars = true
                viewbinding.tabSlider.translationX = 0f
                viewbinding.publicT.setTextColor(scaffold.tabSelectColor)
                viewbinding.privateT.setTextColor(scaffold.tabUnSelectColor)
                viewbinding.root.setBackgroundColor(Color.WHITE)
                viewbinding.bottomBar.setBackgroundColor(Color.WHITE)
            }
            PrivateMode -> {
                isPrivateMode = true
                viewbinding.privateTBarge.setTextColor(Color.WHITE)
                viewbinding.publicTBarge.setTextColor(
                    getColor(
                        R.color.col_7a7a7c
                    )
                )
                viewbinding.tabSelector.isSelected = true
                viewbinding.publicTBarge.isSelected = false
                viewbinding.privateTBarge.isSelected = true
                var controller = WindowCompat.getInsetsController(
                    window, window.decorView
                )
                controller.setAppearanceLightStatusBars(false)
                controller.setAppearanceLightNavigationBars(false)
                viewbinding.publicT.setTextColor(scaffold.tabUnSelectColor)
                viewbinding.privateT.setTextColor(scaffold.tabSelectColor)
                viewbinding.root.setBackgroundColor(Color.parseColor("#222222"))
                viewbinding.bottomBar.setBackgroundColor(Color.parseColor("#111111"))
                viewbinding.tabSlider.translationX = getDp(126).toFloat()
            }
        }
        // Replace rather than add, so only the current mode's fragment stays in the container.
        supportFragmentManager.beginTransaction()
            .replace(viewbinding.fragmentContainer.id, fragments.getValue(scaffoldMode))
            .commit()
    }

    /**
     * Runs the new-tab action in lifecycleScope, tied to this activity's lifetime.
     */
    internal fun newTab() {
        lifecycleScope.launch {
            TabHistoryNewTabAction(this@TabHistoryActivity)()
        }
    }

    /**
     * Edge-to-edge leaves bars over the content, so the root is padded left, right and bottom. The
     * top is left at 0 and instead goes into the tab selector's top margin as the top inset plus
     * getDp(4). The insets are returned unconsumed, so child views still receive them.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            systemBarInsets.left,
            0,
            systemBarInsets.right,
            systemBarInsets.bottom
        )
        ((viewbinding.tabSelector.layoutParams) as? ViewGroup.MarginLayoutParams)?.let {
            it.topMargin = systemBarInsets.top + getDp(4)
        }
        return insets
    }
}
