package com.galvitec.multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Create [RecyclerView.ViewHolder] for items.
 */
abstract class ViewTypeCreator<T, VH : RecyclerView.ViewHolder> {

    /**
     * Return true if this creator is a match for the given entity
     * that should be rendered by a corresponding {@link RecyclerView.ViewHolder} type.
     *
     * @param data the item data to check
     * @return true if this creator is a match for the item
     */
    abstract fun match(data: T): Boolean

    /**
     * Called when RecyclerView needs a new [RecyclerView.ViewHolder] of the given type.
     *
     * @param inflater the layout inflater, can be used to inflate view
     * @param parent   the parent view, which holds view holder.
     * @return a new [RecyclerView.ViewHolder] that holds a View of the given view type.
     */
    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [RecyclerView.ViewHolder.itemView] to reflect the item at data.
     * <p>
     * Note that unlike {@link ListView}, Android will recycle the {@link RecyclerView.ViewHolder} contents
     * automatically. For example, if you have <code> ViewHolder.setimageResource(R.id.img, id)</code> in this method,
     * you need to ensure that set different id if this view is recycled for a different type.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     *               item at the given position in the data set.
     * @param data   The data scope item position in the full data set which will be bound
     *               to the provided ViewHolder.
     */
    abstract fun onBindViewHolder(holder: VH, data: T)

    /**
     * Return the stable ID for the item which is rendered by this creator.
     * <p>
     * Note that this method should return {@link RecyclerView#NO_ID} if current type creator can not get
     * stable id and the default implementation is {@link RecyclerView#NO_ID}.
     * <p>
     * If you want it stable, you should implements it. Use this carefully!
     *
     * @param position The position of the item with scope
     * @return the same ID for the item at the given position.
     */
    open fun getItemId(position: Int): Long {
        // RecyclerView.NO_ID (-1) is the default, so a creator that does not override this reports
        // no stable ID for its items. An override has to return the same value for the same item
        // every time it is bound. Otherwise RecyclerView cannot reliably match old and new views
        // when stable IDs are enabled.
        return RecyclerView.NO_ID
    }
}
