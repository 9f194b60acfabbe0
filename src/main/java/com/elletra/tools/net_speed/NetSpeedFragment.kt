package com.elletra.tools.net_speed

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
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

/**
 * Shows a speed test; currentState holds one of the STATE_* values and decides what a tvControl
 * click does.
 */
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
    val viewModel by lazy { getActivityViewModel<NetSpeedViewModel>() }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        // Events are logged only when a "source" argument was passed.
        arguments?.run {
            getString("source")?.let {
                IEventLoggerManager.get().firebaseEvent("speed_show", "source" to it)
            }
        }
        setNetInfo()
        getBinding()?.run {

            tvControl.clickWithDebounce {
                // While testing, a click changes nothing here but is still logged below.
                when(currentState) {
                    STATE_IDLE,STATE_COMPLETE->{
                        currentState = STATE_TESTING
                        viewModel.restartSpeedTest()
                        tvControl.text = getString(R.string.test_again)
                    }
                    // Re-checks the network; when connected this starts ping and a download test,
                    // leaving currentState as it is.
                    STATE_NET_ERROR -> {
                        viewModel.resetValue()
                        setNetInfo(true)
                    }
                }

                arguments?.run {
                    getString("source")?.let {
                        IEventLoggerManager.get().firebaseEvent(
                            "speed_click_start",
                            "source" to it
                        )
                    }
                }
            }

            // Acts like the error-state click: starts ping and download when connected, without
            // touching currentState.
            tvRestart.clickWithDebounce {
                viewModel.resetValue()
                setNetInfo(true)
            }

            //region 过程监听
            viewModel.downloadStatus.observe(viewLifecycleOwner) {
                if (it) {
                    // Type 1 puts the gauge in download mode; 2 is upload and -1 the error look.
                    viewSpeed.setTestType(1)
                    ivDownload.setImageResource(R.drawable.ic_download_active)
                    ivUpload.setImageResource(R.drawable.ic_upload_normal)
                }
            }

            // Download and upload feed the same gauge; setTestType decides which phase it shows.
            viewModel.downloadInstantSpeed.observe(viewLifecycleOwner) {
                tvDownloadUnit.text = it.second
                viewSpeed.setCurrentSpeed(it.first)
            }

            viewModel.downloadFinalSpeed.observe(viewLifecycleOwner) {
                tvDownloadValue.text = it
            }

            // This is observed forever, not per view lifecycle, so it is removed in onDestroy. The
            // observer checks the binding because it can fire with no view.
            viewModel.uploadStatus.observeForever(uploadStatusObserver)


            viewModel.uploadInstantSpeed.observe(viewLifecycleOwner) {
                tvUploadUnit.text = it.second
                viewSpeed.setCurrentSpeed(it.first)
            }

            viewModel.uploadFinalSpeed.observe(viewLifecycleOwner) {
                tvUploadValue.text = it
            }

            viewModel.pingValue.observe(viewLifecycleOwner) {
                tvPingValue.text = it
            }
            //endregion
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop running tests before detaching the upload observer.
        viewModel.stopAll()
        viewModel.uploadStatus.removeObserver(uploadStatusObserver)

    }

    /**
     * Created with the fragment, so it exists before initView registers it. Value 1 means upload
     * started; any other value marks the test complete.
     */
    private val uploadStatusObserver = Observer<Int> {
        getBinding()?.run {
            if (it == 1) {
                viewSpeed.setTestType(2)
                ivDownload.setImageResource(R.drawable.ic_download_normal)
                ivUpload.setImageResource(R.drawable.ic_upload_active)
            } else {
                currentState = STATE_COMPLETE
                tvControl.text = getString(R.string.test_again)
            }
        }
    }

    fun setNetInfo(byRefresh: Boolean = false) {
        // Ping runs on every connected check; download runs only when byRefresh is true.
        val type = NetworkUtil.getNetworkType()

        if (type != NetworkType.None) {
            getBinding()?.run {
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
            // With no binding nothing changes, including currentState.
            getBinding()?.run {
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
        // Set before the binding check, so the state becomes error even when the view is gone.
        currentState = STATE_NET_ERROR
        getBinding()?.run {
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
     * The back key only logs the event; it has no other effect here.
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

    /**
     * Values match the states listed above currentState.
     */
    companion object {
        // 定义状态常量
        const val STATE_IDLE = 0        // 初始
        const val STATE_TESTING = 1     // 测试中
        const val STATE_COMPLETE = 2    // 测试完成
        const val STATE_NET_ERROR = -1  // 错误
    }
}
