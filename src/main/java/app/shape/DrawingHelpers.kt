/*
 * Stateless inline helpers for path segments placed relative to rectangle centers, copying line
 * and fill between shapes, tinting colors, and appending to maps and buffers. Thin wrappers also
 * pass one array element to a lambda. Each call changes only the path, shape, map or buffer it is
 * given.
 */
package app.shape

import android.graphics.Path
import android.graphics.Rect
import android.widget.LinearLayout
import android.widget.Space
import androidx.camera.camera2.internal.y_2
import androidx.compose.ui.graphics.Color
import com.prilaria.render.office.common.autoshape.ExtendPath
import com.prilaria.render.office.common.bg.BackgroundAndFill
import com.prilaria.render.office.common.shape.AutoShape
import com.prilaria.render.office.ss.util.ColorUtil
import org.apache.poi.util.HexDump

/** 把 src 的前景色按 tint 调整后写入 mergeShape。 */
inline fun copyTintedForeground(src: BackgroundAndFill, colorUtil: ColorUtil, tint: kotlin.Double, mergeShape: BackgroundAndFill) {
    mergeShape.setForegroundColor(colorUtil.getColorWithTint(src.getForegroundColor(), tint))
}

/** lineToCenterY：连直线到 (x, 矩形垂直中心 + screenGap)。 */
inline fun lineToCenterY(rec: Rect, screenGap: Float, path: Path, x: Float) {
    // Android's y axis points down, so a positive screenGap moves the point below the center; a
    // rect spanning y 10..30 with gap 5 ends at y 25.
    path.lineTo(x, (rec.exactCenterY() + screenGap))
}

inline fun applyPathAndLine(shape: ExtendPath, path: Path, autoShape: AutoShape) {
    shape.setPath(path)
    shape.setLine(autoShape.getLine())
}

inline fun copyLineAndFill(autoShape: AutoShape, shape: ExtendPath) {
    // The fill comes from the line's own backgroundAndFill, not from autoShape's fill, so shape is
    // filled with the line's fill settings.
    shape.setLine(autoShape.getLine())
    shape.setBackgroundAndFill(autoShape.getLine().backgroundAndFill)
}

/** 写入一对键值，并把 index 转成字符串写在 indexKey 下。 */
@Suppress("NOTHING_TO_INLINE")
inline fun putEntries(map: MutableMap<String, String>, type: String, id: String, index: Int, indexKey: String) {
    // If type equals indexKey, the second put overwrites the id with the index string.
    map.put(type, id)
    map.put(indexKey, index.toString())
}

@Suppress("NOTHING_TO_INLINE")
inline fun isNotNull(value: Any?): Boolean {
    return value != null
}

/** 在 y_2.p(5) 的取值中查找 l() 等于 value 的项，找不到返回 0。 */
@Suppress("NOTHING_TO_INLINE")
inline fun findByValue(value: Int): Int {
    // Returns the first match in iteration order; because 0 also means not found, a missing value
    // looks the same as a match on a candidate equal to 0.
    for (candidate in y_2.p(5)) {
        if (y_2.l(candidate) == value) {
            return candidate
        }
    }
    return 0
}

/** toFormatCode：序号（1..15）→ & 格式码，其他值抛出 NullPointerException。 */
inline fun toFormatCode(code: Int): String = when (code) {
    // For example, 5 gives &P, while 0 or 16 throw.
    1 -> "&A"
    2 -> "&D"
    3 -> "&F"
    4 -> "&Z"
    5 -> "&P"
    6 -> "&T"
    7 -> "&N"
    8 -> "&G"
    9 -> "&B"
    10 -> "&I"
    11 -> "&S"
    12 -> "&Y"
    13 -> "&X"
    14 -> "&U"
    15 -> "&E"
    else -> throw NullPointerException()
}

/** 返回 cx * centerX + delta。 */
@Suppress("NOTHING_TO_INLINE")
inline fun multiplyAdd(cx: Float, centerX: Float, delta: Float): Float = (cx * centerX) + delta

/** lineToAndCenterX：连直线到 (ox, oy - valueOf)，并返回 recf 的水平中心 X。 */
@Suppress("NOTHING_TO_INLINE")
inline fun lineToAndCenterX(oy: Float, valueOf: Float, path: Path, ox: Float, recf: Rect): Int {
    // A positive valueOf moves the point up on screen; the returned center is Rect.centerX, which
    // floors, so left 0 and right 5 give 2.
    path.lineTo(ox, (oy - valueOf))
    return recf.centerX()
}

/**
 * Adds the inclusive last bound, so 3.addRangeEnd(2..7) is 10; an empty range such as 5..2 still
 * contributes its last value of 2.
 */
inline fun Int.addRangeEnd(subRange: IntRange): Int = (subRange.last + this)

/** 把颜色的哈希加上当前值，再乘以 prime。 */
@Suppress("NOTHING_TO_INLINE")
inline fun Int.hashCombine(color: Color, prime: Int): Int =
    (this + color.hashCode()) * prime

/** 返回字符序列的长度。 */
@Suppress("NOTHING_TO_INLINE")
inline fun surfaceOpaque(vertical: CharSequence, dimension: String, it: (Char) -> CharSequence, separator: String): Int = vertical.length

/** float 乘系数后四舍五入为 int。 */
@Suppress("NOTHING_TO_INLINE")
inline fun Float.scaleRounded(mixFloat: Float): Int = Math.round(this * mixFloat)

/** UInt 的原始值加上 delta。 */
@Suppress("NOTHING_TO_INLINE")
inline fun addUInt(value: UInt, delta: Int): UInt = (value.toInt() + delta).toUInt()

/** 创建填充并设置填充类型。 */
@Suppress("NOTHING_TO_INLINE")
inline fun createFill(mColor: Byte): BackgroundAndFill =
    BackgroundAndFill().apply { setFillType(mColor) }

/** 取 index 处的字符交给 append 处理，返回其结果。 */
inline fun CharSequence.mapCharAt(index: Int, append: (Char) -> CharSequence): CharSequence =
    append(get(index))

/**
 * An out-of-range index throws before lineno runs.
 */
inline fun UByteArray.mapByteAt(index: Int, lineno: (UByte) -> Int): Int = lineno(get(index))

inline fun UIntArray.mapIntAt(index: Int, elem: (UInt) -> Int): Int = elem(get(index))

inline fun ULongArray.mapLongAt(index: Int, elem: (ULong) -> Int): Int = elem(get(index))

inline fun UShortArray.mapShortAt(index: Int, elem: (UShort) -> Int): Int = elem(get(index))

/** appendBoth：依次追加两段字符串，并返回缓冲区当前内容。 */
inline fun StringBuffer.appendBoth(performanceMode: String, firstString: String): String =
    append(performanceMode).append(firstString).toString()

/** 前缀 + okio 路径。 */
@Suppress("NOTHING_TO_INLINE")
inline fun okio.Path.concatPath(domain: String): String = domain + toString()

/**
 * Always stores a new list under key, replacing any existing value, and returns that same list so
 * callers can fill it in place.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun MutableMap<Any?, Any?>.putNewList(key: Any?): ArrayList<Any?> =
    ArrayList<Any?>().also { this[key] = it }

/** 返回集合的迭代器。 */
@Suppress("NOTHING_TO_INLINE")
inline fun processKotlinCallback(forEach: Iterable<*>, concat: String, transform: Function1<*, *>, name: String): Iterator<Any?> = forEach.iterator()

/** 返回序列的迭代器。 */
@Suppress("NOTHING_TO_INLINE")
inline fun callingAtLeast(forEach: Sequence<*>, keep: String, transform: Function1<*, *>, name: String): Iterator<Any?> = forEach.iterator()

/** 调用 noImpl()，总是抛出异常。 */
@Suppress("NOTHING_TO_INLINE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
inline fun topReachAudioCallback(): Nothing =
    kotlinx.coroutines.flow.noImpl()

/**
 * Builds new LayoutParams on each call; adding a space that already has a parent throws
 * IllegalStateException.
 */
inline fun addSpacer(width: Int, height: Int, weight: Float, container: sg.bigo.ads.ad.interstitial.e.b.a_2, space: Space) {
    // 使用 addView 将 Space 添加为容器的子视图
    container.addView(space, LinearLayout.LayoutParams(width, height, weight))
}

inline fun StringBuilder.appendAndLog(firstCode: Int, secondCode: Int, resp_length: String, TAG: String) {
    // 追加内容后，连同 TAG 与拼接结果一起交给 a_2.a
    append(resp_length)
    // toString runs after the append, so the passed text includes resp_length and anything already
    // in the builder.
    sg.bigo.ads.common.t.a_2.a(firstCode, secondCode, TAG, toString())
}

inline fun StringBuffer.appendShortHex(value: Int, suffix: String) {
    // The suffix follows the hex text with no separator.
    append(HexDump.shortToHex(value))
    append(suffix)
}
