/*
 * Shows a fixed list of SensorInfoEntity rows in a RecyclerView, with each entry's sensorName and
 * its supportedDesc text in two fields. The list is passed in once at construction and never
 * changes, so refreshed sensor data needs a new adapter instance.
 */
package com.elletra.tools.device.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.tools.databinding.AdapterSensorItemBinding
import com.elletra.tools.device.bean.SensorInfoEntity

class SensorsAdapter(private val sensorInfoList: List<SensorInfoEntity>) :
    RecyclerView.Adapter<SensorsAdapter.MySensorViewHolder>() {

    override fun getItemCount(): Int {
        return sensorInfoList.size
    }

    override fun onBindViewHolder(holder: MySensorViewHolder, position: Int) {
        sensorInfoList[position].let {
            holder.binding.sensorNameTv.text = it.sensorName
            holder.binding.sensorSupportTv.text = it.supportedDesc
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySensorViewHolder {
        val binding =
            AdapterSensorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MySensorViewHolder(binding)
    }

    class MySensorViewHolder(val binding: AdapterSensorItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
