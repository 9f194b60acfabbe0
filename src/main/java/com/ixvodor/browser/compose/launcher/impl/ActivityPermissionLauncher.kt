/*
 * Drives the main page's permission guidance and, for EU users, a consent step ahead of it, as an
 * observer on the activity's lifecycle. onCreate builds the new-user and old-user dialog handlers
 * and registers a record-permission dialog. Each onResume then runs the consent check, whose
 * callback starts whichever handler is set, preferring the new-user one. The consent check logs
 * the current consent state to analytics through one of two ad SDKs, chosen by Global.isTopOnAd(),
 * and shows that SDK's consent dialog unless agreement is already stored. onDestroy dismisses any
 * held process guide fragment.
 */
package com.ixvodor.browser.compose.launcher.impl

import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner

import com.anythink.core.api.ATGDPRConsentDismissListener
import com.anythink.core.api.ATSDK
import com.applovin.sdk.AppLovinCmpError
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.compose.launcher.SimpleLifecycleLauncher
import com.ixvodor.browser.ext.safeDismiss
import com.ixvodor.browser.guide.DialogHandler
import com.ixvodor.browser.guide.prepareNewUserHomePermFlow
import com.ixvodor.browser.guide.prepareOldUserHomePermFlow
import com.ixvodor.browser.guide.ProcessGuideFragment
import com.ixvodor.browser.registers.MainPageRegisterHelper

internal class ActivityPermissionLauncher(private val activity: AppCompatActivity) :
    SimpleLifecycleLauncher(activity) {

    var oldUserDialogHandler: DialogHandler? = null
    /**
     * Both handlers are built in onCreate; onResume uses newUserDialogHandler when it is non-null
     * and falls back to oldUserDialogHandler otherwise.
     */
    var newUserDialogHandler: DialogHandler? = null
    /**
     * Only read and cleared here, in onDestroy, which dismisses it if set.
     */
    var processGuide: ProcessGuideFragment? = null
    /**
     * Set true just before a consent dialog is shown; while it is true, ifShowGDPRDialog returns
     * at once without running its callback.
     */
    private var showingEuDialog: Boolean = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Both flows are prepared here so onResume can pick one; if onCreate has not run, both are
        // null and resume starts nothing.
        newUserDialogHandler = prepareNewUserHomePermFlow(activity)
        oldUserDialogHandler = prepareOldUserHomePermFlow(activity)
        MainPageRegisterHelper.registerRecordPermDialog(activity)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        try {
            // The permission flow runs only through this callback, so for EU users it waits until
            // consent is settled or the dialog closes. Example: with newUserDialogHandler set, it
            // handles the request; with it null, oldUserDialogHandler does; with both null,
            // nothing happens. Exceptions from the check or the handler are caught here so resume
            // continues.
            ifShowGDPRDialog {
                (newUserDialogHandler ?: oldUserDialogHandler)?.handleRequest()
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    // Shows the EU consent dialog at most once; finishCallback runs when no dialog is needed or once it closes
    private fun ifShowGDPRDialog(
        finishCallback: () -> Unit
    ) {
        // Re-entry guard: a resume while a dialog is up returns here, and that call's callback is
        // dropped.
        if (showingEuDialog) return
        // Users not flagged as EU skip both the logging and the dialog; a missing key reads as
        // false.
        if (!PrefHelper.read("is_eu", false)) {
            finishCallback()
            return
        }
        // Picks which SDK's consent state to log; the same check below picks which dialog to show.
        if (Global.isTopOnAd()) {
            // Each data level is logged under its own label; any value other than 0, 1 or 2 falls
            // to the else branch.
            val dataLevel = ATSDK.getGDPRDataLevel(activity)
            when (dataLevel) {
                0 -> {
                    IEventLoggerManager.get().firebaseEvent(
                        "wb_cmp",
                        "wb_level_gdpr" to "wb_personalized",
                        "wb_med_name" to "topon"
                    )
                }

                1 -> {
                    IEventLoggerManager.get().firebaseEvent(
                        "wb_cmp",
                        "wb_level_gdpr" to "wb_non_personalized",
                        "wb_med_name" to "topon"
                    )
                }

                2 -> {
                    IEventLoggerManager.get().firebaseEvent(
                        "wb_cmp",
                        "wb_level_gdpr" to "wb_unknown",
                        "wb_med_name" to "topon"
                    )
                }

                else -> {
                    IEventLoggerManager.get().firebaseEvent(
                        "wb_cmp",
                        "wb_level_gdpr" to "wb_invalid",
                        "wb_med_name" to "topon"
                    )
                }
            }
        } else {
            // With the other SDK only a yes or no consent check is logged.
            if (AppLovinPrivacySettings.hasUserConsent(activity)) {
                IEventLoggerManager.get().firebaseEvent(
                    "wb_cmp",
                    "wb_check_consent" to "wb_agree",
                    "wb_med_name" to "max"
                )
            } else {
                IEventLoggerManager.get().firebaseEvent(
                    "wb_cmp",
                    "wb_check_consent" to "wb_not_agreed",
                    "wb_med_name" to "max"
                )
            }
        }

        // Stored agreement skips the dialog, but only after the state above has been logged, so
        // each EU check that gets this far sends one check event.
        if (PrefHelper.read("agree_eu_privacy", false)) {
            finishCallback()
            return
        }
        // Set before showing so a resume while the dialog is on screen stops at the guard.
        showingEuDialog = true
        if (Global.isTopOnAd()) {
            IEventLoggerManager.get().firebaseEvent(
                "wb_cmp",
                "wb_dialog_show" to "wb_showing",
                "wb_med_name" to "topon"
            )
            ATSDK.showGDPRConsentDialog(
                activity, ATGDPRConsentDismissListener { info ->
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e("MainActivity", "dismissInfo:$info")
                    }
                    // The permission flow starts before the result is read, so it proceeds
                    // whatever the user chose.
                    finishCallback()
                    // Only level 0 writes agreement; other levels leave the preference as it was,
                    // so the next check will not skip the dialog on their account.
                    when (ATSDK.getGDPRDataLevel(activity)) {
                        0 -> {
                            PrefHelper.write("agree_eu_privacy", true)
                            IEventLoggerManager.get().firebaseEvent(
                                "wb_cmp",
                                "wb_result_consent" to "wb_agree",
                                "wb_med_name" to "topon"
                            )
                        }

                        1 -> {
                            IEventLoggerManager.get().firebaseEvent(
                                "wb_cmp",
                                "wb_result_consent" to "wb_disagree",
                                "wb_med_name" to "topon"
                            )
                        }

                        2 -> {
                            IEventLoggerManager.get().firebaseEvent(
                                "wb_cmp",
                                "wb_result_consent" to "wb_unknown",
                                "wb_med_name" to "topon"
                            )
                        }

                        else -> {
                            IEventLoggerManager.get().firebaseEvent(
                                "wb_cmp",
                                "wb_result_consent" to "wb_invalid",
                                "wb_med_name" to "topon"
                            )
                        }
                    }
                }
            )
        } else {
            IEventLoggerManager.get().firebaseEvent(
                "wb_cmp",
                "wb_dialog_show" to "wb_showing",
                "wb_med_name" to "max"
            )
            // The callback runs finishCallback first; a null error means the dialog finished, and
            // the preference then mirrors the SDK's consent, so a refusal stores false.
            AppLovinSdk.getInstance(activity).cmpService.showCmpForExistingUser(
                activity
            ) { e: AppLovinCmpError? ->
                finishCallback()
                if (e == null) {
                    val agreedEUPri: Boolean =
                        AppLovinPrivacySettings.hasUserConsent(activity)
                    PrefHelper.write(
                        "agree_eu_privacy", agreedEUPri
                    )
                    IEventLoggerManager.get().firebaseEvent(
                        "wb_cmp",
                        "wb_result_consent" to (if (agreedEUPri) "wb_agree" else "wb_disagree"),
                        "wb_med_name" to "max"
                    )
                } else {
                    // On error the preference is left untouched, and only the error code and
                    // message are logged.
                    IEventLoggerManager.get().firebaseEvent(
                        "wb_cmp", "wb_error_code" to e.code.toString(),
                        "wb_error_message" to e.message, "wb_med_name" to "max"
                    )
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Dismisses and clears the fragment before super so the reference does not outlive the
        // activity.
        processGuide?.run {
            safeDismiss()
            processGuide = null
        }
        super.onDestroy(owner)
    }
}
