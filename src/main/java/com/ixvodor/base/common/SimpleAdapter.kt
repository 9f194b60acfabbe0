/*
 * A list adapter with one layout for every row. Subclasses bind each row by overriding the
 * item-based onBindViewHolder. addAll replaces all the data and redraws the list.
 */
package com.ixvodor.base.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

open class SimpleAdapter<T>(@LayoutRes private val layoutId:Int,private val  list:MutableList<T> = mutableListOf()): RecyclerView.Adapter<SimpleViewHolder>(){

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return SimpleViewHolder(
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replaces, not appends: the old items are cleared first. A full refresh is triggered, without
     * item animations.
     */
    open fun addAll(list:List<T>){
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Empty by default, so rows show only the inflated layout until this is overridden.
     */
    open fun onBindViewHolder(holder: SimpleViewHolder, item: T){

    }

    /**
     * Throws if the position is outside the list.
     */
    fun getItem(position:Int):T{
        return list[position]
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        onBindViewHolder(holder, getItem(position))
    }

}
