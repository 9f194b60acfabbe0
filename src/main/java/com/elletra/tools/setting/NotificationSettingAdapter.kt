/*
 * Shows each app row with an on/off switch image and lets a tap flip that app's interception. The
 * opt-out list is loaded from preferences once, when the adapter is built, and all holders share
 * it. Each tap updates the row's own object and this list, then saves the whole list.
 */
package com.elletra.tools.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.base.R
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.databinding.ItemAppsNotifyStatusBinding

class NotificationSettingAdapter : ListAdapter<AppInterceptStatus, NotificationSettingAdapter.Holder>(
    AppInterceptStatusDIFF
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemAppsNotifyStatusBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindViewHolder(getItem(position))
    }

    /**
     * Kept in memory for the adapter's lifetime, so changes saved elsewhere after construction are
     * not seen here.
     */
    val localNotInterceptPackages: MutableList<String> = NotificationInterceptHelper.getLocalNotInterceptPackages()

    inner class Holder(val binding: ItemAppsNotifyStatusBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindViewHolder(entity: AppInterceptStatus) {
            binding.ivAppIcon.setImageDrawable(entity.icon)
            binding.tvAppName.text = entity.appName
            binding.ivStatus.setImageResource(if (entity.interceptStatus) R.drawable.ic_switch_checked else R.drawable.ic_switch_unchecked)

            // Turning a row off adds its package to the opt-out list and turning it on removes it,
            // and the contains checks keep each package in the list at most once.
            binding.ivStatus.clickWithDebounce {
                if (entity.interceptStatus) {
                    entity.interceptStatus = false
                    binding.ivStatus.setImageResource(R.drawable.ic_switch_unchecked)

                    if (!localNotInterceptPackages.contains(entity.pkgName)) {
                        localNotInterceptPackages.add(entity.pkgName)
                    }
                } else {
                    entity.interceptStatus = true
                    binding.ivStatus.setImageResource(R.drawable.ic_switch_checked)

                    if (localNotInterceptPackages.contains(entity.pkgName)) {
                        localNotInterceptPackages.remove(entity.pkgName)
                    }
                }
                NotificationInterceptHelper.saveLocalNotInterceptPackages(localNotInterceptPackages)
            }
        }
    }
}
