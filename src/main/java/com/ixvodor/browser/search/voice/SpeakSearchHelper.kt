/*
 * Runs speech recognition sessions and fans out their events to observers. startListening builds a
 * free-form recognition intent and attaches a listener to the given recognizer. That listener logs
 * every callback when logging is enabled, but forwards only ready, error, final and partial
 * results, through the private notify methods, to each registered SpeechObserver in registration
 * order. The observer list lives in this singleton, so callers register before use and unregister
 * when done.
 */
package com.ixvodor.browser.search.voice

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.Log

import com.ixvodor.base.BuildConfig

import java.util.Locale

object SpeakSearchHelper {
    const val TAG = "SpeakSearchHelper"

    /**
     * This list is shared by every caller of the singleton. Registering the same observer twice
     * makes it receive each event twice, and one unregister call removes only one of those
     * entries.
     */
    private val observers = mutableListOf<SpeechObserver>()

    fun registerObserver(observer: SpeechObserver) {
        observers.add(observer)
    }

    fun unregisterObserver(observer: SpeechObserver) {
        observers.remove(observer)
    }

    /**
     * Does nothing when the recognizer is null. Each call builds a fresh intent and sets a new
     * listener on the given recognizer, which replaces any listener set before.
     */
    fun startListening(speechRecognizer: SpeechRecognizer?) {
        speechRecognizer ?: return
        val intent = Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(android.speech.RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        // The recognition language follows the device's default locale as a language tag, for
        // example en-US.
        intent.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        // Here 3 * 1000 = 3000 ms of silence may be treated as the end of input.
        intent.putExtra(android.speech.RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 3 * 1000)
        speechRecognizer.startListening(intent)
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "onReadyForSpeech:$params")
                }
                notifyReadyForSpeech(params)
            }

            override fun onBeginningOfSpeech() {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "onBeginningOfSpeech")
                }
            }

            // Volume changes are ignored. The begin, buffer, end-of-speech and event callbacks
            // only log, so observers never see them.
            override fun onRmsChanged(rmsdB: Float) {
            }

            override fun onBufferReceived(buffer: ByteArray?) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "onBufferReceived:$buffer")
                }
            }

            override fun onEndOfSpeech() {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "onEndOfSpeech")
                }
            }

            override fun onError(error: Int) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "onError:$error")
                }
                notifyError(error)
            }

            override fun onResults(results: Bundle?) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "onResults:$results")
                }
                notifyResults(results)
            }

            override fun onPartialResults(partialResults: Bundle?) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "onPartialResults:$partialResults")
                }
                notifyPartialResults(partialResults)
            }

            override fun onEvent(eventType: Int, params: Bundle?) {
                if (BuildConfig.OPEN_LOGGER) {
                    Log.e(TAG, "onEvent:$eventType,$params")
                }
            }
        })
    }

    /**
     * Null-safe. It asks the recognizer to stop capturing audio, and speech already captured can
     * still produce final results.
     */
    fun stopListening(speechRecognizer: SpeechRecognizer?) {
        speechRecognizer?.stopListening()
    }

    private fun notifyReadyForSpeech(params: Bundle?) {
        observers.forEach {
            it.onReadyForSpeech(params)
        }
    }

    private fun notifyError(error: Int) {
        observers.forEach {
            it.onError(error)
        }
    }

    private fun notifyResults(results: Bundle?) {
        observers.forEach {
            it.onResults(results)
        }
    }

    private fun notifyPartialResults(partialResults: Bundle?) {
        observers.forEach {
            it.onPartialResults(partialResults)
        }
    }

}
