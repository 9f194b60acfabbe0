/*
 * Shows each tab as a card in a RecyclerView, using ListAdapter with DIFF to apply list changes.
 * Binding marks the card of TabHistory.selectTab as selected and loads its snapshot with Glide.
 * Tapping a card records it as selected, opens it, and finishes the hosting activity. The close
 * button drops the tab's WebView from the pool, then asks the view model to remove the tab.
 */
package com.ixvodor.browser.tab_history

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.MainActivity
import com.ixvodor.browser.common.TopCenterTransformation
import com.ixvodor.browser.database.entity.DIFF
import com.ixvodor.browser.database.entity.TabHistoryEntity
import com.ixvodor.browser.databinding.ItemHistoryTapCardBinding
import com.ixvodor.browser.webview.BrowserActivity
import com.ixvodor.browser.webview.WebViewPool

class TabHistoryAdapter(private val viewModel: TabHistoryViewModel) :
    ListAdapter<TabHistoryEntity, TabHistoryAdapter.TabViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val binding = ItemHistoryTapCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.onBindViewHolder(getItem(position))
    }

    inner class TabViewHolder(private val binding: ItemHistoryTapCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The pooled WebView is dropped first, then the entity goes through the view model, whose
         * list update reaches this adapter through DIFF.
         */
        private fun onCloseClick(entity: TabHistoryEntity ,adapter: TabHistoryAdapter, view: View) {
            IEventLoggerManager.get()
                .firebaseEvent("tab_detail_click", "close")
            WebViewPool.removeCache(entity.id)
            adapter
                .viewModel.removeTab(entity)
        }

        /**
         * Home-page tabs open MainActivity and others open BrowserActivity on their url. Either
         * way TabHistory is updated first, so the next screen sees this tab as selected.
         */
        private fun onItemClick(entity: TabHistoryEntity,holder: TabViewHolder, view: View) {
            IEventLoggerManager.get()
                .firebaseEvent("tab_detail_click", "web_module")
            TabHistory.put(entity)
            if (entity.isHomePage()) {
                view.context.startActivity(
                    Intent(view.context, MainActivity::class.java)
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                )
            } else {
                BrowserActivity.start(view.context, entity.url)
            }
            (view.context as Activity).finish()
        }


        fun onBindViewHolder(tabHistoryEntity: TabHistoryEntity) {
            val selectTab = TabHistory.selectTab
            // Both branches set visibility, so a recycled card never keeps a stale selected
            // marker.
            if (selectTab != null && tabHistoryEntity.id == selectTab.id) {
                binding.stateSelect.visibility = View.VISIBLE
            } else {
                binding.stateSelect.visibility = View.GONE
            }
            Glide.with(binding.snapImg)
                .load(tabHistoryEntity.snapshotPath)
                .thumbnail()
                .apply(
                    RequestOptions().transform(
                        TopCenterTransformation()
                    )
                )
                .into(binding.snapImg)
            // Listeners are set on every bind so they capture the entity now shown, not one from
            // an earlier, recycled position.
            itemView.setOnClickListener { onItemClick(tabHistoryEntity, this, it) }
            binding.removeWindow.setOnClickListener { onCloseClick(tabHistoryEntity, this@TabHistoryAdapter, it) }
        }

    }


}
