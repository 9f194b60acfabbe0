/*
 * Base activity that inflates its ViewBinding from the subclass's VB type, draws edge-to-edge, and
 * pads the root view by the system bar insets. onCreate runs these steps in order: status bar
 * style, inflation, padding listener, initView, initData, then status bar color. A subclass must
 * set isLight and statusBarColor in its initializer or hooks for them to apply. The binding is
 * cleared in onDestroy, and the screen is forced to portrait on every start.
 */
package com.ixvodor.browser.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ixvodor.base.R
import com.ixvodor.browser.utils.ViewBindingUtil

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    var isAllowLoadAd = false //是否允许加载广告
    var isLight = false //是否是白底(页面status栏与状态栏字体颜色)
    private var _binding: VB? = null
    var windowInset: Insets? = null
        private set

    @ColorRes
    var statusBarColor: Int = R.color.white

    /**
     * A provider scoped to this activity returns the same instance for a class across
     * configuration changes.
     */
    inline fun <reified T : ViewModel> getViewModel(): T {
        return ViewModelProvider(this).get(T::class.java)
    }

    /**
     * 有已启用的返回回调时交给系统处理，否则直接结束页面
     */
    override fun onBackPressed() {
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            finishAfterTransition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //去掉默认主题背景
        window.setBackgroundDrawable(null)
        // isLight is read after super.onCreate, so only a value set in a subclass initializer
        // takes effect here.
        setStatusBarLight(isLight)
        // The binding must exist before setContentView, which dereferences it with !!.
        _binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding!!.root)
        //默认上下左右间隙为statusbao高度和navigation bar高度
        setRootViewPadding()
        initView()
        initData()
        // This runs after initView and initData, so a statusBarColor changed in those hooks is
        // still applied.
        setStatusBarColor()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    open fun setRootViewPadding() {
        //默认上下左右间隙为statusBao高度和navigation bar高度
        ViewCompat.setOnApplyWindowInsetsListener(binding?.root!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom,
            )
            // windowInset stays null until insets are first dispatched to the root view.
            windowInset = systemBars
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    fun setStatusBarLight(lightMode: Boolean) {
        // Both scrims are transparent, and the lambda's result replaces the system dark-mode check
        // when choosing icon contrast.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                ContextCompat.getColor(this, R.color.transparent),
                ContextCompat.getColor(this, R.color.transparent)
            ) { lightMode }
        )
    }

    fun setStatusBarColor() {
        // statusBarColor holds a color resource id and is resolved to a color only here.
        window.statusBarColor = ContextCompat.getColor(this, statusBarColor)
    }


    // 初始化
    open fun initView() {}
    open fun initData() {}
    open fun initLoadAd() {}

    /**
     * This is null before inflation in onCreate and after onDestroy.
     */
    val binding: VB?
        get() = _binding
}
