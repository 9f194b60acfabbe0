/*
 * Shows the tab history list, using a TabHistoryViewModel scoped to the host activity.
 * onCreateView keeps the binding. onViewCreated installs the adapter and spacing, then observes
 * the strategy's list. Every emission goes through setData, which picks between the empty view and
 * the list and submits a copy to the adapter.
 */
package com.ixvodor.browser.tab_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixvodor.base.common.SimpleRectItemDecoration
import com.ixvodor.base.ext.dp
import com.ixvodor.browser.database.entity.TabHistoryEntity
import com.ixvodor.browser.databinding.FragmentNormalHisotryBinding

class NormalHistoryFragment : Fragment() {
    private lateinit var viewbinding: FragmentNormalHisotryBinding
    /**
     * Activity scope gives every fragment in the same activity this instance; requireActivity
     * throws if the fragment is not attached yet.
     */
    private val viewModel:TabHistoryViewModel by lazy {
        ViewModelProvider(requireActivity())[TabHistoryViewModel::class.java]
    }
    fun setData(list:List<TabHistoryEntity>){
        //处理ui刷新空白作用
        val isEmpty = list.isEmpty()
        // Exactly one of emptyView and listView ends up visible, so an empty list shows only
        // emptyView.
        if (isEmpty){
            viewbinding.emptyView.visibility = View.VISIBLE
            viewbinding.listView.visibility = View.GONE
        }
        if (!isEmpty) {
            viewbinding.emptyView.visibility = View.GONE
            viewbinding.listView.visibility = View.VISIBLE
        }
        // The cast relies on onViewCreated having set a TabHistoryAdapter; calling setData before
        // then fails on the uninitialized binding.
        val adapter = (viewbinding.listView.adapter as TabHistoryAdapter)
        // A new ArrayList gives the adapter a different list reference on every update, rather
        // than the object LiveData delivered.
        val copyToList = ArrayList<TabHistoryEntity>()
        copyToList.addAll(list)
        adapter.submitList(copyToList)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNormalHisotryBinding.inflate(inflater, container, false)
        viewbinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = viewbinding.listView
        listView.setHasFixedSize(true)
        listView.adapter = TabHistoryAdapter(viewModel)
        val rectItemDecoration = SimpleRectItemDecoration(8.dp, 8.dp)
        listView.addItemDecoration(rectItemDecoration)
        // viewLifecycleOwner stops delivery once the view is destroyed, so setData does not reach
        // a stale binding.
        viewModel.publicTabHistoryStrategy.tabHistoryList.observe(viewLifecycleOwner) { setData(it) }
    }
}
