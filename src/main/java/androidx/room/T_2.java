/*
 * Binds a QueryInterceptorDatabase to a kind code so that one of six static methods on it can be
 * run later by any executor.
 */
package androidx.room;

/**
 * Runnable implementation used by {@link QueryInterceptorDatabase}
 */
@SuppressWarnings("FieldCanBeLocal")
public final class T_2 implements Runnable {

	public final QueryInterceptorDatabase u;
	public final int n;

	public T_2(QueryInterceptorDatabase database, int kind) {
		this.u = database;
		this.n = kind;
	}

	@Override
	public void run() {
		switch (n) {
			case 0:
				QueryInterceptorDatabase.b(u);
				break;
			case 1:
				QueryInterceptorDatabase.j(u);
				break;
			case 2:
				QueryInterceptorDatabase.e(u);
				break;
			case 3:
				QueryInterceptorDatabase.c(u);
				break;
			case 4:
				QueryInterceptorDatabase.f(u);
				break;
			// Any kind other than 0 to 4, including negatives, falls through to h.
			default:
				QueryInterceptorDatabase.h(u);
				break;
		}
	}
}
