/*
 * Full-screen animated guide opened after a short delay. It closes itself after three seconds if
 * isKeepLive reports true, and otherwise stays until the user taps the close button or the root
 * view.
 */
package com.ixvodor.browser.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.ixvodor.base.ext.isKeepLive
import com.ixvodor.browser.databinding.ActivityGrantPermissionGuideBinding
import com.ixvodor.browser.ext.clickWithDebounce

/**
 * 动画引导页
 */
class GrantPermissionGuideActivity : AppCompatActivity() {

    companion object {

        fun start(context: Context) {
            // Posting to the main looper lets callers on any thread schedule the 700 ms delayed
            // start, and runCatching swallows a failed launch.
            Handler(Looper.getMainLooper()).postDelayed({
                runCatching {
                    context.startActivity(
                        Intent(context, GrantPermissionGuideActivity::class.java)
                    )
                }
            }, 700)
        }
    }

    private val binding by lazy { ActivityGrantPermissionGuideBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        setContentView(binding.root)

        // 延迟检查保活状态，已保活则停止动画并关闭页面
        binding.lottie.postDelayed({
            // This is checked only once, so if isKeepLive is still false at 3000 ms the page stays
            // open.
            if (isKeepLive()) {
                binding.lottie.cancelAnimation()
                finish()
            }
        }, 3000)

        // 点击关闭
        binding.closeWindow.clickWithDebounce { finish() }
        binding.main.clickWithDebounce { finish() }
    }

}
