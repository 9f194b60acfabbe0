/*
 * Builds SimpleAlertDialog on a Robolectric activity and reads its views from the dialog window.
 * It checks the default button labels, checks that the right button runs its callback before
 * closing the dialog, and checks that the message view is hidden unless a message is given.
 */
package com.ixvodor.base

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ixvodor.base.common.SimpleAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.R as AppCompatR

@RunWith(RobolectricTestRunner::class)
class SimpleAlertDialogTest {
    @Test
    fun buttonsRunTheirCallbackThenCloseAndAnEmptyMessageStaysGone() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(AppCompatR.style.Theme_AppCompat_Light)
        var pressed = ""
        // Only the title and the right callback are passed, so the button labels and the message
        // use their defaults, which are checked below.
        val dialog = SimpleAlertDialog(activity, "Clear all?", rightPress = { pressed += "right" }).get
        val root = dialog.window!!.decorView
        assertEquals(View.GONE, root.findViewById<TextView>(R.id.message).visibility)
        assertEquals("Back", root.findViewById<TextView>(R.id.left_btn).text)
        // The click should run the callback once and then dismiss the dialog.
        root.findViewById<TextView>(R.id.right_btn).apply { assertEquals("Continue", text) }.performClick()
        assertEquals("right", pressed)
        assertFalse(dialog.isShowing)

        // A second dialog, this time given a message, should show that message text.
        val second = SimpleAlertDialog(activity, "t", messageLabel = "details").get
        val message = second.window!!.decorView.findViewById<TextView>(R.id.message)
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("details", message.text)
    }
}
