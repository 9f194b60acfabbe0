/*
 * Runs one tool screen through a scan stage, a completion stage and a result stage. A Lottie
 * animation and a 500 ms timer run until an interstitial ad has loaded and a cloud-configured
 * minimum has passed, or until a maximum is exceeded. A completion animation then plays, after
 * which either the ad is shown or, after a wait, the tool's content fragment is revealed. Each
 * step is posted to the view model as a state string, and the observer in initData maps each
 * string to the method that shows that stage. Back presses open a dissuade dialog instead of
 * finishing, and onDestroy tells that dialog by broadcast when the activity goes away.
 */
package com.elletra.tools.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.ixvodor.base.R
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.isKeepLive
import com.ixvodor.base.ext.sendBroadcastExt
import com.ixvodor.base.service.IAdManager
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.gone
import com.ixvodor.browser.ext.visible
import com.ixvodor.tools.databinding.ActivityActionPriorityLayoutBinding
import com.elletra.tools.browser.BrowserFragment
import com.elletra.tools.cleaner.NotificationListFragment
import com.elletra.tools.net_speed.NetSpeedFragment
import com.elletra.tools.process.bean.ActionInfo
import com.elletra.tools.process.bean.CompleteInfo
import com.elletra.tools.type.ToolsType
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class ActionPriorityContentActivity :
    BaseActivity<ActivityActionPriorityLayoutBinding>() {

    /**
     * 广告
     */
    private var adClient: IAdClient? = null

    /**
     * 是否打开了劝导弹窗
     */
    private var isOpenDissuade = false
    /**
     * Each of these lazies is computed on first access from ActionPriorityFactory and cast, so a
     * result of another type throws ClassCastException there. toolsType must equal a ToolsType
     * name, because initLoadAd passes it to ToolsType.valueOf, which throws for any other string.
     */
    internal val toolsType: String by lazy { ActionPriorityFactory(this, 6)() as String }
    private val isNewUser: Boolean by lazy { ActionPriorityFactory(this, 3)() as Boolean }
    private val isFromNotification: Boolean by lazy { ActionPriorityFactory(this, 2)() as Boolean }
    internal val actionInfo: ActionInfo? by lazy { ActionPriorityFactory(this, 0)() as ActionInfo? }
    /**
     * The completion animation of the tool type.
     */
    private val completeInfo: CompleteInfo by lazy { ActionPriorityFactory(this, 1)() as CompleteInfo }

    /**
     * 定时器，模拟加载
     */
    private var timer: Timer = TimerSupplier.timerSupplier() as Timer
    private var slideAnim: ValueAnimator? = null //  进度条动画属性动画

    /**
     * ViewModelProvider returns the same instance across configuration changes, so the action
     * state survives them and the observer in initData sees the latest value again.
     */
    private val vm: ActionDealWithVIewModel by lazy {
        ViewModelProvider(this)[ActionDealWithVIewModel::class.java]
    }

    /**
     * 等待弹窗返回
     */
    private val watchBackResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The launcher is created in a property initializer because registerForActivityResult
            // must be called before the activity reaches STARTED. This result callback only clears
            // the flag; onDestroy reads that flag to decide whether to notify the dialog.
            isOpenDissuade = false
        }

    private val cloudManager: ICloudManager by lazy { ICloudManager.get() }

    companion object {
        const val PKG_NAME = "package"
    }

    /**
     * These base-class fields are set in the constructor, so they are in place before BaseActivity
     * uses them during creation.
     */
    init {
        statusBarColor = R.color.col_4ccd61
        isLight = true
        isAllowLoadAd = true
    }

    /**
     * Without a client, the ad counts as not loaded, so the timer falls back to the maximum wait
     * and completion goes straight to goRecommend.
     */
    private fun checkAdIsLoad(): Boolean {
        return adClient?.loaded() ?: false
    }

    /**
     * This is called from the Timer thread, so it launches on lifecycleScope to run the view
     * changes on the main dispatcher, and nothing runs once the activity is destroyed.
     */
    private fun delayTask() {
        lifecycleScope.launch {
            stopActionAnim()
            binding?.tvScanning?.text = Global.cxt.getString(com.ixvodor.tools.R.string.clean_complete)
            showComplete()
        }
    }

    /**
     * This waits so the completion stage stays on screen for at least minTime. For example, a
     * completion duration of 2000 ms gives counter 4 and adTime 2000, so with minTime 4000 it
     * waits another 2000 ms after the optional 1000 ms.
     */
    fun goRecommend(counter: Int, minTime: Long, isLoadDelay: Boolean = true) {
        lifecycleScope.launch {
            if (isLoadDelay) {
                delay(1000)
            }
            //timer 可能还没有销毁
            timer.cancel()
            val adTime = counter * 500L
            //如果加载广告的总时间 < minTime 
            if (adTime < minTime) {
                delay(minTime - adTime)
            }
            //如果加载广告的总时间 > minTime 就不要延迟
            showContent()
            loadFragment()
        }
    }

    private fun initLoadAd(counter: Int, minTime: Long) {
        // New users always get the create-user source whatever the tool; otherwise the when covers
        // every ToolsType, so adding an enum value requires a branch here.
        val source = if (isNewUser) {
            ADSource.NormalSource.ToolsCreateUser
        } else {
            when (ToolsType.valueOf(toolsType)) {
                ToolsType.Process -> ADSource.NormalSource.Process(
                    isFromNotification,
                    isNewUser
                )

                ToolsType.NtfClean -> ADSource.NormalSource.NtfClean(isFromNotification)
                ToolsType.BatteryCheck, ToolsType.Battery -> ADSource.NormalSource.Battery
                ToolsType.BrowserData -> ADSource.NormalSource.BrowserData
                ToolsType.NetSpeed -> ADSource.NormalSource.NetSpeed
                ToolsType.DeviceStatus -> ADSource.NormalSource.DeviceStatus
            }
        }
        //关闭广告后，直接进入下一关
        val adClient = IAdManager.get()
            .getClient(AdType.Insert, source)
            .apply {
                //其余回调为空实现
                val noOp = Proxy.newProxyInstance(
                    AdLoadListener::class.java.classLoader,
                    arrayOf(AdLoadListener::class.java),
                    InvocationHandler { _, _, _ -> Unit }
                ) as AdLoadListener
                // The listener delegates every AdLoadListener method to a proxy whose handler does
                // nothing, and overrides only closeClick. Closing the interstitial therefore moves
                // on to the wait-then-content step.
                setAdLoadListener(object : AdLoadListener by noOp {
                    override fun closeClick(any: Any?) {
                        vm.updateActionState("goRecommend")
                    }
                })
            }
        // The client may already hold a loaded ad, so loading is only requested when it has none;
        // the timer then polls loaded() to finish early.
        if (!adClient.loaded()) {
            adClient.load(application)
        }
        this.adClient = adClient
    }

    private fun loadContent() {
        // This posts the first state; the observer turns it into showAnimating, which starts the
        // scan and the timer.
        vm.updateActionState("content")
    }

    private fun loadFragment() {
        // The content is shown again after the completion; the tool's fragment is added once.
        if (supportFragmentManager.findFragmentById(com.ixvodor.tools.R.id.fl_content_container) != null) return
        supportFragmentManager.beginTransaction()
            .add(com.ixvodor.tools.R.id.fl_content_container, loadTargetFragment().apply {
                arguments = bundleOf("source" to intent.getStringExtra("source"))
            }).commitAllowingStateLoss()
    }

    /**
     * Only the browser-data and notification-clean tools get their own fragment. Every other tool
     * type, including Process and the battery types, falls through to NetSpeedFragment.
     */
    private fun loadTargetFragment(): Fragment {
        return when {
            ToolsType.BrowserData.name == toolsType -> {
                IEventLoggerManager.get().firebaseEvent("result_show", "browser_data")
                BrowserFragment()
            }

            ToolsType.NtfClean.name == toolsType -> {
                NotificationListFragment()
            }

            else -> {
                IEventLoggerManager.get().firebaseEvent("result_show", "speed_status")
                NetSpeedFragment()
            }
        }
    }

    /**
     * The listener is added after playAnimation, which is still in time because the end callback
     * comes later. It only advances the state while isKeepLive holds, so a finishing activity
     * stays where it is.
     */
    private fun playCompleteAnim() {
        binding?.actionComplete?.lavComplete?.apply {
            setAnimation(completeInfo.animationFile)
            playAnimation()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (this@ActionPriorityContentActivity.isKeepLive()) {
                        if (checkAdIsLoad()) {
                            vm.updateActionState("ad")
                        } else {
                            vm.updateActionState("goRecommend")
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    private fun showAd() {
        adClient?.apply { show(this@ActionPriorityContentActivity) }
    }

    /**
     * The close button reveals the content directly; closing the interstitial itself goes through
     * goRecommend instead.
     */
    fun showAdContainer() {
        with(binding) {
            this?.gr1?.gone(true)
            this?.gr2?.gone(true)
            //需要显示广告
            this?.gr3?.visible(true)
            this?.adContainer?.let {
                it.tvClose.clickWithDebounce {
                    showContent()
                    loadFragment()
                }
            }
            showAd()
        }
    }

    /**
     * This is reached from delayTask, or from the complete state that the public loadComplete
     * posts. startClear runs before the animation so the fragments are told to clear while it
     * plays.
     */
    fun showComplete() {
        binding?.gr1?.gone(true)
        binding?.gr2?.gone(true)
        binding?.gr5?.gone(true)
        binding?.gr3?.visible(true)
        if (ToolsType.NtfClean.name == toolsType) {
            binding?.toolBar?.ivMenu?.visible(false)
        }
        startClear()
        playCompleteAnim()
    }

    /**
     * Group gr2 is left as it is here, so callers that need it hidden hide it first, as
     * showComplete and showAdContainer do.
     */
    fun showContent() {
        binding?.gr1?.gone(true)
        binding?.gr5?.visible(true)
    }

    /**
     * The activity's hashCode is sent as uniqueKey, and onDestroy sends the same value in its
     * close broadcast, so a receiver can match the broadcast to this dialog.
     */
    fun showDissuadeDialog() {
        val intent = Intent(this, DissuadeDialogActivity::class.java)
        intent.putExtras(bundleOf("uniqueKey" to this@ActionPriorityContentActivity.hashCode()))
        watchBackResult.launch(intent)
        isOpenDissuade = true
    }

    private fun startClear() {
        supportFragmentManager.fragments
            .filterIsInstance<OnClear?>()
            .forEach { it?.onClear() }
    }

    private fun startTimer() {
        // The min and max values are parsed with toLong, so a non-numeric config value throws
        // NumberFormatException here.
        val (min, max) = if (isFromNotification) {
            cloudManager.getCloudConfigByKeyPair("clean_load_min", "clean_load_max")
        } else {
            cloudManager.getCloudConfigByKeyPair("scan_load_min", "scan_load_max")
        }

        val minTime = min.toLong()
        val maxTime = max.toLong()
        var counter = 0
        var isStopAnim = false
        // A cancelled Timer takes no new task: each run (the scan, then a clean) gets its own.
        timer = TimerSupplier.newTimerSupplier() as Timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Ticks are 500 ms apart, so max*2 ticks span max*1000 ms. For example, with max 8
                // the task stops on the 18th run, at counter 17, whether or not an ad has loaded.
                if (counter > maxTime * 2) {
                    isStopAnim = true
                }
                // This early stop needs both a loaded ad and the minimum. With min 3, a loaded ad
                // ends the scan from tick 6, which is 3000 ms in.
                if (checkAdIsLoad() && (counter >= minTime * 2)) {
                    isStopAnim = true
                }
                if (isStopAnim) {
                    timer.cancel()
                    //显示完成页面,进入等待页面
                    if (ToolsType.NtfClean.name != toolsType) {
                        delayTask()
                    }
                }
                counter++
            }
        }, 0L, 500L)
        // The ad load starts right after the timer is scheduled, so both run at the same time and
        // the task's loaded() checks can end the scan early.
        initLoadAd(counter, minTime * 2)
    }

    /**
     * Pausing rather than cancelling leaves the scan animation on its current frame.
     */
    internal fun stopActionAnim() {
        binding?.apply {
            if (lav.isAnimating) {
                lav.pauseAnimation()
            }
            slideAnim?.cancel()
        }
    }

    override fun initData() {
        // The observer is bound to this activity's lifecycle, so states posted while it is stopped
        // are delivered on return, and only the latest one.
        vm.actionState.observe(this) {
            when (it) {
                "content" -> {
                    showAnimating()
                }

                "complete" -> {
                    showComplete()
                }

                "dissuade" -> {
                    showDissuadeDialog()
                }

                "ad" -> {
                    showAdContainer()
                }

                "goRecommend" -> {
                    // Passing the completion animation's duration as the counter makes goRecommend
                    // count the time already spent on the completion stage against the 4000 ms
                    // minimum.
                    goRecommend((completeInfo.duration / 500).toInt(), 4000L)
                }
            }
        }

        // The tool fragment is added before the first state is posted, so it exists when
        // showComplete calls startClear on it.
        loadFragment()
        loadContent()

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        // This only reaches fragments already in the manager at that point, such as ones restored
        // from saved state.
        supportFragmentManager.fragments
            .filterIsInstance<OnToolsAnimListener?>()
            .forEach { it?.onBegin() }
        binding?.toolBar?.mtl?.apply {
            setNavigationOnClickListener { onDissuadeClick() }
        }

        // For notification clean, the toolbar is switched to a white background with dark title
        // and back icon.
        actionInfo?.apply { binding?.toolBar?.title?.text = this.title }
        if (ToolsType.NtfClean.name == toolsType) {
            statusBarColor = R.color.white
            setStatusBarLight(false)
            binding?.toolBar?.title?.setTextColor(getColor(R.color.col_010103))
            binding?.toolBar?.mtl?.setBackgroundColor(getColor(R.color.white))
            binding?.toolBar?.mtl?.navigationIcon =
                getDrawable(com.ixvodor.tools.R.drawable.baseline_arrow_back_black_ios_24)
        }
    }

    /**
     * The toolbar back button also forwards to fragments implementing OnKeyBacklistener, which
     * onBackPressed does not do.
     */
    private fun onDissuadeClick() {
        vm.updateActionState("dissuade")
        supportFragmentManager.fragments
            .filterIsInstance<OnKeyBacklistener?>()
            .forEach { it?.invoke() }
    }

    fun loadComplete() {
        vm.updateActionState("complete")
    }

    /**
     * super is not called, so the system back never finishes the activity; it always asks the view
     * model for the dissuade dialog.
     */
    override fun onBackPressed() {
        vm.updateActionState("dissuade")
    }

    /**
     * The timer and ad client are cancelled here so neither calls back into a destroyed activity.
     */
    override fun onDestroy() {
        binding?.lav?.apply {
            if (isAnimating) {
                cancelAnimation()
            }
        }
        binding?.actionComplete?.lavComplete?.apply {
            if (isAnimating) {
                cancelAnimation()
            }
        }
        timer.cancel()
        // The broadcast is sent only while the dissuade dialog's result is still pending.
        if (isOpenDissuade) {
            val intent = Intent("tools_close_dialog_action")
            intent.putExtra("uniqueKey", this@ActionPriorityContentActivity.hashCode())
            sendBroadcastExt(intent)
        }
        adClient?.cancel()
        super.onDestroy()
    }

    /**
     * The new intent is handed to fragments implementing OnNewIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        supportFragmentManager.fragments
            .filterIsInstance<OnNewIntent?>()
            .forEach { it?.onNewIntent(intent) }
    }

    /**
     * This runs on every resume, so the settings icon appears once the user has granted
     * notification-listener access and come back.
     */
    override fun onResume() {
        super.onResume()
        if (ToolsType.NtfClean.name == toolsType
            && NotificationPermUtil.isNotificationServiceEnabled(this)
        ) {
            binding?.toolBar?.ivMenu?.apply {
                setImageResource(R.drawable.ic_setting)
                clickWithDebounce {
                    startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                }
            }
        }
    }

    /**
     * Sides and bottom take the system-bar insets as padding, while the top inset becomes the
     * toolbar's margin. The insets are returned unconsumed, so child views still receive them.
     */
    override fun setRootViewPadding() {
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            binding?.toolBar?.mtl?.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = systemBars.top
                layoutParams = params
            }
            insets
        }
    }

    @SuppressLint("SetTextI18n")
    fun showAnimating() {

        // Notification clean skips the scan UI entirely and jumps to completion, but still falls
        // through to startTimer below for the ad wait.
        binding?.apply {
            if (ToolsType.NtfClean.name == toolsType) {
                delayTask()
            } else {
                binding?.tvScanning?.text =
                    Global.cxt.getString(com.ixvodor.tools.R.string.browser_data_clean_ing)
                gr1.visible(true)
                gr2.gone(true)
                gr3.gone(true)
                gr4.gone(true)
                gr5.gone(true)
            }
        }
        // The source event is logged only when the launching intent carries a source extra.
        intent?.getStringExtra("source")?.let {
            IEventLoggerManager.get().firebaseEvent(
                if (toolsType == ToolsType.BrowserData.name) "browser_data_show" else "",
                "source" to it
            )
        }
        IEventLoggerManager.get().firebaseEvent(
            "scan_ing_show",
            if (toolsType == ToolsType.BrowserData.name) "browser_data" else ""
        )
        // The scan animation loops until stopActionAnim pauses it or onDestroy cancels it.
        actionInfo?.apply {
            if (ToolsType.NtfClean.name == toolsType) {
                return@apply
            }
            binding?.lav?.apply {
                imageAssetsFolder = dirName
                repeatCount = LottieDrawable.INFINITE
                setAnimation(animationFile)
                playAnimation()
            }
        }

        startTimer()
    }

}
