package com.ixvodor.browser

import androidx.compose.runtime.mutableStateMapOf
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.browser.common.EditCloudActivity
import com.ixvodor.browser.common.RemoteConfigFetcher
import com.przeglax.browser.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class RemoteConfigTest {
    @Test
    fun theAppReadsTheXmlDefaultsAndAnEditorChangeOverridesThem() {
        // The editor's screen lists the values, each under its key.
        val host = AppHost().start(AppHost.intent(EditCloudActivity::class.java.name, null, null)).until { "game_max_count" in screenText().lines() }
        val screen = host.screenText().lines()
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
        // A value typed into its field is saved by the field's check button (at its place on the screen).
        host.step("tap:game_max_count").step("type:30").step("tap:673,408")
        // Remote Config sets the defaults on its own thread (the app doesn't await the task).
        host.until { cloud.getCloudConfigByKeyLong("game_max_count", 0) == 30L }
        assertEquals(6, cloud.getNotificationLevel().optInt("power_level"))
        assertEquals("Apply Success", ShadowToast.getTextOfLatestToast())
    }
}
