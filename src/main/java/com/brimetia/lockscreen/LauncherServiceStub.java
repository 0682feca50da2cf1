/*
 * Server side of the isActive binder call, plus the helper that turns a binder into this
 * interface. Subclasses supply isActive; onTransact checks the token, calls it and writes the
 * reply in the layout LauncherServiceProxy reads, answers descriptor queries and passes other
 * codes to Binder.
 */
package com.brimetia.lockscreen;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LauncherServiceStub extends Binder implements LauncherServiceInterface 
{
  /**
   * Returns null for a null binder, the local object when the binder reports one implementing this
   * interface under the descriptor, and otherwise a proxy that calls through transact.
   */
  public static LauncherServiceInterface asInterface(IBinder binder)
  {
    LauncherServiceInterface proxy = null;
    if (binder != null) {
      IInterface localInterface = binder.queryLocalInterface("com.brimetia.lockscreen.ILauncherService");
      if ((localInterface != null) && ((localInterface instanceof LauncherServiceInterface))) {
        proxy = (LauncherServiceInterface) localInterface;
      } else {
        proxy = new LauncherServiceProxy(binder);
      }
    }
    return proxy;
  }
  
  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    // The first call code is isActive. After the no-exception marker the reply holds 1 for true
    // or 0 for false.
    case FIRST_CALL_TRANSACTION:
    {
      // enforceInterface throws SecurityException on a token mismatch, before isActive runs.
      data.enforceInterface("com.brimetia.lockscreen.ILauncherService");
      boolean active = isActive();
      reply.writeNoException();
      if (active) {
        reply.writeInt(1);
        break;
      }
      reply.writeInt(0);
      break;
    }
    // interface descriptor query
    case INTERFACE_TRANSACTION: 
      reply.writeString("com.brimetia.lockscreen.ILauncherService");
      break;
    default: 
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
