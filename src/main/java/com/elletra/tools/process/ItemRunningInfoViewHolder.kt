/*
 * Binds one running-app row by showing the app name and loading its icon into the image view with
 * Glide. When the stop control is tapped, with debounce, the whole RunningAppInfo is passed to the
 * optional callback.
 */
package com.elletra.tools.process

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.databinding.ItemRunningInfoBinding
import com.elletra.tools.process.bean.RunningAppInfo

class ItemRunningInfoViewHolder(private val binding: ItemRunningInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    fun onBindViewHolder(runningAppInfo: RunningAppInfo, cb: ((Any) -> Unit)? = null) {
        binding.tvRunningName.text = runningAppInfo.appName
        binding.tvRunningStop.clickWithDebounce {
            cb?.invoke(runningAppInfo)
        }
        Glide.with(binding.ivRunningInfo).load(runningAppInfo.icon).into(binding.ivRunningInfo)
    }
}
