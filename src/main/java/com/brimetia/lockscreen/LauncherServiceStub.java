package com.brimetia.lockscreen;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LauncherServiceStub extends Binder implements LauncherServiceInterface 
{
  public static LauncherServiceInterface asInterface(IBinder paramIBinder)
  {
    LauncherServiceInterface proxy = null;
    if (paramIBinder != null) {
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.brimetia.lockscreen.ILauncherService");
      if ((localIInterface != null) && ((localIInterface instanceof LauncherServiceInterface))) {
        proxy = (LauncherServiceInterface) localIInterface;
      } else {
        proxy = new LauncherServiceProxy(paramIBinder);
      }
    }
    return proxy;
  }
  
  @Override
  public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
    throws RemoteException
  {
    boolean handled = true;
    switch (paramInt1)
    {
    // Code 1 is isActive. After the no-exception marker the reply holds 1 for true or 0 for false.
    case 1:
    {
      // Rejects parcels that do not carry the matching interface token.
      paramParcel1.enforceInterface("com.brimetia.lockscreen.ILauncherService");
      boolean bool = isActive();
      paramParcel2.writeNoException();
      if (bool) {
        paramParcel2.writeInt(1);
        break;
      }
      paramParcel2.writeInt(0);
      break;
    }
    // interface descriptor query
    case 1598968902: 
      paramParcel2.writeString("com.brimetia.lockscreen.ILauncherService");
      break;
    default: 
      // Any other code falls through to Binder's default handling.
      handled = super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      break;
    }
    return handled;
  }
}
