/*
 * Lists search history in a RecyclerView, one row per entity with a title and a close button.
 * setItems keeps the caller's list instance rather than copying it. Tapping close first removes
 * the row from the local list, then passes the entity to the delete callback. Tapping the row
 * passes the entity to the choose callback.
 */
package com.ixvodor.browser.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.browser.database.entity.SearchHistoryEntity
import com.ixvodor.browser.databinding.ItemSearchRecommendBinding
import com.ixvodor.browser.ext.clickWithDebounce

class SearchHistoryAdapter(val deleteCallback: (SearchHistoryEntity) -> Unit, val chooseCallback: (SearchHistoryEntity) -> Unit) :
    RecyclerView.Adapter<SearchHistoryAdapter.Holder>() {

    var historyEntities: ArrayList<SearchHistoryEntity> = arrayListOf()

    override fun getItemCount() = historyEntities.size

    /**
     * Changes the local list only; the caller handles persistence. Rows after the removed one
     * shift down and are rebound from that position, so for 4 items, removing position 1 leaves 3.
     */
    fun removeOne(position: Int) {
        historyEntities.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, historyEntities.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: ArrayList<SearchHistoryEntity>) {
        this.historyEntities = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHistoryAdapter.Holder, position: Int) {
        holder.onBindView(historyEntities[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemSearchRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    inner class Holder(private val binding: ItemSearchRecommendBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBindView(entity: SearchHistoryEntity) {
            with(binding) {
                tvTitle.text = entity.keywords
                ivClose.clickWithDebounce {
                    // The position is read at click time, so it reflects removals made after this
                    // row was bound.
                    removeOne(adapterPosition)
                    deleteCallback.invoke(entity)
                }
                root.clickWithDebounce {
                    chooseCallback.invoke(entity)
                }
            }
        }
    }
}
