/*
 * Binds each BatteryCardEntity into one grid card, with its title in the title view and its value
 * in the subtitle view.
 */
package com.elletra.tools.battery

import androidx.appcompat.widget.AppCompatTextView
import com.ixvodor.base.common.SimpleAdapter
import com.ixvodor.base.common.SimpleViewHolder
import com.ixvodor.tools.R

class BatteryCardAdapter(layoutRes: Int) : SimpleAdapter<BatteryCardEntity>(layoutRes) {

    override fun onBindViewHolder(holder: SimpleViewHolder, item: BatteryCardEntity) {
        // Views are looked up on every bind, and a null value shows an empty subtitle.
        val title = holder.itemView.findViewById<AppCompatTextView>(R.id.title)
        val subTitle = holder.itemView.findViewById<AppCompatTextView>(R.id.subTitle)
        title.text = item.title
        subTitle.text = item.value
    }
}
