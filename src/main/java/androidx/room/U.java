/*
 * Pairs a database with a query string and, when run, passes both to one of two static methods
 * chosen by kind.
 */
package androidx.room;

/**
 * Runnable implementation used by {@link QueryInterceptorDatabase}
 */
@SuppressWarnings("FieldCanBeLocal")
public final class U implements Runnable {

	public final QueryInterceptorDatabase u;
	public final String v;
	public final int n;

	public U(
			QueryInterceptorDatabase database,
			String query,
			int kind) {

		this.u = database;
		this.v = query;
		this.n = kind;
	}

	@Override
	public void run() {
		switch (n) {
			case 0:
				QueryInterceptorDatabase.i(u, v);
				break;
			// Every kind except 0 ends up calling a.
			default:
				QueryInterceptorDatabase.a(u, v);
				break;
		}
	}
}
