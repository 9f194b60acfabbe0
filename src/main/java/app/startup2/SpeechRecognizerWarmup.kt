/*
 * Creates a recognizer bound to the app's SpeechService, starts and then stops listening with an
 * empty intent, and destroys it, so the service is bound once.
 */
package app.startup2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.speech.SpeechRecognizer
import com.ixvodor.browser.search.voice.SpeechService

/**
 * Pre-warms Android speech recognizer stack.
 */
class SpeechRecognizerWarmup(
    private val context: Context,
) {
    suspend fun warmUp() {
        val componentName = ComponentName(context, SpeechService::class.java)
        // SpeechRecognizer methods must be called on the main thread.
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context, componentName)
        speechRecognizer.startListening(Intent())
        speechRecognizer.stopListening()
        speechRecognizer.destroy()
    }
}
