/*
 * Wraps a QueryInterceptorStatement and a kind so that running it calls one of five static
 * statement methods, letting the call happen on another executor.
 */
package androidx.room;

/**
 * Runnable implementation used by {@link QueryInterceptorStatement}
 */
@SuppressWarnings("FieldCanBeLocal")
public final class W_2 implements Runnable {

	public final QueryInterceptorStatement u;
	public final int n;

	public W_2(QueryInterceptorStatement statement, int kind) {
		this.u = statement;
		this.n = kind;
	}

	@Override
	public void run() {
		switch (n) {
			case 0:
				QueryInterceptorStatement.b(u);
				break;
			case 1:
				QueryInterceptorStatement.d(u);
				break;
			case 2:
				QueryInterceptorStatement.a(u);
				break;
			case 3:
				QueryInterceptorStatement.c(u);
				break;
			// Kinds outside 0 to 3 all call e.
			default:
				QueryInterceptorStatement.e(u);
				break;
		}
	}
}
