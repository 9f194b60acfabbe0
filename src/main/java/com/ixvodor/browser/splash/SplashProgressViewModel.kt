/*
 * Drives the splash wait. attach first gets an interstitial client and starts its load, then runs
 * a tick loop that pushes progress states into a StateFlow the fragment observes. The loop ends in
 * one of two ways: once the minimum time has passed and the ad has loaded, it reports the ad as
 * ready; if the maximum passes first, it completes instead. Closing the ad also completes.
 */
package com.ixvodor.browser.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ixvodor.base.ad.AdLoadListener
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.service.IAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashProgressViewModel(application: Application) : AndroidViewModel(application),
    AdLoadListener {

    /**
     * Each tick is 100 ms, so each bound is ten ticks per unit. With a range of 2 to 6, the ad is
     * checked from t=21 on, and if it never loads, Complete follows once t passes 60.
     */
    private fun looper(loadingRange: Pair<Long, Long>) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            val max = loadingRange.second.toInt() * 10
            val min = loadingRange.first.toInt() * 10
            var t = 0
            loop@ while (true) {
                // Past the maximum loading time: finish without showing the ad
                if (t < 0 || t > max) {
                    _progressFlow.emit(SplashProgressState.Complete)
                    return@launch
                }
                if (t > min) {
                    // After the minimum, the first tick that finds the ad loaded fills the bar and
                    // leaves the loop.
                    if (adClient.run {
                            this?.loaded() ?: true
                        }) {
                        _progressFlow.emit(SplashProgressState.Progressing(max))
                        break@loop
                    }
                }
                // 匀速 + 等待
                t += 1
                _progressFlow.emit(
                    SplashProgressState.Progressing(t)
                )
                delay(100)
            }
            // A StateFlow keeps only its newest value, so this pause gives the collector time to
            // draw the full bar before LoadedResource replaces it.
            delay(100)
            _progressFlow.emit(SplashProgressState.LoadedResource(adClient!!))
        }
    }

    private var job: Job? = null

    private fun setUpAdClient(isFromNotification: Boolean, createdUser: Boolean) {
        adClient = IAdManager.get().getClient(
            adType = AdType.Insert,
            adSource = ADSource.MutableStatusSource.Splash(
                isFromNotification,
                createdUser
            )
        ).apply {
            // The listener is registered before any load starts, so closeClick reaches this view
            // model; the load runs only if no ad is ready yet.
            setAdLoadListener(this@SplashProgressViewModel)
            if (loaded().not()) {
                load(getApplication())
            }
        }
    }

    fun attach(isFromNotification: Boolean, loadingRange: Pair<Long, Long>, createdUser: Boolean) {
        setUpAdClient(isFromNotification, createdUser)
        looper(loadingRange)
    }

    private val _progressFlow: MutableStateFlow<SplashProgressState> =
        MutableStateFlow(SplashProgressState.Start)
    val progressFlow: StateFlow<SplashProgressState> = _progressFlow.asStateFlow()

    internal var adClient: IAdClient? = null

    override fun loadSuccess(adClient: Any?) = Unit
    override fun loadFail(ad: Any?) = Unit

    override fun showSuccess(adClient: Any?) = Unit
    override fun showFail(adClient: Any?) = Unit

    /**
     * Closing the shown ad ends the splash through the same Complete state the timeout uses.
     */
    override fun closeClick(adClient: Any?) {
        _progressFlow.value = SplashProgressState.Complete
    }

    override fun onCleared() {
        super.onCleared()
        adClient?.cancel()
    }
}
