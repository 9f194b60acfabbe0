package com.ixvodor.browser

import android.os.Looper
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.browser.common.EditCloudActivity
import com.ixvodor.browser.common.RemoteConfigFetcher
import com.ixvodor.browser.common.SetRemoteConfigDefaults
import com.przeglax.browser.AppHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    @Test
    fun theAppReadsTheXmlDefaultsAndAnEditorChangeOverridesThem() {
        // The editor's screen lists the values, each under its key.
        val screen = AppHost().start(AppHost.intent(EditCloudActivity::class.java.name, null, null)).step("wait:500").screenText().lines()
        val cloud = ICloudManager.get()
        assertEquals(3600L, cloud.getCloudConfigByKeyLong("worka_manager", 0))
        assertEquals(6, cloud.getNotificationLevel().optInt("power_level"))
        assertEquals(listOf("c", "a"), com.ixvodor.browser.services.CloudManager.queryPairsByKeyword("x", """{"a":2,"b":0,"c":5}"""))

        // The editor lists every value, then saves one edit as it does on its check button.
        val values = mutableStateMapOf<String, String>()
        RemoteConfigFetcher(values).fetch()
        assertEquals("3600", values["worka_manager"])
        assertTrue(values.size > 40)
        val shown = values.keys.filter { it in screen }
        assertTrue(shown.isNotEmpty() && shown.all { screen[screen.indexOf(it) - 1] == values[it] })
        @Suppress("UNCHECKED_CAST")
        val editable = values as SnapshotStateMap<String, Any>
        CoroutineScope(Dispatchers.Main).launch { SetRemoteConfigDefaults(mutableStateOf("60"), editable, "worka_manager") }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(60L, cloud.getCloudConfigByKeyLong("worka_manager", 0))
        assertEquals(6, cloud.getNotificationLevel().optInt("power_level"))
        assertEquals("Apply Success", ShadowToast.getTextOfLatestToast())
    }
}
