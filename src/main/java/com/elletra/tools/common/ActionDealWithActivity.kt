/*
 * Runs one tool screen as a state machine: the view model's action state string ("animating",
 * "content", "ad", "dissuade", "complete", "goRecommend") is observed in initData, and each value
 * calls one view method. initData must run its steps in order: observe the state, start the scan
 * animation, pick and preload an interstitial ad client, start a 500 ms timer, then add the tool's
 * fragment. The timer ends the loading phase, switching to "ad" when an ad is ready after the
 * minimum time or stopping at the maximum, and hands off to stopAnimThenLoadContent on the
 * lifecycle scope. Closing the ad leads to "complete", whose animation ends in "goRecommend". Back
 * presses and the toolbar arrow both go through "dissuade".
 */
package com.elletra.tools.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixvodor.base.R as AppResources
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.ext.isKeepLive
import com.ixvodor.base.ext.reCode
import com.ixvodor.base.ext.sendBroadcastExt
import com.ixvodor.base.service.IAdManager
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.gone
import com.ixvodor.browser.ext.visible
import com.ixvodor.tools.R
import com.ixvodor.tools.databinding.ActivityActionDealwithLayoutBinding
import com.elletra.tools.battery.BatteryCheckFragment
import com.elletra.tools.device.DeviceFragment
import com.elletra.tools.process.ProcessFragment
import com.elletra.tools.process.bean.ActionInfo
import com.elletra.tools.process.bean.CompleteInfo
import com.elletra.tools.process.bean.RunningAppInfo
import com.elletra.tools.recommend.ToolListRecommendActivity
import com.elletra.tools.type.ToolsType
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class ActionDealWithActivity : BaseActivity<ActivityActionDealwithLayoutBinding>(){

    /**
     * Read lazily from the launching intent. A missing tool type falls back to BrowserData, which
     * initLoadAd maps to the browser-data ad source and loadTargetFragment to
     * BatteryCheckFragment.
     */
    private val toolsType : String by lazy { intent?.getStringExtra(TYPE) ?: ToolsType.BrowserData.name }
    private val fromSource : String? by lazy { intent?.getStringExtra(SOURCE) }
    private val isNewUser : Boolean by lazy { intent?.getBooleanExtra(USER_STATUS,false) ?: false }
    private val isFromNotification : Boolean by lazy { intent?.getBooleanExtra(IS_FROM_NOTIFICATION, false) ?: false }
    /**
     * Nullable, so the toolbar title and scan animation are skipped when the extra is absent;
     * completeInfo instead falls back to CompleteInfo.BrowserComplete.
     */
    private val actionInfo : ActionInfo? by lazy { intent?.getParcelableExtra(ACTION_INFO) }
    private val completeInfo : CompleteInfo by lazy { intent?.getParcelableExtra(COMPLETE_INFO) ?: CompleteInfo.BrowserComplete }
    private val timer: Timer by lazy { Timer() }
    /**
     * Scoped to this activity through ViewModelProvider(this), so the state outlives configuration
     * changes.
     */
    private val vm : ActionDealWithVIewModel by lazy { ViewModelProvider(this)[ActionDealWithVIewModel::class.java] }
    /**
     * Set once DissuadeDialogActivity has been launched; onDestroy then broadcasts a close action
     * carrying the same uniqueKey.
     */
    private var isOpenDissuade : Boolean = false
    /**
     * From API 31 a PendingIntent needs an explicit mutability flag, so FLAG_MUTABLE is added
     * there; older versions get FLAG_UPDATE_CURRENT alone.
     */
    private val pendingIntentFlag : Int by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
    }
    private val cloudManager : ICloudManager by lazy { ICloudManager.get() }
    internal val processAppInfoList : MutableList<RunningAppInfo> = mutableListOf()
    /**
     * Written by the timer task when loading ends by either limit; showDissuadeDialog reads it to
     * decide whether back may finish at once.
     */
    internal var appAnimatorIsEnd : Boolean = false
    companion object{
        const val PKG_NAME: String = "package"
        const val TYPE: String = "tools_type"
        const val SOURCE: String = "source"
        const val USER_STATUS: String = "isNewUser"
        const val IS_FROM_NOTIFICATION: String = "isFromNotification"
        const val ACTION_INFO: String = "actionInfo"
        const val COMPLETE_INFO: String = "completeInfo"
    }

    /**
     * Set during construction, so both values are in place before the activity's lifecycle starts.
     */
    init {
        statusBarColor = AppResources.color.col_4ccd61
        isLight = true
    }

    /**
     * Runs whenever DissuadeDialogActivity returns, whatever its result code. In "content" or "ad"
     * the scan animations are stopped; in "animating" or any other state nothing happens.
     */
    private val watchBackResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        when(vm.actionState.value){
            "content" -> stopActionAnim()
            "ad" -> {
                stopActionAnim()
            }
            "complete" -> {}
            else -> {}
        }
    }

    /**
     * Chosen and preloaded in initLoadAd; while null, checkAdIsLoad returns false and showAd does
     * nothing.
     */
    private var adClient : IAdClient? = null

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        // Only fragments already held by the manager when this runs get onBegin.
        supportFragmentManager.fragments.filterIsInstance<OnToolsAnimListener>().forEach { it.onBegin() }
        // The toolbar arrow behaves like back: the state goes to "dissuade", then every fragment
        // implementing OnKeyBacklistener is invoked.
        binding?.toolBar?.mtl?.setNavigationOnClickListener {
            vm.updateActionState("dissuade")
            supportFragmentManager.fragments.filterIsInstance<OnKeyBacklistener>().forEach { listener -> listener.invoke() }
        }

        actionInfo?.let { binding?.toolBar?.title?.text = it.title }

        if(fromSource == "process_guide"){
            PrefHelper.write("scan_by_process_guide",true)
        }
    }

    /**
     * New users always get the Process ad source, whatever the tool; otherwise the source follows
     * the tool type. ToolsType.valueOf throws IllegalArgumentException if the extra is not an
     * exact constant name.
     */
    override fun initLoadAd() {
        val client = IAdManager.get().getClient(AdType.Insert,
            if (isNewUser) {
                ADSource.NormalSource.Process(isFromNotification,isNewUser)
            }else{
                when(ToolsType.valueOf(toolsType)){
                    ToolsType.BatteryCheck, ToolsType.Battery -> ADSource.NormalSource.Battery
                    ToolsType.BrowserData -> ADSource.NormalSource.BrowserData
                    ToolsType.NetSpeed -> ADSource.NormalSource.NetSpeed
                    ToolsType.NtfClean -> ADSource.NormalSource.NtfClean(isFromNotification)
                    ToolsType.DeviceStatus -> ADSource.NormalSource.DeviceStatus
                    ToolsType.Process -> ADSource.NormalSource.Process(isFromNotification,isNewUser)
                }
            }
        )
        // Loads only when nothing is loaded yet, so an already cached ad is reused.
        if(!client.loaded()){ client.load(application) }
        adClient = client
    }

    override fun initData() {
        // Each state string maps to one view method; any other string is ignored.
        vm.actionState.observe(this){
            when(it){
                "animating" -> showAnimating()
                "content" -> showContent()
                "dissuade" -> showDissuadeDialog()
                "complete" -> showComplete()
                "ad" -> showAdContainer()
                "goRecommend" -> goRecommend()
            }
        }
        doBeforeAd()
        initLoadAd()
        startTimer()
        loadFragment()
    }

    private fun doBeforeAd(){
        // Only the Process tool loads running apps, and it does so on the IO dispatcher to keep
        // the main thread free.
        if(ToolsType.Process.name == toolsType){
            lifecycleScope.launch(Dispatchers.IO) {
                runningAppsLoader(this@ActionDealWithActivity)
            }
        }
        // Setting "animating" makes the observer call showAnimating.
        vm.updateActionState("animating")
    }

    private fun startTimer(){
        // The first value of the pair is the minimum wait and the second the maximum; notification
        // launches use the clean keys, others the scan keys.
        val p = if(isFromNotification) cloudManager.getCloudConfigByKeyPair("clean_load_min", "clean_load_max")
        else cloudManager.getCloudConfigByKeyPair("scan_load_min", "scan_load_max")
        val loadMin = p.first
        val loadMax = p.second
        // time counts 500 ms ticks, so both limits are doubled and read as seconds. With loadMin 3
        // and loadMax 8, a ready ad ends the wait from tick 6 (3 s); without one, the wait ends at
        // tick 17 (8.5 s), the first tick above 16.
        var time = 0
        var isStopAnim = false
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Maximum passed: loading ends without switching to the ad state.
                if(time > loadMax * 2){
                    appAnimatorIsEnd = true
                    isStopAnim = true
                }
                // Runs on the timer thread; an ad is shown only once it is loaded and the minimum
                // time has passed.
                if (checkAdIsLoad() && time >= loadMin * 2){
                    vm.updateActionState("ad")
                    appAnimatorIsEnd = true
                    isStopAnim = true
                }
                // The timer is cancelled before delayTask, so the hand-off happens once.
                if(isStopAnim){
                    timer.cancel()
                    delayTask()
                }
                time++
            }
        }, 0, 500L)
    }

    fun showAnimating(){
        // Tool types not listed log an empty key.
        val firebaseKey = when(toolsType){
            ToolsType.BatteryCheck.name -> "battery_check"
            ToolsType.Process.name -> "process_manage"
            ToolsType.DeviceStatus.name -> "device_status"
            else -> ""
        }
        IEventLoggerManager.get().firebaseEvent("scan_ing_show",firebaseKey)
        val firebaseKey2 = when(toolsType){
            ToolsType.BatteryCheck.name -> "battery_scan_anime_show"
            ToolsType.Process.name -> "process_manage"
            ToolsType.DeviceStatus.name -> "device_status"
            else -> ""
        }
        IEventLoggerManager.get().firebaseEvent(
            firebaseKey2, "source" to (fromSource ?: "")
        )
        // The scan animation repeats forever until stopActionAnim pauses it or onDestroy cancels
        // it.
        actionInfo?.let { actionInfo ->
            binding?.lav?.let {
                it.imageAssetsFolder = actionInfo.dirName
                it.repeatCount = ValueAnimator.INFINITE
                actionInfo.animationFile?.let(it::setAnimation)
                it.playAnimation()
            }
        }
    }

    private fun loadFragment() {
        // 获取Fragment管理器
        val fragmentManager: FragmentManager = supportFragmentManager
        // The tag check keeps a fragment the manager restored after recreation from being added
        // twice.
        if(fragmentManager.findFragmentByTag(toolsType) == null){
            val fr = loadTargetFragment()
            fr.arguments = bundleOf("source" to fromSource)
            // 开始一个事务
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            // 添加一个新的Fragment
            fragmentTransaction.add(R.id.fl_content_container, fr, toolsType)
            // 提交事务
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Any tool type other than Process or DeviceStatus, including the BrowserData default, gets
     * BatteryCheckFragment; each branch logs result_show with its own label.
     */
    private fun loadTargetFragment() : Fragment {
        return if(ToolsType.Process.name == toolsType){
            IEventLoggerManager.get().firebaseEvent("result_show","process_manage")
            ProcessFragment()
        }else if(ToolsType.DeviceStatus.name == toolsType){
            IEventLoggerManager.get().firebaseEvent("result_show","device_status")
            DeviceFragment()
        } else{
            IEventLoggerManager.get().firebaseEvent("result_show","battery_check")
            BatteryCheckFragment()
        }
    }

    /**
     * Cycles running-app icons through two image views, one icon per call, with cursor counting
     * the calls. runningApps must not be empty, since the icon is picked by cursor modulo its
     * size.
     */
    internal fun startAppAnim(runningApps: List<RunningAppInfo>, cursor: Int){
        // Ends the chain once the state leaves "animating".
        if(vm.actionState.value != "animating" || !isKeepLive()) return
        binding?.let {
            val cvApp = it.cvApp
            val leftIcon = it.ivIcon1
            val rightIcon = it.ivIcon2
            // first: the icon sliding in, second: the icon sliding out
            val pair = if (cursor and 1 == 0) leftIcon to rightIcon else rightIcon to leftIcon
            val next: AppCompatImageView? = if (cursor and 1 == 0) {
                if (cursor != 0) {
                    pair.second
                } else {
                    null
                }
            } else {
                pair.second
            }
            val sw = leftIcon.width.toFloat()
            val at = cvApp.width.toFloat()
            // The incoming icon starts half an icon width plus half the cvApp width to the right:
            // an icon 48 px wide and cvApp 300 px wide give 174 px.
            val distance = (sw + at) / 2
            // Resets the incoming view to its start pose: half size, transparent, offset by
            // distance.
            pair.first.run {
                scaleX = 0.5f
                scaleY = 0.5f
                alpha = 0f
                visibility = View.VISIBLE
                translationX = distance
                setImageBitmap(runningApps[cursor % runningApps.size].icon)
            }
            // Over 350 ms the value goes from 0 to 1. The incoming icon moves from distance to 0,
            // grows from 0.5 to 1 and fades in; the outgoing one moves to -distance, shrinks to
            // 0.5 and fades out. At 0.5 with distance 174 the incoming icon sits at 87 px, scale
            // 0.75, alpha 0.5.
            val slideAnim = ValueAnimator.ofFloat(0f,1f).apply {
                duration = 350L
                interpolator = AccelerateInterpolator()
                addUpdateListener {
                    // Stops mid-slide once the state leaves "animating"; cancel also fires
                    // onAnimationEnd.
                    if(vm.actionState.value != "animating" || !isKeepLive()){
                        this@ActionDealWithActivity.slideAnim?.cancel()
                        return@addUpdateListener
                    }
                    val value = it.animatedValue as Float
                    pair.first.run {
                        translationX = distance * (1 - value)
                        scaleX = 0.5f + (0.5f * value)
                        scaleY = scaleX
                        alpha = 1f * value
                    }
                    if (next != null){
                        next.translationX = -distance * value
                        next.scaleX = 1f - (0.5f * value)
                        next.scaleY = next.scaleX
                        next.alpha = (1f * (1 - value))
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Clears the listeners and the field, so stopActionAnim never cancels a
                        // finished animator.
                        removeAllUpdateListeners()
                        removeAllListeners()
                        this@ActionDealWithActivity.slideAnim = null
                        if(vm.actionState.value == "animating" || isKeepLive()){
                            // The next icon follows after a 400 ms pause, so each step takes about
                            // 750 ms; the guard at the top of the next call ends the chain.
                            binding?.root?.postDelayed({
                                startAppAnim(runningApps, cursor + 1)
                            }, 400)
                        }
                    }
                })
            }
            slideAnim.start()
            // Kept so stopActionAnim and the update listener can cancel it.
            this.slideAnim = slideAnim
        }
    }

    internal var slideAnim: ValueAnimator? = null

    fun showContent(){
        binding?.gr1?.gone(true)
        binding?.gr5?.visible(true)
    }

    fun showComplete(){
        binding?.gr1?.gone(true)
        binding?.gr2?.gone(true)
        binding?.gr5?.gone(true)
        binding?.gr3?.visible(true)
        playCompleteAnim()
    }

    fun showAdContainer(){
        binding?.gr1?.gone(true)
        binding?.gr2?.gone(true)
        binding?.gr3?.gone(true)
        // Closing the ad moves to "complete", which plays the completion animation and then opens
        // the recommendations.
        binding?.adContainer?.tvClose?.clickWithDebounce {
            vm.updateActionState("complete")
        }
        showAd()
    }

    private fun showAd(){
        adClient?.show(this)
    }

    internal fun checkAdIsLoad(): Boolean = adClient?.loaded() ?: false

    /**
     * The listener moves to "goRecommend" when the completion animation ends, but only if
     * isKeepLive() holds.
     */
    private fun playCompleteAnim(){
        binding?.actionComplete?.lavComplete?.let {
            it.setAnimation(completeInfo.animationFile)
            it.playAnimation()
            it.addAnimatorListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) { if(isKeepLive()) vm.updateActionState("goRecommend") }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun updateProcessTitleBar(isProgress: Boolean = true){
        if(ToolsType.Process.name == toolsType){
            statusBarColor = (if (isProgress) AppResources.color.col_f3f4f6 else AppResources.color.col_4ccd61)
            setStatusBarLight(!isProgress)
            actionInfo?.let { info ->
                binding?.toolBar?.mtl?.setBackgroundColor(ContextCompat.getColor(this,if (isProgress) AppResources.color.col_f3f4f6 else AppResources.color.col_4ccd61))
                binding?.toolBar?.mtl?.navigationIcon = ContextCompat.getDrawable(this,if (isProgress) R.drawable.ic_common_back else R.drawable.baseline_arrow_back_ios_24)
                binding?.toolBar?.title?.let {
                    it.text = info.title
                    it.setTextColor(if (isProgress) it.resources.getColor(R.color.color_10110c) else it.resources.getColor(AppResources.color.col_f3f4f6))
                }
            }
        }
    }
    /**
     * When ProcessFragment is the top fragment, process_count is 0 and loading has ended, the
     * screen simply finishes. Otherwise DissuadeDialogActivity opens for a result with this
     * activity's hashCode as uniqueKey; the process module extras are added only when the count is
     * above 0, for example a count of 2 sends module_type_count 2, while a negative count sends
     * the plain extras.
     */
    fun showDissuadeDialog() {
        val processIsShowing = supportFragmentManager.fragments.lastOrNull().let {
            if(it != null && it is ProcessFragment){
                true
            }else{
                false
            }
        }
        val stop = PrefHelper.read("process_count",0)
        if(processIsShowing && stop == 0 && appAnimatorIsEnd){
            finish()
        }else{
            watchBackResult.launch(Intent(this,DissuadeDialogActivity::class.java).apply{
                if(processIsShowing && appAnimatorIsEnd && stop > 0) putExtras(bundleOf("uniqueKey" to this@ActionDealWithActivity.hashCode(),"module_type" to "process","module_type_count" to stop))
                else putExtras(bundleOf("uniqueKey" to this@ActionDealWithActivity.hashCode()))
            })
            isOpenDissuade = true
        }
    }

    /**
     * Passes the action title as source, starts the recommendation list in a new task and
     * finishes, so going back does not return here.
     */
    fun goRecommend() {
        val result = bundleOf("source" to actionInfo?.title)
        Intent(this,ToolListRecommendActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtras(result)
            startActivity(this)
            finish()
        }
    }

    /**
     * Called from the timer thread; the coroutine runs on the lifecycle scope's main dispatcher
     * and is cancelled if the activity is destroyed first.
     */
    internal fun delayTask(){
        lifecycleScope.launch { stopAnimThenLoadContent(this@ActionDealWithActivity) }
    }

    /** Ends the tool's run: the completion animation, then the recommendations. */
    fun loadComplete() {
        vm.updateActionState("complete")
    }

    internal fun loadContent(){
        vm.updateActionState("content")
    }
    
    /**
     * The scan animation is paused, not cancelled; both steps run only while the binding exists.
     */
    internal fun stopActionAnim(){
        binding?.lav?.let {
            if(it.isAnimating){
                it.pauseAnimation()
            }
            slideAnim?.cancel()
        }
    }

    /**
     * Opens the system app details page for the package. runCatching swallows a failure to start
     * it, and then the guide is skipped. After the first successful start, the guide mask activity
     * is sent as a PendingIntent, with background starts allowed from API 34, and
     * is_load_process_guide is stored so it is shown only once.
     */
    fun kissProcessByPkg(runningAppInfo: RunningAppInfo){
        runCatching {
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", runningAppInfo.pkgName, null)
                startActivity(this)
            }
        }.onSuccess {
            if (PrefHelper.read("is_load_process_guide",false).not()) {
                PendingIntent.getActivity(this,reCode, Intent(this,ProcessGuideMaskActivity::class.java), pendingIntentFlag,if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle() else null).send()
                PrefHelper.write("is_load_process_guide",true)
            }
        }
    }

    /**
     * super is not called, so back never closes the screen directly and always goes through the
     * dissuade state.
     */
    override fun onBackPressed() {
        vm.updateActionState("dissuade")
    }

    override fun setRootViewPadding() {
        // The root gets the system bar insets as left, right and bottom padding but no top
        // padding; the top inset becomes the toolbar's top margin. The insets are returned
        // unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root){ v: View, insets: WindowInsetsCompat ->
            // 获取系统窗口 insets
            val systemWindow = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemWindow.left,0,systemWindow.right, systemWindow.bottom)
            binding?.toolBar?.mtl?.let {
                (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin = systemWindow.top
                }.also { layoutParams ->
                    it.layoutParams = layoutParams
                }
            }
            // 将WindowInsetsCompat传递下去
            insets
        }
    }

    /**
     * Cancelling the timer here stops any later tick from calling delayTask after destruction.
     */
    override fun onDestroy() {
        binding?.lav?.let {
            if(it.isAnimating){
                it.cancelAnimation()
            }
        }
        binding?.actionComplete?.lavComplete?.let {
            if(it.isAnimating){
                it.cancelAnimation()
            }
        }
        timer.cancel()
        // Sends the same uniqueKey that was passed to DissuadeDialogActivity, so only the dialog
        // opened from this instance is targeted.
        if(isOpenDissuade){
            Intent("tools_close_dialog_action").apply {
                putExtra("uniqueKey",this@ActionDealWithActivity.hashCode())
                sendBroadcastExt(this)
            }
        }
        adClient?.cancel()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Hands the new intent to every attached fragment that implements OnNewIntent.
        supportFragmentManager.fragments.filterIsInstance<OnNewIntent>().forEach { it.onNewIntent(intent) }
    }
}
