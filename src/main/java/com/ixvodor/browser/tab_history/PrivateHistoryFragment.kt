/*
 * Shows the private tab history from the activity's TabHistoryViewModel, switching between an
 * empty placeholder and a list. onCreateView inflates the binding. onViewCreated then attaches the
 * adapter and starts observing the private strategy's list. Each emitted list goes to setData,
 * which toggles visibility and submits a copy, so setData depends on both earlier steps having
 * run.
 */
package com.ixvodor.browser.tab_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixvodor.base.common.SimpleRectItemDecoration
import com.ixvodor.base.ext.getDp
import com.ixvodor.browser.database.entity.TabHistoryEntity
import com.ixvodor.browser.databinding.FragmentPrivateHisotryBinding

class PrivateHistoryFragment : Fragment() {

    private lateinit var viewbinding: FragmentPrivateHisotryBinding
    /**
     * Scoped to the activity, so fragments of that activity share one view model; lazy defers
     * requireActivity until first use.
     */
    private val viewModel: TabHistoryViewModel by lazy {
        ViewModelProvider(requireActivity())[TabHistoryViewModel::class.java]
    }

    /**
     * Callable only after onViewCreated, since before that the lateinit binding is unset or the
     * adapter cast fails. An empty list shows the placeholder and hides the list; any other list
     * does the reverse.
     */
    fun setData(tabs: List<TabHistoryEntity>) {
        if (tabs.isEmpty()) {
            viewbinding.emptyView.visibility = View.VISIBLE
            viewbinding.listView.visibility = View.GONE
        }
        if (!tabs.isEmpty()) {
            viewbinding.emptyView.visibility = View.GONE
            viewbinding.listView.visibility = View.VISIBLE
        }
        val adapter = viewbinding.listView.adapter as TabHistoryAdapter
        // A fresh copy is submitted, so the adapter never holds the LiveData's own list object.
        val mutableList = ArrayList<TabHistoryEntity>()
        mutableList.addAll(tabs)
        adapter.submitList(mutableList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewbinding = FragmentPrivateHisotryBinding.inflate(inflater, container, false)
        return viewbinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewbinding.listView.let { rvWebHistory ->
            rvWebHistory.setHasFixedSize(true)
            rvWebHistory.adapter = TabHistoryAdapter(viewModel)
            rvWebHistory.addItemDecoration(SimpleRectItemDecoration(8.getDp(), 8.getDp()))
            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
            viewModel.privateTabHistoryStrategy.tabHistoryList.observe(
                viewLifecycleOwner,
                ::setData
            )
        }
    }
}
