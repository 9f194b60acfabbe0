/*
 * Exposes one held object through many library callback interfaces, so a single class can act as a
 * camera config, stream reader, content-info builder, snackbar insets listener, menu hover
 * listener, object pool, JSON encoder, settings fetcher and more. The constructor sets an integer
 * kind and a target, and most methods cast target to the type they expect, so calling a method
 * that does not match the instance's kind fails with a ClassCastException. Kind only selects
 * behaviour in k, onApplyWindowInsets and toString; elsewhere the cast alone decides. The
 * companion holds reflection lookups that every instance shares.
 */
package app.config

import transport.TransportGraph
import text.Substrings
import compat.ContentInfoBuilders
import encoding.JsonWriterContext

import android.content.ClipData
import android.content.Context
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.camera.camera2.internal.compat.z_2
import androidx.camera.camera2.internal.y_2
import androidx.camera.core.ImageCapture
import androidx.camera.core.imagecapture.ImageCaptureControl
import androidx.camera.core.impl.CameraConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.Identifier
import androidx.camera.core.impl.L_2
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.SessionProcessor
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.s_2
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.g_2
import androidx.transition.v_2

import com.bumptech.glide.load.engine.cache.h_2
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.prilaria.render.office.fc.hssf.formula.eval.ValueEval
import com.prilaria.render.office.fc.hssf.formula.function.LookupUtils.ValueVector
import com.prilaria.render.office.fc.hssf.record.BiffHeaderInput
import com.prilaria.render.office.fc.hssf.record.RecordInputStream
import com.prilaria.render.office.fc.ss.format.CellElapsedFormatter
import com.prilaria.render.office.fc.ss.format.CellFormatPart
import com.prilaria.render.office.fc.ss.format.FormatPartHandler
import com.prilaria.render.office.fc.util.LittleEndianInput
import com.prilaria.render.office.java.awt.Shape
import com.prilaria.render.office.java.awt.Stroke
import com.prilaria.render.office.java.awt.geom.AffineTransform
import com.prilaria.render.office.thirdpart.emf.EMFRenderer
import com.prilaria.render.office.thirdpart.emf.data.BasicStroke
import com.prilaria.render.office.thirdpart.emf.data.CreateDIBPatternBrushPt
import com.prilaria.render.office.thirdpart.emf.data.GDIObject
import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory
import com.google.android.datatransport.runtime.TransportRuntime_Factory
import com.google.android.datatransport.runtime.backends.CreationContextFactory_Factory
import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory
import com.google.android.datatransport.runtime.dagger.internal.DoubleCheck
import com.google.android.datatransport.runtime.dagger.internal.InstanceFactory
import com.google.android.datatransport.runtime.dagger.internal.Preconditions
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory
import com.google.android.datatransport.runtime.scheduling.SchedulingConfigModule_ConfigFactory
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_DbNameFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore_Factory
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory
import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory
import com.google.android.datatransport.runtime.time.TimeModule_UptimeClockFactory
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.animation.TransformationCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.common.base.G0_2
import com.google.common.base.I0_2
import com.google.common.base.Splitter
import com.google.common.base.f0_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.u_2
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.network.HttpGetRequest
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsController
import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder

import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.Future
import java.util.regex.Matcher

import javax.inject.Provider

import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sign

import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps a [target] object and implements many callback interfaces on top of it;
 * [kind] selects the behaviour where several uses share one method.
 */
class TypedWrapper private constructor(@JvmField val kind: Int, @JvmField var target: Any?) : SuccessContinuation<Void?, Void?>, DataEncoder, MenuItemHoverListener, z_2,
    ImageCaptureControl, CameraConfig, androidx.compose.foundation.gestures.snapping.b_2,
    androidx.core.view.e_2, g_2, v_2, h_2, com.bumptech.glide.load.resource.bitmap.b_2,
    com.bumptech.glide.request.transition.b_2, ValueVector, BiffHeaderInput, FormatPartHandler, Stroke, GDIObject,
    OnApplyWindowInsetsListener, TransformationCallback<View>, I0_2, u_2 {

    /**
     * Builds the event transport object graph from target, which must be a Context, and fills each
     * provider field on a fresh TransportGraph. Providers are created before the ones that depend
     * on them, so this order cannot be rearranged freely.
     */
    fun createTransportComponent(): TransportGraph {
        Preconditions.checkBuilderRequirement(target as Context, Context::class.java)
        val context = (target as Context)
        val component = TransportGraph()
        // DoubleCheck.provider caches the first instance it produces, so the executor, backend
        // registry, package name, event store and transport runtime are each created once per
        // graph; the unwrapped factories return a new object on every get.
        component.executor = DoubleCheck.provider(ExecutionModule_ExecutorFactory.create())
        val contextFactory = InstanceFactory.create(context)
        component.applicationContext = contextFactory
        val creationContextFactory = CreationContextFactory_Factory.create(
            contextFactory, TimeModule_EventClockFactory.create(), TimeModule_UptimeClockFactory.create()
        )
        component.backendRegistry = DoubleCheck.provider(MetadataBackendRegistry_Factory.create(component.applicationContext, creationContextFactory))
        component.schemaManager = SchemaManager_Factory.create(
            component.applicationContext,
            EventStoreModule_DbNameFactory.create(),
            EventStoreModule_SchemaVersionFactory.create()
        )
        component.packageName = DoubleCheck.provider(EventStoreModule_PackageNameFactory.create(component.applicationContext))
        // The event store is shared through one cached provider, and the scheduler, uploader and
        // work initializer below all receive that same provider.
        component.eventStore = DoubleCheck.provider(
            SQLiteEventStore_Factory.create(
                TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create(),
                EventStoreModule_StoreConfigFactory.create(),
                component.schemaManager as Provider<*>?,
                component.packageName as Provider<*>?
            )
        )
        val schedulingConfig = SchedulingConfigModule_ConfigFactory.create(
            TimeModule_EventClockFactory.create()
        )
        val workScheduler = SchedulingModule_WorkSchedulerFactory.create(
            component.applicationContext,
            component.eventStore as Provider<*>?,
            schedulingConfig,
            TimeModule_UptimeClockFactory.create()
        )
        component.workScheduler = workScheduler
        // The work scheduler built above is passed straight in, and the event store provider is
        // given for two parameters, so both uses resolve to the same cached store.
        val scheduler = DefaultScheduler_Factory.create(
            component.executor as Provider<*>?, component.backendRegistry as Provider<*>?, workScheduler,
            component.eventStore as Provider<*>?, component.eventStore as Provider<*>?
        )
        component.scheduler = scheduler
        val uploader = Uploader_Factory.create(
            component.applicationContext,
            component.backendRegistry as Provider<*>?,
            component.eventStore as Provider<*>?,
            component.workScheduler,
            component.executor,
            component.eventStore as Provider<*>?,
            TimeModule_EventClockFactory.create(),
            TimeModule_UptimeClockFactory.create(),
            component.eventStore
        )
        component.uploader = uploader
        val workInitializer = WorkInitializer_Factory.create(
            component.executor,
            component.eventStore as Provider<*>?,
            component.workScheduler,
            component.eventStore as Provider<*>?
        )
        component.workInitializer = workInitializer
        // Wires scheduler, uploader and work initializer into the runtime last, because all three
        // must already exist; the runtime provider is cached like the store.
        component.transportRuntime = DoubleCheck.provider(
            TransportRuntime_Factory.create(
                TimeModule_EventClockFactory.create(),
                TimeModule_UptimeClockFactory.create(), scheduler as Provider<*>, uploader as Provider<*>, workInitializer as Provider<*>
            )
        )
        return component
    }

    override fun a(): Uri? = (target as ContentInfo).linkUri
    override fun available(): Int = (target as LittleEndianInput).available()
    /**
     * Converts one part of a cell elapsed-time format into format-string text, records time specs
     * on the target CellElapsedFormatter and returns the text, or null for parts that produce no
     * output. s must be non-empty, since s[0] is read at once.
     */
    override fun formatPart(s: String, sb: StringBuffer): String? {
        // The current length of sb is where this part's output will begin, and it is stored with
        // each spec so the formatter knows where to insert the value.
        val start = sb.length
        // A quoted part loses its first and last characters, a starred part longer than one
        // character is expanded, and a backslash part drops the backslash. These, together with
        // any unmatched part, reach the percent replacement at the end; the other branches return
        // before it.
        val part = when (s[0]) {
            '\n' -> return "%n"
            '"' -> Substrings.strip(1, 1, s)
            '*' -> if (s.length > 1) CellFormatPart.expandChar(s) else s
            '0' -> {
                // A '0', 'h', 'm' or 's' part is lowercased and registered with its first
                // character, the start offset and its full length; for example, "HH" becomes "hh",
                // with spec character 'h' and length 2.
                return s.lowercase(Locale.getDefault()).also {
                    CellElapsedFormatter.assignSpec(target as CellElapsedFormatter, it.first(), start, it.length)
                }
            }
            '_' -> return null
            'h', 'm', 's' -> {
                return s.lowercase(Locale.getDefault()).also {
                    CellElapsedFormatter.assignSpec(target as CellElapsedFormatter, it.first(), start, it.length)
                }
            }
            '[' -> if (s.length < 3) s else {
                // Only one bracketed elapsed part is allowed per format, so a second one throws
                // instead of replacing the first.
                if (CellElapsedFormatter.getTopmost(target as CellElapsedFormatter) != null) {
                    throw IllegalArgumentException("Duplicate '[' times in format")
                }
                // For "[hh]" the lowercase text has length 4, the spec gets character 'h' and
                // length 4 - 2 = 2, it becomes the topmost spec, and "hh" is returned without its
                // brackets.
                val lowercaseS = s.lowercase(Locale.getDefault())
                val l = lowercaseS.length
                CellElapsedFormatter.setTopmost(
                    target as CellElapsedFormatter,
                    CellElapsedFormatter.assignSpec(target as CellElapsedFormatter, lowercaseS[1], start, l - 2)
                )
                return lowercaseS.substring(1, l - 1)
            }
            '\\' -> s.substring(1)
            else -> s
        }
        // Every match of the formatter's percent pattern in the passed-through text is replaced by
        // "%%".
        return CellElapsedFormatter.percentPattern().matcher(part).replaceAll("%%")
    }

    /**
     * Builds the platform ContentInfo and wraps it through the ContentInfo constructor, so the
     * result has kind 10.
     */
    override fun build(): ContentInfoCompat =
        ContentInfoCompat(TypedWrapper((target as ContentInfo.Builder).build()))

    override fun c(i: Int): Array<Size> = (target as StreamConfigurationMap).getOutputSizes(i)
    /**
     * Passing false lets a task that is already running finish instead of interrupting it.
     */
    override fun cancel() {
        (target as Future<*>).cancel(false)
    }

    override fun containsOption(option: Config.Option<*>): Boolean = L_2.a(this, option)
    /**
     * Shrinks the shape by the line width and moves it inward by half of it, so the stroke drawn
     * around it stays inside the original bounds; a null shape gives null.
     */
    override fun createStrokedShape(shape: Shape?): Shape? {
        if (shape == null) {
            return null
        }
        val bounds = shape.bounds2D

        val stroke = (target as BasicStroke)
        val lineWidth = stroke.lineWidth
        val tof = AffineTransform()
        // A dimension of zero is not scaled, which avoids dividing by zero for flat shapes.
        if (bounds.width > 0) {
            tof.scale((bounds.width - lineWidth) / bounds.width, 1.0)
        }
        if (bounds.height > 0) {
            tof.scale(1.0, (bounds.height - lineWidth) / bounds.height)
        }
        val result = tof.createTransformedShape(shape)
        val resultBounds = result.bounds2D

        // Scaling works about the origin, so a shape that does not start at zero moves; these
        // offsets return it to its old corner. For bounds x=10, width 100 and line width 10, the
        // scaled x is 9, so dx = 10 - 9 + 5 = 6 and the new span is 15 to 105.
        var dx = bounds.x - resultBounds.x
        var dy = bounds.y - resultBounds.y
        dx += lineWidth / 2f
        dy += lineWidth / 2f

        val translate = AffineTransform.getTranslateInstance(dx, dy)
        val shapeResult = translate.createTransformedShape(result)
        // A stroke of width 10 around the inset outline reaches 5 units to each side, which for
        // the example gives 10 to 110, the original extent.
        return stroke.createStrokedShape(shapeResult)
    }
    override fun getUseCaseCombinationRequiredRule(): Int = s_2.c(this)
    override fun getUseCaseConfigFactory(): UseCaseConfigFactory? = s_2.d(this)
    override fun d(uri: Uri?) {
        androidx.core.view.d_2.v(target as ContentInfo.Builder, uri)
    }

    override fun e(splitter: Splitter, sequence: CharSequence): Iterator<String> {
        val compiledPattern = (target as f0_2)
        // Each iterator gets a new matcher over sequence, wrapped as kind 26, so iterators do not
        // share matching state.
        val matcherWrapper = TypedWrapper(compiledPattern.n.matcher(sequence))
        return G0_2(splitter, sequence, matcherWrapper)
    }

    @Throws(IOException::class)
    override fun encode(o: Any?, writer: Writer) {
        // Copies the builder's encoders, fallback and null-handling setting into a fresh writer
        // context, so each call encodes on its own.
        val encoderBuilder = (target as JsonDataEncoderBuilder)
        val encoderContext = JsonWriterContext(
            writer,
            encoderBuilder.objectEncoders, encoderBuilder.valueEncoders,
            encoderBuilder.fallbackEncoder, encoderBuilder.ignoreNullValues
        )
        // finish must follow the write to close any open JSON structure, and the flush pushes the
        // buffered text into writer before returning.
        encoderContext.write(o, false)
        encoderContext.finish()
        encoderContext.output.flush()
    }

    override fun f(clip: ClipData?) {
        androidx.core.view.d_2.u(target as ContentInfo.Builder, clip)
    }

    override fun findOptions(id: String, matcher: Config.OptionMatcher) {
        L_2.b(this, id, matcher)
    }

    override fun g(): ContentInfo = (target as ContentInfo)
    override fun getClip(): ClipData? = (target as ContentInfo).clip
    override fun getCompatibilityId(): Identifier = target as Identifier
    override fun getConfig(): Config? = OptionsBundle.emptyBundle()
    override fun getExtras(): Bundle? = (target as ContentInfo).extras
    override fun getFlags(): Int = (target as ContentInfo).flags
    /**
     * Target acts as a vector of exactly one value, matching getSize, so index 0 is the only valid
     * position and any other index throws.
     */
    override fun getItem(index: Int): ValueEval? {
        if (index != 0) {
            throw RuntimeException(
                y_2.c(
                    index,
                    "Invalid index (",
                    ") only zero is allowed"
                )
            )
        }
        return target as ValueEval
    }

    override fun getOptionPriority(option: Config.Option<*>): Config.OptionPriority =
        L_2.c(this, option)

    override fun getPriorities(option: Config.Option<*>): Set<Config.OptionPriority> =
        L_2.d(this, option)

    override fun getSessionProcessor(): SessionProcessor = s_2.a(this)
    override fun getSize(): Int = 1
    override fun getSource(): Int = (target as ContentInfo).source
    override fun h(flags: Int) {
        androidx.core.view.d_2.t(target as ContentInfo.Builder, flags)
    }

    override fun i(source: Int) {
        ContentInfoBuilders.setSource(target as ContentInfo.Builder, source)
    }

    override fun isCancelled(): Boolean = (target as Future<*>).isCancelled

    /**
     * Reads two unsigned bytes with the first as the high byte, since Kotlin evaluates the left
     * call first: bytes 0x12 then 0x34 give 0x1234, which is 4660.
     */
    @Throws(IOException::class)
    override fun j(): Int = (n().toInt() shl 8) or n().toInt()

    /**
     * Runs one snap fling step and returns whatever the chosen animation returns through the
     * continuation. Kind 7 uses target as a decay spec; every other kind uses it as a target-based
     * animation spec.
     */
    override fun k(
        scrollScope: ScrollScope, initialVelocity: Float, maxVelocity: Float,
        onAnimationStep: (Float) -> Unit,
        block: Continuation<Any?>
    ): Any? {
        if ((kind != 7)) {
            // The first argument takes the size of initialVelocity and the sign of maxVelocity:
            // initialVelocity -300 with maxVelocity 2 gives 300 * 1 = 300.
            val absInitialVelocity = abs(initialVelocity)
            return SnapFlingBehaviorKt.animateWithTarget(
                scrollScope, absInitialVelocity * sign(maxVelocity), initialVelocity,
                AnimationState(initialValue = 0f, initialVelocity = maxVelocity),
                target as AnimationSpec<Float>, onAnimationStep, block
            )
        }
        // Both branches start the animation state at 0 with maxVelocity as its velocity.
        return SnapFlingBehaviorKt.animateDecay(
            scrollScope, initialVelocity,
            AnimationState(initialValue = 0f, initialVelocity = maxVelocity),
            target as DecayAnimationSpec<Float>, onAnimationStep, block
        )
    }

    override fun l(group: ViewGroup?, view: View?) {}

    override fun listOptions(): Set<Config.Option<*>> = L_2.e(this)
    override fun lockFlashMode() {
        (target as ImageCapture).lockFlashMode()
    }

    /**
     * Fills b with up to len bytes, looping because one read may return fewer bytes than asked
     * for. With len 8 and 5 bytes left, it returns 5. It throws only when the stream ends before
     * any byte is read; len 0 returns 0 without reading.
     */
    @Throws(IOException::class)
    override fun m(b: ByteArray?, len: Int): Int {
        var total = 0
        var result = 0
        while (total < len) {
            result = (target as InputStream).read(b, total, len - total)
            if (result == -1) break
            total += result
        }
        return if (total == 0 && result == -1) {
            throw EndOfFileException()
        } else {
            total
        }
    }

    /**
     * reads an unsigned byte (8-bits)
     *
     * @exception IOException when EOF is encountered
     */
    @Throws(IOException::class)
    override fun n(): Short {
        // read returns 0 to 255 or -1, so the short returned here is never negative.
        val i = (target as InputStream).read()
        if (i == -1) {
            throw EndOfFileException()
        }
        return i.toShort()
    }

    override fun o(context: Context?): Animation = target as Animation
    /**
     * Kind 22 and 23 pass the insets to the app bar or the collapsing toolbar and return what they
     * return; any other kind treats target as a snackbar.
     */
    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        if ((kind == 22)) {
            return (target as AppBarLayout).onWindowInsetChanged(insets)
        }
        if ((kind == 23)) {
            return (target as CollapsingToolbarLayout).onWindowInsetChanged(insets)
        }
        // The snackbar copies the bottom, left and right system insets into its extra margins and
        // then recomputes its margins, so the margins follow the current insets.
        val insetBottom = insets.systemWindowInsetBottom
        (target as BaseTransientBottomBar).extraBottomMarginWindowInset = insetBottom
        (target as BaseTransientBottomBar).extraLeftMarginWindowInset = insets.systemWindowInsetLeft
        (target as BaseTransientBottomBar).extraRightMarginWindowInset = insets.systemWindowInsetRight
        (target as BaseTransientBottomBar).updateMargins()
        // Returns the insets unchanged, so views further down still receive them.
        return insets
    }

    /**
     * Schedules the hover action for the hovered menu 200 ms ahead, using the menu as the token so
     * that onItemHoverExit can cancel it.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val menuHelper = (target as androidx.appcompat.view.menu.g_2)

        var index = -1
        // The null token removes every pending callback, so only the latest hover can fire.
        menuHelper.z.removeCallbacksAndMessages(null)

        // Find the holder of the hovered menu
        val menuItemHolderCount: Int = menuHelper.B.size
        var j: Int
        j = 0
        while (j < menuItemHolderCount) {
            if (menu === (menuHelper.B[j] as androidx.appcompat.view.menu.f).b) {
                index = j
                break
            }
            j++
        }

        // The menu is not one of the shown ones
        if (index == -1) return
        // The holder after the hovered one is passed on, or null when the hovered menu is the last
        // one shown.
        val nextInfo =
            if (++index < menuHelper.B.size) (menuHelper.B[index] as androidx.appcompat.view.menu.f) else null

        // Delayed action, tokened with the menu so that leaving it cancels the action
        val runnable: Runnable = androidx.appcompat.view.menu.e_2(0, this, nextInfo, item, menu)
        val uptimeMillis: Long = SystemClock.uptimeMillis() + 200
        menuHelper.z.postAtTime(runnable, menu, uptimeMillis)
    }

    /**
     * Removes only the callbacks posted with this menu as token, leaving others pending.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as androidx.appcompat.view.menu.g_2).z.removeCallbacksAndMessages(menu)
    }

    /**
     * Sets the bar shape's interpolation to the button's vertical scale, but only when
     * fabAnchorMode is 1 and the button is visible; otherwise it sets 0.
     */
    override fun onScaleChanged(view: View?) {

        view as FloatingActionButton
        (target as BottomAppBar).let { activity ->
            activity.materialShapeDrawable.setInterpolation(
                if (view.visibility == View.VISIBLE && (activity.fabAnchorMode == 1)) view.scaleY else 0f
            )
        }
    }

    /**
     * When fabAnchorMode is 1, copies the button's translation into the bar's top edge and redraws
     * only when a value changes; other modes ignore the change.
     */
    override fun onTranslationChanged(view: View?) {

        view as FloatingActionButton
        (target as BottomAppBar).let { activity ->
            if (activity.fabAnchorMode == 1) {
                val fabTranslationX: Float = view.translationX
                if (activity.topEdgeTreatment.horizontalOffset != fabTranslationX) {
                    activity.topEdgeTreatment.horizontalOffset = fabTranslationX
                    activity.materialShapeDrawable.invalidateSelf()
                }

                // Only upward movement deepens the cradle: translationY -12 gives 12, while +8
                // gives 0.
                val fabTranslationY = max(0F, -view.translationY)
                if (activity.topEdgeTreatment.cradleVerticalOffset != fabTranslationY) {
                    activity.topEdgeTreatment.cradleVerticalOffset = fabTranslationY
                    activity.materialShapeDrawable.invalidateSelf()
                }

                // Unlike onScaleChanged, this branch has already checked the anchor mode, so only
                // visibility is tested.
                activity.materialShapeDrawable.setInterpolation(if (view.visibility == View.VISIBLE) view.scaleY else 0f)
            }
        }

    }

    /**
     * Takes a pooled entry or creates a new one when the queue is empty; locking on the queue
     * keeps this in step with release.
     */
    fun obtain(): com.bumptech.glide.load.engine.cache.a_2 {
        val queue = target as ArrayDeque<*>
        val entry = synchronized(queue) {
            queue.poll() as com.bumptech.glide.load.engine.cache.a_2?
        }
        return entry ?: com.bumptech.glide.load.engine.cache.a_2()
    }

    override fun readDataSize(): Int = (target as LittleEndianInput).readUShort()

    override fun readRecordSID(): Int = (target as LittleEndianInput).readUShort()

    /**
     * The brush paint is applied only when the target has one, so a missing paint leaves the
     * renderer's current brush in place.
     */
    override fun render(renderer: EMFRenderer) {
        val brush = target as CreateDIBPatternBrushPt
        if (CreateDIBPatternBrushPt.brushPaintOf(brush) != null) {
            renderer.setBrushPaint(CreateDIBPatternBrushPt.brushPaintOf(brush))
        }
    }

    override fun <ValueT> retrieveOption(option: Config.Option<ValueT>): ValueT? =
        L_2.f(this, option) as ValueT?

    override fun <ValueT> retrieveOptionWithPriority(option: Config.Option<ValueT>, priority: Config.OptionPriority): ValueT =
        L_2.h(this, option, priority) as ValueT

    // The pool keeps at most 10 entries
    fun release(entry: com.bumptech.glide.load.engine.cache.a_2) {
        // Entries offered while the queue already holds 10 are dropped, so the pool never grows
        // past 10.
        val queue = target as ArrayDeque<com.bumptech.glide.load.engine.cache.a_2>
        synchronized(queue) {
            if (queue.size < 10) {
                queue.offer(entry)
            }
        }
    }

    override fun setExtras(bundle: Bundle?) {
        androidx.core.view.d_2.w(target as ContentInfo.Builder, bundle)
    }

    override fun setVisibility(visibility: Int) {
        (target as View).visibility = visibility
    }

    /**
     * Skips up to n bytes and returns how many were skipped; a negative n skips nothing and
     * returns 0.
     */
    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        if (n < 0) return 0
        var toSkip = n
        while (toSkip > 0) {
            // skip may return 0 even before the end of the stream, so single-byte reads are used
            // then to make progress or to detect the end.
            val skipped = (target as InputStream).skip(toSkip)
            if (skipped > 0) {
                toSkip -= skipped
            } else {
                val i = (target as InputStream).read()
                if (i == -1) {
                    break
                }
                toSkip--
            }
        }
        // For n = 10 with only 7 bytes left, toSkip stops at 3 and the result is 7.
        return n - toSkip
    }

    override fun submitStillCaptureRequests(requests: List<*>?): ListenableFuture<MutableList<Void>> =
        (target as ImageCapture).submitStillCaptureRequest(requests)

    /**
     * The Field constructor makes the field accessible, so an access failure here is not expected;
     * if one happens, it becomes an AssertionError.
     */
    fun setFieldValue(obj: Any?, value: Any?) {
        try {
            (target as Field).set(obj, value)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    @Throws(JSONException::class)
    override fun then(appSettingsData: Void?): Task<Void?> {
        // Fetches settings over HTTP and, on success, caches, logs and publishes them; it always
        // returns a completed task with a null result.
        val settingsController = (target as SettingsController)
        val requestInfo = settingsController.settingsRequest
        val fetcher = settingsController.settingsSpiCall as DefaultSettingsFetcher
        val url = fetcher.url
        val logger: Logger = fetcher.logger
        // An IOException is logged and gives null, so a failed request skips all the updates below
        // without failing the task.
        val settingsJson: JSONObject? = try {
            val queryParams = DefaultSettingsFetcher.buildQueryParams(requestInfo)
            val request: HttpGetRequest = fetcher.requestFactory.buildHttpGetRequest(url, queryParams)
                .header("User-Agent", "Crashlytics Android SDK/" + CrashlyticsCore.getVersion())
                .header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN")
            DefaultSettingsFetcher.applyHeaders(request, requestInfo)
            logger.d("Requesting settings from $url")
            logger.v("Settings query params were: $queryParams")
            fetcher.handleResponse(request.execute())
        } catch (e: IOException) {
            logger.e("Settings request failed.", e)
            null
        }
        // The cache is written with the expiry from the parsed data before the settings are
        // published, so readers that see the new settings can also find them in the cache.
        settingsJson?.also { jsonObject ->
            settingsController.settingsJsonParser.parseSettingsJson(jsonObject).also { settingsData ->
                settingsController.cachedSettingsIo.writeCachedSettings(settingsData.expiresAtMillis, jsonObject)
                settingsController.logSettings(jsonObject, "Loaded settings: ")
                settingsController.setStoredBuildInstanceIdentifier(settingsController.settingsRequest.buildInstanceIdentifier)
                // trySetResult does not throw if the settings task was already completed, so only
                // the first successful load completes it.
                settingsController.settings.set(settingsData)
                (settingsController.settingsTask.get() as TaskCompletionSource<Settings>).trySetResult(settingsData)
            }
        }
        return Tasks.forResult<Void?>(null)
    }

    override fun toString(): String {
        // Only kind 10 holds a ContentInfo to print; every other kind uses the default text.
        return when (kind) {
            10 -> {
                "ContentInfoCompat{" + (target as ContentInfo) + "}"
            }

            else -> super.toString()
        }
    }

    override fun unlockFlashMode() {
        (target as ImageCapture).unlockFlashMode()
    }

    override fun getSessionProcessor(processor: SessionProcessor?): SessionProcessor? = s_2.b(this, processor)

    override fun <ValueT> retrieveOption(option: Config.Option<ValueT>, valueIfMissing: ValueT?): ValueT? =
        L_2.g(this, option, valueIfMissing) as ValueT?

    companion object {
        @JvmField
        var enabledFlag = false
        @JvmField
        var ghostViewClass: Class<*>? = null
        @JvmField
        var ghostViewLookupDone = false
        @JvmField
        var ghostViewAddMethod: Method? = null
        @JvmField
        var ghostViewMethodLookupDone = false
        @JvmField
        var ghostViewSetVisibilityMethod: Method? = null

        // Looks up the hidden GhostView class by name once; if the lookup fails, it is logged, the
        // class stays null and the flag still prevents retries.
        @JvmStatic
        fun loadGhostViewClass() {
            if (!ghostViewLookupDone) {
                try {
                    ghostViewClass = Class.forName("android.view.GhostView")
                } catch (e: ClassNotFoundException) {
                    Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e)
                }
                ghostViewLookupDone = true
            }
        }
    }

    /**
     * Leaves target null, so only methods that do not read target suit this instance.
     */
    constructor(kind: Int, flag: Boolean): this(kind, null){}

    constructor(target: Any?, kind: Int): this(kind, target){}
    /**
     * Used by e to wrap a per-call matcher as kind 26; a null matcher is rejected.
     */
    constructor(matcher: Matcher): this(26, com.google.common.base.Preconditions.checkNotNull(matcher)){}
    /**
     * Kind 13 creates the empty queue used by obtain and release; any other kind gets an
     * Identifier around a fresh object, so no two instances share one.
     */
    constructor(kind: Int): this(kind, if(kind==13) ArrayDeque<Any?>()else Identifier.create(Any())){}

    /**
     * Encodes into a StringWriter and returns the text; an IOException is swallowed and gives
     * whatever was written before it.
     */
    override fun encode(value: Any?): String {
        val sw = StringWriter()
        try {
            encode(value, sw)
        } catch (ignored: IOException) {
        }
        return sw.toString()
    }

    /**
     * Making the field accessible here lets setFieldValue write to non-public fields.
     */
    constructor(field: Field): this(28, field){
        field.isAccessible = true
    }

    /**
     * The stream is held as a LittleEndianInput as kind 18, which available, readDataSize and
     * readRecordSID require.
     */
    constructor(stream: InputStream): this(18, RecordInputStream.getLEI(stream)){}
    /**
     * Kind 10 holds the ContentInfo that the getters such as getClip and getFlags read.
     */
    constructor(info: ContentInfo): this(10, androidx.core.util.Preconditions.checkNotNull(info)){}
    /**
     * Kind 9 holds a ContentInfo.Builder, which the setters and build use.
     */
    constructor(clip: ClipData?, defaultSource: Int): this(9, androidx.core.view.d_2.m(clip, defaultSource)){}
    /**
     * Also kind 9, with a builder created from an existing ContentInfoCompat.
     */
    constructor(info: ContentInfoCompat): this(9, run {
        androidx.core.view.d_2.q()
        androidx.core.view.d_2.n(info.toContentInfo())
    }){}
}
