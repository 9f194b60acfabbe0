/*
 * Opens the process tool screen by putting the tool type and a home source into an intent,
 * wrapping it in an immutable pending intent and sending it at once.
 */
package ui.process

import android.app.PendingIntent
import android.content.Intent
import androidx.core.os.bundleOf
import com.ixvodor.base.cst.Global
import com.elletra.tools.common.ActionDealWithActivity
import com.elletra.tools.type.ToolsType

class LaunchProcessActivityCoroutine {

    fun invoke() {

        val bundle = bundleOf(
            "tools_type" to ToolsType.Process.name,
            "source" to "home"
        )
        // NEW_TASK lets the start work when the global context isn't an activity, and CLEAR_TOP
        // brings back an existing instance in that task.
        val intent = Intent(Global.cxt, ActionDealWithActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        intent.putExtras(bundle)

        // Request code 0 with UPDATE_CURRENT makes repeated calls share one pending intent whose
        // extras are replaced.
        val pendingLogIntent = PendingIntent.getActivity(
            Global.cxt,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        pendingLogIntent.send()
    }
}
