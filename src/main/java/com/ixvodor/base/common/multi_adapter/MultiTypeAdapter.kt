package com.ixvodor.base.common.multi_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitec.multitype.ViewTypeCreator

/**
 * A list adapter whose rows are made by the [ViewTypeCreator] registered for the class of each item;
 * the view type of a row is the position of its item's class in [dataCache].
 */
abstract class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The registered item classes, in the order of their view types. */
    protected val dataCache = mutableListOf<Class<*>>()
    private val creators = mutableListOf<ViewTypeCreator<Any, RecyclerView.ViewHolder>>()

    /** The item at [position]. */
    abstract fun getData(position: Int): Any

    /** Makes [creator] build the rows of the items of class [clazz]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> registerCreatorInner(clazz: Class<T>, creator: ViewTypeCreator<*, *>) {
        dataCache.add(clazz)
        creators.add(creator as ViewTypeCreator<Any, RecyclerView.ViewHolder>)
    }

    override fun getItemViewType(position: Int): Int = dataCache.indexOf(getData(position)::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        creators[viewType].onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        creators[holder.itemViewType].onBindViewHolder(holder, getData(position))
    }
}
