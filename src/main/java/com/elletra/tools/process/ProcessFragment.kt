/*
 * Shows the process-scan screen as a Compose view. Each time its view is created, it logs a show
 * event carrying the caller's "source" argument. isResume tracks whether the fragment is between
 * onResume and onStop.
 */
package com.elletra.tools.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.ixvodor.base.service.IEventLoggerManager
import ui.process.ProcessComposables

class ProcessFragment : Fragment() {

    var isResume = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // If arguments is absent, the safe call yields null and that is logged as the source.
        IEventLoggerManager.get().firebaseEvent("process_scan_show",arguments?.getString("source"))
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                ProcessComposables.lambda2()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onStop() {
        super.onStop()
        // isResume is cleared in onStop rather than onPause, so it stays true while the fragment
        // is paused but still visible.
        isResume = false
    }
}
