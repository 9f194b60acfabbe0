/*
 * Shows the morning and night news reminder switches and keeps them in step with stored settings
 * and the periodic reminder worker. The starting images come from NewsReminderHelper. Each tap
 * reads the stored flag again, flips it, saves it and swaps the image. Turning either switch on
 * starts the periodic reminder through NewsReminderWorker. Turning one off stops it only if the
 * other switch is already off, so a single worker serves both switches.
 */
package com.ixvodor.browser.news

import com.ixvodor.base.R
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.R as CR
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.databinding.ActivityNewsReminderBinding
import com.ixvodor.browser.ext.clickWithDebounce

class NewsReminderActivity : BaseActivity<ActivityNewsReminderBinding>() {
    override fun initView() {
        super.initView()

        IEventLoggerManager.get().firebaseEvent("news_reminder_show")
        // These local copies are captured by both click lambdas. Each handler updates its own copy
        // so that the other handler can tell whether any reminder is still on.
        var isMorningReminderOpen = NewsReminderHelper.isMorningReminderOpen()
        var isNightReminderOpen = NewsReminderHelper.isNightReminderOpen()
        binding?.apply {
            clTop.tvTopBarTitle.setText(getString(CR.string.news_reminder))
            clTop.ivBack.clickWithDebounce {
                finish()
            }

            ivMorningStatus.setImageResource(if (isMorningReminderOpen) {
                R.drawable.ic_switch_checked
            } else {
                R.drawable.ic_switch_unchecked
            })
            ivNightStatus.setImageResource(if (isNightReminderOpen) {
                R.drawable.ic_switch_checked
            } else {
                R.drawable.ic_switch_unchecked
            })

            ivMorningStatus.clickWithDebounce {
                // The branch is chosen from the stored flag, not the local copy, so a tap always
                // flips whatever is persisted.
                val open = NewsReminderHelper.isMorningReminderOpen()
                if (open) {
                    ivMorningStatus.setImageResource(R.drawable.ic_switch_unchecked)
                    NewsReminderHelper.setMorningReminderStatus(false)
                    isMorningReminderOpen = false
                    // Example: night is already off and morning is switched off, so no reminder
                    // remains and the worker is stopped. If night is still on, the worker keeps
                    // running.
                    if (isNightReminderOpen == false) {
                        NewsReminderWorker.stopPeriodicReminder()
                    }
                } else {
                    ivMorningStatus.setImageResource(R.drawable.ic_switch_checked)
                    NewsReminderHelper.setMorningReminderStatus(true)
                    isMorningReminderOpen = true
                    // The start call runs on every enable, even when the other switch is already
                    // on.
                    NewsReminderWorker.startPeriodicReminder()
                }
            }
            ivNightStatus.clickWithDebounce {
                val open = NewsReminderHelper.isNightReminderOpen()
                if (open) {
                    ivNightStatus.setImageResource(R.drawable.ic_switch_unchecked)
                    NewsReminderHelper.setNightReminderStatus(false)
                    isNightReminderOpen = false
                    // This mirrors the morning handler: the worker stops only once both flags are
                    // false.
                    if (isMorningReminderOpen == false) {
                        NewsReminderWorker.stopPeriodicReminder()
                    }
                } else {
                    ivNightStatus.setImageResource(R.drawable.ic_switch_checked)
                    NewsReminderHelper.setNightReminderStatus(true)
                    isNightReminderOpen = true
                    NewsReminderWorker.startPeriodicReminder()
                }

            }
        }
    }
}
