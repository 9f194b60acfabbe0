/*
 * Shows a list of recommended tools chosen by the "source" intent extra, which holds a tool's
 * title. initView sets up the title bar and the state header. It also builds a SmartMultiAdapter
 * that maps OriginalAdData to a creator loaded for "recommend" and ToolsType items to a
 * RecommendCreator whose callback finishes the activity, and stores that adapter in
 * smartMultiAdapter. initData then fills the adapter with tools in priority order, puts the ad
 * entry in front and logs a show event. The lazily loaded viewTypeCreator is cleared in onDestroy.
 */
package com.elletra.tools.recommend

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.isVisible
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.R
import com.ixvodor.base.common.SimpleRectItemDecoration
import com.ixvodor.base.data.OriginalAdData
import com.ixvodor.base.ext.getDp
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.service.IViewTypeCreator
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.tools.databinding.ActivityToolListRecommendBinding
import com.elletra.tools.type.ToolsType
import logging.LogUtils
import unnamed.SmartMultiAdapter

class ToolListRecommendActivity : BaseActivity<ActivityToolListRecommendBinding>() {
    /**
     * Read once on first access. A missing extra becomes an empty string, so every comparison with
     * a tool title below works on a non-null value, and unmatched values fall to the default
     * branches.
     */
    private val source: String by lazy { intent.getStringExtra("source") ?: "" }
    /**
     * Resolved from IViewTypeCreator.get() on first use in initView, and released through clear()
     * in onDestroy.
     */
    private val viewTypeCreator: IViewTypeCreator by lazy { IViewTypeCreator.get() }
    /**
     * Assigned only inside initView, while initData reads it, so initView must run first or the
     * lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var smartMultiAdapter: SmartMultiAdapter

    init {
        // Set in the instance initializer, so the value is in place during construction, before
        // any lifecycle callback runs.
        statusBarColor = R.color.col_4acc60
    }

    /**
     * Logs one show event for the sources Process, BrowserData, DeviceStatus, NetSpeed and
     * NtfClean; BatteryCheck and any other source log nothing here.
     */
    private fun buryPointsEvent() {
        when {
            source == ToolsType.Process.title -> {
                IEventLoggerManager.get().firebaseEvent("process_recommend_show")
            }
            source == ToolsType.BrowserData.title -> {
                IEventLoggerManager.get().firebaseEvent("clean_recommend_show")
            }
            source == ToolsType.DeviceStatus.title -> {
                IEventLoggerManager.get().firebaseEvent("status_recommend_show")
            }
            source == ToolsType.NetSpeed.title -> {
                IEventLoggerManager.get().firebaseEvent("speed_recommend_show")
            }
            source == ToolsType.NtfClean.title -> {
                IEventLoggerManager.get().firebaseEvent("clean_recommend_show")
            }
        }
    }

    override fun initData() {
        // 根据source，优先级line per line
        if (ToolsType.Process.title == source) {
            smartMultiAdapter.addLast(ToolsType.BrowserData)
            smartMultiAdapter.addLast(ToolsType.BatteryCheck)
            smartMultiAdapter.addLast(ToolsType.DeviceStatus)
            smartMultiAdapter.addLast(ToolsType.NetSpeed)
            smartMultiAdapter.addLast(ToolsType.NtfClean)
        } else if (ToolsType.BrowserData.title == source) {
            smartMultiAdapter.addLast(ToolsType.Process)
            smartMultiAdapter.addLast(ToolsType.BatteryCheck)
            smartMultiAdapter.addLast(ToolsType.DeviceStatus)
            smartMultiAdapter.addLast(ToolsType.NetSpeed)
            smartMultiAdapter.addLast(ToolsType.NtfClean)
        } else if (ToolsType.DeviceStatus.title == source) {
            smartMultiAdapter.addLast(ToolsType.Process)
            smartMultiAdapter.addLast(ToolsType.BrowserData)
            smartMultiAdapter.addLast(ToolsType.BatteryCheck)
            smartMultiAdapter.addLast(ToolsType.NetSpeed)
            smartMultiAdapter.addLast(ToolsType.NtfClean)
        } else if (ToolsType.NetSpeed.title == source) {
            smartMultiAdapter.addLast(ToolsType.Process)
            smartMultiAdapter.addLast(ToolsType.BrowserData)
            smartMultiAdapter.addLast(ToolsType.BatteryCheck)
            smartMultiAdapter.addLast(ToolsType.DeviceStatus)
            smartMultiAdapter.addLast(ToolsType.NtfClean)
        } else if (ToolsType.NtfClean.title == source) {
            smartMultiAdapter.addLast(ToolsType.Process)
            smartMultiAdapter.addLast(ToolsType.BrowserData)
            smartMultiAdapter.addLast(ToolsType.BatteryCheck)
            smartMultiAdapter.addLast(ToolsType.DeviceStatus)
            smartMultiAdapter.addLast(ToolsType.NetSpeed)
        } else {
            smartMultiAdapter.addLast(ToolsType.Process)
            smartMultiAdapter.addLast(ToolsType.BrowserData)
            smartMultiAdapter.addLast(ToolsType.DeviceStatus)
            smartMultiAdapter.addLast(ToolsType.NetSpeed)
            smartMultiAdapter.addLast(ToolsType.NtfClean)
        }
        // Added after the tools, so it ends up at the head of the list above every recommendation.
        smartMultiAdapter.addFirst(OriginalAdData)
        // 埋点
        buryPointsEvent()
    }

    override fun initView() {
        super.initView()
        // The source is only logged when the build flag OPEN_LOGGER is set.
        if (BuildConfig.OPEN_LOGGER) {
            LogUtils.log("source:  ", null, source, "ToolListRecommendActivity")
        }
        // The window background uses the same color as the status bar set in init.
        window.setBackgroundDrawable(ColorDrawable(getColor(R.color.col_4acc60)))
        binding?.let {
            // Sent on every initView that has a binding, separate from the source-specific event
            // sent from initData.
            IEventLoggerManager.get().firebaseEvent("recommend_clean_show")
            // The raw source extra is shown as the title text.
            it.titleBar.title.text = source
            it.titleBar.mtl.setNavigationOnClickListener { finish() }
            // 根据来源，分别展示不同的简介
            it.tipsView.toolListRecommendState = when {
                // Each known title maps to its own header state; anything else selects Default,
                // which the header view renders with no children.
                source == ToolsType.Process.title -> ToolListRecommendState.ProcessManager
                source == ToolsType.BatteryCheck.title -> ToolListRecommendState.BatteryChecker
                source == ToolsType.BrowserData.title -> ToolListRecommendState.BrowserData
                source == ToolsType.DeviceStatus.title -> ToolListRecommendState.DeviceData
                source == ToolsType.NetSpeed.title -> ToolListRecommendState.NetSpeed
                source == ToolsType.NtfClean.title -> ToolListRecommendState.NtfCleaner
                else -> ToolListRecommendState.Default
            }
            // 背景图展示checker底色
            it.listBackground.isVisible = source == ToolsType.BatteryCheck.title
            // Only for BatteryCheck is the parent's background removed, so the now visible
            // listBackground shows through.
            if (source == ToolsType.BatteryCheck.title) {
                (it.listBackground.parent as View).background = null
            }

            // 初始化列表
            it.listView.apply {
                // Reads the lazy source once and passes it as the second argument of the ad
                // creator lookup.
                val sourceSnapshot = source
                // The ad creator is registered only when loadViewTypeCreatorByType returns
                // non-null; ToolsType items always get a RecommendCreator whose callback finishes
                // this activity.
                adapter = SmartMultiAdapter().also { adapter ->
                    viewTypeCreator.loadViewTypeCreatorByType<OriginalAdData>("recommend",sourceSnapshot)?.let { creator ->
                        adapter.registerCreatorInner(OriginalAdData::class.java, creator)
                    }
                    adapter.registerCreatorInner(
                        ToolsType::class.java, RecommendCreator { finish() }
                    )
                    // Storing the adapter here is what lets initData add items to the list that
                    // listView displays.
                    smartMultiAdapter = adapter
                }
            }
            // 增加间距
            it.listView.addItemDecoration(SimpleRectItemDecoration(top = 8.getDp()))
        }
    }

    override fun onDestroy() {
        // Releases viewTypeCreator before the base class runs its own teardown.
        viewTypeCreator.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Zero resource ids turn off the activity transition animation; this repeats on every
        // onStart, including returns from other screens.
        overridePendingTransition(0, 0)
    }
}
