/*
 * Forwards invalidated table names to a callback in another process by packing them into a parcel
 * and sending it through the binder held in n.
 */
package androidx.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

@SuppressWarnings("HiddenField")
public final class O_2 implements IMultiInstanceInvalidationCallback {

	public IBinder n;

	@Override
	public void onInvalidation(@NonNull String[] tables) throws RemoteException {
		var parcel = Parcel.obtain();
		try {
			parcel.writeInterfaceToken(IMultiInstanceInvalidationCallback.DESCRIPTOR);
			parcel.writeStringArray(tables);

			// One-way with a null reply, so this returns without waiting and remote errors never
			// come back to the caller.
			n.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
		} finally {
			parcel.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return n;
	}
}
