/*
 * Runs a voice search screen. On start it creates a platform speech recognizer, starts a session
 * through SpeakSearchHelper and registers its own observer. As callbacks arrive, the UI moves
 * between listening, live partial text and error states. A non-empty final result is saved to
 * search history unless the selected tab is private, turned into a full URL and opened in
 * BrowserActivity one second later, and then this activity finishes. onDestroy stops the session,
 * unregisters the observer and destroys the recognizer.
 */
package com.ixvodor.browser.search.voice

import android.os.Bundle
import android.speech.SpeechRecognizer
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.ixvodor.base.BuildConfig
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.R
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.database.AppDatabase
import com.ixvodor.browser.database.entity.SearchHistoryEntity
import com.ixvodor.browser.databinding.ActivitySpeechBinding
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.gone
import com.ixvodor.browser.ext.showToast
import com.ixvodor.browser.ext.visible
import com.ixvodor.browser.tab_history.TabHistory
import com.ixvodor.browser.utils.generateFullUrl
import com.ixvodor.browser.webview.BrowserActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpeechActivity : BaseActivity<ActivitySpeechBinding>() {
    private val TAG = "SpeechActivity"
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * onError sets this flag and onReadyForSpeech clears it. Because the microphone tap checks it,
     * tapping only starts a new session on the same recognizer after a failure.
     */
    private var isError = false

    override fun initData() {
        // 创建语音识别器并开始监听
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        SpeakSearchHelper.startListening(speechRecognizer)
        // 注册回调
        SpeakSearchHelper.registerObserver(speechObserver)
    }

    override fun initView() {
        binding?.apply {
            ivExitSpeech.clickWithDebounce {
                finish()
            }
            ivSpeaking.clickWithDebounce {
                if (isError) {
                    SpeakSearchHelper.startListening(speechRecognizer)
                }
            }
        }
    }

    /**
     * Created lazily, on first use when initData registers it. onDestroy passes the same instance
     * to unregister, so the matching list entry is removed.
     */
    private val speechObserver by lazy {
        object : SpeechObserver {
            override fun onError(error: Int) {
                when (error) {
                    // These three error codes also show a toast. Every error code, these included,
                    // then falls through to the same error UI below.
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY, SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS, SpeechRecognizer.ERROR_SERVER_DISCONNECTED -> {
                        showToast(R.string.tip_speech_service_disable)
                    }
                }
                // isError is set inside this apply block, so when binding is null the flag stays
                // unchanged and the retry tap stays disabled.
                binding?.apply {
                    // Error events are logged with the value 2, and successful searches below with
                    // 1.
                    IEventLoggerManager.get().firebaseEvent("triggee_search", "2")
                    isError = true
                    lottieWave.cancelAnimation()
                    lottieListening.cancelAnimation()
                    ivSpeaking.setImageResource(R.drawable.ic_speak_error)
                    tvSpeakContent.setText(this@SpeechActivity.getString(R.string.tip_listen_error))
                    tvSpeakContent.setTextColor(
                        ContextCompat.getColor(
                            this@SpeechActivity,
                            com.ixvodor.base.R.color.col_989898
                        )
                    )
                }
            }

            override fun onResults(results: Bundle?) {
                results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.let {
                    // Only the first candidate is used. An empty list gives an empty string, which
                    // skips the search entirely.
                    val finalResult = if (it.isNotEmpty()) it[0] else ""
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e(TAG, "final result is: $finalResult")
                    }
                    if (finalResult.isNotEmpty()) {
                        binding?.apply {
                            // 延迟一秒再进入
                            clSpeech.postDelayed({
                                // The delayed block can run after the user has already closed the
                                // screen. The isFinishing check stops it from logging, saving
                                // history or opening the browser in that case.
                                if (this@SpeechActivity.isFinishing) return@postDelayed
                                IEventLoggerManager.get().firebaseEvent("triggee_search", "1")
                                clSpeech.gone()
                                lottieWave.cancelAnimation()
                                lottieListening.cancelAnimation()
                                val timeMillis = System.currentTimeMillis()
                                // History is saved before navigating, with the current wall-clock
                                // time as the timestamp.
                                insertHistory(
                                    SearchHistoryEntity(
                                        finalResult,
                                        timeMillis
                                    )
                                )
                                // 传递生成的完整链接
                                val translateFullUrl = generateFullUrl(finalResult)
                                BrowserActivity.start(
                                    this@SpeechActivity,
                                    translateFullUrl
                                )
                                finish()
                            }, 1000)
                        }
                    }
                }

            }

            override fun onPartialResults(partialResults: Bundle?) {
                partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.let {
                    // All partial candidates are joined with spaces, unlike onResults, which takes
                    // only the first. For example, ["weather", "today"] is shown as "weather
                    // today".
                    val totalResult = it.joinToString(" ")
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e(TAG, "partial result is: $totalResult")
                    }
                    binding?.apply {
                        ivSpeaking.setImageResource(R.drawable.ic_speaking)
                        tvSpeakContent.setText(totalResult)
                        tvSpeakContent.setTextColor(
                            ContextCompat.getColor(
                                this@SpeechActivity, com.ixvodor.base.R.color.black
                            )
                        )
                    }

                }
            }

            override fun onReadyForSpeech(params: Bundle?) {
                binding?.apply {
                    // 开始听的时候的 ui
                    IEventLoggerManager.get().firebaseEvent("voicee_pop_show")
                    // Clearing the flag when a session becomes ready disables the retry tap until
                    // the next error.
                    isError = false
                    clSpeech.visible()
                    // 波浪
                    lottieWave.playAnimation()
                    lottieListening.playAnimation()
                    ivSpeaking.setImageResource(R.drawable.ic_speaking)
                    tvSpeakContent.setText(this@SpeechActivity.getString(R.string.tip_listening))
                    tvSpeakContent.setTextColor(
                        ContextCompat.getColor(
                            this@SpeechActivity, com.ixvodor.base.R.color.col_989898
                        )
                    )
                }
            }

        }
    }

    /**
     * Returns without saving when the selected tab is in private mode. A null selected tab fails
     * the == true check and counts as not private. The insert runs on the IO dispatcher in the
     * activity's lifecycleScope.
     */
    fun insertHistory(entity: SearchHistoryEntity) {
        // 私有模式下不存
        if (TabHistory.selectTab?.privateMode == true) {
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.get.searchHistoryDao().insert(entity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the session and unregistering keep the singleton helper from calling into this
        // destroyed activity. Only after that is the recognizer itself released.
        SpeakSearchHelper.stopListening(speechRecognizer)
        SpeakSearchHelper.unregisterObserver(speechObserver)
        speechRecognizer?.destroy()
    }
}
