/*
 * One Runnable type shared by many unrelated components. The constructor stores two untyped
 * arguments and a kind, and run casts the arguments to the types that kind expects and hands them
 * to one static helper, so callers can post work to any executor without a dedicated class per
 * task. Two kinds carry their logic inline: 24 closes a progress indicator and forwards a message
 * payload, and 27 shows a date-format error on a text field.
 */
package androidx.room;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import com.applovin.impl.p9;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.prilaria.render.office.pg.control.PGControl;
import com.prilaria.render.office.system.MainControl;
import com.prilaria.render.widget.DocView$showDoc$iOffice$1;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.collect.ImmutableCollection;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Date;
import java.util.List;

/**
 * Runnable that passes two stored arguments to one of several actions, selected by its kind.
 */
@SuppressWarnings("FieldCanBeLocal")
public final class S implements Runnable {

	/**
	 * The runtime type depends on n; a mismatch between kind and argument types shows up only as a
	 * ClassCastException when run executes.
	 */
	public final Object u;
	public final Object v;
	/**
	 * Kind selector: 0 to 28 choose explicit cases, and any other value, including negatives, goes
	 * to the default branch, which casts first to com.google.common.util.concurrent.T_2 and calls
	 * c with second as an ImmutableCollection.
	 */
	public final int n;

	/**
	 * Arguments are stored as given with no null or type check, so problems appear only inside
	 * run.
	 */
	public S(Object first, Object second, int kind) {
		this.n = kind;
		this.u = first;
		this.v = second;
	}

	@Override
	public void run() {
		// Both fields are final and only read here, so running the same instance again repeats the
		// same call with the same arguments.
		Object second = v;
		Object first = u;

		// Check each helper's parameter order per kind: kind 2 passes second before first, while
		// every other delegating case passes them in stored order.
		switch (n) {
			case 0: {
				MultiInstanceInvalidationClient$callback$1.a(
						(MultiInstanceInvalidationClient) first,
						(String[]) second);
				break;
			} case 1: {
				TransactionExecutor.a(
						(Runnable) first,
						(TransactionExecutor) second);
				break;
			} case 2: {
				WorkerWrapper.a(
						(ListenableFuture<?>) second,
						(WorkerWrapper) first);
				break;
			} case 3: {
				TimeLimiter.a(
						(TimeLimiter) first,
						(StartStopToken) second);
				break;
			} case 4: {
				ConstraintTracker.a(
						(List<?>) first,
						(ConstraintTracker<?>) second);
				break;
			} case 5: {
				WorkForegroundRunnable.a(
						(WorkForegroundRunnable) first,
						(SettableFuture<?>) second);
				break;
			} case 6: {
				com.applovin.impl.adview.a_2.o(
						(com.applovin.impl.adview.a_2) first,
						(AppLovinAd) second);
				break;
			} case 7: {
				com.applovin.impl.adview.a_2.a(
						(com.applovin.impl.adview.a_2) first,
						(MotionEvent) second);
				break;
			} case 8: {
				com.applovin.impl.adview.a_2.u(
						(com.applovin.impl.adview.a_2) first,
						(WebView) second);
				break;
			} case 9: {
				AppLovinAdServiceImpl.c(
						(AppLovinAdServiceImpl) first,
						(p9) second);
				break;
			} case 10: {
				NativeCrashReporter.a(
						(NativeCrashReporter) first,
						(com.applovin.impl.sdk.e_2.b_2) second);
				break;
			} case 11: {
				com.applovin.impl.sdk.i_2.d(
						(com.applovin.impl.sdk.i_2) first,
						(Activity) second);
				break;
			} case 12: {
				com.applovin.impl.sdk.i_2.a(
						(com.applovin.impl.sdk.i_2) first,
						(String) second);
				break;
			}case 13: {
				com.applovin.impl.sdk.j_2.o(
						(com.applovin.impl.sdk.j_2) first,
						(AppLovinSdkInitializationConfiguration) second);
				break;
			} case 14: {
				com.applovin.impl.sdk.k.a(
						(com.applovin.impl.sdk.k) first,
						(AppLovinBidTokenCollectionListener) second);
				break;
			} case 15: {
				com.applovin.impl.sdk.l_2.a(
						(com.applovin.impl.sdk.l_2) first,
						(AppLovinBidTokenCollectionListener) second);
				break;
			} case 16: {
				com.applovin.impl.sdk.nativeAd.b_2.e(
						(com.applovin.impl.sdk.nativeAd.b_2) first,
						(AppLovinNativeAdImpl) second);
				break;
			} case 17: {
				com.applovin.impl.sdk.o_2.b(
						(com.applovin.impl.sdk.o_2) first,
						(Long) second);
				break;
			} case 18: {
				com.applovin.impl.sdk.s_2.e(
						(com.applovin.impl.sdk.s_2) first,
						(List<?>) second);
				break;
			} case 19: {
				com.applovin.impl.sdk.s_2.c(
						(com.applovin.impl.sdk.s_2) first,
						(String) second);
				break;
			} case 20: {
				com.applovin.impl.sdk.s_2.d(
						(com.applovin.impl.sdk.s_2) first,
						(GetTopicsRequest) second);
				break;
			} case 21: {
				ImageViewUtils.b(
						(ImageView) first,
						(Bitmap) second);
				break;
			} case 22: {
				AppLovinAdapterAdViewListener.a(
						(AppLovinAdapterAdViewListener) first,
						(AppLovinAd) second);
				break;
			} case 23: {
				PGControl.a(
						(PGControl) first,
						(PGControl) second);
				break;
			} case 24: {
				// The real target is the MainControl held in field b of the first argument; the
				// message only supplies the payload in obj.
				Message message = (Message) second;
				MainControl control = (MainControl) ((androidx.appcompat.app.i_2) first).b;
				try {
					// Close whichever progress indicator is showing, then pass the message payload on
					if (control.getMainFrame().isShowProgressBar()) {
						control.dismissProgressDialog();
					} else if (MainControl.c(control) != null) {
						// Reached only when no progress bar shows and MainControl.c returns
						// non-null; if it returns null, nothing is dismissed and only the payload
						// is forwarded.
						MainControl.c(control).dismissDialog((byte) 2);
					}
					MainControl.k(control, message.obj);
				} catch (Exception e) {
					// Any exception from dismissing or forwarding is caught and written to the
					// control's error log rather than escaping run.
					control.sysKit.getErrorKit().writerLog(e, true);
				}
				break;
			} case 25: {
				DocView$showDoc$iOffice$1.b(
						(ViewGroup) first,
						(DocView$showDoc$iOffice$1) second);
				break;
			} case 26: {
				JobInfoSchedulerService.a(
						(JobInfoSchedulerService) first,
						(JobParameters) second);
				break;
			} case 27: {
				// Show an "invalid format" error with the expected pattern and an example date
				com.google.android.material.datepicker.h_2 dateInput =
						(com.google.android.material.datepicker.h_2) first;
				// The error goes onto the TextInputLayout in field n of the first argument, and
				// second is the expected date pattern string.
				TextInputLayout layout = dateInput.n;
				Context context = layout.getContext();
				String invalidFormat = context.getString(
						com.google.android.material.R_2.string.mtrl_picker_invalid_format);
				// Spaces in the pattern become non-breaking spaces so the layout never wraps the
				// pattern across lines; for example "d MMM yyyy" is shown as d, MMM and yyyy
				// joined by U+00A0.
				String useFormat = String.format(
						context.getString(com.google.android.material.R_2.string.mtrl_picker_invalid_format_use),
						((String) second).replace(' ', '\u00a0'));
				String example = context.getString(
						com.google.android.material.R_2.string.mtrl_picker_invalid_format_example);
				// The example uses the time from J_2.h(), formatted with the date format in field
				// v and given the same space replacement.
				Date date = new Date(com.google.android.material.datepicker.J_2.h().getTimeInMillis());
				layout.setError(invalidFormat + "\n" + useFormat + "\n"
						+ String.format(example, dateInput.v.format(date).replace(' ', '\u00a0')));
				dateInput.a();
				break;
			} case 28: {
				RemovalListeners.a(
						(RemovalListener<?, ?>) first,
						(RemovalNotification<?, ?>) second);
				break;
			} default: {
				((com.google.common.util.concurrent.T_2) first).c(
						(ImmutableCollection) second);
				break;
			}
		}
	}
}
