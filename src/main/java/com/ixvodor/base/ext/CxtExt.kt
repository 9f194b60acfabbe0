/*
 * Context, Activity and Fragment extensions that read screen size, register and send broadcasts
 * confined to this app, and start activities with optional extras, either with no result or with a
 * one-shot result callback.
 */
package com.ixvodor.base.ext

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * 获取屏幕高度
 */
val Activity.screenHeight: Int
    get() {
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        val heightPixels = outMetrics.heightPixels
        return heightPixels
    }

/**
 * 获取屏幕宽度
 */
val Activity.screenWidth: Int
    get() {
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels
        return widthPixels
    }

/**
 * 以不导出方式注册广播接收器
 */
fun Context.registerReceiverExt(receiver: BroadcastReceiver?, intentFilter: IntentFilter) =
    ContextCompat.registerReceiver(
        this,
        receiver,
        intentFilter,
        ContextCompat.RECEIVER_NOT_EXPORTED
    )

/**
 * 发送仅限本应用接收的广播
 */
infix fun Context.sendBroadcastExt(intent: Intent) {
    // Setting the package limits delivery to this app, which matches receivers registered as not
    // exported through registerReceiverExt.
    intent.setPackage(this.packageName)
    sendBroadcast(intent)
}

inline fun <reified T : Activity> Context.startActivityExt(option: Bundle? = null) {
    val intent = Intent(this, T::class.java)
    // NEW_TASK lets this be called from a non-Activity context such as the application.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    option?.let {
        intent.putExtras(it)
        startActivity(intent)
    } ?: run {
        startActivity(intent)
    }
}

inline fun <reified T : AppCompatActivity> Context.startActivityExtByLaunch(
    option: Bundle? = null,
    noinline dataCb: (Intent?) -> Unit,
) {
    val intent = Intent(this, T::class.java)
    // lateinit lets the result callback refer to its own launcher, which is only assigned once
    // register returns.
    lateinit var launch: ActivityResultLauncher<Intent>
    // Throws ClassCastException unless the receiver is an AppCompatActivity; a random key for each
    // call keeps overlapping launches from sharing one registration.
    launch =
        (this as AppCompatActivity).activityResultRegistry.register(
            "startActivityExtByLaunch_" + java.util.UUID.randomUUID(),
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The launcher removes itself after its first result; results other than RESULT_OK are
            // dropped without calling dataCb.
            launch.unregister()
            if (it?.resultCode == Activity.RESULT_OK) {
                dataCb.invoke(it.data)
            }
        }
    option?.let {
        intent.putExtras(it)
        launch.launch(intent)
    } ?: run {
        launch.launch(intent)
    }
}

inline fun <reified T : Activity> Fragment.startActivityExt(option: Bundle? = null) {
    // requireContext throws if the fragment is not attached; unlike the Context version, no
    // NEW_TASK flag is added.
    val intent = Intent(this.requireContext(), T::class.java)
    option?.let {
        intent.putExtras(it)
        startActivity(intent)
    } ?: run {
        startActivity(intent)
    }
}
