/*
 * Reads battery figures and three display settings (brightness, screen-off timeout and
 * auto-rotation), and lets the user push each setting to a power-saving value. setUp runs once
 * from init and fills the battery card list and one state per setting. settingState then merges
 * those three states into a single state for the settings button. onEvent sends each Event either
 * to a setter or to a polling job that waits for the write-settings permission and then emits on
 * frontedMySelf. A setter writes the system value and marks its setting SetComplete when the
 * permission is held; otherwise it only posts to alertRequirePermissionDialog.
 */
package com.elletra.tools.battery

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.BatteryManager
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.ixvodor.base.ext.registerReceiverExt
import com.ixvodor.tools.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

class BatteryCheckViewModel(@JvmField val application: Application) : AndroidViewModel(application) {
    /**
     * Has no replay or buffer, so an emit that happens while nothing is collecting is dropped, not
     * kept for a later collector.
     */
    @JvmField
    val _frontedMySelf = MutableSharedFlow<Any>()
    val frontedMySelf: SharedFlow<Any> = _frontedMySelf
    /**
     * Holds the current polling loop, so a new permission request cancels the earlier loop instead
     * of running a second one.
     */
    private var backgroundCheckSettingPermissionJob: Job? = null

    /**
     * Battery cards in a fixed order: current, temperature, level, health, capacity, voltage. The
     * list is empty when reading fails.
     */
    private val _batteryEntityList = MutableLiveData<List<BatteryCardEntity>>()
    val batteryEntityList: LiveData<List<BatteryCardEntity>> = _batteryEntityList

    /**
     * Each setting state is RequirePermission without write-settings access; otherwise it is
     * ChangeSetting or SetComplete, based on the current system value.
     */
    private val _brightnessState = MutableLiveData<SettingState>()
    val brightnessState: LiveData<SettingState> = _brightnessState

    private val _screenTimeoutState = MutableLiveData<SettingState>()
    val screenTimeoutState: LiveData<SettingState> = _screenTimeoutState

    private val _screenRotationState = MutableLiveData<SettingState>()
    val screenRotationState: LiveData<SettingState> = _screenRotationState

    /** The state that the settings button shows: the permission first, then a setting still to change. */
    val settingState: Flow<SettingState> =
        combine(brightnessState.asFlow(), screenTimeoutState.asFlow(), screenRotationState.asFlow()) { states ->
            states.firstOrNull { it == RequirePermission } ?: states.firstOrNull { it == ChangeSetting } ?: SetComplete
        }

    /**
     * Set to null by any setter that lacks the permission; LiveData still notifies observers, so
     * each attempt can show the dialog.
     */
    private val _alertRequirePermissionDialog = MutableLiveData<Any>()
    val alertRequirePermissionDialog: LiveData<Any> = _alertRequirePermissionDialog

    companion object {
        const val UnKnown = "UnKnown"
    }

    /**
     * Filling all three states during construction lets combine in settingState emit at once,
     * because combine waits for a first value from every source.
     */
    init {
        setUp()
    }

    /**
     * Nothing else re-reads the system values, so the states set here stay until a setter or
     * another setUp call changes them.
     */
    fun setUp() {
        _batteryEntityList.value = getBatteryInfo()
        _brightnessState.value = readBrightnessState()
        _screenTimeoutState.value = readScreenTimeoutState()
        _screenRotationState.value = readScreenRotationState()
    }

    private fun tickACheckPermission2Front() {
        // Cancelling first keeps at most one loop alive when RequestingPermission arrives several
        // times.
        backgroundCheckSettingPermissionJob?.cancel()
        backgroundCheckSettingPermissionJob =
            viewModelScope.launch {
                // wait until the write-settings permission is granted, then ask to bring this app to front
                while (!Settings.System.canWrite(application)) {
                    // Polls every 500 ms; the loop ends only when the permission is granted or
                    // when viewModelScope is cancelled.
                    delay(500)
                }
                _frontedMySelf.emit(Unit)
            }
    }

    /**
     * Each event leads to exactly one action; a new Event object needs its own branch here to have
     * any effect.
     */
    fun onEvent(event: Event) {
        when (event) {
            is Brightness -> {
                setSystemBrightness()
            }
            is ScreenTimeout -> {
                setSystemScreenTimeout()
            }
            is ScreenRotation -> {
                setSystemScreenRotation()
            }
            is RequestingPermission -> {
                tickACheckPermission2Front()
            }
        }
    }


    /**
     * For example, a stored brightness of 128 is above the threshold and gives ChangeSetting,
     * while the 76 written by setSystemBrightness gives SetComplete.
     */
    private fun readBrightnessState(): SettingState {
        val setting: SettingState
        setting = if (!Settings.System.canWrite(application)) {
            RequirePermission
        } else {
            val brightness =
                Settings.System.getInt(application.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            // 76.5 is 30% of the maximum brightness 255
            if (brightness > 76.5) {
                ChangeSetting
            } else {
                SetComplete
            }
        }
        return setting
    }

    /**
     * Switches brightness to manual mode, then writes the level. Both writes sit inside
     * runCatching, so a failure in either one leaves the state unchanged.
     */
    private fun setSystemBrightness(brightnessValue: Int = 30) {
        if (!Settings.System.canWrite(application)) {
            _alertRequirePermissionDialog.value = null
            return
        } else {
            runCatching {
                Settings.System.putInt(
                    application.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                )
                // With the default 30 this writes (30 * 255 / 100) = 76.5, truncated to 76.
                Settings.System.putInt(
                    application.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    (brightnessValue * (255 / 100f)).toInt()
                )
            }.onSuccess {
                _brightnessState.value = SetComplete
            }
        }
    }

    /**
     * With the 30000 ms threshold, a stored timeout of 60000 gives ChangeSetting, and 30000 or
     * less gives SetComplete.
     */
    private fun readScreenTimeoutState(): SettingState {
        val setting: SettingState
        setting = if (!Settings.System.canWrite(application)) {
            RequirePermission
        } else {
            val screenTimeOut = Settings.System.getInt(
                application.contentResolver,
                Settings.System.SCREEN_OFF_TIMEOUT
            )
            if (screenTimeOut > timeoutIntervalValue) {
                ChangeSetting
            } else {
                SetComplete
            }
        }
        return setting
    }

    /**
     * The default equals the value that readScreenTimeoutState compares against, so after a
     * successful write a later read also gives SetComplete.
     */
    private fun setSystemScreenTimeout(timeoutMs: Int = timeoutIntervalValue) {
        if (!Settings.System.canWrite(application)) {
            _alertRequirePermissionDialog.value = null
            return
        } else {
            runCatching {
                Settings.System.putInt(
                    application.contentResolver,
                    Settings.System.SCREEN_OFF_TIMEOUT,
                    timeoutMs
                )
            }.onSuccess {
                _screenTimeoutState.value = SetComplete
            }
        }
    }

    /**
     * An ACCELEROMETER_ROTATION value of 1 means auto-rotation is on, which counts as still to
     * change; any other value counts as done.
     */
    private fun readScreenRotationState(): SettingState {
        val setting: SettingState
        setting = if (!Settings.System.canWrite(application)) {
            RequirePermission
        } else {
            val accelerometerRotation = Settings.System.getInt(
                application.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION
            )
            if (accelerometerRotation == 1) {
                ChangeSetting
            } else {
                SetComplete
            }
        }
        return setting
    }

    /**
     * The default false writes 0, which is the value readScreenRotationState treats as
     * SetComplete.
     */
    private fun setSystemScreenRotation(enable: Boolean = false) {
        if (!Settings.System.canWrite(application)) {
            _alertRequirePermissionDialog.value = null
            return
        } else {
            runCatching {
                Settings.System.putInt(
                    application.contentResolver,
                    Settings.System.ACCELEROMETER_ROTATION,
                    if (enable) 1 else 0
                )
            }.onSuccess {
                _screenRotationState.value = SetComplete
            }
        }
    }

    /**
     * Uses reflection to ask the hidden PowerProfile class for the rated battery capacity. Any
     * exception, or a result that is not a Double, leaves the 3900.0 fallback.
     */
    private fun getTotalCapacity(): Double {
        var batteryCapacity = 3900.0
        val powerProfileClass: Any?
        try {
            powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java)
                .newInstance(application)
            if (powerProfileClass != null) {
                val capacity = Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getAveragePower", String::class.java)
                    .invoke(powerProfileClass, "battery.capacity")
                (capacity as? Double)?.also {
                    batteryCapacity = it
                }
            }
        } catch (t: Exception) {
            t.printStackTrace()
            batteryCapacity = 3900.0
        }
        return batteryCapacity
    }

    /**
     * Builds the six cards from the intent returned by registerReceiverExt and from
     * BatteryManager. An exception anywhere, including a null intent reaching the level !! below,
     * gives an empty list, never a partial one.
     */
    private fun getBatteryInfo(): List<BatteryCardEntity> {
        getTotalCapacity()
        try {
            val intentBattery = IntentFilter("android.intent.action.BATTERY_CHANGED")
            val batteryInfoIntent = application.registerReceiverExt(null, intentBattery)

            //current
            val mBatteryManager =
                application.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val mAh = getTotalCapacity().toInt()
            val mCurrent = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            // Magnitudes above 10000 are treated as microamps and divided by 1000, so -450000
            // becomes 450.0. Smaller readings such as -450 stay as the Int 450, so only the first
            // case shows a decimal.
            val mCurrentStr =
                if (abs(mCurrent) > 10_000) abs(mCurrent / 1_000f) else abs(mCurrent)

            //voltage
            val mVoltage = batteryInfoIntent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)
            val mVoltageStr = mVoltage?.toString() + "mV"

            //temperature
            val mMTemperature =
                batteryInfoIntent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)?.div(10f)
            val mMTemperatureStr = mMTemperature?.toString()?.plus("℃")

            //level
            val `_level%` = batteryInfoIntent?.run {
                (getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / getIntExtra(
                    BatteryManager.EXTRA_SCALE,
                    -1
                ).toFloat() * 100).toInt().toString()
            }
            val mLevelStr = `_level%`?.plus("%")


            //health
            val mHealth = batteryInfoIntent?.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
            val mHealthStr = mHealth?.let {
                when (it) {
                    BatteryManager.BATTERY_HEALTH_COLD -> application.getString(R.string.cold)
                    BatteryManager.BATTERY_HEALTH_DEAD -> application.getString(R.string.dead)
                    BatteryManager.BATTERY_HEALTH_GOOD -> application.getString(R.string.good)
                    BatteryManager.BATTERY_HEALTH_OVERHEAT -> application.getString(R.string.overheat)
                    BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> application.getString(R.string.over_voltage)
                    BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> application.getString(
                        R.string.unspecified_failure
                    )
                    // An unknown health code and any unlisted code both show the upper-cased
                    // unknown text.
                    BatteryManager.BATTERY_HEALTH_UNKNOWN -> application.getString(R.string.unknown).uppercase()
                    else -> application.getString(R.string.unknown).uppercase()
                }
            }

            //capacity
            val mCapacityStr = "${(`_level%`!!.toInt() * mAh) / 100} / ${mAh}mAh"

            // The capacity card shows the level times the rated mAh, integer-divided by 100: level
            // 45 with 3900 mAh gives 1755 / 3900mAh.
            return mutableListOf(
                BatteryCardEntity(
                    application.getString(R.string.current),
                    "${mCurrentStr} mA"
                ),
                BatteryCardEntity(
                    application.getString(R.string.temperature),
                    mMTemperatureStr
                ),
                BatteryCardEntity(application.getString(R.string.level), mLevelStr),
                BatteryCardEntity(
                    application.getString(R.string.battery_health),
                    mHealthStr
                ),
                BatteryCardEntity(
                    application.getString(R.string.battery_capacity),
                    mCapacityStr
                ),
                BatteryCardEntity(
                    application.getString(R.string.battery_voltage),
                    mVoltageStr
                )
            )
        } catch (e: Throwable) {
            // Any Throwable, even an Error, ends here, so the UI gets an empty card list instead
            // of a crash.
            return mutableListOf<BatteryCardEntity>()
        }
    }

}
