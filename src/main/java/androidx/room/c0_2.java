/*
 * Meant to run on a separate thread: it builds a b0_2 from the database, continuation and block,
 * and drives it to completion on that thread.
 */
package androidx.room;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Runs the block blocking on the given context without its interceptor and cancels the
 * continuation if that fails.
 */
public final class c0_2 implements Runnable {

	public final CoroutineContext n;
	public final CancellableContinuation u;
	public final RoomDatabase v;
	public final Function2 w;

	public c0_2(
			CoroutineContext context,
			CancellableContinuationImpl continuation,
			RoomDatabase database,
			Function2 block) {

		this.n = context;
		this.u = continuation;
		this.v = database;
		this.w = block;
	}

	@Override
	public void run() {
		try {
			// Removing the ContinuationInterceptor lets runBlocking use its own event loop on the
			// current thread instead of dispatching to the caller's dispatcher.
			BuildersKt.runBlocking(
					n.minusKey(ContinuationInterceptor.Key_2),
					new b0_2(v, u, w, null));

		} catch (Throwable e) {
			u.cancel(e);
		}
	}
}
