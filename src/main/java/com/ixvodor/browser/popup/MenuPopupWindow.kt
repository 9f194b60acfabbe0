/*
 * Builds the browser's full-screen drop-down menu, with setting switches, shortcuts to system
 * settings screens, and entries for tabs, history, bookmarks, news reminders, find-in-page, about
 * and adding a bookmark. All views are wired once in init. popup then shows the window under the
 * anchor and stores the caller's callbacks, which the click handlers read only when tapped.
 * Desktop mode and network traffic are flipped in place and saved through PrefHelper. The
 * default-browser, floating-window and notification switches only show the current state and close
 * the menu to open the matching system screen. isBrowsing controls whether Tabs and Add bookmark
 * appear, and sets the card's end margin.
 */
package com.ixvodor.browser.popup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.updateLayoutParams
import app.menu.AboutOrNotificationAction
import app.menu.BookmarksOpener
import app.menu.HistoryOpener
import com.ixvodor.base.R as AR
import com.ixvodor.base.ext.getDp
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.base.utils.NotificationPermUtil
import com.ixvodor.browser.common.BrowserHelper
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.databinding.PopupMenuBinding
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.ext.gone
import com.ixvodor.browser.ext.visible
import com.ixvodor.browser.guide.canShowFloatWindowFunction
import com.ixvodor.browser.news.NewsReminderActivity

class MenuPopupWindow(context: Context, private val isBrowsing: Boolean) :
    PopupWindow(context) {
    private val binding by lazy { PopupMenuBinding.inflate(LayoutInflater.from(context)) }
    /**
     * This can only be set through popup. The handler receives this window as its argument.
     */
    private var onClickTabs: ((MenuPopupWindow) -> Unit)? = null
    var onAddMarkEvent: (() -> Unit)? = null
    var onDesktopModeEvent: ((desktopMode: Boolean) -> Unit)? = null
    var onSearchFindEvent: (() -> Unit)? = null


    fun popup(
        anchor: View,
        onAddMarkEvent: (() -> Unit)? = null,
        onDesktopModeEvent: ((desktopMode: Boolean) -> Unit)? = null,
        onClickTabs: ((MenuPopupWindow) -> Unit)? = null,
        onSearchFindEvent: (() -> Unit)? = null,
    ) {
        // The window is shown before the callbacks are stored, but handlers run only on later
        // taps, so they see the new values. Each call replaces all four callbacks, and any that
        // are left out become null.
        showAsDropDown(anchor, 0, 0)
        this.onAddMarkEvent = onAddMarkEvent
        this.onDesktopModeEvent = onDesktopModeEvent
        this.onClickTabs = onClickTabs
        this.onSearchFindEvent = onSearchFindEvent
    }

    init {
        // The binding is inflated on first access, here, and the same views are reused for the
        // life of the window.
        contentView = binding.root
        // Match-parent size and a null background make the whole screen the popup. Taps that reach
        // the root, rather than a menu item, close it.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        // Focusable so that the popup takes key input, which lets Back dismiss it.
        isFocusable = true
        setBackgroundDrawable(null)
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.tvTabs.gone(!isBrowsing)
        binding.tvTabs.setOnClickListener {
            onClickTabs?.invoke(this)
        }

        // This local var holds the state while the window lives, and the default is false. Each
        // tap flips it, saves it under "desktop_mode", updates the image and passes the new value
        // to onDesktopModeEvent.
        var desktopMode = PrefHelper.read("desktop_mode", false)
        binding.ivDesktopMode.setImageResource(
            if (desktopMode) {
                AR.drawable.ic_switch_checked
            } else {
                AR.drawable.ic_switch_unchecked
            }
        )
        binding.ivDesktopMode.clickWithDebounce {
            desktopMode = !desktopMode
            PrefHelper.write("desktop_mode", desktopMode)
            binding.ivDesktopMode.setImageResource(
                if (desktopMode) {
                    AR.drawable.ic_switch_checked
                } else {
                    AR.drawable.ic_switch_unchecked
                }
            )
            onDesktopModeEvent?.invoke(desktopMode)
        }

        // Same flip-and-save pattern under "network_traffic", with a default of true and no
        // callback.
        var networkTraffic = PrefHelper.read("network_traffic", true)
        binding.ivNetworkTraffic.setImageResource(
            if (networkTraffic) {
                AR.drawable.ic_switch_checked
            } else {
                AR.drawable.ic_switch_unchecked
            }
        )
        binding.ivNetworkTraffic.clickWithDebounce {
            networkTraffic = !networkTraffic
            PrefHelper.write("network_traffic", networkTraffic)
            binding.ivNetworkTraffic.setImageResource(
                if (networkTraffic) {
                    AR.drawable.ic_switch_checked
                } else {
                    AR.drawable.ic_switch_unchecked
                }
            )
        }

        // Read once when the menu is built. A tap does not change it; it only opens the system
        // default-apps screen, so a new state shows only in a later menu.
        val defaultBrowserIsMySelf = BrowserHelper.defaultBrowserIsMySelf()
        binding.ivSetDefault.setImageResource(
            if (defaultBrowserIsMySelf) {
                AR.drawable.ic_switch_checked
            } else {
                AR.drawable.ic_switch_unchecked
            }
        )
        binding.ivSetDefault.clickWithDebounce {
            dismiss()
            // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the popup's Context,
            // which need not be an Activity.
            context.startActivity(
                Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        // The floating-window row is set up only on Android 10 (Q) and above. On older versions
        // its visibility stays as the layout defines it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (canShowFloatWindowFunction()) {
                val allowFloatingPermission = NotificationPermUtil.allowFloatingPermission(context)
                binding.floatingWindowSwitch.setImageResource(
                    if (allowFloatingPermission == true) {
                        AR.drawable.ic_switch_checked
                    } else {
                        AR.drawable.ic_switch_unchecked
                    }
                )
                binding.floatingWindowSwitch.clickWithDebounce {
                    dismiss()
                    // The permission value was captured when the menu was built. If it was already
                    // granted, the tap only closes the menu.
                    if (!allowFloatingPermission) {
                        // The package: URI opens the overlay permission screen for this app
                        // itself.
                        context.startActivity(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${context.packageName}")
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
                binding.clFloatingWindow.visible()
            } else {
                binding.clFloatingWindow.gone()
            }

        }

        // Notification listener access is also checked once, and a tap always leads to the system
        // listener settings, whatever the current state.
        val isNotificationServiceEnabled =
            NotificationPermUtil.isNotificationServiceEnabled(context)
        binding.ivNtfManage.setImageResource(
            if (isNotificationServiceEnabled) {
                AR.drawable.ic_switch_checked
            } else {
                AR.drawable.ic_switch_unchecked
            }
        )
        binding.ivNtfManage.clickWithDebounce {
            dismiss()
            context.startActivity(
                Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        // History, bookmarks and about pass their work to action objects that receive this window
        // and the context.
        binding.tvHistory.clickWithDebounce(action = HistoryOpener(this, context))
        binding.tvMark.clickWithDebounce(action = BookmarksOpener(this, context))
        binding.newReminderLabel.clickWithDebounce {
            dismiss()
            context.startActivity(
                Intent(context, NewsReminderActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        binding.searchFindText.clickWithDebounce {
            dismiss()
            onSearchFindEvent?.invoke()
        }
        binding.tvAbout.clickWithDebounce(action = AboutOrNotificationAction(this, context, 0))
        binding.tvAddMark.clickWithDebounce {
            dismiss()
            onAddMarkEvent?.invoke()
        }
        // The add-bookmark entry appears only while a page is being browsed.
        if(isBrowsing) {
            showTvAddMark()
        } else {
            hideTvAddMark()
        }
        // CTL根据状态更换样式
        binding.ctl.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The end margin is 44dp while browsing and 26dp otherwise.
            marginEnd = if(isBrowsing) getDp(44) else getDp(26)
        }

        // Logged once for each constructed window, when it is built in init and not on each popup
        // call.
        IEventLoggerManager.get().firebaseEvent("options_show", "browsing")
    }

    private fun hideTvAddMark() {
        binding.tvAddMark.gone(true)
    }

    private fun showTvAddMark() {
        binding.tvAddMark.visible(true)
    }
}
