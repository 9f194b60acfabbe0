package com.ixvodor.browser.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixvodor.browser.databinding.FragmentRequestNotifiationPermissionBinding
import com.ixvodor.browser.ext.clickWithDebounce

class RequestFloatingPermissionDialogFragment : RequestFloatingPermissionDialog() {
    private lateinit var viewBinding: FragmentRequestNotifiationPermissionBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is built, to make it full screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentRequestNotifiationPermissionBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons only report the choice. They neither dismiss nor open the guide, so the
        // callbacks must do that.
        viewBinding.skip.clickWithDebounce {
            cancelCallback?.invoke()
        }
        viewBinding.allow.clickWithDebounce {
            sureCallback?.invoke()
        }
    }

}
