/*
 * Captures a database, a SupportSQLiteQuery and a QueryInterceptorProgram so that one of two
 * static database methods can receive all three later, on whatever thread runs this.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Runnable implementation used by {@link QueryInterceptorDatabase}
 */
@SuppressWarnings("FieldCanBeLocal")
public final class V_2 implements Runnable {

	public final QueryInterceptorDatabase u;
	public final SupportSQLiteQuery v;
	public final QueryInterceptorProgram w;
	public final int n;

	public V_2(
			QueryInterceptorDatabase database,
			SupportSQLiteQuery query,
			QueryInterceptorProgram program,
			int kind) {

		this.u = database;
		this.v = query;
		this.w = program;
		this.n = kind;
	}

	@Override
	public void run() {
		switch (n) {
			case 0:
				QueryInterceptorDatabase.k(u, v, w);
				break;
			// Kind 0 calls k; every other value calls l.
			default:
				QueryInterceptorDatabase.l(u, v, w);
				break;
		}
	}
}
