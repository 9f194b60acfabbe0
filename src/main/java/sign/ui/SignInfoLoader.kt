/*
 * Builds the week's sign-in map from preferences and posts it to the view model. Each week date
 * maps to its stored flag, and the next day due for sign-in is marked true in the map only, not in
 * preferences. One extra "<date>/times" key is then added for the chosen day.
 */
package sign.ui

import android.util.Log
import com.ixvodor.base.BuildConfig
import com.ixvodor.base.utils.DateUtil
import com.ixvodor.browser.common.PrefHelper
import com.elletra.game.quiz.sign.dialog.SignViewViewModel

/**
 * SignViewViewModel 协程内 Lambda 的应用类
 */
class SignInfoLoader(
    val viewModel: SignViewViewModel
) {
    suspend fun load() {
        val signMap = mutableMapOf<String, Boolean>()
        val weekDates = DateUtil.getWeekDates()
        val currentDate = "${DateUtil.getCurrentDates()}/key"
        val signedToday = PrefHelper.read(currentDate, "")
        weekDates.forEach {
            signMap[it] = PrefHelper.read(it, false)
        }
        // 最后一个已签到日期的下标，未签到时为 -1
        var foundIndex = -1
        // mutableMapOf keeps insertion order, so each index here matches its position in weekDates
        // as long as the dates are distinct. The /times key is not yet in the map at this point.
        signMap.values.forEachIndexed { index, signResult ->
            if (signResult) {
                foundIndex = index
            }
        }
        var signedKey = foundIndex
        var shouldAdd = true
        // 本周未签到则从第一天开始；今天尚未签到则顺延一天；否则保持不变
        if (signedKey < 0) {
            signedKey = 0
        } else if (signedToday.isEmpty()) {
            signedKey++
        } else {
            shouldAdd = false
        }
        // Example: if days 0 and 1 are signed and today is not, signedKey becomes 2 and
        // weekDates[2] is marked true. If all seven days are signed and today is not, signedKey
        // becomes 7, nothing is marked, and it is clamped back to 6.
        if (signedKey < 7 && shouldAdd) {
            signMap[weekDates[signedKey]] = true
        }
        if (signedKey >= 7) {
            signedKey = 6
        }
        "${weekDates[signedKey]}/times".let {
            signMap[it] = PrefHelper.read(it, false)
        }
        if (BuildConfig.OPEN_LOGGER) {
            Log.e(
                "SignViewViewModel",
                "signMap: $signMap  weekDates: $weekDates " +
                        "currentDate: $currentDate  signedKey: $signedKey signedKey: $signedKey",
                null
            )
        }
        // postValue lets this suspend function hand over the map from whatever thread it runs on.
        viewModel.signInfoState.postValue(signMap)
    }
}
