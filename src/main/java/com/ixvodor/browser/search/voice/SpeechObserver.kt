/*
 * Declares the four recognition events that SpeakSearchHelper forwards to registered listeners.
 */
package com.ixvodor.browser.search.voice

import android.os.Bundle

interface SpeechObserver {
    fun onReadyForSpeech(params: Bundle?)
    fun onError(error: Int)
    fun onResults(results: Bundle?)
    fun onPartialResults(partialResults: Bundle?)
}
