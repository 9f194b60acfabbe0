/*
 * One stateless object stands in for many small callback and functional interfaces across camera,
 * text, color, transition, ad, telemetry and Commons IO APIs. Its only field, kind, picks the
 * behavior in the methods that switch on it, while the remaining methods ignore it. Most branches
 * pass their arguments unchanged to a static helper, so the adapter keeps no state and needs no
 * call order. The Commons IO composition methods hand this adapter itself to a helper, so any
 * composed result still carries the same kind.
 */
package app.adapters;

import functions.PredicateOps;
import functions.TriConsumerAdapters;
import functions.FunctionOps;
import functions.UnaryOps;
import functions.BiConsumerOps;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.V_2;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.S;
import androidx.camera.core.impl.UseCaseAttachState;
import androidx.camera.core.internal.utils.RingBuffer;
import androidx.camera.video.internal.audio.j_2;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.core.view.h_2;
import androidx.core.view.i_2;
import androidx.transition.T_2;
import androidx.transition.Transition;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.firebase.perf.v1.PerfMetric;
import com.ixvodor.browser.initializer.AdInitializer;
import com.elletra.ad.utils.AdjustHelper;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import org.apache.commons.io.function.IOBiConsumer;
import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOUnaryOperator;

public final class DispatchAdapter implements DoubleFunction, AppLovinSdk.SdkInitializationListener, IOBiConsumer, IOFunction, IOPredicate, IOTriConsumer, IOUnaryOperator, Transformer, OnAttributionChangedListener, TransportScheduleCallback, RingBuffer.OnRemoveCallback, S, EncoderFactory, j_2, TextInclusionStrategy, VisualTransformation, i_2, h_2, T_2 {
    /**
     * Fixed at construction. The switches below use values from 0 to 28, and a value a method does
     * not list takes that method's default branch.
     */
    public final int kind;

    @Override
    public final boolean a(androidx.camera.core.impl.T_2 attachInfo) {
        // Kinds 17 and 18 each select one attach-state check, and every other kind uses the third.
        switch (this.kind) {
            case 17:
                return UseCaseAttachState.a(attachInfo);
            case 18:
                return UseCaseAttachState.b(attachInfo);
            default:
                return UseCaseAttachState.c(attachInfo);
        }
    }

    public final boolean checkCaptureResult(TotalCaptureResult totalCaptureResult) {
        // The only difference between kinds is the flag: kind 14 passes false, and any other kind
        // passes true.
        switch (this.kind) {
            case 14:
                return V_2.a(totalCaptureResult, false);
            default:
                return V_2.a(totalCaptureResult, true);
        }
    }

    @Override // androidx.camera.video.internal.encoder.EncoderFactory
    public final Encoder createEncoder(Executor executor, EncoderConfig encoderConfig) throws InvalidConfigException {
        // Builds a fresh encoder on every call regardless of kind. Any InvalidConfigException here
        // can only come from the EncoderImpl constructor.
        return new EncoderImpl(executor, encoderConfig);
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public final TransformedText filter(AnnotatedString annotatedString) {
        // Ignores kind and returns whatever the companion helper builds for the text.
        return VisualTransformation.Companion.a(annotatedString);
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean isIncluded(Rect rect, Rect rect2) {
        // Kinds 22 and 23 each choose one rule for comparing the two rectangles, and all other
        // kinds use the remaining rule.
        switch (this.kind) {
            case 22:
                return TextInclusionStrategy.Companion.c(rect, rect2);
            case 23:
                return TextInclusionStrategy.Companion.a(rect, rect2);
            default:
                return TextInclusionStrategy.Companion.b(rect, rect2);
        }
    }

    @Override // com.adjust.sdk.OnAttributionChangedListener
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        // Forwards every attribution change straight to the helper, whatever the kind.
        AdjustHelper.onAttributionChanged(adjustAttribution);
    }

    /**
     * Closes each element evicted from the ring buffer. An element that is not an ImageProxy
     * throws ClassCastException.
     */
    @Override // androidx.camera.core.internal.utils.RingBuffer.OnRemoveCallback
    public final void onRemove(Object obj) {
        ((ImageProxy) obj).close();
    }

    /**
     * The scheduling outcome is ignored, including any non-null exception.
     */
    @Override // com.google.android.datatransport.TransportScheduleCallback
    public final void onSchedule(Exception exc) {
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AdInitializer.logMaxSdkInit(configuration);
    }

    /**
     * This and the three-argument accept do nothing, so the adapter serves as a no-op consumer for
     * two or three arguments.
     */
    @Override // org.apache.commons.io.function.IOBiConsumer
    public final void accept(Object obj, Object obj2) {
    }

    @Override // org.apache.commons.io.function.IOTriConsumer
    public final void accept(Object obj, Object obj2, Object obj3) {
    }

    /**
     * Passes this no-op consumer to the helper as the first stage.
     */
    @Override // org.apache.commons.io.function.IOBiConsumer
    public final IOBiConsumer andThen(IOBiConsumer consumer) {
        return BiConsumerOps.andThen(this, consumer);
    }

    @Override // org.apache.commons.io.function.IOTriConsumer
    public final IOTriConsumer andThen(IOTriConsumer consumer) {
        return TriConsumerAdapters.andThen(this, consumer);
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final IOFunction andThen(IOFunction function) {
        // Case 13 shares the default branch, so every kind composes in the same way.
        switch (this.kind) {
            case 13:
            default:
                return FunctionOps.andThenIOFunction(this, function);
        }
    }

    @Override // androidx.transition.T_2
    public final void b(Transition.TransitionListener transitionListener, Transition transition, boolean z) {
        // Kind 28 reports a transition start and every other kind reports its end. The listener
        // receives the same transition and flag in both cases.
        switch (this.kind) {
            case 28:
                transitionListener.onTransitionStart(transition, z);
                return;
            default:
                transitionListener.onTransitionEnd(transition, z);
                return;
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final Function asFunction() {
        // The case 5 label falls into the default, so all kinds are wrapped identically.
        switch (this.kind) {
            case 5:
            default:
                return FunctionOps.asFunction(this);
        }
    }

    @Override // org.apache.commons.io.function.IOUnaryOperator
    public final UnaryOperator asUnaryOperator() {
        return UnaryOps.asUnaryOperator(this);
    }

    @Override // org.apache.commons.io.function.IOBiConsumer
    public final BiConsumer asBiConsumer() {
        return BiConsumerOps.asBiConsumer(this);
    }

    @Override // org.apache.commons.io.function.IOPredicate
    public final Predicate asPredicate() {
        // Both branches call the same helper, so kind has no effect on the resulting Predicate.
        switch (this.kind) {
            case 6:
                return PredicateOps.asPredicate(this);
            default:
                return PredicateOps.asPredicate(this);
        }
    }

    @Override // org.apache.commons.io.function.IOPredicate
    public final IOPredicate and(IOPredicate predicate) {
        // As with or and negate, the listed case shares the default, so predicate composition is
        // the same for every kind.
        switch (this.kind) {
            case 6:
            default:
                return PredicateOps.and(this, predicate);
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final IOConsumer andThen(Consumer consumer) {
        // This overload and the next three differ only in the helper each calls. Their case labels
        // change nothing.
        switch (this.kind) {
            case 3:
            default:
                return FunctionOps.andThenConsumer(this, consumer);
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final IOConsumer andThen(IOConsumer consumer) {
        switch (this.kind) {
            case 3:
            default:
                return FunctionOps.andThenIOConsumer(this, consumer);
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final IOFunction andThen(Function function) {
        switch (this.kind) {
            case 1:
            default:
                return FunctionOps.andThenFunction(this, function);
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final IOSupplier compose(Supplier supplier) {
        switch (this.kind) {
            case 2:
            default:
                return FunctionOps.composeSupplier(this, supplier);
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final IOFunction compose(Function function) {
        switch (this.kind) {
            case 11:
            default:
                return FunctionOps.composeFunction(this, function);
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final IOSupplier compose(IOSupplier supplier) {
        switch (this.kind) {
            case 2:
            default:
                return FunctionOps.composeIOSupplier(this, supplier);
        }
    }

    @Override // org.apache.commons.io.function.IOFunction
    public final IOFunction compose(IOFunction function) {
        switch (this.kind) {
            case 1:
            default:
                return FunctionOps.composeIOFunction(this, function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 5 and 10 return the input unchanged, with kind 10 going through the identity
        // helper. Any other kind casts the input to PerfMetric and returns its protobuf bytes; for
        // example, kind 0 given a PerfMetric yields its encoded byte array, and a String input
        // throws ClassCastException.
        switch (this.kind) {
            case 5:
                return obj;
            case 10:
                return UnaryOps.identity(obj);
            default:
                return ((PerfMetric) obj).toByteArray();
        }
    }

    @Override // org.apache.commons.io.function.IOPredicate
    public final IOPredicate negate() {
        switch (this.kind) {
            case 6:
            default:
                return PredicateOps.negate(this);
        }
    }

    @Override // org.apache.commons.io.function.IOPredicate
    public final boolean test(Object obj) {
        // Kind 6 always rejects and kind 7 always accepts. Any other kind accepts only null; for
        // example, kind 8 returns true for null and false for "x".
        switch (this.kind) {
            case 6:
                return false;
            case 7:
                return true;
            default:
                return obj == null;
        }
    }

    @Override // org.apache.commons.io.function.IOPredicate
    public final IOPredicate or(IOPredicate predicate) {
        switch (this.kind) {
            case 6:
            default:
                return PredicateOps.or(this, predicate);
        }
    }

    @Override
    public final double invoke(double d) {
        // Each branch maps one double to one double through a static helper: kinds 0 and 1 use the
        // color-space helpers, and every other kind uses the Rgb one.
        switch (this.kind) {
            case 0:
                return ColorSpaces.a(d);
            case 1:
                return ColorSpaces.b(d);
            default:
                return Rgb.h(d);
        }
    }

    /**
     * Only sets kind. Because one class serves every interface, the caller must pass the kind that
     * matches the interface it will call through.
     */
    public DispatchAdapter(int i) {
        this.kind = i;
    }
}
