/*
 * Click handler object: invoking it starts running-app listening on the view model, logs a click
 * event, then asks the hosting activity to stop one app's process.
 */
package com.elletra.tools.process.view

import android.content.Context

import com.ixvodor.base.service.IEventLoggerManager
import com.elletra.tools.common.ActionDealWithActivity
import com.elletra.tools.process.ProcessViewModel
import com.elletra.tools.process.bean.RunningAppInfo

internal class StopProcessAction(
    private val viewModel: ProcessViewModel,
    private val context: Context?,
    private val appInfo: RunningAppInfo
) : () -> Unit {
    /**
     * The stop request runs only when context is an ActionDealWithActivity; if it is null or
     * another type, only the listening and logging happen.
     */
    override fun invoke() {
        viewModel.listenerRunningApp()
        IEventLoggerManager.get().firebaseEvent("process_stop_click")
        (context as? ActionDealWithActivity)?.kissProcessByPkg(appInfo)
    }
}
