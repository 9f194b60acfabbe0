package com.ixvodor.browser.splash

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.databinding.FragmentSplashProgressBinding
import com.elletra.notification.message.Message
import kotlinx.coroutines.launch

class SplashProgressFragment : Fragment() {


    internal val viewModel: SplashProgressViewModel by lazy { SplashProgressViewModel(requireActivity().application) }


    private lateinit var viewbinding: FragmentSplashProgressBinding


    private var isShowEdAd: Boolean = false

    private fun isFromNotification(): Boolean {
        val activity = requireActivity()
        return when {
            // A non-empty "src" extra or a Message "message" extra marks a notification launch.
            activity.intent.getStringExtra("src").isNullOrEmpty().not() -> true
            activity.intent.getSerializableExtra("message") is Message -> true
            else -> false
        }
    }

    /**
     * Notification launches read the "clean_" bounds and other launches the "start_" bounds; both
     * fall back to 2 and 6.
     */
    private val loadingRange: Pair<Long, Long> by lazy {
        ICloudManager.get().getCloudConfigByKeyPair(
            keyMin = if (isFromNotification()) {
                "clean_load_min"
            } else {
                "start_load_min"
            },
            keyMax = if (isFromNotification()) {
                "clean_load_max"
            } else {
                "start_load_max"
            },
            default = 2L to 6L
        )
    }

    private fun onComplete() {
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("Splash_Complete", "onComplete", null)
        }
        // A missing "createUser" argument counts as true, which matches the default passed to
        // attach.
        if (arguments?.getBoolean("createUser") != false) {
            IEventLoggerManager.get().firebaseEvent("first_to_100")
        }
        (requireActivity() as? IStepListener)?.onNext(3)
    }

    private fun progress(value: Int) = apply {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.NOUGAT) {
            viewbinding.pBar.setProgress(value, true)
        } else {
            viewbinding.pBar.progress = value
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewbinding = FragmentSplashProgressBinding.inflate(layoutInflater, container, false)
        return viewbinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Progress runs in 100 ms ticks, so the bar's max is the upper bound in tenths of a
        // second; the default 6 s gives 60.
        viewbinding.pBar.max = (loadingRange.second * 10).toInt()
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.progressFlow.collect {
                    when (it) {
                        is SplashProgressState.Complete -> onComplete()
                        is SplashProgressState.Progressing -> progress(it.value)
                        is SplashProgressState.Start -> {
                            progress(0)
                        }
                        is SplashProgressState.LoadedResource -> {
                            // StateFlow replays its latest value whenever collection restarts
                            // after STARTED, so this flag keeps the same ad from being shown
                            // twice.
                            if (isShowEdAd.not()) {
                                isShowEdAd = true
                                it.value.show(requireActivity())
                            }
                        }
                    }
                }
            }
        }
        // Collection is already running here, so the initial Start state shows as progress 0.
        viewModel.attach(isFromNotification(), loadingRange, arguments?.getBoolean("createUser") ?: true)
    }
}
