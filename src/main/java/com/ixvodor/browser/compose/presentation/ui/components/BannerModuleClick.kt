package com.ixvodor.browser.compose.presentation.ui.components

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.elletra.game.quiz.ui.GameQuizActivity
import com.elletra.tools.conversion_tool.ConversionActivity
import com.elletra.tools.type.ToolsType
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.common.ActionDealWithStandardActivity
import com.ixvodor.browser.common.ActionPriorityContentStandardActivity
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel
import com.ixvodor.browser.compose.presentation.viewmodle.entity.ModuleType
import com.ixvodor.browser.webview.WebGameContainerActivity

/**
 * Opens the screen of a home grid icon: the tools in their hosts (by `tools_type`), the file
 * conversion, the H5 game, or the quiz at the home card's question [questionId].
 */
class BannerModuleClick(
    private val context: Context,
    private val questionId: Int,
    private val viewModel: HomeScreenViewModel,
) : (ModuleType) -> Unit {
    override fun invoke(moduleType: ModuleType) {
        IEventLoggerManager.get().firebaseEvent("home_function_click", moduleType.name.lowercase())
        val intent = when (moduleType) {
            ModuleType.Process -> tool(ActionDealWithStandardActivity::class.java, ToolsType.Process)
            ModuleType.Battery -> tool(ActionDealWithStandardActivity::class.java, ToolsType.BatteryCheck)
            ModuleType.Status -> tool(ActionDealWithStandardActivity::class.java, ToolsType.DeviceStatus)
            ModuleType.Privacy -> tool(ActionPriorityContentStandardActivity::class.java, ToolsType.BrowserData)
            ModuleType.Speed -> tool(ActionPriorityContentStandardActivity::class.java, ToolsType.NetSpeed)
            ModuleType.Conversion -> Intent(context, ConversionActivity::class.java)
            ModuleType.Game -> Intent(context, WebGameContainerActivity::class.java)
                .putExtras(bundleOf("url" to GAME_URL))
            ModuleType.Quiz -> Intent(context, GameQuizActivity::class.java)
                .putExtras(bundleOf("id" to questionId, "source" to "home"))
        }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun tool(host: Class<out Activity>, type: ToolsType) = Intent(context, host).putExtras(
        bundleOf("tools_type" to type.name, "isNewUser" to false, "isFromNotification" to false, "source" to "home")
    )

    private companion object {
        /** The H5 game that the game notifications open too. */
        const val GAME_URL = "https://game.sample.example"
    }
}
