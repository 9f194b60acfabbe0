/*
 * Shows this app's network traffic plus a two-column grid of recommended tools. initData starts
 * TrafficViewModel's collection, and initView logs a page-show event, builds the grid and observes
 * trafficLiveData, writing each TrafficInfoEntity into the text views. The "source" argument,
 * defaulting to "home", tags every analytics event sent from the page. Tapping a tile only logs an
 * event named for its FunctionType.
 */
package com.elletra.tools.traffic

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.ixvodor.base.common.SimpleRectItemDecoration
import com.ixvodor.base.cst.Global
import com.ixvodor.base.ext.getDp
import com.ixvodor.base.net.TrafficInfoEntity
import com.ixvodor.base.net.TrafficListenManager
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.base.BaseVmFragment
import com.ixvodor.tools.R
import com.ixvodor.tools.databinding.FragmentTrafficLayoutBinding
import com.elletra.tools.common.OnKeyBacklistener

class TrafficFragment : BaseVmFragment<TrafficViewModel, FragmentTrafficLayoutBinding>(),
    OnKeyBacklistener {

    /**
     * Fetched from this fragment's ViewModelStore on first use, so it survives configuration
     * changes.
     */
    private val vm: TrafficViewModel by lazy {
        ViewModelProvider(this).get(TrafficViewModel::class.java)
    }

    override fun invoke() {
    }

    /**
     * List order is grid order: with two columns, Speed and Data fill the first row and Battery
     * and Status the second. Labels are read through Global.cxt, not the fragment's context.
     */
    private fun initItemData(): List<RecommendEntity> {
        val recommendList = ArrayList<RecommendEntity>()
        recommendList.add(
            RecommendEntity(
                R.drawable.ic_traffic_recommend_speed,
                Global.cxt.getString(R.string.traffic_list_speed),
                FunctionType.Speed
            )
        )
        recommendList.add(
            RecommendEntity(
                R.drawable.ic_traffic_recommend_browser,
                Global.cxt.getString(R.string.traffic_list_data),
                FunctionType.Data
            )
        )
        recommendList.add(
            RecommendEntity(
                R.drawable.ic_traffic_recommend_battery,
                Global.cxt.getString(R.string.traffic_list_battery),
                FunctionType.Battery
            )
        )
        recommendList.add(
            RecommendEntity(
                R.drawable.ic_traffic_recommend_status,
                Global.cxt.getString(R.string.traffic_list_status),
                FunctionType.Status
            )
        )
        return recommendList
    }

    /**
     * Each call launches one more collector in the view model.
     */
    override fun initData() {
        vm.getTrafficData()
    }

    override fun initView(view: View) {
        // Missing arguments or a missing extra both fall back to "home".
        val source = arguments?.getString("source") ?: "home"

        IEventLoggerManager.get().firebaseEvent(
            "network_traffic_page_show",
            "source" to source
        )

        binding?.let {
            it.recommendRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
            // The callback only maps the tapped FunctionType to its event name, always paired with
            // the page's source.
            val recommendAdapter = TrafficRecommendAdapter(initItemData()) { functionType ->
                when (functionType) {
                    FunctionType.Speed -> {
                        IEventLoggerManager.get().firebaseEvent(
                            "network_traffic_page_speedtest_click",
                            "source" to source
                        )
                    }
                    FunctionType.Data -> {
                        IEventLoggerManager.get().firebaseEvent(
                            "network_traffic_page_datakeep_click",
                            "source" to source
                        )
                    }
                    FunctionType.Battery -> {
                        IEventLoggerManager.get().firebaseEvent(
                            "network_traffic_page_boosterplus_click",
                            "source" to source
                        )
                    }
                    FunctionType.Status -> {
                        IEventLoggerManager.get().firebaseEvent(
                            "network_traffic_page_networkstatus_click",
                            "source" to source
                        )
                    }
                }
            }
            it.recommendRecycler.adapter = recommendAdapter
            // 8 dp and 12 dp, converted to pixels, set the gaps that SimpleRectItemDecoration adds
            // between tiles.
            val vertical = getDp(8)
            it.recommendRecycler.addItemDecoration(
                SimpleRectItemDecoration(
                    getDp(12), vertical
                )
            )
            // The list's size never changes after construction.
            it.recommendRecycler.setHasFixedSize(true)
        }

        // Each emitted TrafficInfoEntity replaces all four traffic texts.
        vm.trafficLiveData.observe(this) {
            it.show()
        }
    }

    /** Shows this app's total traffic and its upload and download rates of the last second. */
    private fun TrafficInfoEntity.show() {
        // If the view is gone and binding is null, the update is dropped.
        binding?.run {
            // With true, formatBytes returns the number and the unit separately, so the circle
            // shows them in two views; the up and down texts join the pair with a space.
            val (total, unit) = TrafficListenManager.formatBytes(myAppTotalBytes, true)
            circleTotalTv.text = total
            circleTotalTvUnit.text = unit
            upTrafficTv.text = TrafficListenManager.formatBytes(myAppTxBytes).let { "${it.first} ${it.second}" }
            downTrafficTv.text = TrafficListenManager.formatBytes(myAppRxBytes).let { "${it.first} ${it.second}" }
        }
    }

}
