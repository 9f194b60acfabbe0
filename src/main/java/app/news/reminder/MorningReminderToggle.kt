/*
 * Flips the morning reminder on the news reminder screen. It logs the tap with status 1 for on and
 * 0 for off, swaps the switch icon, updates the shared flag and saves it through
 * NewsReminderHelper. It then emits whether either reminder is on.
 */
package app.news.reminder

import com.ixvodor.base.R
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.databinding.ActivityNewsReminderBinding
import com.ixvodor.browser.news.NewsReminderHelper
import com.elletra.notification.producer.workerSwitcherPublisher
import kotlin.jvm.internal.Ref

class MorningReminderToggle(
    private val morningEnabled: Ref.BooleanRef,
    private val binding: ActivityNewsReminderBinding,
    private val nightEnabled: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        if (morningEnabled.element) {
            IEventLoggerManager.get().firebaseEvent("reminderws_status_click_mo", status = 0)
            binding.ivMorningStatus.setImageResource(R.drawable.ic_switch_unchecked)
            morningEnabled.element = false
            NewsReminderHelper.setMorningReminderStatus(false)
        } else {
            IEventLoggerManager.get().firebaseEvent("reminderws_status_click_mo", status = 1)
            binding.ivMorningStatus.setImageResource(R.drawable.ic_switch_checked)
            morningEnabled.element = true
            NewsReminderHelper.setMorningReminderStatus(true)
        }
        // Example: switching morning off while night is still on emits false or true, which is
        // true, so the worker switch stays on.
        workerSwitcherPublisher.tryEmit(morningEnabled.element or nightEnabled.element)
    }
}
