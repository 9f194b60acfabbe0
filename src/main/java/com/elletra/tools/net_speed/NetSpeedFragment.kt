/*
 * Shows the network speed test screen and drives it from an activity-scoped NetSpeedViewModel.
 * initView logs the entry source, checks connectivity, wires the control and restart buttons to
 * action objects, and binds view-model LiveData to handlers that update the gauge and numbers.
 * currentState records the screen phase; besides its initial idle value, this file only sets it to
 * the error value, when there is no network or when testError runs.
 */
package com.elletra.tools.net_speed

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.utils.NetworkType
import com.ixvodor.base.utils.NetworkUtil
import com.ixvodor.browser.base.BaseVmFragment
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.gone
import com.ixvodor.browser.ext.visible
import com.ixvodor.tools.R
import com.ixvodor.tools.databinding.FragmentNetSpeedBinding
import com.elletra.tools.common.OnKeyBacklistener

class NetSpeedFragment : BaseVmFragment<NetSpeedViewModel, FragmentNetSpeedBinding>(),
    OnKeyBacklistener {

    //region 状态定义

    /**
     * 错误 -1
     * 初始 0
     * 测试中 1
     * 测试完成 2
     */
    @JvmField
    var currentState: Int = STATE_IDLE

    //endregion
    val viewModel by lazy { ViewModelProvider(requireActivity())[NetSpeedViewModel::class.java] }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        // Only logs when a "source" string argument was passed.
        arguments?.run {
            getString("source")?.let {
                IEventLoggerManager.get().firebaseEvent("speed_show", "source" to it)
            }
        }
        setNetInfo()
        binding?.run {
            tvControl.clickWithDebounce(action = SpeedButtonClickAction(this@NetSpeedFragment, this))
            tvRestart.clickWithDebounce(action = SpeedRestartClickAction(this@NetSpeedFragment))

            //region 过程监听
            viewModel.downloadStatus.observe(viewLifecycleOwner, SpeedStateHandler(this@NetSpeedFragment, this))
            // This is observed forever, not per view lifecycle, so it is removed in onDestroy.
            viewModel.uploadStatus.observeForever(uploadStatusObserver)
            // Each speed and ping stream gets its own SpeedValueUpdater; the indexes 0 to 4 pair,
            // in order, with download instant, download final, upload instant, upload final and
            // ping.
            viewModel.downloadInstantSpeed.observe(viewLifecycleOwner, SpeedValueUpdater(this, 0))
            viewModel.downloadFinalSpeed.observe(viewLifecycleOwner, SpeedValueUpdater(this, 1))
            viewModel.uploadInstantSpeed.observe(viewLifecycleOwner, SpeedValueUpdater(this, 2))
            viewModel.uploadFinalSpeed.observe(viewLifecycleOwner, SpeedValueUpdater(this, 3))
            viewModel.pingValue.observe(viewLifecycleOwner, SpeedValueUpdater(this, 4))
            //endregion
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopAll()
        viewModel.uploadStatus.removeObserver(uploadStatusObserver)

    }

    /**
     * Lazy, so the same instance is added in initView and removed in onDestroy.
     */
    private val uploadStatusObserver: Observer<Int> by lazy { SpeedStateObserver(this) }

    /** Starts the upload test once the download test has ended. */
    fun startUploadTest() {
        viewModel.testUploadSpeed()
    }

    fun setNetInfo(byRefresh: Boolean = false) {
        val type = NetworkUtil.getNetworkType()

        // With a connection, ping always runs and the download test starts only when byRefresh is
        // true; without one, the error panel replaces the speed panel and the button reads
        // refresh.
        if (type != NetworkType.None) {
            binding?.run {
                clNetError.gone()
                llNetSpeed.visible()

                viewModel.getPing()

                if (byRefresh) {
                    viewModel.testDownloadSpeed()
                }

                when (type) {
                    NetworkType.Wifi -> {
                        tvNetType.text = getString(R.string.wifi)
                    }

                    NetworkType.MobileData -> {
                        tvNetType.text = getString(R.string.mobile_data)
                    }

                    else -> {
                        tvNetType.text = getString(R.string.unknown)
                    }
                }
            }
        } else {
            binding?.run {
                clNetError.visible()
                llNetSpeed.gone()

                currentState = STATE_NET_ERROR
                tvControl.text = getString(R.string.refresh)
            }
        }
    }

    /**
     * 重置
     */
    fun testError(){
        // Set before the binding check, so the state changes even if the view is gone.
        currentState = STATE_NET_ERROR
        binding?.run {
            tvControl.text = getString(R.string.refresh)
            viewSpeed.setCurrentSpeed(0f)
            viewSpeed.setTestType(-1)
            ivDownload.setImageResource(R.drawable.ic_download_normal)
            ivUpload.setImageResource(R.drawable.ic_upload_normal)
            clNetError.visible()
            llNetSpeed.gone()
        }
    }


    /**
     * Back-key callback: it only logs a back click with the same source argument and does nothing
     * else here.
     */
    override fun invoke() {
        arguments?.run {
            getString("source")?.let {
                IEventLoggerManager.get().firebaseEvent(
                    "speed_click_back",
                    "source" to it
                )
            }
        }
    }

    companion object {
        // 定义状态常量
        const val STATE_IDLE = 0        // 初始
        const val STATE_TESTING = 1     // 测试中
        const val STATE_COMPLETE = 2    // 测试完成
        const val STATE_NET_ERROR = -1  // 错误
    }
}
