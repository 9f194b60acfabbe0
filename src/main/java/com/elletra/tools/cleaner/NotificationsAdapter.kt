/*
 * Feeds NtfCleanEntity rows to the list. NtfCleanEntityDIFF diffs each submitted list and Holder
 * binds each row.
 */
package com.elletra.tools.cleaner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixvodor.base.service.NtfCleanEntity
import com.ixvodor.base.service.NtfCleanEntityDIFF
import com.ixvodor.tools.databinding.ItemOthersNotifyBinding

class NotificationsAdapter:ListAdapter<NtfCleanEntity, Holder>(NtfCleanEntityDIFF){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Inflated without attaching to the parent, since RecyclerView adds the row view itself.
        val binding = ItemOthersNotifyBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBindViewHolder(getItem(position))
    }
}
