/*
 * Keeps a RoomTrackingLiveData and a kind; running it calls static method b for kind 0 and a for
 * any other kind.
 */
package androidx.room;

/**
 * Runnable implementation used by {@link RoomTrackingLiveData}
 */
@SuppressWarnings("FieldCanBeLocal")
public final class e0_2 implements Runnable {

	public final RoomTrackingLiveData u;
	public final int n;

	public e0_2(RoomTrackingLiveData data, int kind) {
		this.u = data;
		this.n = kind;
	}

	@Override
	public void run() {
		switch (n) {
			case 0:
				RoomTrackingLiveData.b(u);
				break;
			default:
				RoomTrackingLiveData.a(u);
				break;
		}
	}
}
