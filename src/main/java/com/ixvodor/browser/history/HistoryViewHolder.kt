/*
 * Binds one history entry to a row, showing its icon (or a default one) and its url. Both clicks
 * are debounced. Tapping the row returns the url to the hosting activity as a RESULT_OK result and
 * finishes it. The close icon only invokes the adapter's callback, if one was given.
 */
package com.ixvodor.browser.history

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.ixvodor.browser.R
import com.ixvodor.browser.database.entity.HistoryEntity
import com.ixvodor.browser.databinding.ItemHistoryBinding
import com.ixvodor.browser.ext.clickWithDebounce

class HistoryViewHolder(private val binding: ItemHistoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Extra key under which the selected url is returned; whoever reads the result must use
         * the same key.
         */
        const val URL = "url"
    }

    fun onBindViewHolder(
        historyEntity: HistoryEntity,
        cb: ((HistoryEntity) -> Unit)? = null
    ) {
        binding.apply {
            ivWebsite.setImageResource(historyEntity.iconRid ?: R.drawable.ic_website)
            tvTitle.text = historyEntity.url

            // Selecting an entry returns its url to the calling activity
            ctl.clickWithDebounce {
                val context = ctl.context
                // Outside an Activity context, the row tap does nothing.
                if (context is Activity) {
                    val newIntent = Intent().apply {
                        putExtra(URL, historyEntity.url)
                    }
                    context.setResult(Activity.RESULT_OK, newIntent)
                    context.finish()
                }
            }
            ivClose.clickWithDebounce {
                cb?.invoke(historyEntity)
            }
        }
    }
}
