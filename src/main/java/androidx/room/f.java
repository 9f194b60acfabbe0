/*
 * Runs one of two static AutoCloser methods on the held closer: a for kind 0, b for any other
 * kind.
 */
package androidx.room;

@SuppressWarnings("FieldCanBeLocal")
public final class f implements Runnable {

	public final int n;
	public final AutoCloser u;

	public f(AutoCloser closer, int kind) {
		this.n = kind;
		this.u = closer;
	}

	@Override
	public void run() {
		switch (n) {
			case 0:
				AutoCloser.a(u);
				break;
			default:
				AutoCloser.b(u);
				break;
		}
	}
}
