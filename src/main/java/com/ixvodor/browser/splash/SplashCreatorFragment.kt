/*
 * First-run splash page. On creation it starts the new-user permission flow on the host activity,
 * then shows a start button and a privacy notice whose two legal terms are tappable links. Each
 * link opens CommonWebActivity with its page address under the "url" extra. Handling of the start
 * button is handed to SplashCreatorClickAction together with this fragment's binding and the
 * fragment itself.
 */
package com.ixvodor.browser.splash

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.R
import com.ixvodor.browser.databinding.FragmentSplashCreatorBinding
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.browser.guide.dealNewUserSplashPermRequestFlow
import com.ixvodor.browser.webview.CommonWebActivity

class SplashCreatorFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var viewbinding: FragmentSplashCreatorBinding
    
    /** 设置隐私相关的文本 span*/
    private fun setPrivacyTvSpan(): SpannableStringBuilder {

        val  privacyEn = getString(R.string.privacy_policy)
        val  agreeEn = getString(R.string.user_agreement)
        // 获取完整文本
        val wholeTv = getString(R.string.splash_privacy_des, privacyEn ,agreeEn)
        val sBuilder = StringBuilder()
        sBuilder.append(wholeTv)

        // Each span covers the first occurrence of its localized term, so the formatted text must
        // contain both terms; for "Read Privacy Policy and Terms" the policy span runs from 5 to
        // 19, end exclusive.
        val privacyEnStart = sBuilder.indexOf(privacyEn)
        val privacyEnEnd = privacyEnStart + privacyEn.length
        val agreeStart = sBuilder.indexOf(agreeEn)
        val agreeEnEnd = agreeStart + agreeEn.length

        val spannable = SpannableStringBuilder(sBuilder)
        // 隐私协议
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = bundleOf("url" to "https://docs.example/privacy")
                val intent = Intent(requireContext(), CommonWebActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            // Drops the default link underline and recolours the term so it reads as a link.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = resources.getColor(com.ixvodor.base.R.color.col_4ccd61)
            }
        }, privacyEnStart, privacyEnEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // 用户协议
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = bundleOf("url" to "https://docs.example/terms")
                val intent = Intent(requireContext(), CommonWebActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            // Same styling as the privacy link, so both terms look alike.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = resources.getColor(com.ixvodor.base.R.color.col_4ccd61)
            }
        }, agreeStart, agreeEnEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        return spannable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes the host is an AppCompatActivity; any other host throws
        // ClassCastException here.
        dealNewUserSplashPermRequestFlow(requireActivity() as AppCompatActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewbinding = FragmentSplashCreatorBinding.inflate(layoutInflater, container, false)
        return viewbinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every view creation, so a recreated view logs the event again.
        IEventLoggerManager.get().firebaseEvent("first_start_show")
        // A transparent highlight keeps a tapped link from being tinted.
        viewbinding.tvPrivacy.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        viewbinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        viewbinding.tvPrivacy.text = setPrivacyTvSpan()

        viewbinding.tvStart.clickWithDebounce(action = SplashCreatorClickAction(viewbinding, this@SplashCreatorFragment))
    }
}
