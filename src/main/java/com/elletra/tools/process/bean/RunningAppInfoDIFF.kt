package com.elletra.tools.process.bean

import androidx.recyclerview.widget.DiffUtil

/**
 * Running apps are the same item when their package names match, and unchanged when they are equal.
 */
object RunningAppInfoDIFF : DiffUtil.ItemCallback<RunningAppInfo>() {
    override fun areItemsTheSame(oldItem: RunningAppInfo, newItem: RunningAppInfo) = oldItem.pkgName == newItem.pkgName
    override fun areContentsTheSame(oldItem: RunningAppInfo, newItem: RunningAppInfo) = oldItem == newItem
}
