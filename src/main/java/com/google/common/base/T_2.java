/*
 * A multi-purpose adapter whose final int n selects the behavior of the methods that switch on it,
 * so one class can serve many unrelated library callback interfaces. It finds and loads the Guava
 * Finalizer class through an isolated URL class loader. It builds executors from
 * ThreadPoolExecutor and plain threads, and hashes an app's signing certificates to match them
 * against a verification record. It also draws an octagon outline, converts image-capture packets
 * between JPEG bytes and Bitmaps, and points MediaMetadataRetriever or MediaExtractor at an asset
 * descriptor, a byte buffer or a parcel descriptor. Most other interface methods return fixed
 * empty, zero or false values, or do nothing.
 */
package com.google.common.base;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.text.Spannable;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.Operation;
import androidx.camera.core.processing.Packet;
import androidx.camera.core.processing.ShaderProvider;
import androidx.camera.video.Quality;
import androidx.camera.video.VideoCapabilities;
import androidx.camera.video.internal.VideoValidatedEncoderProfilesProxy;
import androidx.camera.video.internal.encoder.EncodeException;
import androidx.camera.video.internal.encoder.EncodedData;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.OutputConfig;
import androidx.collection.SparseArrayCompat;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy$BoundsAdapter;
import androidx.customview.widget.FocusStrategy$CollectionAdapter;

import com.airbnb.lottie.value.Keyframe;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.prilaria.render.office.fc.ShapeKit;
import com.prilaria.render.office.fc.hslf.model.ShapeOutline;
import com.prilaria.render.office.java.awt.Shape;
import com.prilaria.render.office.java.awt.geom.GeneralPath;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.messaging.threads.ExecutorFactory;
import com.google.firebase.messaging.threads.ThreadPriority;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import util.SignatureHasher;

/**
 * Of the interfaces implemented here, only getDescendants, apply, f and k switch on n; every other
 * method behaves the same in every mode.
 */
public class T_2 implements V_2, HeartBeatConsumer, ExecutorFactory, androidx.browser.trusted.d_2, Operation, EncoderProfilesProvider, ExposureState, androidx.camera.core.impl.utils.e_2, ShaderProvider, VideoCapabilities, EncoderCallback, FocusStrategy$BoundsAdapter, FocusStrategy$CollectionAdapter, androidx.fragment.app.s0_2, com.airbnb.lottie.animation.keyframe.a_2, com.bumptech.glide.load.data.c_2, com.bumptech.glide.load.engine.bitmap_recycle.f, com.bumptech.glide.load.resource.bitmap.v_2, Lifecycle, com.bumptech.glide.manager.d_2, RequestManagerTreeNode, ShapeOutline {
    /**
     * Fixed at construction, so an instance keeps one behavior for its lifetime. Mode 5 selects
     * JPEG compression in apply, and modes 22 and 23 select asset-descriptor or byte-buffer
     * sources in f and k. Any other value takes each switch's default branch.
     */
    public final int n;

    /**
     * No validation is done, so any int is accepted and unknown values simply fall to the default
     * branches.
     */
    public T_2(int mode) {
        this.n = mode;
    }

    /**
     * Loads Finalizer with a fresh URLClassLoader rooted at the URL from m(), so the class is
     * defined apart from this code's own loader. Any failure is logged as a warning and yields
     * null instead of an exception, including a failure rethrown from m().
     */
    @Override // com.google.common.base.V_2
    public Class h() {
        try {
            // With a null parent, only the bootstrap loader is consulted before m()'s root, so the
            // app loader cannot supply Finalizer here.
            Class<?> finalizerClass = new URLClassLoader(new URL[]{m()}, null).loadClass("com.google.common.base.internal.Finalizer");
            return finalizerClass;
        } catch (Exception e) {
            FinalizableReferenceQueue.logger.log(Level.WARNING, "Could not load Finalizer in its own class loader. Loading Finalizer in the current class loader instead. As a result, you will not be able to garbage collect this class loader. To support reclaiming this class loader, either resolve the underlying issue, or move Guava to your system class path.", e);
            return null;
        }
    }

    // Resolves the class path root that contains the Finalizer class file.
    public static URL m() {
        // Finds the class file as a resource, then cuts that resource path off the end of its URL
        // to leave the root. For example, a URL ending in
        // com/google/common/base/internal/Finalizer.class keeps only the prefix before that
        // suffix.
        try {
            // Class names use dots but resource paths use slashes, hence the replace before
            // appending .class.
            String str = "com.google.common.base.internal.Finalizer".replace('.', '/') + ".class";
            URL resource = T_2.class.getClassLoader().getResource(str);
            if (resource != null) {
                String url = resource.toString();
                // Only a URL whose text ends with the exact resource path can be trimmed; the root
                // URL is built relative to the resource URL from the remaining prefix.
                if (url.endsWith(str)) {
                    return new URL(resource, url.substring(0, url.length() - str.length()));
                }
                // Any other URL layout is reported as an IOException that names the URL.
                if (url.length() != 0) {
                    throw new IOException("Unsupported path style: ".concat(url));
                }
                throw new IOException(new String("Unsupported path style: "));
            }
            // A null resource means this class's loader cannot see the class file, so it is
            // reported as FileNotFoundException with the path.
            throw new FileNotFoundException(str);
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through rethrow$, so m() needs no throws
            // clause; h() catches these as Exception.
            throw rethrow$(thrown);
        }
    }

    @Override
    public void e(Activity activity) {
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public void executeOneOff(String str, String str2, ThreadPriority threadPriority, Runnable runnable) {
        // The thread is named by str2 and started at once. Nothing is tracked or returned, so the
        // caller cannot wait on or cancel it.
        new Thread(runnable, str2).start();
    }

    /**
     * Each object must be an AccessibilityNodeInfoCompat, otherwise a ClassCastException is
     * thrown. The node's bounds in parent coordinates are written into the caller's rect.
     */
    @Override // androidx.customview.widget.FocusStrategy$BoundsAdapter
    public void obtainBounds(Object obj, Rect rect) {
        ((AccessibilityNodeInfoCompat) obj).getBoundsInParent(rect);
    }

    /**
     * Returns one digest per signing certificate, in the order getPackageInfo lists them. A single
     * null digest makes the whole result null, so callers never get a partial list.
     */
    @Override
    public ArrayList a(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for packageInfo.signatures to
        // be filled. An unknown package throws NameNotFoundException.
        PackageInfo packageInfo = packageManager.getPackageInfo(str, 64);
        // The list is sized to the certificate count because each certificate adds exactly one
        // entry on success.
        ArrayList arrayList = new ArrayList(packageInfo.signatures.length);
        for (Signature signature : packageInfo.signatures) {
            byte[] digest = SignatureHasher.digest(signature);
            if (digest == null) {
                return null;
            }
            arrayList.add(digest);
        }
        return arrayList;
    }

    /**
     * There are no keyframes, so isEmpty reports true and any call to b() throws
     * IllegalStateException.
     */
    @Override
    public Keyframe b() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    /**
     * Outlines an octagon in a 21600-unit square, cutting each corner by the value of Escher
     * property 327, with 6326 passed as the default. For 6326, the top edge runs from x=6326 to
     * 21600-6326=15274. The path then visits eight vertices clockwise in screen coordinates before
     * closePath joins the last vertex back to the first.
     */
    @Override // com.prilaria.render.office.fc.hslf.model.ShapeOutline
    public Shape getOutline(com.prilaria.render.office.fc.hslf.model.Shape shape) {
        int value = ShapeKit.getEscherProperty(shape.getSpContainer(), (short) 327, 6326);
        GeneralPath generalPath = new GeneralPath();
        generalPath.moveTo(value, 0.0f);
        generalPath.lineTo(21600 - value, 0.0f);
        generalPath.lineTo(21600.0f, value);
        generalPath.lineTo(21600.0f, 21600 - value);
        generalPath.lineTo(21600 - value, 21600.0f);
        generalPath.lineTo(value, 21600.0f);
        generalPath.lineTo(0.0f, 21600 - value);
        generalPath.lineTo(0.0f, value);
        generalPath.closePath();
        return generalPath;
    }

    @Override // androidx.camera.core.processing.ShaderProvider
    public String createFragmentShader(String str, final String str2) {
        return androidx.camera.core.processing.k.a(this, str, str2);
    }

    /**
     * Every mode returns the shared immutable empty set, so this node never reports descendants.
     */
    @Override // com.bumptech.glide.manager.RequestManagerTreeNode
    public Set getDescendants() {
        switch (this.n) {
            case 27:
                return Collections.emptySet();
            default:
                return Collections.emptySet();
        }
    }

    /**
     * c() and l() return the fixed values 0 and 1. d() throws like b(), and g() answers false for
     * every input.
     */
    @Override
    public float c() {
        return 0.0f;
    }

    @Override
    public boolean d(float f) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public float l() {
        return 1.0f;
    }

    @Override
    public boolean g(float f) {
        return false;
    }

    /**
     * Expects a SparseArrayCompat. Together with get, this walks entries by position 0 to size-1
     * through valueAt, not by key lookup.
     */
    @Override // androidx.customview.widget.FocusStrategy$CollectionAdapter
    public int size(Object obj) {
        return ((SparseArrayCompat) obj).size();
    }

    @Override // androidx.customview.widget.FocusStrategy$CollectionAdapter
    public Object get(Object obj, int i) {
        // The cast to AccessibilityNodeInfoCompat fails if the array holds other value types.
        return (AccessibilityNodeInfoCompat) ((SparseArrayCompat) obj).valueAt(i);
    }

    @Override
    public void close() {
    }

    /**
     * The single-thread variants reuse newThreadPool with size 1, so they share its 60-second idle
     * timeout and unbounded queue.
     */
    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ExecutorService newSingleThreadExecutor(ThreadFactory threadFactory, ThreadPriority threadPriority) {
        return newThreadPool(1, threadFactory, threadPriority);
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ScheduledExecutorService newScheduledThreadPool(int i, ThreadPriority threadPriority) {
        // Wrapping hides the concrete executor, so callers cannot cast it back and reconfigure it.
        // The priority argument does not affect the pool.
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(i));
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ScheduledExecutorService newScheduledThreadPool(int i, ThreadFactory threadFactory, ThreadPriority threadPriority) {
        return Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(i, threadFactory));
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ExecutorService newSingleThreadExecutor(ThreadPriority threadPriority) {
        return newThreadPool(1, threadPriority);
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ExecutorService newThreadPool(ThreadPriority threadPriority) {
        // Cached pools create threads as needed, with no upper bound, and reuse idle ones.
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ExecutorService newThreadPool(ThreadFactory threadFactory, ThreadPriority threadPriority) {
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(threadFactory));
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ExecutorService newThreadPool(int i, ThreadPriority threadPriority) {
        // Threads come from the JDK default thread factory.
        return newThreadPool(i, Executors.defaultThreadFactory(), threadPriority);
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public ExecutorService newThreadPool(int i, ThreadFactory threadFactory, ThreadPriority threadPriority) {
        // Core and maximum size are both i and the queue is unbounded, so at most i threads run
        // and extra tasks wait. The value i must be at least 1, otherwise the constructor throws
        // IllegalArgumentException.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Core threads also exit after 60 idle seconds, so an idle pool holds no threads. This
        // call requires the nonzero keep-alive set above.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public void j() {
    }

    /**
     * True only for PrecomputedTextCompat instances; any other Spannable, and null, gives false.
     */
    public boolean n(Spannable spannable) {
        return spannable instanceof PrecomputedTextCompat;
    }

    @Override // com.google.firebase.messaging.threads.ExecutorFactory
    public Future submitOneOff(String str, String str2, ThreadPriority threadPriority, Runnable runnable) {
        // The FutureTask carries a null result, so get() returns null on success or throws
        // ExecutionException if the runnable threw.
        FutureTask futureTask = new FutureTask(runnable, null);
        // The thread is started before the future is returned, so the task may already be running
        // or done when the caller receives it.
        new Thread(futureTask, str2).start();
        return futureTask;
    }

    @Override // androidx.camera.video.internal.encoder.EncoderCallback
    public void onEncodedData(EncodedData encodedData) {
    }

    @Override // androidx.camera.video.internal.encoder.EncoderCallback
    public void onEncodePaused() {
        androidx.camera.video.internal.encoder.g_2.a(this);
    }

    @Override // androidx.camera.video.internal.encoder.EncoderCallback
    public void onEncodeStart() {
    }

    @Override // androidx.camera.video.internal.encoder.EncoderCallback
    public void onEncodeStop() {
    }

    @Override // androidx.camera.video.internal.encoder.EncoderCallback
    public void onOutputConfigUpdate(OutputConfig outputConfig) {
    }

    /**
     * Reports no supported qualities. The list and set methods below likewise return new empty,
     * mutable collections on every call.
     */
    @Override // androidx.camera.video.VideoCapabilities
    public boolean isQualitySupported(Quality quality, DynamicRange dynamicRange) {
        return false;
    }

    @Override // androidx.camera.video.VideoCapabilities
    public Quality findHighestSupportedQualityFor(Size size, DynamicRange dynamicRange) {
        return androidx.camera.video.f0_2.b(this, size, dynamicRange);
    }

    /**
     * Calls onStart immediately and keeps no reference. Listeners therefore receive no later
     * lifecycle calls, and removeListener has nothing to remove.
     */
    @Override // com.bumptech.glide.manager.Lifecycle
    public void addListener(LifecycleListener lifecycleListener) {
        lifecycleListener.onStart();
    }

    @Override // androidx.camera.video.internal.encoder.EncoderCallback
    public void onEncodeError(EncodeException encodeException) {
    }

    @Override // com.bumptech.glide.manager.Lifecycle
    public void removeListener(LifecycleListener lifecycleListener) {
    }

    /**
     * Describes a camera without exposure compensation: index 0, range [0,0] and step
     * Rational.ZERO.
     */
    @Override // androidx.camera.core.ExposureState
    public int getExposureCompensationIndex() {
        return 0;
    }

    @Override // androidx.camera.core.ExposureState
    public boolean isExposureCompensationSupported() {
        return false;
    }

    /**
     * Only validates the name; a null name throws NullPointerException with this message.
     */
    @Override
    public void open(String str) {
        androidx.core.util.Preconditions.checkNotNull(str, "CloseMethodName must not be null.");
    }

    @Override // androidx.camera.video.VideoCapabilities
    public Set getSupportedDynamicRanges() {
        return new HashSet();
    }

    /**
     * Matches a verification record against the package's current signing digests. The record's
     * b() is called first, then its field b is read, and a null b throws IllegalStateException. A
     * different package name, or a null digest list from a(), returns false. Otherwise the result
     * is whether the record equals a new one built by e_2.a from the same name and digests.
     */
    @Override
    public boolean i(String str, PackageManager packageManager, androidx.browser.trusted.e_2 verificationRecord) throws PackageManager.NameNotFoundException, IOException {
        verificationRecord.b();
        String str2 = verificationRecord.b;
        if (str2 != null) {
            if (!str.equals(str2)) {
                return false;
            }
            ArrayList packageSignatures = a(packageManager, str);
            if (packageSignatures == null) {
                return false;
            }
            return verificationRecord.equals(androidx.browser.trusted.e_2.a(str, packageSignatures));
        }
        throw new IllegalStateException();
    }

    @Override // androidx.camera.video.VideoCapabilities
    public List getSupportedQualities(DynamicRange dynamicRange) {
        return new ArrayList();
    }

    @Override // androidx.camera.core.impl.EncoderProfilesProvider
    public EncoderProfilesProxy getAll(int i) {
        return null;
    }

    /**
     * hasProfile is false for every id and getAll returns null, so callers must handle a null
     * result.
     */
    @Override // androidx.camera.core.impl.EncoderProfilesProvider
    public boolean hasProfile(int i) {
        return false;
    }

    @Override // androidx.camera.video.VideoCapabilities
    public VideoValidatedEncoderProfilesProxy getProfiles(Quality quality, DynamicRange dynamicRange) {
        return androidx.camera.video.f0_2.c(this, quality, dynamicRange);
    }

    @Override // androidx.camera.video.VideoCapabilities
    public VideoValidatedEncoderProfilesProxy findHighestSupportedEncoderProfilesFor(Size size, DynamicRange dynamicRange) {
        return androidx.camera.video.f0_2.a(this, size, dynamicRange);
    }

    @Override // androidx.camera.core.ExposureState
    public Range getExposureCompensationRange() {
        return new Range(0, 0);
    }

    @Override // androidx.camera.core.ExposureState
    public Rational getExposureCompensationStep() {
        return Rational.ZERO;
    }

    @Override // androidx.camera.core.processing.Operation
    public Object apply(Object obj) throws ImageCaptureException {
        // Mode 5 turns a Bitmap packet into JPEG bytes; every other mode crops JPEG bytes into a
        // Bitmap packet.
        switch (this.n) {
            case 5:
                // The input pairs the source packet in a with the value in b, which is passed to
                // compress as the quality and must be from 0 to 100.
                androidx.camera.core.imagecapture.a_2 captureJpegRequest = (androidx.camera.core.imagecapture.a_2) obj;
                Packet packet = captureJpegRequest.a;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ((Bitmap) packet.getData()).compress(Bitmap.CompressFormat.JPEG, captureJpegRequest.b, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                // Format 256 is ImageFormat.JPEG. The Exif must be present or requireNonNull
                // throws. Size, crop, rotation and transform are copied unchanged because
                // compression does not move pixels.
                return Packet.of(byteArray, java.util.Objects.requireNonNull(packet.getExif()), 256, packet.getSize(), packet.getCropRect(), packet.getRotationDegrees(), packet.getSensorToBufferTransform(), packet.getCameraCaptureResult());
            default:
                Packet packet2 = (Packet) obj;
                Rect cropRect = packet2.getCropRect();
                byte[] data = (byte[]) packet2.getData();
                try {
                    // Only the crop rectangle is decoded, so the bitmap is crop-sized. For
                    // example, a crop of (100,50)-(740,530) yields a 640x480 bitmap.
                    Bitmap decodeRegion = BitmapRegionDecoder.newInstance(data, 0, data.length, false).decodeRegion(cropRect, new BitmapFactory.Options());
                    Exif exif = java.util.Objects.requireNonNull(packet2.getExif());
                    // The new crop covers the whole bitmap from (0,0), since the cropping has
                    // already happened. The sensor-to-buffer transform is updated with the old
                    // crop rect so coordinates still map back correctly.
                    return Packet.of(decodeRegion, exif, new Rect(0, 0, decodeRegion.getWidth(), decodeRegion.getHeight()), packet2.getRotationDegrees(), TransformUtils.updateSensorToBufferTransform(packet2.getSensorToBufferTransform(), cropRect), packet2.getCameraCaptureResult());
                } catch (IOException e) {
                    // Decoder I/O failures surface as ImageCaptureException with error code 1 and
                    // the original cause.
                    throw new ImageCaptureException(1, "Failed to decode JPEG.", e);
                }
        }
    }

    @Override
    public void f(Object obj, MediaMetadataRetriever mediaMetadataRetriever) {
        // Mode 22 reads only the asset's slice of the shared file, given by its start offset and
        // length. Mode 23 passes a u_2 built from the buffer. Any other mode treats the object as
        // a ParcelFileDescriptor and reads the whole descriptor.
        switch (this.n) {
            case 22:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                return;
            case 23:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                mediaMetadataRetriever.setDataSource(new com.bumptech.glide.load.resource.bitmap.u_2(byteBuffer));
                return;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    @Override
    public void k(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // Uses the same mode mapping as f, applied to a MediaExtractor. IOException from
        // setDataSource propagates to the caller.
        switch (this.n) {
            case 22:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                return;
            case 23:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                mediaExtractor.setDataSource(new com.bumptech.glide.load.resource.bitmap.u_2(byteBuffer));
                return;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
