package com.elletra.tools.setting

import androidx.recyclerview.widget.DiffUtil

/**
 * Apps are the same row when their package names match, and unchanged when name and switch match.
 */
object AppInterceptStatusDIFF : DiffUtil.ItemCallback<AppInterceptStatus>() {
    override fun areItemsTheSame(oldItem: AppInterceptStatus, newItem: AppInterceptStatus) = oldItem.pkgName == newItem.pkgName
    override fun areContentsTheSame(oldItem: AppInterceptStatus, newItem: AppInterceptStatus) =
        oldItem.appName == newItem.appName && oldItem.interceptStatus == newItem.interceptStatus
}
