/*
 * Checks the rules behind the tools by calling their view models and helpers directly under
 * Robolectric: the speed formula and download statuses, which installed apps count as running,
 * which packages the notification cleaner intercepts, the permission gate on battery settings, and
 * a conversion upload with its retry. Apps are faked through the shadow package manager by
 * install. Two tests start a local HttpServer. One clears the wings.server property and gives the
 * view model a URL; the other points wings.server at its server. Before each test, boot runs
 * AppHost.runInitializers.
 */
package com.elletra.tools

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.elletra.tools.battery.Brightness
import com.elletra.tools.battery.BatteryCheckViewModel
import com.elletra.tools.battery.RequirePermission
import com.elletra.tools.battery.SetComplete
import com.elletra.tools.conversion_tool.model.ConversionState
import com.elletra.tools.conversion_tool.model.ConversionViewModel
import com.ixvodor.base.service.FileType
import com.elletra.tools.net_speed.NetSpeedViewModel
import com.elletra.tools.setting.NotificationInterceptHelper
import com.elletra.tools.utils.ProcessUtils
import com.przeglax.browser.AppHost
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.AppOpsManager
import android.os.Process

/** Installs a launcher app [pkg] (labelled with its name) with the given application flags. */
internal fun install(app: Application, pkg: String, flags: Int = 0) {
    // The package and its launcher activity share one ApplicationInfo, so the flags given here
    // also reach code that finds the app through the launcher query.
    val info = PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg; this.flags = flags; nonLocalizedLabel = pkg }
    }
    shadowOf(app.packageManager).installPackage(info)
    // The launcher intent is what the shadow resolves, so the app is listed as launchable.
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = pkg; processName = pkg; name = "$pkg.Main"; applicationInfo = info.applicationInfo }
    })
}

/** The rules that the tools rest on. */
@RunWith(RobolectricTestRunner::class)
class ToolsRulesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun boot() = AppHost.runInitializers()

    @Test
    fun speedIsComputedFromTheBytesMovedAndTheirTime() {
        // Worked number: 1,000,000 bytes in 1,000 ms is 8,000,000 bits a second, so mbps takes
        // bytes and milliseconds and expects 8.
        assertEquals(8f, NetSpeedViewModel.mbps(1_000_000, 1_000), 0.001f)
        // A zero time must give the same speed as 1 ms rather than dividing by zero.
        assertEquals(NetSpeedViewModel.mbps(100_000, 1), NetSpeedViewModel.mbps(100_000, 0), 0.001f)

        val size = 300_000
        System.clearProperty("wings.server") // the file comes from this test's own server
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The handler declares exactly size bytes as the content length and writes that many
            // zeros.
            createContext("/speed/file") { ex -> ex.sendResponseHeaders(200, size.toLong()); ex.responseBody.use { it.write(ByteArray(size)) } }
            start()
        }
        try {
            val vm = NetSpeedViewModel()
            vm.downloadFileUrl = "http://127.0.0.1:${server.address.port}/speed/file"
            vm.performDownload()
            // Idling the main looper runs what the download posted there, so the status values are
            // set before they are read.
            shadowOf(Looper.getMainLooper()).idle()
            // 2 is the status expected after a finished download; 542 expects 3 after the server
            // answers 404 for /missing.
            assertEquals(2, vm.downloadStatus.value)
            assertTrue(vm.downloadFinalSpeed.value!! > 0f)

            vm.downloadFileUrl = "http://127.0.0.1:${server.address.port}/missing"
            vm.performDownload()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(3, vm.downloadStatus.value)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theProcessListKeepsOnlyRunningUserApps() {
        install(app, "com.example.notes")
        install(app, "com.example.stopped", ApplicationInfo.FLAG_STOPPED)
        install(app, "com.example.systemtool", ApplicationInfo.FLAG_SYSTEM)
        // The app's own package is installed too, so the single expected result shows that stopped
        // apps, system apps and this app are all left out.
        install(app, app.packageName)
        assertEquals(listOf("com.example.notes"), ProcessUtils.getRunningApps(app).map { it.pkgName })
    }

    @Test
    fun theCleanerInterceptsOnlyAppsThatAreNotExemptOrOptedOut() {
        install(app, "com.example.shop")
        install(app, "com.example.system", ApplicationInfo.FLAG_SYSTEM)
        assertTrue(NotificationInterceptHelper.shouldIntercept("com.example.shop"))
        // com.whatsapp is not installed here, yet it must not be intercepted.
        assertFalse(NotificationInterceptHelper.shouldIntercept("com.whatsapp"))
        assertFalse(NotificationInterceptHelper.shouldIntercept("com.example.system"))
        assertFalse(NotificationInterceptHelper.shouldIntercept(app.packageName))

        // After the opt-out the loop polls up to 40 times at 50 ms, about 2 s, for the write to
        // land.
        NotificationInterceptHelper.saveLocalNotInterceptPackages(listOf("com.example.shop"))
        // The preference is written asynchronously.
        val optedOut = (1..40).any { Thread.sleep(50); !NotificationInterceptHelper.shouldIntercept("com.example.shop") }
        assertTrue(optedOut)

        // Every notification of a burst is stored, not only the one the listener's worker sees last.
        install(app, "com.example.chat")
        val listener = org.robolectric.Robolectric.buildService(com.ixvodor.browser.services.CustomNotificationListener::class.java).create().get()
        Thread.sleep(500)
        // Five notifications from one package, ids 1 to 5, are posted back to back; the dao count
        // must then reach 5 within 60 polls of 50 ms.
        for (i in 1..5) listener.onNotificationPosted(android.service.notification.StatusBarNotification("com.example.chat", "com.example.chat", i, null, 10_000, 0,
            android.app.Notification.Builder(app, "chat").setContentText("Message $i").build(), Process.myUserHandle(), null, System.currentTimeMillis()))
        val dao = com.ixvodor.browser.database.AppDatabase.get.notificationCleanerDao()
        val stored = (1..60).any { Thread.sleep(50); kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { dao.getCount() } == 5 }
        assertTrue(stored)
    }

    /** Grants or denies this app the write-settings permission, as the system's settings page does. */
    private fun writeSettings(mode: Int) =
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, mode)

    @Test
    fun batterySettingsAskForThePermissionBeforeWritingSettings() {
        // The device's own settings, which every phone has.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 60_000)
        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        // Starting with the permission denied makes the view model report RequirePermission and
        // answer the Brightness event with one dialog request instead of a write.
        writeSettings(AppOpsManager.MODE_ERRORED)
        val vm = BatteryCheckViewModel(app)
        assertEquals(RequirePermission, vm.brightnessState.value)
        var asked = 0
        vm.alertRequirePermissionDialog.observeForever { asked++ }
        vm.onEvent(Brightness)
        assertEquals(1, asked)

        writeSettings(AppOpsManager.MODE_ALLOWED)
        // The brightness is set to 200 first, so the 76 read back can only come from the
        // Brightness event.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 200)
        vm.onEvent(Brightness)
        assertEquals(76, Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS))
        // After setUp, brightnessState must read SetComplete.
        vm.setUp()
        assertEquals(SetComplete, vm.brightnessState.value)
    }

    @Test
    fun aConversionUploadsTheFileAndItsTargetAndARefusalFailsUntilTheRetry() {
        val uploads = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Each body is kept as ISO-8859-1 text so every byte maps to one character for the regex
        // below.
        server.createContext("/conversion/convert") { ex ->
            uploads += ex.requestBody.readBytes().toString(Charsets.ISO_8859_1)
            // The first request is refused, as a pair that the server can't convert is.
            val answer = if (uploads.size == 1) "{}" else """{"url":"http://127.0.0.1:${server.address.port}/files/scan.txt"}"""
            // The answer is ASCII, so its length equals its byte count for the content-length
            // header.
            ex.sendResponseHeaders(if (uploads.size == 1) 422 else 200, answer.length.toLong())
            ex.responseBody.use { it.write(answer.toByteArray()) }
        }
        // Serves the converted file, five bytes of hello, at the URL the second answer names.
        server.createContext("/files/") { ex -> ex.sendResponseHeaders(200, 5); ex.responseBody.use { it.write("hello".toByteArray()) } }
        server.start()
        // The view model takes its server from wings.server, so it is pointed at this server.
        System.setProperty("wings.server", "http://127.0.0.1:${server.address.port}")
        try {
            val vm = ConversionViewModel()
            vm.metaToMeta(FileType.PDF, FileType.Txt, File(app.cacheDir, "scan.pdf").apply { writeText("%PDF-1.4") })
            // Each step advances the view model once, then idles the main looper up to 100 times
            // at 50 ms until the condition holds.
            fun convert(until: () -> Boolean) {
                vm.nextState()
                assertTrue((1..100).any { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); until() })
            }
            // The refusal leaves the state at Converting with Retry offered, so the next nextState
            // sends the upload again.
            convert { vm.scaffoldState.value.subTitle == "Conversion failed" }
            assertEquals("Retry", vm.scaffoldState.value.operation)
            assertEquals(ConversionState.Converting, vm.state)
            // The multipart body must hold the file part, named scan.pdf, with its content, then a
            // target part whose value is 3.
            assertTrue(uploads[0], Regex("""name="file"; filename="scan.pdf".*%PDF-1.4.*name="target".*\r\n3\r\n""", RegexOption.DOT_MATCHES_ALL).containsMatchIn(uploads[0]))

            convert { vm.state == ConversionState.Ready }
            // The file is saved under filesDir/conversion with the name from the answer's URL.
            assertEquals("hello", File(app.filesDir, "conversion/scan.txt").readText())
        } finally {
            server.stop(0)
        }
    }
}
