/*
 * Sends each value a flow emits to one screen or view model, picked by the integer kind fixed at
 * construction. emit casts the stored target and the value to the types that kind expects. It then
 * posts to a LiveData, updates views, swaps a strategy, starts an activity or emits to another
 * flow. LoadHistoryAction uses kind 0 to feed history query results into HistoryViewModel. Any
 * kind without its own branch posts the value as a list to the bookmarks LiveData. Nothing is
 * stored between emissions except the target and the kind.
 */
package app.history.collect

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.core.os.bundleOf
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.net.TrafficInfoEntity
import com.ixvodor.browser.bookmark.BookmarksViewModel
import com.ixvodor.browser.database.entity.HistoryEntity
import com.ixvodor.browser.history.HistoryViewModel
import com.ixvodor.browser.tab_history.PrivateTabHistoryStrategy
import com.ixvodor.browser.tab_history.PublicTabHistoryStrategy
import com.ixvodor.browser.tab_history.TabHistoryActivity
import com.ixvodor.browser.tab_history.TabHistoryViewModel
import com.ixvodor.browser.tab_history.VisitorMode
import com.elletra.game.quiz.ui.GameQuizPageFragment
import com.elletra.game.quiz.viewmodel.GameTimerState
import com.elletra.tools.battery.BatteryCheckFragment
import com.elletra.tools.battery.BatteryCheckViewModel
import com.elletra.tools.common.ActionDealWithActivity
import com.elletra.tools.conversion_tool.ConvertingActivity
import com.elletra.tools.conversion_tool.model.ScreenScaffold
import com.elletra.tools.traffic.TrafficViewModel
import com.elletra.tools.type.ToolsType
import kotlinx.coroutines.flow.FlowCollector

/** Shared collector; [kind] selects how each emitted value is applied to [target]. */
internal class HistoryFlowCollector(
    val target: Any?,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Kinds 1 to 9 were library collectors that R8 merged into this class (Compose text input,
     * activity picture-in-picture, Firebase sessions); they stay with their libraries.
     * Each kind casts target and value to fixed types, so a kind paired with the wrong target or
     * value type throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // Kind 0 passes history query results straight to the list LiveData, and postValue
            // lets this run off the main thread.
            0 -> (target as HistoryViewModel)._historyList.postValue(value as List<HistoryEntity>)
            // Kinds 10 and 11 copy the emitted list into a new ArrayList before posting it, the
            // first for the private strategy and the second for the public one.
            10 -> (target as PrivateTabHistoryStrategy)._tabHistoryList.postValue(ArrayList(value as List<Nothing>))
            11 -> (target as PublicTabHistoryStrategy)._tabHistoryList.postValue(ArrayList(value as List<Nothing>))
            12 -> (target as TabHistoryActivity).handleScaffoldState(value as VisitorMode)
            // Kind 13 replaces the view model's strategy with whatever get returns for the emitted
            // visitor mode.
            13 -> with(target as TabHistoryViewModel) { iTabHistoryStrategy = get(value as VisitorMode) }
            // Kind 14 copies the timer state onto the progress view, setting the maximum before
            // the current countdown.
            14 -> with(target as GameQuizPageFragment) {
                value as GameTimerState
                viewBinding.progress.setMaxProgress(value.maxCountDown)
                viewBinding.progress.setProgress(value.countDown)
            }
            15 -> with(target as ConvertingActivity) {
                value as ScreenScaffold
                viewBinding.run {
                    toolBar.title.text = value.title
                    label.text = value.fileName
                    // The step is logged only when the build's logger flag is on.
                    if (BuildConfig.OPEN_LOGGER) Log.e("Converting_leading_status", value.step.toString(), null)
                    // Step 1 rewinds to frame 0 and pauses. Step 2 loops forever with the listener
                    // removed. Any other step, such as 3, plays once with the listener attached.
                    when (value.step) {
                        1 -> {
                            leading.setProgress(0F)
                            leading.pauseAnimation()
                            leading.removeAnimatorListener(animatorListener)
                        }
                        2 -> {
                            leading.removeAnimatorListener(animatorListener)
                            leading.repeatCount = ValueAnimator.INFINITE
                            leading.playAnimation()
                        }
                        else -> {
                            leading.repeatCount = 0
                            leading.addAnimatorListener(animatorListener)
                            leading.playAnimation()
                        }
                    }
                    subLabel.text = value.subTitle
                    subLabel.setTextColor(value.progressColor)
                    button.text = value.operation
                    button.isEnabled = value.buttonEnable
                }
            }
            16 -> (target as TrafficViewModel)._trafficLiveData.postValue(value as TrafficInfoEntity)
            // Kind 17 ignores the value, so every emission opens ActionDealWithActivity for the
            // battery check tool, flagged as not a new user.
            17 -> with(target as BatteryCheckFragment) {
                val bundle =
                    bundleOf("tools_type" to ToolsType.BatteryCheck.name, "isNewUser" to false)
                val intent = Intent(requireContext(), ActionDealWithActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            // Kind 18 forwards only true values, each as a new marker object, and drops false.
            18 -> { val b = value as Boolean; if (b) (target as BatteryCheckViewModel)._frontedMySelf.emit(Any()) }
            else -> (target as BookmarksViewModel)._bookmarksList.postValue(value as List<Nothing>)
        }
    }
}
