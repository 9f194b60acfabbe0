/*
 * Resets tab history to home on the IO dispatcher and then starts MainActivity in a new task.
 * Because of also, the result of the reset is passed through unchanged.
 */
package com.ixvodor.browser.webview

import android.content.Intent
import com.ixvodor.browser.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend internal fun BrowserExitCoroutine(
  activity: BrowserActivity
) =
  withContext(Dispatchers.IO) {
    TabHistoryGoHomeCoroutine()
  }.also {
    activity.run {
      startActivity(
        Intent(activity, MainActivity::class.java).apply {
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
      )
    }
  }
