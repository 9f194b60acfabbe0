/*
 * Holds two composable lambdas showing the process manager screen, the second inside the app
 * theme.
 */
package ui.process

import androidx.compose.runtime.Composable
import com.ixvodor.base.compose.theme.WingsBrowserTheme
import com.elletra.tools.process.view.ProcessManagerScreen

internal object ProcessComposables {
    val lambda1: @Composable () -> Unit = {
        ProcessManagerScreen()
    }

    val lambda2: @Composable () -> Unit = {

        WingsBrowserTheme {
            ProcessManagerScreen()
        }
    }
}
