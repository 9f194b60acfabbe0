/*
 * Runs the launch screen as a small step machine. initData refreshes consent info unless agreement
 * is already stored, handles notification extras, then calls onNext with 1 for a first run or 2
 * otherwise. Step 1 shows SplashCreatorFragment, step 2 shows SplashProgressFragment with a
 * createUser argument, and any other step opens MainActivity and finishes. As the IStepListener,
 * this activity is what advances those steps.
 */
package com.ixvodor.browser.splash

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.util.Log
import androidx.core.os.bundleOf
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.ixvodor.base.BuildConfig
import com.ixvodor.browser.MainActivity
import com.ixvodor.browser.base.BaseActivity
import com.ixvodor.browser.common.PrefHelper
import com.ixvodor.browser.databinding.ActivitySplashBinding
import com.ixvodor.browser.webview.BrowserActivity
import com.elletra.ad.utils.NotificationAdCacheHelper
import com.elletra.notification.message.Message

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>(), IStepListener {
    /**
     * Read once when the activity is constructed, so later writes to the preference do not change
     * this instance.
     */
    private val createUser = !PrefHelper.read("isLoadGuide", false) //首次为 true，第二次为 false
    /**
     * Set only by step 1 and forwarded to the progress fragment in step 2; onDestroy clears it.
     */
    private var isNewUser = false

    override fun onDestroy() {
        isNewUser = false
        super.onDestroy()
    }

    /**
     * Skips the consent request entirely once the agreement flag has been stored.
     */
    private fun preloadGDPRData() {
        val isAgree = PrefHelper.read(
            "agree_eu_privacy", false
        )
        if (isAgree) {
            return
        }
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        var params: ConsentRequestParameters = ConsentRequestParameters
            .Builder()
            .build()
        // Only refreshes the consent state; both results are ignored here
        consentInformation.requestConsentInfoUpdate(this, params, {
        }, {
        })
    }

    @SuppressLint("MissingPermission")
    override fun initData() {
        // Consent refresh and notification handling both run before the first fragment is placed.
        preloadGDPRData()
        checkPushIntent()
        onNext(if (createUser) {
            1
        } else {
            2
        })
    }

    /**
     * Acts only when the launch intent holds a Message under "message" and a "from" of pop, push
     * or alarm; then the ad cache's success and failure counts are zeroed. A missing "from" or any
     * other source leaves the counts untouched.
     */
    private fun checkPushIntent() {
        if (intent.extras == null) {
            return
        }
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("NotificationAdCache", "click notification and enter splash page", null)
        }
        val obj = intent.getSerializableExtra("message")
        if (obj is Message) {
            val from = intent.getStringExtra("from") ?: return
            when (from) {
                "pop", "push", "alarm" -> {
                    if (BuildConfig.OPEN_LOGGER) {
                        Log.e("NotificationAdCache", "click notification,so we reset ad load success and fail count", null)
                    }
                    NotificationAdCacheHelper.resetSuccessCount()
                    NotificationAdCacheHelper.resetFailureCount()
                    // The delayed block only logs the counters half a second later; it changes no
                    // state.
                    binding?.main?.postDelayed({
                        if (BuildConfig.OPEN_LOGGER) {
                            Log.e("NotificationAdCache", "current success count is:${NotificationAdCacheHelper.successCount}, current fail count is:${NotificationAdCacheHelper.failureCount}", null)
                        }
                    }, 500)
                }

                else -> {

                }
            }

        }
    }

    /**
     * Forwards the launch extras to MainActivity, and if the launch intent also carries a data
     * URI, re-targets that same intent at BrowserActivity and starts it as well, so both are
     * launched before finish.
     */
    private fun jumpToMain() {
        val bundle = intent.extras
        // This local shadows the activity's intent; every this.intent below still means the launch
        // intent.
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (bundle == null) {
            startActivity(intent)
        } else {
            intent.putExtras(bundle)
            startActivity(intent)
        }
        if (BuildConfig.OPEN_LOGGER) {
            Log.e("PUSH-", "jumpToMain from : ${this.intent.getStringExtra("from")}", null)
        }
        this.intent.data?.let {
            this.intent.setComponent(ComponentName(this, BrowserActivity::class.java))
            startActivity(this.intent)
        }
        finish()
    }

    override fun onNext(step: Int) {
        // With no binding, no step runs, including the jump to main.
        binding?.let { activityBinding ->
            when (step) {
                1 -> {
                    isNewUser = true
                    supportFragmentManager.beginTransaction()
                        .replace(activityBinding.main.id, SplashCreatorFragment())
                        .commit()
                }
                2 -> {

                    supportFragmentManager.beginTransaction()
                        .replace(activityBinding.main.id, SplashProgressFragment().apply {
                            arguments = bundleOf(
                                "createUser" to (isNewUser || createUser)
                            )
                        })
                        .commit()
                }
                else -> jumpToMain()
            }
        }
    }
}
