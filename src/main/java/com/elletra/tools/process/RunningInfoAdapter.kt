/*
 * A ListAdapter that diffs RunningAppInfo items with RunningAppInfoDIFF. It inflates one
 * ItemRunningInfoBinding per view holder and forwards its optional callback to every row it binds.
 */
package com.elletra.tools.process

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.ixvodor.tools.databinding.ItemRunningInfoBinding
import com.elletra.tools.process.bean.RunningAppInfo
import com.elletra.tools.process.bean.RunningAppInfoDIFF

class RunningInfoAdapter(val cb: ((Any) -> Unit)? = null) : ListAdapter<RunningAppInfo, ItemRunningInfoViewHolder>(RunningAppInfoDIFF) {
    override fun onBindViewHolder(holder: ItemRunningInfoViewHolder, position: Int) {
        val data = getItem(position)
        holder.onBindViewHolder(data, cb)
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ItemRunningInfoViewHolder {
        // Passing the parent supplies layout params, and false leaves attaching the row to the
        // RecyclerView.
        val binding = ItemRunningInfoBinding.inflate(LayoutInflater.from(p0.context), p0, false);
        return ItemRunningInfoViewHolder(binding)
    }
}
