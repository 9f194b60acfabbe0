package com.ixvodor.base.service

import androidx.recyclerview.widget.DiffUtil

/**
 * Stored notifications are the same item when app and time match, and unchanged when equal.
 */
object NtfCleanEntityDIFF : DiffUtil.ItemCallback<NtfCleanEntity>() {
    override fun areItemsTheSame(oldItem: NtfCleanEntity, newItem: NtfCleanEntity) =
        oldItem.pkgName == newItem.pkgName && oldItem.time == newItem.time
    override fun areContentsTheSame(oldItem: NtfCleanEntity, newItem: NtfCleanEntity) = oldItem == newItem
}
