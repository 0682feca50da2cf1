/*
 * Binder interface with one remote query, isActive, which may throw RemoteException.
 */
package com.brimetia.lockscreen;

import android.os.IInterface;
import android.os.RemoteException;

public interface LauncherServiceInterface extends IInterface
{
  boolean isActive()
    throws RemoteException;
}
