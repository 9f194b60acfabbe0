/*
 * Checks the base module's extension helpers under Robolectric at xhdpi. It covers dp conversion
 * in each of its forms, spans added through a spannable builder, a file's size in MB, a counter,
 * an MD5 digest and the language and country string. Each test calls the helpers directly and
 * compares the results with fixed values.
 */
package com.ixvodor.base

import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.ixvodor.base.ext.MB
import com.ixvodor.base.ext.absoluteSize
import com.ixvodor.base.ext.dp
import com.ixvodor.base.ext.foregroundColor
import com.ixvodor.base.ext.getDp
import com.ixvodor.base.ext.reCode
import com.ixvodor.base.ext.toSpannableBuilder
import com.ixvodor.base.utils.getLanguageAndCCode
import com.ixvodor.base.utils.getMd5
import org.junit.Assert.assertEquals
import com.przeglax.browser.AppHost
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class BaseExtTest {
    @Before
    fun start() = AppHost.runInitializers()

    @Test
    fun dpConvertsByDensityInEveryForm() {
        assertEquals(16, 8.dp)
        assertEquals(16, getDp(8))
        assertEquals(16, 8.getDp())
        // The Double form keeps the fraction, so it is compared within 1e-9 rather than exactly.
        assertEquals(3.3, 1.65.getDp(), 1e-9)
    }

    @Test
    fun spansCoverOnlyTheAppendedText() {
        // "a " takes indexes 0–1, "green" 2–6, "big" 7–9 and "tail" 10–13. Each span should cover
        // only the text it was added with.
        val text = "a ".toSpannableBuilder().foregroundColor("green", R.color.col_4acc60).absoluteSize("big", 15.7f).append("tail")
        val color = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // The span runs from 2 to 7 with an exclusive end, which is exactly "green".
        assertEquals(2, text.getSpanStart(color))
        assertEquals(7, text.getSpanEnd(color))
        assertEquals(0xFF4ACC60.toInt(), color.foregroundColor)
        val size = text.getSpans(0, text.length, AbsoluteSizeSpan::class.java).single()
        // The span stores an Int, so 15.7f comes out as 15, not 16.
        assertEquals(15, size.size)
        // The span ends at 10, where "tail" begins, so text appended later gets no size span.
        assertEquals(10, text.getSpanEnd(size))
    }

    @Test
    fun sizesCodesAndDigests() {
        // 1,572,864 bytes is 1.5 × 1024 × 1024, so MB must divide by 1024² to give 1.5.
        val file = File.createTempFile("size", ".bin").apply { writeBytes(ByteArray(1_572_864)); deleteOnExit() }
        assertEquals(1.5f, file.MB)
        // Each read of reCode should return the previous value plus one.
        val first = reCode
        assertEquals(first + 1, reCode)
        assertEquals("900150983cd24fb0d6963f7d28e17f72", "abc".getMd5())
        val locale = Locale.getDefault()
        // The process-wide default locale is replaced so that the expected result is fixed, then
        // restored for later tests.
        Locale.setDefault(Locale("pt", "BR"))
        assertEquals("pt_BR", getLanguageAndCCode())
        Locale.setDefault(locale)
    }
}
