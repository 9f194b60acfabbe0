/*
 * Binds RecommendEntity items to inflated tile views and forwards each tile's FunctionType to
 * itemClickCallback. The list is fixed at construction, so the item count never changes. Because
 * itemClickCallback is a var, the click handler can be replaced later, and bound rows read the
 * current value at click time.
 */
package com.elletra.tools.traffic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.databinding.TrafficRecommendItemLayoutBinding

class TrafficRecommendAdapter(private val recommendList: List<RecommendEntity>, var itemClickCallback: (functionType: FunctionType) -> Unit) :
    RecyclerView.Adapter<TrafficRecommendAdapter.MyViewHolder>() {
    override fun getItemCount(): Int = recommendList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val recommendEntity = recommendList[position]
        holder.binding.run {
            functionIcon.setImageResource(recommendEntity.icon)
            functionNameTv.text = recommendEntity.functionName
            // The listener is reset on every bind, so a recycled holder reports the entity now at
            // its position, not the one it showed before.
            root.clickWithDebounce {
                itemClickCallback(recommendEntity.functionType)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = TrafficRecommendItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(var binding: TrafficRecommendItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
