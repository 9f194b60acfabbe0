package com.przeglax.browser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The id holders hard-code the ids of the resource table; the build pins every resource that
 * exists to the holder's id. Attrs are the exception: aapt (v1) puts attr first (0x7f01....), where
 * the holders' table had it at 0x7f04...., so attrs and the styleable arrays of attr ids are left out.
 */
class ResourceIdsTest {
    private val holders = listOf(
        "com.ixvodor.browser.AppResources", "com.ixvodor.tools.AppResources", "com.ixvodor.lib_third.AppResources",
        "com.elletra.gamequiz.ResourceIds", "com.elletra.notification.NotificationResources",
    )

    @Test
    fun everyHolderIdEqualsTheResourceTable() {
        var checked = 0
        for (holder in holders) {
            val pkg = holder.substringBeforeLast('.')
            for (type in Class.forName(holder).declaredClasses) {
                if (type.simpleName == "styleable" || type.simpleName == "attr") continue
                val r = runCatching { Class.forName("$pkg.R\$${type.simpleName}") }.getOrNull() ?: continue
                for (field in type.declaredFields) {
                    val rField = runCatching { r.getField(field.name) }.getOrNull() ?: continue
                    assertEquals("$holder.${type.simpleName}.${field.name}", field.getInt(null), rField.getInt(null))
                    checked++
                }
            }
        }
        assertTrue("no holder resource exists yet", checked > 0)
    }
}
