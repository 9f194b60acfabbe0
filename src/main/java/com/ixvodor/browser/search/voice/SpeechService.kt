/*
 * Declares a RecognitionService whose start, cancel and stop handlers are empty, so it never
 * reports anything through the callback it receives.
 */
package com.ixvodor.browser.search.voice

import android.content.Intent
import android.speech.RecognitionService

/**
 *  空实现的语音识别服务
 */
class SpeechService : RecognitionService() {
    override fun onStartListening(recognizerIntent: Intent?, listener: Callback?) {
    }

    override fun onCancel(listener: Callback?) {
    }

    override fun onStopListening(listener: Callback?) {
    }
}
