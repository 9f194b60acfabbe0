/*
 * Runs the wrapped function and reshapes its result by kind. Kinds 0 and 6 ignore the result,
 * return Unit and tolerate a null function, while kinds 1 to 3 return true. Kinds 4 and 5 clamp a
 * numeric result to 0..1. Kind 7 returns a list, or an empty list when the call throws
 * SSLPeerUnverifiedException. Kind 8 checks a file's extension against the Preferences
 * serializer's, and any other kind maps a number of at least 1 to 1 and anything else to 0.3.
 */
package app.datastore.util

import androidx.datastore.preferences.core.PreferencesSerializer
import java.io.File
import javax.net.ssl.SSLPeerUnverifiedException

/** Wraps [function] and post-processes its result according to [kind]. */
class DeferredFunction(
    private val kind: Int,
    private val function: (() -> Any?)?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                function?.invoke()
                Unit
            }
            1 -> {
                function!!.invoke()
                true
            }
            2 -> {
                function!!.invoke()
                true
            }
            3 -> {
                function!!.invoke()
                true
            }
            // For example, 1.7 becomes 1.0 and -0.2 becomes 0.0. A null function throws here, as
            // in every kind that uses !!.
            4 -> (function!!.invoke() as Number).toFloat().coerceIn(0.0f, 1.0f)
            5 -> (function!!.invoke() as Number).toFloat().coerceIn(0.0f, 1.0f)
            6 -> {
                function?.invoke()
                Unit
            }
            7 -> {
                try {
                    function!!.invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any?>()
                }
            }
            8 -> {
                val file = function!!.invoke() as File
                val extension = file.extension
                val serializer = PreferencesSerializer
                // A mismatch throws IllegalStateException, so a file is returned only when its
                // extension matches.
                if (extension != serializer.fileExtension) {
                    val message = "File extension for file: " + file +
                        " does not match required extension for Preferences file: " +
                        serializer.fileExtension
                    throw IllegalStateException(message)
                }
                file
            }
            else -> if ((function!!.invoke() as Number).toFloat() >= 1.0f) 1.0f else 0.3f
        }
    }
}
