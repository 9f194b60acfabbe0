/*
 * Client-side proxy for the invalidation service. Each call writes the service interface token and
 * its arguments into a parcel and transacts on the binder in n. Register, unregister and broadcast
 * use codes FIRST_CALL_TRANSACTION plus 0, 1 and 2, and the receiving side must use the same
 * codes. Register and unregister wait for a reply; broadcast is one-way.
 */
package androidx.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

@SuppressWarnings("HiddenField")
public final class P_2 implements IMultiInstanceInvalidationService {

	public IBinder n;

	@Override
	public int registerCallback(
			@NonNull IMultiInstanceInvalidationCallback callback,
			@NonNull String name) throws RemoteException {

		var parcel = Parcel.obtain();
		var reply = Parcel.obtain();
		try {
			parcel.writeInterfaceToken(IMultiInstanceInvalidationService.DESCRIPTOR);
			parcel.writeStrongInterface(callback);
			parcel.writeString(name);

			n.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, reply, 0);

			// Rethrows any exception the remote side wrote into the reply, before the int result
			// is read.
			reply.readException();
			return reply.readInt();
		} finally {
			reply.recycle();
			parcel.recycle();
		}
	}

	@Override
	public void unregisterCallback(
			@NonNull IMultiInstanceInvalidationCallback callback,
			int clientId) throws RemoteException {

		var parcel = Parcel.obtain();
		var reply = Parcel.obtain();
		try {
			parcel.writeInterfaceToken(IMultiInstanceInvalidationService.DESCRIPTOR);
			parcel.writeStrongInterface(callback);
			parcel.writeInt(clientId);

			n.transact(IBinder.FIRST_CALL_TRANSACTION + 1, parcel, reply, 0);

			reply.readException();
		} finally {
			reply.recycle();
			parcel.recycle();
		}
	}

	@Override
	public void broadcastInvalidation(
			int clientId,
			@NonNull String[] tables) throws RemoteException {

		var parcel = Parcel.obtain();
		try {
			parcel.writeInterfaceToken(IMultiInstanceInvalidationService.DESCRIPTOR);
			parcel.writeInt(clientId);
			parcel.writeStringArray(tables);

			// No reply parcel and FLAG_ONEWAY, so the sender is not blocked while the service
			// handles the tables.
			n.transact(IBinder.FIRST_CALL_TRANSACTION + 2, parcel, null, IBinder.FLAG_ONEWAY);
		} finally {
			parcel.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return n;
	}
}
