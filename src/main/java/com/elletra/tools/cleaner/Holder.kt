/*
 * Binds one collected notification to a list row: the app icon, app name, text and a formatted
 * time.
 */
package com.elletra.tools.cleaner

import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.base.cst.Global
import com.ixvodor.base.service.NtfCleanEntity
import com.ixvodor.base.utils.DateUtil
import com.ixvodor.tools.databinding.ItemOthersNotifyBinding

class Holder(private val binding: ItemOthersNotifyBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBindViewHolder(
        entity: NtfCleanEntity,
    ) {
        // The icon is loaded through the PackageManager of the app-wide context, not the row
        // view's context.
        val pm = Global.cxt.packageManager
        binding.ivAppIcon.setImageDrawable(entity.getAppIcon(pm))
        binding.tvAppName.text = entity.appName
        binding.tvNotifyContent.text = entity.content

        binding.tvNotifyTime.text = DateUtil.getFriendTimeStr(entity.time)

    }
}
