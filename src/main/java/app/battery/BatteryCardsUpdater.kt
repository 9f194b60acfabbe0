/*
 * Takes each list of battery cards it receives and hands it to the adapter already attached to the
 * fragment's grid view.
 */
package app.battery

import com.ixvodor.base.common.SimpleAdapter
import com.elletra.tools.battery.BatteryCardEntity
import com.elletra.tools.battery.BatteryCheckFragment

class BatteryCardsUpdater(private val fragment: BatteryCheckFragment) : ((List<BatteryCardEntity>) -> Unit) {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<BatteryCardEntity>) {
        // The cast is unchecked, so the grid's adapter must already be a SimpleAdapter of
        // BatteryCardEntity.
        val adapter = fragment.viewBinding.gridView.adapter as SimpleAdapter<BatteryCardEntity>
        adapter.addAll(list)
    }
}
