/*
 * Shows one of three bottom-sheet prompts, chosen by type, asking the user to allow notifications,
 * make this app the default browser, or allow audio recording. The caller sets type and the
 * callbacks before showing the dialog, because onCreate reads type once when it fills the views.
 * Every OK path sets dismissByOk before dismissing, and the dismiss listener uses that flag to
 * call cancelCallback only when the dialog closed some other way. Notification and recording
 * permissions are requested through launchers registered on the hosting activity when the dialog
 * is constructed.
 */
package com.ixvodor.browser.dialog

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.ixvodor.base.R
import com.ixvodor.browser.databinding.DialogRequestPermissionBinding
import com.ixvodor.browser.ext.clickWithDebounce

/**
 * 权限请求弹窗
 */
class PermissionRequestDialog(val outerContext: Context) : Dialog(outerContext, R.style.CustomDialog) {

    companion object {
        //权限类型
        const val TYPE_NOTIFY = 0 //通知授权弹窗
        const val TYPE_DEFAULT_BROWSER = 1 //默认浏览器引导弹窗
        const val TYPE_RECORD = 2 //录音权限弹窗
    }

    var sureCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null
    var recordGrantCallback: (() -> Unit)? = null
    /**
     * Any value other than TYPE_NOTIFY or TYPE_DEFAULT_BROWSER falls through to the recording
     * prompt.
     */
    var type = TYPE_NOTIFY

    internal var dismissByOk = false
    /**
     * Casting outerContext to AppCompatActivity means constructing this dialog from any other kind
     * of context throws. The androidx rules also require this registration to happen before the
     * activity reaches STARTED. The result of the notification request is ignored.
     */
    internal val requestNtfPerm =
        (outerContext as AppCompatActivity).registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityResultCallback<Boolean> { }
        )
    internal val requestRecordPerm =
        (outerContext as AppCompatActivity).registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            object : ActivityResultCallback<Boolean> {
                // Only a granted result closes the dialog as confirmed and calls
                // recordGrantCallback; a denial does nothing here.
                override fun onActivityResult(result: Boolean) {
                    if (result) {
                        dismissByOk = true
                        dismiss()
                        recordGrantCallback?.invoke()
                    }
                }

            }
        )

    var binding: DialogRequestPermissionBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRequestPermissionBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        window?.run {
            setLayout(MATCH_PARENT,WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        // Taps outside the sheet cannot close it. Closing it with the cancel button or the back
        // key still reaches the dismiss listener, which reports cancelCallback.
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        when (type) {
            TYPE_NOTIFY -> {
                binding?.run {
                    iv.setImageResource(com.ixvodor.browser.R.drawable.ic_request_notify)
                    tvMessage.text = context.getString(com.ixvodor.browser.R.string.request_notify_title)
                    tvOk.text = context.getString(com.ixvodor.browser.R.string.turn_on)
                    tvCancel.clickWithDebounce {
                        dismiss()
                    }
                    tvOk.clickWithDebounce {
                        // This flag is set before dismiss so the dismiss listener treats the close
                        // as confirmed and skips cancelCallback.
                        dismissByOk = true
                        dismiss()
                        sureCallback?.invoke()
                        requestNtfPerm.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
            TYPE_DEFAULT_BROWSER -> {
                binding?.run {
                    iv.setImageResource(com.ixvodor.browser.R.drawable.ic_logo)
                    tvMessage.text = context.getString(com.ixvodor.browser.R.string.request_default_browser_title)
                    tvOk.text = context.getString(R.string.continue_text)
                    tvCancel.clickWithDebounce {
                        dismiss()
                    }
                    tvOk.clickWithDebounce {
                        dismissByOk = true
                        dismiss()
                        sureCallback?.invoke()
                    }
                }
            }
            else ->{
                binding?.run {
                    iv.setImageResource(com.ixvodor.browser.R.drawable.ic_permission_speak)
                    tvMessage.text = context.getString(com.ixvodor.browser.R.string.request_record_title)
                    tvOk.text = context.getString(R.string.continue_text)
                    tvCancel.clickWithDebounce {
                        dismiss()
                    }
                    tvOk.clickWithDebounce {
                        dismissByOk = true
                        dismiss()
                        // Unlike the other types, sureCallback is not called here; the outcome is
                        // reported only through recordGrantCallback, and only when the permission
                        // is granted.
                        requestRecordPerm.launch(Manifest.permission.RECORD_AUDIO)
                    }
                }
            }
        }
        setOnDismissListener {
            if (!dismissByOk) {
                cancelCallback?.invoke()
            }
        }
    }
}
