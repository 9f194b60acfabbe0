/*
 * Renders each ToolsType as a card in a multitype list. The view holder is inflated from the tools
 * card layout. Binding fills the icon, title, subtitle and button label from the data, then
 * attaches a debounced click that calls the optional callback.
 */
package com.elletra.tools.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvitec.multitype.ViewTypeCreator
import com.ixvodor.base.common.SimpleViewHolder
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.databinding.ItemToolsCardBinding
import com.elletra.tools.type.ToolsType

/**
 * Every card shares cb, and cb takes no argument, so it cannot tell which card was tapped.
 */
class RecommendCreator(
    val cb: (() -> Unit)? = null
) : ViewTypeCreator<ToolsType, SimpleViewHolder>() {

    private lateinit var itemToolsCardBinding: ItemToolsCardBinding

    /**
     * This always returns true, so this creator claims every ToolsType item.
     */
    override fun match(data: ToolsType): Boolean {
        return true
    }

    override fun onBindViewHolder(
        holder: SimpleViewHolder,
        data: ToolsType
    ) {
        // The binding is rebuilt from the holder's itemView on each bind, so it always points at
        // that holder's views.
        ItemToolsCardBinding.bind(holder.itemView).apply {
            leading.setImageResource(data.icon)
            title.text = data.title
            subTitle.text = data.subTitle
            continueBtn.text = data.actionLabel

            root.clickWithDebounce {
                // On the Battery card, a true result from PowerSaver.isBatteryOptimize swallows
                // the tap and cb is not called.
                if (data == ToolsType.Battery && PowerSaver.isBatteryOptimize(root.context)) {
                    return@clickWithDebounce
                }
                cb?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SimpleViewHolder {
        itemToolsCardBinding = ItemToolsCardBinding.inflate(inflater, parent, false)
        return SimpleViewHolder(itemToolsCardBinding.root)
    }
}
