package com.przeglax.browser

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The host's part of starting the app, as Android would under Robolectric: the Application (made by
 * Robolectric from the manifest), then androidx.startup's InitializationProvider, then an activity;
 * it follows the activities that the app starts and finishes, runs the main looper, and runs a list
 * of user steps. [screenText] and [savePng] show what is on the screen.
 */
class AppHost {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val stack = ArrayList<ActivityController<out Activity>>()

    /** The activity in front; null once the app has finished them all. */
    val activity: Activity? get() = stack.lastOrNull()?.get()

    /** Boots the app and launches [intent]; a null intent launches the manifest's launcher activity. */
    fun start(intent: Intent?): AppHost {
        runInitializers()
        // The system settings that every phone has and Robolectric's system lacks.
        mapOf(Settings.System.SCREEN_BRIGHTNESS to 128, Settings.System.SCREEN_OFF_TIMEOUT to 60_000, Settings.System.ACCELEROMETER_ROTATION to 1)
            .forEach { (key, value) -> if (Settings.System.getString(app.contentResolver, key) == null) Settings.System.putInt(app.contentResolver, key, value) }
        idle()
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity: name one")
        launch(launch)
        follow()
        return this
    }

    /** Runs one step: `tap:TEXT_OR_ID`, `type:TEXT`, `back` or `wait:MILLISECONDS`. */
    fun step(step: String): AppHost {
        val verb = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "")
        when (verb) {
            "tap" -> tap(arg)
            "type" -> type(arg)
            "back" -> back()
            "wait" -> waitFor(arg.trim().toLong())
            else -> error("unknown step '$step' (tap:, type:, back, wait:)")
        }
        follow()
        return this
    }

    private fun launch(intent: Intent) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("no activity answers $intent")
        stack.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Lets the looper run, then starts what the app started and drops what it finished. */
    private fun follow() {
        repeat(20) {
            idle()
            val started = shadowOf(app).nextStartedActivity
            if (started != null) {
                launch(started)
                return@repeat
            }
            val top = stack.lastOrNull() ?: return
            if (!top.get().isFinishing) return
            stack.removeAt(stack.size - 1)
            top.pause().stop().destroy()
            stack.lastOrNull()?.restart()?.resume() ?: return
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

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
        return global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
    }

    private fun back() {
        val top = activity ?: error("no activity to go back from")
        if (top is ComponentActivity) top.onBackPressedDispatcher.onBackPressed() else @Suppress("DEPRECATION") top.onBackPressed()
    }

    private fun tap(target: String) {
        for (root in roots().reversed()) {
            val view = findView(root) { v ->
                (v is TextView && v.text?.toString()?.trim() == target) || v.contentDescription?.toString() == target ||
                    (v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == target)
            }
            if (view != null) {
                var v: View? = view
                while (v != null && !v.isClickable) v = v.parent as? View
                (v ?: view).performClick()
                return
            }
            for (node in semanticsNodes(root)) {
                if (textOf(node).any { it == target } || node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(target) == true) {
                    var n: SemanticsNode? = node
                    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                    n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: error("'$target' can't be tapped")
                    return
                }
            }
        }
        error("nothing on the screen shows '$target'")
    }

    private fun type(text: String) {
        for (root in roots().reversed()) {
            val field = (root.findFocus() as? EditText) ?: findView(root) { it is EditText } as? EditText
            if (field != null) {
                field.setText(text)
                return
            }
            val node = semanticsNodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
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
        /**
         * What a process start does for androidx.startup: InitializationProvider runs the manifest's
         * initializers. AppInitializer is a per-process singleton, so a test that starts the app
         * again first drops the one an earlier test left behind.
         */
        fun runInitializers() {
            val app: Application = ApplicationProvider.getApplicationContext()
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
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
