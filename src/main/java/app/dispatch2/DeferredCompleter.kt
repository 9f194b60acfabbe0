/*
 * Acts as a completion handler for a Deferred and hands its outcome to a future's completer:
 * cancellation marks the future cancelled, any other failure becomes its exception, and success
 * passes the value.
 */
package app.dispatch2

import androidx.concurrent.futures.CallbackToFutureAdapter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Deferred

/** Completes a [CallbackToFutureAdapter.Completer] from a [Deferred]. */
class DeferredCompleter
internal constructor(
  private val completer: CallbackToFutureAdapter.Completer<Any>,
  private val deferred: Deferred<Any>
) : (Throwable?) -> Unit {

  override fun invoke(e: Throwable?) {
    if (e != null) {
      if (e is CancellationException) {
        completer.setCancelled()
      } else {
        completer.setException(e)
      }
    } else {
      // A null throwable means the deferred finished normally, so getCompleted returns its value
      // here instead of throwing.
      completer.set(deferred.getCompleted())
    }
  }
}
