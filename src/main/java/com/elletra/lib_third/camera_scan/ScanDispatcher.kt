/*
 * Packs many unrelated callbacks into one class: the constructor's kind code picks what each
 * interface method does to target, so one instance can act as a task listener, an insets listener,
 * a byte reader or a stream supplier. Each method casts target to the type its branch expects, so
 * a kind paired with the wrong target fails with ClassCastException on the first call. Any kind
 * without its own branch in a method falls to that method's else case. The compose, andThen and
 * as* methods hold no logic and hand this instance to adapter helpers.
 */
package com.elletra.lib_third.camera_scan

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode
import com.ixvodor.browser.base.BaseActivity
import com.elletra.tools.common.ActionDealWithActivity
import com.elletra.tools.common.ActionPriorityContentActivity
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.URL
import java.util.function.Consumer
import java.util.function.Function
import java.util.function.Supplier
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.tasks.a
import adapters.FunctionOps
import adapters.SupplierAdapters
import adapters.TriConsumerAdapters
import adapters.TriFunctionAdapters
import org.apache.commons.io.IOUtils
import org.apache.commons.io.function.IOConsumer
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.function.IOTriConsumer
import org.apache.commons.io.function.IOTriFunction
import org.apache.commons.io.input.CharSequenceInputStream
import org.apache.commons.io.input.UncheckedBufferedReader
import org.apache.commons.io.input.UncheckedFilterInputStream
import org.apache.commons.io.input.UncheckedFilterReader
import org.apache.commons.io.output.ThresholdingOutputStream
import org.apache.commons.io.output.UncheckedFilterOutputStream
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream

/** Shared callback; [kind] selects which operation is performed on [target]. */
internal class ScanDispatcher(private val target :Any,private val kind :Int) : OnCompleteListener<Any>, OnApplyWindowInsetsListener, IOSupplier<Any>,
    IOFunction<Any,Any>,IOTriFunction<ByteArray, Int, Int, Int>, IOTriConsumer<ByteArray,Int,Int> {
    /**
     * Reads up to v bytes into t starting at offset u. Kind 6 reads from an InputStream and every
     * other kind from a RandomAccessFile; either way it returns the count read, or -1 at end of
     * data.
     */
    override fun apply(t: ByteArray, u: Int, v: Int): Int {
        return when (kind) {
            6 -> (target as InputStream).read(t,u,v)
            else -> (target as RandomAccessFile).read(t,u,v)
        }
    }

    /**
     * Ignores kind: target must be an UnsynchronizedByteArrayOutputStream and the argument a
     * ThresholdingOutputStream, and both go to the helper.
     */
    override fun apply(t: Any): Any {
        return IOUtils.b(target as UnsynchronizedByteArrayOutputStream, t as ThresholdingOutputStream)
    }

    /**
     * Also ignores kind; target, bytes and range go straight to a static helper on
     * UncheckedFilterOutputStream.
     */
    override fun accept(t: ByteArray, u: Int, v: Int) {
        UncheckedFilterOutputStream.c(target as UncheckedFilterOutputStream, t, u, v)
    }

    override fun compose(supplier: IOSupplier<out Any?>?): IOSupplier<Any> {
        return FunctionOps.composeIOSupplier(this, supplier)
    }

    override fun compose(supplier: Supplier<out Any?>?): IOSupplier<Any> {
        return FunctionOps.composeSupplier(this, supplier)
    }

    override fun andThen(consumer: IOConsumer<in Any?>?): IOConsumer<Any> {
        return FunctionOps.andThenIOConsumer(this, consumer)
    }

    override fun andThen(consumer: Consumer<in Any?>?): IOConsumer<Any> {
        return FunctionOps.andThenConsumer(this, consumer)
    }

    override fun andThen(function: IOFunction<in Any?, out Any>?): IOTriFunction<ByteArray, Int, Int, Any> {
        return TriFunctionAdapters.andThen(this, function as IOFunction<in Any?, out Any?>?) as IOTriFunction<ByteArray, Int, Int, Any>
    }

    override fun andThen(function: Function<in Any?, out Any>?): IOFunction<Any,Any> {
        return FunctionOps.andThenFunction(this, function)
    }

    /**
     * This is not an override, so it can be reached only through a ScanDispatcher reference; it
     * takes an IOFunction, while the override above takes a Function.
     */
    fun andThenFunction( function: IOFunction<in Any?, out Any?>?): IOFunction<Any?,Any?> {
        return FunctionOps.andThenIOFunction(this, function)
    }

    override fun compose(function: Function<in Any?, out Any?>?): IOFunction<Any,Any> {
        return FunctionOps.composeFunction(this, function)
    }

    override fun compose(function: IOFunction<in Any?, out Any?>?): IOFunction<Any,Any> {
        return FunctionOps.composeIOFunction(this, function)
    }

    override fun andThen(ioTriConsumer: IOTriConsumer<in ByteArray?, in Int?, in Int?>?): IOTriConsumer<ByteArray, Int, Int> {
        return TriConsumerAdapters.andThen(this, ioTriConsumer)
    }

    override fun asSupplier(): Supplier<Any> {
        return SupplierAdapters.asSupplier(this)
    }

    override fun asFunction(): Function<Any,Any> {
        return FunctionOps.asFunction(this)
    }

    /**
     * Kind 1 expects an ActionDealWithActivity target, kind 2 an ActionPriorityContentActivity,
     * and any other kind a BaseActivity; the returned insets are whatever that activity's handler
     * produces.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            1 -> ActionDealWithActivity.onApplyRootInsets(target as ActionDealWithActivity, view, insets)
            2 -> ActionPriorityContentActivity.applyRootInsets(target as ActionPriorityContentActivity, view, insets)
            else -> BaseActivity.applyWindowInsets(target as BaseActivity<*>, view, insets)
        }
    }

    /**
     * Kind 4 opens a URL stream and may throw IOException, which IOSupplier permits; kinds 8, 9,
     * 10 and the else branch each pass a builder of the matching type to its static helper.
     */
    override fun get(): Any {
        return when (kind) {
            4 -> (target as URL).openStream()
            8 -> CharSequenceInputStream.Builder.a(target as CharSequenceInputStream.Builder)
            9 -> UncheckedBufferedReader.Builder.a(target as UncheckedBufferedReader.Builder)
            10 -> UncheckedFilterInputStream.Builder.a(target as UncheckedFilterInputStream.Builder)
            else -> UncheckedFilterReader.Builder.a(target as UncheckedFilterReader.Builder)
        }
    }


    /**
     * Kind 0 casts the task result to a barcode list for the scanner activity; it expects a
     * successful task, because reading result otherwise throws. Every other kind treats target as
     * a CompletableDeferred and hands it the task.
     */
    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {
                (target as CameraScannerActivity).handleAnalyzerResult(task.result as List<Barcode?>?)
            }

            else -> {
                val deferred = target as CompletableDeferred<Any>
                deferred.a(task)
            }
        }
    }
}
