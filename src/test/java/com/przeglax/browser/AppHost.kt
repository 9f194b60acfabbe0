package com.przeglax.browser

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.widget.FrameLayout
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The host's part of starting the app, as Android would under Robolectric: the Application (made by
 * Robolectric from the manifest), then androidx.startup's InitializationProvider, then an activity;
 * it follows the activities that the app starts and finishes, runs the main looper, and runs a list
 * of user steps. [screenText] and [savePng] show what is on the screen.
 */
class AppHost {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val services = LinkedHashMap<String, ServiceController<out Service>>()

    /** The file that a picker (get content, open document, pick images) answers with; none: the picker shows. */
    var pick: File? = System.getProperty("start.pick")?.takeIf { it.isNotBlank() }?.let(::File)

    /** The activity in front; null once the app has finished them all. */
    val activity: Activity? get() = stack.lastOrNull()?.get()

    /** The activities on the back stack, the one in front last. */
    val activities: List<Activity> get() = stack.map { it.get() }

    /** Boots the app and launches [intent]; a null intent launches the manifest's launcher activity. */
    fun start(intent: Intent?): AppHost {
        // As on a phone, unbinding a service doesn't report it disconnected (only a crash of its process does).
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        reviveComposeDispatcher()
        online()
        measureInApp()
        issueFcmToken()
        install()
        installUserApps()
        deviceReadings()
        runInitializers()
        // The system settings that every phone has and Robolectric's system lacks.
        mapOf(Settings.System.SCREEN_BRIGHTNESS to 128, Settings.System.SCREEN_OFF_TIMEOUT to 60_000, Settings.System.ACCELEROMETER_ROTATION to 1)
            .forEach { (key, value) -> if (Settings.System.getString(app.contentResolver, key) == null) Settings.System.putInt(app.contentResolver, key, value) }
        // The battery's state, which the system keeps as a sticky broadcast (on battery, 80 %).
        @Suppress("DEPRECATION")
        if (app.registerReceiver(null, android.content.IntentFilter(Intent.ACTION_BATTERY_CHANGED)) == null) app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("status", 3).putExtra("level", 80).putExtra("scale", 100)
                .putExtra("health", 2).putExtra("voltage", 4000).putExtra("temperature", 300)
        )
        shadowOf(app.getSystemService(android.os.BatteryManager::class.java)).setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -250_000)
        // A new install may not write system settings until the user allows it (`grant:write_settings`).
        writeSettings(android.app.AppOpsManager.MODE_ERRORED)
        idle()
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity: name one")
        launch(launch)
        follow()
        return this
    }

    /**
     * Runs one step: `tap:TEXT_OR_ID`, `swipe` (a pager to its next page), `type:TEXT`, `back`, `home`, `wait:MILLISECONDS`,
     * `broadcast:ACTION[;key=value...]` (a system broadcast; `screen_on` stands for
     * android.intent.action.SCREEN_ON), `work` (the clock moves to the next alarm, which fires, and
     * the due WorkManager work and scheduled jobs run) or `push:key=value;...` (a push message to
     * the app's messaging service: `title` and `body` make its notification part, other keys its
     * data), `grant:WHAT` (the user allows it on the system's page), `post:pkg=...;title=...;text=...`
     * (another app posts a notification) or `allow` (the user allows the permissions that the app asked for).
     * `tap:` and `notification:` wait, as [seek] does, for what they name to show.
     */
    fun step(step: String): AppHost {
        val verb = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "")
        when (verb) {
            "tap" -> if (arg.matches(Regex("\\d+,\\d+"))) touch(arg.substringBefore(',').toFloat(), arg.substringAfter(',').toFloat()) else tap(arg)
            "swipe" -> swipe()
            "type" -> type(arg)
            "back" -> back()
            "wait" -> waitFor(arg.trim().toLong())
            // The recogniser is a device: it hands TEXT, as heard, to the listener that the app set.
            "speak" -> shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer())
                .triggerOnResults(android.os.Bundle().apply { putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(arg)) })
            "widget" -> addWidget()
            "home" -> home()
            "broadcast" -> broadcast(arg)
            "work" -> runDueWork()
            "push" -> push(arg)
            "grant" -> grant(arg.trim())
            "post" -> post(arg)
            "stop" -> installUserApp(arg.trim(), stopped = true)
            "allow" -> allow()
            // The user taps a posted notification (its content intent is sent), or a control of its custom view.
            "notification" -> tapNotification(arg.substringBefore(':').trim().toInt(), arg.substringAfter(':', "").trim())
            else -> error("unknown step '$step' (tap:, swipe, type:, back, home, wait:, speak:, widget, broadcast:, work, push:, grant:, post:, stop:, allow, notification:ID[:CONTROL])")
        }
        deviceReadings()
        follow()
        return this
    }

    /** The user taps Allow on the permission dialog: the permissions that the app asked for last are granted. */
    private fun allow() {
        val top = activity ?: error("no activity asks for permissions")
        val request = shadowOf(top).lastRequestedPermission ?: error("the app asked for no permission")
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED })
    }

    private fun pairs(arg: String): List<Pair<String, String>> =
        arg.split(';').filter { it.contains('=') }.map { it.substringBefore('=').trim() to it.substringAfter('=') }

    private fun broadcast(arg: String) {
        val name = arg.substringBefore(';').trim()
        val action = if (name.contains('.')) name else "android.intent.action." + name.uppercase()
        val intent = Intent(action)
        pairs(arg.substringAfter(';', "")).forEach { (k, v) -> v.toIntOrNull()?.let { intent.putExtra(k, it) } ?: intent.putExtra(k, v) }
        @Suppress("DEPRECATION")
        if (action == Intent.ACTION_BATTERY_CHANGED) app.sendStickyBroadcast(intent) else app.sendBroadcast(intent)
    }

    /** What the system does when time passes: the next alarm fires, due work and jobs run. */
    private fun runDueWork() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        alarms.peekNextScheduledAlarm()?.let { alarm ->
            val wait = alarm.triggerAtTime - System.currentTimeMillis()
            if (wait > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait))
            alarms.fireAlarm(alarm)
        }
        idle()
        for (job in app.getSystemService(JobScheduler::class.java).allPendingJobs) {
            val type = runCatching { Class.forName(job.service.className) }.getOrNull() ?: continue
            if (!JobService::class.java.isAssignableFrom(type) || app.packageManager.resolveService(Intent().setComponent(job.service), 0) == null) continue
            // With the parameters that Android hands the job: its id and extras.
            val params = android.app.job.JobParameters(null, null, job.id, job.extras, job.transientExtras, job.clipData,
                job.clipGrantFlags, false, job.isExpedited, job.isUserInitiated, null, null, null)
            @Suppress("UNCHECKED_CAST")
            (Robolectric.buildService(type as Class<JobService>).create().get()).onStartJob(params)
        }
        // WorkManager runs due work on its own threads; this gives them a moment.
        Thread.sleep(500)
    }

    private fun push(arg: String) {
        val bundle = Bundle()
        for ((k, v) in pairs(arg)) when (k) {
            "title" -> bundle.putString("gcm.n.title", v)
            "body" -> bundle.putString("gcm.n.body", v)
            else -> bundle.putString(k, v)
        }
        if (bundle.containsKey("gcm.n.title") || bundle.containsKey("gcm.n.body")) bundle.putString("gcm.n.e", "1")
        val name = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .firstOrNull()?.serviceInfo?.name ?: error("the manifest names no messaging service")
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<FirebaseMessagingService>).create().get()
        service.onMessageReceived(RemoteMessage(bundle))
    }

    private fun writeSettings(mode: Int) = shadowOf(app.getSystemService(android.app.AppOpsManager::class.java))
        .setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName, mode)

    /** The app's notification listener services that the manifest names. */
    private fun listeners() = app.packageManager.queryIntentServices(
        Intent(android.service.notification.NotificationListenerService.SERVICE_INTERFACE).setPackage(app.packageName), 0
    ).map { android.content.ComponentName(app.packageName, it.serviceInfo.name) }

    /**
     * What the system's settings page does when the user allows the app something: `write_settings`
     * (modify system settings), `notification_listener` (notification access: the system then binds the
     * app's listener) or a runtime permission's name.
     */
    private fun grant(what: String) {
        when (what) {
            "write_settings" -> writeSettings(android.app.AppOpsManager.MODE_ALLOWED)
            "notification_listener" -> Settings.Secure.putString(
                app.contentResolver, "enabled_notification_listeners", listeners().joinToString(":") { it.flattenToString() }
            )
            else -> shadowOf(app).grantPermissions(what)
        }
    }

    /**
     * Another app (`pkg`, installed if absent) posts a notification (`title`, `text`); the system hands
     * it to the app's notification listener when the user has given it notification access.
     */
    private fun post(arg: String) {
        val args = pairs(arg).toMap()
        val pkg = args["pkg"] ?: error("post: needs pkg=")
        if (runCatching { app.packageManager.getApplicationInfo(pkg, 0) }.isFailure) shadowOf(app.packageManager).installPackage(
            android.content.pm.PackageInfo().apply {
                packageName = pkg
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = pkg }
            }
        )
        val n = Notification.Builder(app, "host").setContentTitle(args["title"]).setContentText(args["text"]).build()
        val sbn = android.service.notification.StatusBarNotification(
            pkg, pkg, ++posted, null, 10_000 + posted, 0, n, android.os.Process.myUserHandle(), null, System.currentTimeMillis()
        )
        val enabled = Settings.Secure.getString(app.contentResolver, "enabled_notification_listeners").orEmpty()
        for (name in listeners().filter { enabled.contains(it.flattenToString()) }) {
            @Suppress("UNCHECKED_CAST")
            val listener = services.getOrPut(name.className) {
                Robolectric.buildService(Class.forName(name.className) as Class<Service>).create()
            }.get() as android.service.notification.NotificationListenerService
            listener.onNotificationPosted(sbn)
        }
        Thread.sleep(300) // the listener's work runs on its own threads
    }

    private var posted = 0

    /**
     * What installing the app and starting its process do before its code runs: the install-time
     * (normal) permissions that the manifest asks for are granted, and the manifest's content
     * providers other than androidx.startup's ([runInitializers]) are created, in their init order.
     */
    private fun install() {
        val pm = app.packageManager
        val info = pm.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PERMISSIONS or android.content.pm.PackageManager.GET_PROVIDERS)
        // The platform's manifest tells each permission's protection level.
        val normal = HashSet<String>()
        val xml = android.content.res.Resources.getSystem().assets.openXmlResourceParser("AndroidManifest.xml")
        while (xml.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
            if (xml.eventType != org.xmlpull.v1.XmlPullParser.START_TAG || xml.name != "permission") continue
            val level = xml.getAttributeIntValue(ANDROID_NS, "protectionLevel", 0) and android.content.pm.PermissionInfo.PROTECTION_MASK_BASE
            if (level == android.content.pm.PermissionInfo.PROTECTION_NORMAL) normal.add(xml.getAttributeValue(ANDROID_NS, "name"))
        }
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty().filter { it in normal }.toTypedArray())
        // A test that starts the app again first drops the ML Kit context (one a process) that an earlier start left.
        com.google.mlkit.common.sdkinternal.MlKitContext::class.java.declaredFields
            .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == com.google.mlkit.common.sdkinternal.MlKitContext::class.java }
            .forEach { it.isAccessible = true; it.set(null, null) }
        info.providers.orEmpty().filter { it.name != InitializationProvider::class.java.name }.sortedByDescending { it.initOrder }.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
        }
    }

    /** The other apps that a phone holds, each with a launcher activity, and running (not stopped). */
    private fun installUserApps() = USER_APPS.keys.forEach { installUserApp(it, stopped = false) }

    /** Installs [pkg] (again): with `stopped`, as the system's Force stop leaves it. */
    private fun installUserApp(pkg: String, stopped: Boolean) {
        val application = android.content.pm.ApplicationInfo().apply {
            packageName = pkg; processName = pkg; nonLocalizedLabel = USER_APPS[pkg] ?: pkg
            flags = if (stopped) android.content.pm.ApplicationInfo.FLAG_STOPPED else 0
        }
        val main = android.content.pm.ActivityInfo().apply {
            name = "$pkg.MainActivity"; packageName = pkg; processName = pkg; applicationInfo = application; exported = true
        }
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = pkg; applicationInfo = application })
        shadowOf(app.packageManager).addOrUpdateActivity(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(android.content.ComponentName(pkg, main.name),
            android.content.IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** This machine's memory (/proc/meminfo) and the real filesystem of the app's data folder, as the system reports them. */
    private fun deviceReadings() {
        val meminfo = File("/proc/meminfo").readLines().associate { it.substringBefore(':') to it.substringAfter(':').trim().substringBefore(' ').toLong() * 1024 }
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setMemoryInfo(android.app.ActivityManager.MemoryInfo().apply {
            totalMem = meminfo.getValue("MemTotal"); availMem = meminfo.getValue("MemAvailable"); threshold = totalMem / 10; lowMemory = availMem < threshold
        })
        val data = app.dataDir
        fun blocks(bytes: Long) = minOf(bytes / org.robolectric.shadows.ShadowStatFs.BLOCK_SIZE, Int.MAX_VALUE.toLong()).toInt()
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), blocks(data.totalSpace), blocks(data.freeSpace), blocks(data.usableSpace))
    }

    /**
     * Compose's UI dispatcher is one per JVM. Between tests Robolectric empties the main looper and resets the
     * Choreographer, not this dispatcher: a callback that it posted as the earlier test ended is gone while its
     * flags still say posted, and nothing that it queues would run again. Clears the flags and posts anew, as
     * Robolectric does for the Choreographer; in a fresh JVM (a process start) that only runs an empty task.
     */
    private fun reviveComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { field(it).setBoolean(dispatcher, false) }
            dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
        }
    }

    /** The device is online, on Wi-Fi. */
    private fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    /**
     * What Play services does for a device that has registered with FCM: the token it issued,
     * kept where Firebase Messaging reads it (its store, for sender gcm_defaultSenderId).
     */
    private fun issueFcmToken() {
        val sender = app.getString(app.resources.getIdentifier("gcm_defaultSenderId", "string", app.packageName))
        val version = app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode.toString()
        val token = "host-fcm-token-" + app.packageName.hashCode().toUInt()
        java.io.File(app.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|$sender|*", org.json.JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString())
            .commit()
    }

    /**
     * Firebase Analytics where Play services is absent: it measures in the app, through the app's own
     * AppMeasurementService, whose binder Android hands to its bind (Robolectric's real bound services),
     * and it logs what it records at verbose level, as after `adb shell setprop log.tag.FA VERBOSE`.
     */
    private fun measureInApp() {
        System.setProperty("robolectric.bindRealServices", "true")
        listOf("FA", "FA-SVC").forEach { ShadowLog.setLoggable(it, android.util.Log.VERBOSE) }
    }

    private fun analyticsLog() = ShadowLog.getLogs().filter { it.tag == "FA" || it.tag == "FA-SVC" }

    /** How many of Firebase Analytics' log lines [events] has read. */
    private var analyticsRead = 0

    /**
     * The events that the app logged since the last call, one a line (`[event] NAME {PARAMS}`), as
     * Firebase Analytics recorded them (its log; the `ga_` parameters are the ones it adds itself).
     */
    fun events(): String {
        // Its worker threads record the app's calls: they get a moment, until its log has been still
        // for 200 ms (3 s at most).
        var log = analyticsLog()
        var still = 0
        for (i in 1..30) {
            Thread.sleep(100)
            val now = analyticsLog()
            still = if (now.size == log.size) still + 1 else 0
            log = now
            if (still == 2) break
        }
        val events = log.drop(analyticsRead).mapNotNull { LOGGED_EVENT.matchEntire(it.msg) }.map { match ->
            val params = match.groupValues[2].split(", ").filter { it.isNotEmpty() && !it.startsWith("ga_") }
            "[event] ${match.groupValues[1]} {${params.joinToString(", ")}}"
        }
        analyticsRead = log.size
        return events.joinToString("\n")
    }

    /** Starts and binds the app's own services that it asked Android to start or bind. */
    private fun runServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val name = intent.component?.className ?: continue
            if (app.packageManager.resolveService(intent, 0) == null) continue
            val controller = services.getOrPut(name) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
            }
            controller.withIntent(intent).startCommand(0, services.size)
        }
    }

    /** The notifications that the app has posted, as a status bar lists them: title and text. */
    fun notifications(): String {
        val manager = app.getSystemService(NotificationManager::class.java)
        return shadowOf(manager).activeNotifications.joinToString("\n") { sbn ->
            val n = sbn.notification
            val title = n.extras.getCharSequence(Notification.EXTRA_TITLE)
            val text = n.extras.getCharSequence(Notification.EXTRA_TEXT)
            val shown = if (title == null && text == null) remoteText(n) else listOfNotNull(title, text).joinToString(" | ")
            "[notification ${sbn.id}] $shown"
        }
    }

    /** The texts of a notification's custom view, applied as the status bar would. */
    private fun remoteText(n: Notification): String {
        val views = n.contentView ?: n.bigContentView ?: return ""
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(views.apply(app, FrameLayout(app))).filter { it.isNotBlank() }.joinToString(" | ")
    }

    /** A tap on notification [id]: on the control of its custom view that shows [control], or on the notification. */
    private fun tapNotification(id: Int, control: String) {
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun posted() = manager.activeNotifications.firstOrNull { it.id == id }?.notification
        val n = seek(find = ::posted) ?: error("no notification $id is posted")
        if (control.isEmpty()) return n.contentIntent.send()
        // Applied in a window of its own, as the status bar shows it, each look the notification as posted
        // then (an update replaces it); a tap sends the PendingIntent that the app set.
        val frame = FrameLayout(app)
        val windows = app.getSystemService(android.view.WindowManager::class.java)
        windows.addView(frame, android.view.WindowManager.LayoutParams(android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY))
        try {
            click(seek {
                frame.removeAllViews()
                val shown = posted() ?: return@seek null
                frame.addView((shown.bigContentView ?: shown.contentView).apply(app, frame))
                findView(frame) { shows(it, control) }
            } ?: error("notification $id shows no '$control'"))
        } finally {
            windows.removeView(frame)
        }
    }

    private fun launch(intent: Intent) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (name == null) {
            // A system screen (settings and the like): the host shows what was asked for.
            println("== the system starts $intent")
            return
        }
        // singleTask (or singleTop on top, or CLEAR_TOP): the activity already in the stack gets the
        // intent, and those above it finish.
        val mode = app.packageManager.getActivityInfo(android.content.ComponentName(app, name), 0).launchMode
        val at = stack.indexOfLast { it.get().javaClass.name == name }
        if (at >= 0 && (mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 ||
                at == stack.lastIndex && (mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0))) {
            val onTop = at == stack.lastIndex
            if (!onTop) stack.last().pause().stop()
            while (stack.size > at + 1) stack.removeAt(stack.lastIndex).destroy()
            val reused = stack[at]
            if (reused.get().isFinishing) stack.removeAt(at) else {
                if (onTop) reused.pause().newIntent(intent).resume()
                else reused.newIntent(intent).restart().resume()
                return
            }
        }
        stack.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Lets the looper run, then starts what the app started and drops what it finished. */
    private fun follow() {
        repeat(20) {
            idle()
            runServices()
            val started = shadowOf(app).nextStartedActivity
            if (started?.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                println("== the app asks for permissions: " + started.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")?.joinToString())
                return@repeat
            }
            if (started != null && pick != null && started.action in PICKERS) {
                // The user picks the file that the start names.
                shadowOf(stack.last().get()).receiveResult(started, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pick)))
                return@repeat
            }
            if (started != null) {
                launch(started)
                return@repeat
            }
            val top = stack.lastOrNull() ?: return
            // One below the top that finished after starting it (already stopped) goes too, with its window.
            stack.filter { it != top && it.get().isFinishing }.forEach { stack.remove(it); it.destroy() }
            if (!top.get().isFinishing) return
            stack.removeAt(stack.size - 1)
            top.pause().stop().destroy()
            stack.lastOrNull()?.restart()?.resume() ?: return
        }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        if (loadWebPages()) shadowOf(Looper.getMainLooper()).idle()
        layOutCompose()
    }

    /** Compose lays out in its view's draw pass, which the host doesn't run: lays out what changed, as a frame would. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOutCompose() {
        roots().flatMap { shownViews(it) }.filterIsInstance<RootForTest>().forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Each WebView's last load (URL and reload count) that the engine's part has reported. */
    private val reported = java.util.WeakHashMap<WebView, Pair<String, Int>>()

    /** Loads started and not finished yet, with the clock time they started at. */
    private val loading = java.util.WeakHashMap<WebView, Long>()

    /**
     * The engine's part, WebView being a renderer: for each load or reload that the app asked of a
     * shown WebView, reports the page as started with its first progress and its title (the URL's
     * host), then, once [PAGE_LOAD_MS] have passed (a `wait:` step), the full progress and the page
     * as finished, through the WebViewClient and WebChromeClient that the app set. True if any.
     */
    private fun loadWebPages(): Boolean {
        var any = false
        val now = android.os.SystemClock.uptimeMillis()
        for (view in roots().asSequence().flatMap(::shownViews).filterIsInstance<WebView>().toList()) {
            val shadow = shadowOf(view)
            val load = (shadow.lastLoadedUrl ?: continue) to shadow.reloadInvocations
            val url = load.first
            if (reported[view] != load) {
                reported[view] = load
                loading[view] = now
                shadow.webViewClient?.onPageStarted(view, url, null)
                shadow.webChromeClient?.onProgressChanged(view, 10)
                shadow.webChromeClient?.onReceivedTitle(view, Uri.parse(url).host ?: url)
                any = true
            } else if ((loading[view] ?: continue) + PAGE_LOAD_MS <= now) {
                loading.remove(view)
                shadow.webChromeClient?.onProgressChanged(view, 100)
                shadow.webViewClient?.onPageCommitVisible(view, url)
                shadow.webViewClient?.onPageFinished(view, url)
                any = true
            }
        }
        return any
    }

    /**
     * What a home screen does when the user adds the app's widget: the provider that the manifest
     * names updates it, and its views are shown (in a window of their own, so they print and take taps;
     * a tap sends the PendingIntent that the app set on the view).
     */
    private fun addWidget() {
        val receiver = app.packageManager.queryBroadcastReceivers(
            Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName),
            android.content.pm.PackageManager.GET_META_DATA
        ).firstOrNull()?.activityInfo ?: error("the manifest names no widget provider")
        val xml = app.resources.getXml(receiver.metaData.getInt(android.appwidget.AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
        var layout = 0
        while (layout == 0 && xml.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
            layout = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0)
        }
        val manager = android.appwidget.AppWidgetManager.getInstance(app)
        @Suppress("UNCHECKED_CAST")
        val provider = Class.forName(receiver.name) as Class<out android.appwidget.AppWidgetProvider>
        val view = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(provider, layout))
        // In a frame of its own, as a home screen holds it: the app's later updates reapply to the
        // view in its parent.
        app.getSystemService(android.view.WindowManager::class.java).addView(
            FrameLayout(app).apply { addView(view) },
            android.view.WindowManager.LayoutParams(android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        )
    }

    /** Lets [ms] pass on the main looper's clock and the real one (timers of java.util run on the latter). */
    private fun waitFor(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 100L)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
        }
    }

    /** The window roots on the screen, the one in front last. */
    fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        // Dialogs and other windows stand above their activity's (a device orders them by type).
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
            .sortedBy { (it.layoutParams as? android.view.WindowManager.LayoutParams)?.type ?: 0 }
    }

    /** The user leaves the app with the home button: the activity in front stops. */
    private fun home() {
        stack.lastOrNull()?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun back() {
        val top = activity ?: error("no activity to go back from")
        if (top is ComponentActivity) top.onBackPressedDispatcher.onBackPressed() else @Suppress("DEPRECATION") top.onBackPressed()
    }

    private fun tap(target: String) {
        // A user reads the screen before tapping: time passes (debounced clicks count from boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        layOutCompose()
        // What the app fills in off the main thread may not be there yet: the user waits for it.
        val shown = seek {
            roots().reversed().firstNotNullOfOrNull { root ->
                findView(root) { shows(it, target) } ?: semanticsNodes(root).firstOrNull { node ->
                    textOf(node).any { it == target } || node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(target) == true
                }
            }
        } ?: error("nothing on the screen shows '$target'")
        if (shown is View) return click(shown)
        var n: SemanticsNode? = shown as SemanticsNode
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: error("'$target' can't be tapped")
    }

    /**
     * What a user does who waits for something to show: [find] looks, and while it finds nothing the
     * app's own threads and the main looper run on, in real time (`wait:100` steps), for [ms] at most
     * (of the clock, which the steps move no faster than real time passes).
     */
    private fun <T : Any> seek(ms: Long = SEEK_MS, find: () -> T?): T? {
        val end = SystemClock.uptimeMillis() + ms
        while (true) {
            find()?.let { return it }
            if (SystemClock.uptimeMillis() > end) return null
            step("wait:100")
        }
    }

    /** Waits as a user does (see [seek]) until [ready] holds, for [ms] at most; fails with the screen's text if it doesn't. */
    fun until(ms: Long = SEEK_MS, ready: AppHost.() -> Boolean): AppHost =
        apply { seek(ms) { ready().takeIf { it } } ?: throw AssertionError("not so after $ms ms; the screen shows:\n" + screenText()) }

    /** As [until], and an interstitial that covers the screen meanwhile (the ad stand-in's box) the user closes. */
    fun untilPastAds(ms: Long, ready: AppHost.() -> Boolean): AppHost = until(ms) {
        if (screenText().lines().contains("Ad")) step("tap:Close")
        ready()
    }

    /** Whether [v] shows [target] as its text, description or id name. */
    private fun shows(v: View, target: String) =
        (v is TextView && v.text?.toString()?.trim() == target) || v.contentDescription?.toString() == target ||
            (v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == target)

    /** A tap on [view]: the nearest clickable view that holds it takes the click. */
    private fun click(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: view).performClick()
    }

    /** A touch (down, then up) at pixel ([x], [y]) of the screen, as screen.png shows it, on the window in front. */
    private fun touch(x: Float, y: Float) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        layOutCompose()
        val root = roots().last()
        val at = IntArray(2).also(root::getLocationOnScreen)
        val down = android.os.SystemClock.uptimeMillis()
        for ((action, time) in listOf(android.view.MotionEvent.ACTION_DOWN to down, android.view.MotionEvent.ACTION_UP to down + 80)) {
            val event = android.view.MotionEvent.obtain(down, time, action, x - at[0], y - at[1], 0)
            event.source = android.view.InputDevice.SOURCE_TOUCHSCREEN
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80))
        }
    }

    /** The user swipes the first pager on the screen on to its next page. */
    private fun swipe() {
        layOutCompose()
        val pager = roots().reversed().flatMap(::semanticsNodes).firstOrNull { it.config.getOrNull(SemanticsActions.PageRight) != null }
            ?: error("nothing on the screen swipes")
        pager.config[SemanticsActions.PageRight].action?.invoke()
        // The page turns in an animation; the step's follow-up lays out the turned pager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun type(text: String) {
        for (root in roots().reversed()) {
            val field = (root.findFocus() as? EditText) ?: findView(root) { it is EditText } as? EditText
            if (field != null) {
                field.setText(text)
                return
            }
            val fields = semanticsNodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            val node = fields.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: fields.firstOrNull()
            if (node != null) {
                node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
                return
            }
        }
        error("no text field on the screen")
    }

    /** The shown views of [root]'s tree, parents before their children. */
    private fun shownViews(root: View): Sequence<View> = sequence {
        if (!root.isShown) return@sequence
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(shownViews(root.getChildAt(i)))
    }

    private fun findView(root: View, match: (View) -> Boolean): View? = shownViews(root).firstOrNull(match)

    private fun semanticsNodes(root: View): List<SemanticsNode> =
        shownViews(root).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.toList()

    private fun textOf(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText))).map { it.text }

    /** The text that the screen shows, views and Compose alike, one line each. */
    fun screenText(): String {
        layOutCompose()
        val lines = roots().asSequence().flatMap(::shownViews).flatMap { v ->
            when (v) {
                is TextView -> listOf(v.text.toString())
                is RootForTest -> v.semanticsOwner.getAllSemanticsNodes(false).flatMap(::textOf)
                else -> emptyList()
            }
        }
        return lines.filter { it.isNotBlank() }.joinToString("\n")
    }

    /** Draws the screen's windows, the one in front last, into a PNG file. */
    fun savePng(file: File): File {
        val size = app.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val at = IntArray(2)
        for (root in roots()) {
            root.getLocationOnScreen(at)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        /** How long the engine takes to load a page. */
        const val PAGE_LOAD_MS = 500L

        /** How long a step that looks for what the screen shows waits for it, at most (of the clock, which moves no faster than real time). */
        const val SEEK_MS = 5_000L

        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

        /** The other user apps on the host's phone (package to label). */
        val USER_APPS = mapOf("com.example.mail" to "Mail", "com.example.music" to "Music", "com.example.shop" to "Shop")

        /** Firebase Analytics' log line for an event that the app logged (origin app) and it recorded. */
        private val LOGGED_EVENT = Regex("""Logging event: origin=app,name=([^,(]+)(?:\([^)]*\))?,params=Bundle\[\{(.*)\}\]""", RegexOption.DOT_MATCHES_ALL)

        /** The system's pickers that [pick] answers. */
        val PICKERS = setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK, android.provider.MediaStore.ACTION_PICK_IMAGES)

        /**
         * What a process start does for androidx.startup: InitializationProvider runs the manifest's
         * initializers. AppInitializer is a per-process singleton, so a test that starts the app
         * again first drops the one an earlier test left behind.
         */
        fun runInitializers() {
            val app: Application = ApplicationProvider.getApplicationContext()
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
            // The initializers that work in the background: waited for (a few seconds at most each),
            // so that a start is the same each time.
            val results = AppInitializer::class.java.getDeclaredField("mInitialized").apply { isAccessible = true }
                .get(AppInitializer.getInstance(app)) as Map<*, *>
            runBlocking { results.values.filterIsInstance<Deferred<*>>().forEach { withTimeoutOrNull(3000) { it.join() } } }
        }

        /** An intent for [activity] (a class name; null: the launcher) with `key=value` extras and data. */
        fun intent(activity: String?, extras: String?, data: String?): Intent? {
            if (activity.isNullOrBlank() && data.isNullOrBlank()) return null
            val app: Application = ApplicationProvider.getApplicationContext()
            val intent = if (activity.isNullOrBlank()) Intent(Intent.ACTION_VIEW) else Intent().setClassName(app, activity)
            if (!data.isNullOrBlank()) intent.data = Uri.parse(data)
            extras.orEmpty().split(',').filter { it.contains('=') }.forEach {
                val key = it.substringBefore('=').trim()
                val value = it.substringAfter('=')
                when {
                    value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                    value == "true" || value == "false" -> intent.putExtra(key, value.toBoolean())
                    else -> intent.putExtra(key, value)
                }
            }
            return intent
        }
    }
}

/** MediaStore's image reader as Android runs it (Robolectric's own returns a blank 100x100 bitmap): the file is decoded. */
@org.robolectric.annotation.Implements(android.provider.MediaStore.Images.Media::class)
class DecodingMediaStoreImages {
    companion object {
        @JvmStatic
        @org.robolectric.annotation.Implementation
        fun getBitmap(resolver: android.content.ContentResolver, uri: Uri): Bitmap? =
            resolver.openInputStream(uri)?.use(android.graphics.BitmapFactory::decodeStream)
    }
}

/**
 * The engine's part of a WebView that Robolectric's lacks (WebView is a renderer). Its frame: the
 * view hands setFrame to the engine, so it is set here as View sets it, and a page's view has its
 * size (the tab's snapshot is drawn from it). Find-in-page: the page's text is what the host
 * renders of it, its title (the URL's host) or the data loaded; the matches of the searched text,
 * counted without case, and the active one are reported to the app's FindListener.
 */
@org.robolectric.annotation.Implements(WebView::class)
class EngineWebView : org.robolectric.shadows.ShadowWebView() {
    @field:org.robolectric.annotation.RealObject
    private lateinit var real: WebView
    private var findListener: WebView.FindListener? = null
    private var matches = 0
    private var active = 0

    @org.robolectric.annotation.Implementation
    protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        val changed = real.left != left || real.top != top || real.right != right || real.bottom != bottom
        mapOf("mLeft" to left, "mTop" to top, "mRight" to right, "mBottom" to bottom)
            .forEach { (field, value) -> org.robolectric.util.ReflectionHelpers.setField(View::class.java, real, field, value) }
        return changed
    }

    /** What the engine renders of the page: a white page with its title (the URL's host). */
    @org.robolectric.annotation.Implementation
    protected fun onDraw(canvas: android.graphics.Canvas) {
        canvas.drawColor(android.graphics.Color.WHITE)
        val title = lastLoadedUrl?.let { Uri.parse(it).host } ?: return
        canvas.drawText(title, 24f, 96f, android.graphics.Paint().apply { textSize = 48f; isAntiAlias = true })
    }

    @org.robolectric.annotation.Implementation
    fun setFindListener(listener: WebView.FindListener?) { findListener = listener }

    @org.robolectric.annotation.Implementation
    fun findAllAsync(find: String) {
        val page = (lastLoadData?.data ?: lastLoadDataWithBaseURL?.data ?: lastLoadedUrl?.let { Uri.parse(it).host }).orEmpty()
        matches = if (find.isEmpty()) 0 else Regex(Regex.escape(find), RegexOption.IGNORE_CASE).findAll(page).count()
        active = 0
        report()
    }

    @org.robolectric.annotation.Implementation
    fun findNext(forward: Boolean) {
        if (matches > 0) active = (active + (if (forward) 1 else matches - 1)) % matches
        report()
    }

    @org.robolectric.annotation.Implementation
    fun clearMatches() { matches = 0; active = 0 }

    private fun report() {
        val (ordinal, count) = active to matches
        android.os.Handler(Looper.getMainLooper()).post { findListener?.onFindResultReceived(ordinal, count, true) }
    }
}
