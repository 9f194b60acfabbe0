package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ixvodor.browser.common.EditCloudActivity

/**
 * The cloud editor's search bar: a search puts its text in [searchText], which filters the list.
 * [kind] names the slot (19 is the editor's bottom bar).
 */
class SearchQueryChangeHandler(
    private val activity: EditCloudActivity,
    private val searchText: MutableState<String>,
    private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.SearchBar(onSearch = { searchText.value = it })
    }
}
