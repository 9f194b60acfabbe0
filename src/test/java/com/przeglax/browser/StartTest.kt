package com.przeglax.browser

import android.content.Intent
import com.ixvodor.base.common.LoadingOverlay
import com.ixvodor.base.dialog.TransFullScreenActivityDialog
import com.ixvodor.base.ext.sendBroadcastExt
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class StartTest {
    @Test
    fun startShowsTheLoadingDialogUntilItsKeyIsBroadcast() {
        val host = AppHost().start(AppHost.intent(TransFullScreenActivityDialog::class.java.name, "uniqueKey=7", null))
        val dialog = host.activity as TransFullScreenActivityDialog
        assertTrue(dialog.body is LoadingOverlay)
        assertTrue(host.savePng(File("target/start/test.png")).length() > 0)

        dialog.sendBroadcastExt(Intent("close_dialog_action").putExtra("uniqueKey", 8))
        host.step("wait:10")
        assertFalse(dialog.isFinishing)
        dialog.sendBroadcastExt(Intent("close_dialog_action").putExtra("uniqueKey", 7))
        host.step("wait:10")
        assertTrue(dialog.isFinishing)
    }
}
