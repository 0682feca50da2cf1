/*
 * Client side of the isActive binder call: it writes the interface token, sends the first call
 * code to the remote binder and reads back an int that is non-zero for true.
 */
package com.brimetia.lockscreen;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class LauncherServiceProxy
  implements LauncherServiceInterface
{
  private IBinder remote;
  
  LauncherServiceProxy(IBinder remote)
  {
    this.remote = remote;
  }
  
  public IBinder asBinder()
  {
    return this.remote;
  }
  
  public boolean isActive()
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      // The token and code must match what the stub checks.
      data.writeInterfaceToken("com.brimetia.lockscreen.ILauncherService");
      this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
      // readException rethrows any exception the service wrote before the result.
      reply.readException();
      return reply.readInt() != 0;
    }
    finally
    {
      // Both parcels are recycled even when transact or a read throws.
      reply.recycle();
      data.recycle();
    }
  }
}
