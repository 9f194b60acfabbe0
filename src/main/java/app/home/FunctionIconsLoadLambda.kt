/*
 * Builds the eight main function shortcuts for the home screen, each a localized name, an icon
 * resource and a ModuleType, and publishes them through the view model's LiveData. A new list is
 * created on every call, so each run replaces the previous value instead of growing it.
 */
package app.home

import com.ixvodor.base.cst.Global
import com.ixvodor.browser.R
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel
import com.ixvodor.browser.compose.presentation.viewmodle.entity.FunctionIconEntity
import com.ixvodor.browser.compose.presentation.viewmodle.entity.ModuleType

import kotlinx.coroutines.CoroutineScope

class FunctionIconsLoadLambda(
    private val viewModel: HomeScreenViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val list = ArrayList<FunctionIconEntity>()
        // Entries are published in exactly the order they are added here, with no sorting
        // afterwards.
        list.add(FunctionIconEntity(Global.cxt.getString(R.string.home_function_process_name), R.drawable.ic_home_function_process, ModuleType.Process))
        list.add(FunctionIconEntity(Global.cxt.getString(R.string.home_function_battery_name), R.drawable.ic_home_function_battery, ModuleType.Battery))
        list.add(FunctionIconEntity(Global.cxt.getString(R.string.home_function_privacy_name), R.drawable.ic_home_function_privacy, ModuleType.Privacy))
        list.add(FunctionIconEntity(Global.cxt.getString(R.string.home_function_conversion_name), R.drawable.ic_home_function_conversion, ModuleType.Conversion))
        list.add(FunctionIconEntity(Global.cxt.getString(R.string.home_function_game_name), R.drawable.ic_home_function_game, ModuleType.Game))
        list.add(FunctionIconEntity(Global.cxt.getString(R.string.home_function_quiz_name), R.drawable.ic_home_function_quiz, ModuleType.Quiz))
        list.add(FunctionIconEntity(Global.cxt.getString(R.string.home_function_speed_name), R.drawable.ic_home_function_speed, ModuleType.Speed))
        list.add(FunctionIconEntity(Global.cxt.getString(R.string.home_function_status_name), R.drawable.ic_home_function_status, ModuleType.Status))

        // postValue hands the list over to the main thread, so this may run on a background
        // dispatcher; if several posts arrive before the main thread runs, observers receive only
        // the last one.
        viewModel._mainFunctionLiveData.postValue(list)
    }
}
