/*
 * Handles a toggle of the item at a given position by updating its state, redrawing that row and
 * refreshing the clear button.
 */
package app.browser.clear

import com.ixvodor.tools.databinding.ActivityBrowserDataLayoutBinding
import com.elletra.tools.browser.BrowserFragment

class SelectionChangedListener(private val fragment: BrowserFragment, private val binding: ActivityBrowserDataLayoutBinding) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        fragment.vm.updateSelectedState(p1)
        binding.rcvClear.adapter?.notifyItemChanged(p1)
        // The button stays selected while at least one item is still checked.
        binding.clearBtn.isSelected = fragment.vm.clearList.any { it.isChecked }
    }
}
