package com.przeglax.browser

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: `./start.sh [ACTIVITY] [STEP ...]`, which runs this class alone with
 * the system properties start.activity, start.extras (`key=value,...`), start.data (a URI) and
 * start.steps (`|`-separated). It prints the screen after the start and after each step, and
 * writes target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val host = AppHost().start(
            AppHost.intent(System.getProperty("start.activity"), System.getProperty("start.extras"), System.getProperty("start.data"))
        )
        println("== started ${host.activity?.javaClass?.name ?: "no activity: the app has closed"}\n${host.screenText()}\n${host.notifications()}\n${host.events()}")
        System.getProperty("start.steps").orEmpty().split('|').filter { it.isNotBlank() }.forEach {
            host.step(it)
            println("== after '$it': ${host.activity?.javaClass?.name ?: "no activity: the app has closed"}\n${host.screenText()}\n${host.notifications()}\n${host.events()}")
        }
        println("== png: " + host.savePng(File("target/start/screen.png")).absolutePath)
    }
}
