/*
 * Holds a client and a kind, and when run calls one of two static client methods: kind 0 calls b,
 * and any other value calls a.
 */
package androidx.room;

/**
 * Runnable implementation used by {@link MultiInstanceInvalidationClient}
 */
@SuppressWarnings("FieldCanBeLocal")
public final class Q_2 implements Runnable {

	public final int n;
	public final MultiInstanceInvalidationClient u;

	public Q_2(MultiInstanceInvalidationClient client, int type) {
		this.n = type;
		this.u = client;
	}

	@Override
	public void run() {
		switch (n) {
			case 0:
				MultiInstanceInvalidationClient.b(u);
				break;
			default:
				MultiInstanceInvalidationClient.a(u);
				break;
		}
	}
}
