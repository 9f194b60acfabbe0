/*
 * Shows a fixed list of CpuInfoEntity rows in a RecyclerView, with each entry's type as the label
 * and its descInfo as the value. The list is passed in once at construction and never changes, so
 * showing new data means building a new adapter.
 */
package com.elletra.tools.device.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.tools.databinding.AdapterCpuIntoItemBinding
import com.elletra.tools.device.bean.CpuInfoEntity

class CpuAdapter(private val sensorInfoList: List<CpuInfoEntity>) :
    RecyclerView.Adapter<CpuAdapter.MyCpuViewHolder>() {
    override fun getItemCount(): Int {
        return sensorInfoList.size
    }

    override fun onBindViewHolder(holder: MyCpuViewHolder, position: Int) {
        sensorInfoList[position].let {
            holder.binding.cpuModel.text = it.type
            holder.binding.cpuModelTv.text = it.descInfo
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCpuViewHolder {
        val binding =
            AdapterCpuIntoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyCpuViewHolder(binding)
    }

    class MyCpuViewHolder(val binding: AdapterCpuIntoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
