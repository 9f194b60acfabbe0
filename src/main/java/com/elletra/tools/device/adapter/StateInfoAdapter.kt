/*
 * Binds the state rows (icon, name and usage label) and a progress bar for each entry. The bar's
 * percentage comes from usageSize over totalSize, and its drawable colour is picked from that
 * percentage.
 */
package com.elletra.tools.device.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.base.BuildConfig
import com.ixvodor.tools.R
import com.ixvodor.tools.databinding.AdapterStateInfoItemBinding
import com.elletra.tools.device.bean.StateInfoEntity

class StateInfoAdapter(private val stateInfoList: List<StateInfoEntity>) :
    RecyclerView.Adapter<StateInfoAdapter.MyStateViewHolder>() {
    override fun getItemCount(): Int {
        return stateInfoList.size
    }

    override fun onBindViewHolder(holder: MyStateViewHolder, position: Int) {

        stateInfoList[position].let {
            holder.binding.stateCpuIv.setImageResource(it.icon)
            holder.binding.stateCpuTv.text = it.stateName
            holder.binding.stateCpuUsageTv.text = it.showUsage
            val rangeBar = holder.binding.stateProgress
            //设置滚动条最大值
            rangeBar.max = 100
            // Float division keeps the fraction, so 6_000 over 8_000 gives 0.75 × 100 = 75. With a
            // totalSize of 0, the result is infinite or NaN, which toInt turns into Int.MAX_VALUE
            // or 0.
            val progressUsage = (it.usageSize.toFloat() / it.totalSize * 100).toInt()
            // The ranges share their endpoints, but the branches are checked in order. So 30 gives
            // blue, 60 gives green, 45 gives green and 75 gives red.
            if (progressUsage in 0..30) {
                rangeBar.progressDrawable = AppCompatResources.getDrawable(
                    holder.binding.root.context,
                    R.drawable.bg_custom_blue_progress_bar
                )
            } else if (progressUsage in 30..60) {
                rangeBar.progressDrawable = AppCompatResources.getDrawable(
                    holder.binding.root.context,
                    R.drawable.bg_custom_green_progress_bar
                )
            } else if (progressUsage in 60..100) {
                rangeBar.progressDrawable = AppCompatResources.getDrawable(
                    holder.binding.root.context,
                    R.drawable.bg_custom_red_progress_bar
                )
            }else{
                rangeBar.progressDrawable = AppCompatResources.getDrawable(
                    holder.binding.root.context,
                    R.drawable.bg_custom_green_progress_bar
                )
            }

            // ProgressBar clamps the progress to the 0..100 range set above, so the bar stays
            // within bounds even if the percentage falls outside it.
            rangeBar.progress = progressUsage

            // The bound progress is logged only when the OPEN_LOGGER build flag is on.
            if (BuildConfig.OPEN_LOGGER) {
                Log.e("State-", "adapter: it.progress  ${rangeBar.progress}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyStateViewHolder {
        val binding =
            AdapterStateInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyStateViewHolder(binding)
    }

    class MyStateViewHolder(val binding: AdapterStateInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
