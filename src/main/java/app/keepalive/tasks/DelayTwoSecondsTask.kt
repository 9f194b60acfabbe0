/*
 * Suspends the calling coroutine for 2000 ms without blocking its thread.
 */
package app.keepalive.tasks

import kotlinx.coroutines.delay

class DelayTwoSecondsTask(){
    suspend operator fun invoke(){
        delay(2 * 1000)
    }
}
