/*
 * Flips the night reminder on the news reminder screen. It logs the tap with status 1 for on and 0
 * for off, swaps the switch icon, updates the shared flag and saves it through NewsReminderHelper.
 * It then emits whether either reminder is on.
 */
package app.news.reminder

import com.ixvodor.base.R
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.databinding.ActivityNewsReminderBinding
import com.ixvodor.browser.news.NewsReminderHelper
import com.elletra.notification.producer.workerSwitcherPublisher
import kotlin.jvm.internal.Ref

class NightReminderToggle(
    private val nightEnabled: Ref.BooleanRef,
    private val binding: ActivityNewsReminderBinding,
    private val morningEnabled: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        if (nightEnabled.element) {
            IEventLoggerManager.get().firebaseEvent("reminderws_status_click_ni", status = 0)
            binding.ivNightStatus.setImageResource(R.drawable.ic_switch_unchecked)
            nightEnabled.element = false
            NewsReminderHelper.setNightReminderStatus(false)
        } else {
            IEventLoggerManager.get().firebaseEvent("reminderws_status_click_ni", status = 1)
            binding.ivNightStatus.setImageResource(R.drawable.ic_switch_checked)
            nightEnabled.element = true
            NewsReminderHelper.setNightReminderStatus(true)
        }

        // Example: switching night on with morning off emits true or false, which is true.
        // Switching night off while morning is off emits false.
        workerSwitcherPublisher.tryEmit(nightEnabled.element or morningEnabled.element)
    }
}
