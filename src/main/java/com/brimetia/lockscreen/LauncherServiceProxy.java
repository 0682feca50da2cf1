package com.brimetia.lockscreen;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class LauncherServiceProxy
  implements LauncherServiceInterface
{
  private IBinder remote;
  
  LauncherServiceProxy(IBinder paramIBinder)
  {
    this.remote = paramIBinder;
  }
  
  public IBinder asBinder()
  {
    return this.remote;
  }
  
  public boolean isActive()
    throws RemoteException
  {
    int i = 0;
    Parcel localParcel1 = Parcel.obtain();
    Parcel localParcel2 = Parcel.obtain();
    try
    {
      // The token and code 1 must match what the stub checks.
      localParcel1.writeInterfaceToken("com.brimetia.lockscreen.ILauncherService");
      this.remote.transact(1, localParcel1, localParcel2, 0);
      localParcel2.readException();
      if (localParcel2.readInt() != 0) {
        i = 1;
      }
      return i != 0;
    }
    finally
    {
      // Both parcels are recycled even when the call throws.
      localParcel2.recycle();
      localParcel1.recycle();
    }
  }
}
