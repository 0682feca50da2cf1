/*
 * Lets the lock screen step aside for an incoming call and come back when the phone goes idle.
 * Ringing records whether the activity was locked and, if so, finishes the lock; the later idle
 * state relaunches it from that flag; off-hook only logs. The flag is the only state shared
 * between these callbacks, so a relaunch needs a ringing event before the idle one.
 */
package com.brimetia.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class CallStateListener extends PhoneStateListener {
    LockscreenActivity activity = null;
    boolean shouldRelaunch = false;
    
    public CallStateListener(LockscreenActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
      Log.e("CallPhoneListener", "[Listener]:" + incomingNumber);
      switch (state) {
      // After a call that closed the lock, idle relaunches the lock activity once. The flag is
      // cleared before starting, and this listener stops: the new lock listens with its own.
      case TelephonyManager.CALL_STATE_IDLE:
        Log.e("CallPhoneListener", "[Listener]:" + incomingNumber);
        if ((this.activity != null) && (this.shouldRelaunch)) {
          Intent intent = new Intent(this.activity, LockscreenActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          this.shouldRelaunch = false;
          this.activity.startActivity(intent);
          ((TelephonyManager) this.activity.getSystemService(Context.TELEPHONY_SERVICE)).listen(this, LISTEN_NONE);
        }
        break;
      case TelephonyManager.CALL_STATE_OFFHOOK:
        Log.e("CallPhoneListener", "[Listener]:" + incomingNumber);
        break;
      case TelephonyManager.CALL_STATE_RINGING:
        Log.e("CallPhoneListener", "[Listener]:" + incomingNumber);
        if (this.activity != null) {
          // A call that arrives while the screen is unlocked leaves the flag false, so the
          // following idle state starts nothing.
          this.shouldRelaunch = this.activity.isLocked();
          if (this.shouldRelaunch) {
            this.activity.finishLock();
          }
        }
        break;
      }
      
      super.onCallStateChanged(state, incomingNumber);
    }
    
  }
