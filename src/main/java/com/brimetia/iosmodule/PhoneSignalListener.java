/*
 * Converts telephony callbacks into SignalListener calls on the monitor's current signalListener.
 * That listener is read at each callback, so a listener bound or cleared later takes effect at
 * once. Signal strength becomes a level from 0 to 4, which matches the five entries of
 * StatusBar.signalIcons.
 */
package com.brimetia.iosmodule;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

public class PhoneSignalListener extends PhoneStateListener {
    final StatusBarMonitor monitor;

    public PhoneSignalListener(StatusBarMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    /**
     * Maps GSM ASU to 0–4. ASU 99 means the strength is not known and counts as 0, like ASU ≤ 2.
     * For example, ASU 10 falls in the ≥ 8 band and gives 3.
     */
    public int toGsmLevel(int asu) {
        final int iconLevel;

        if (asu <= 2 || asu == 99) iconLevel = 0;
        else if (asu >= 12) iconLevel = 4;
        else if (asu >= 8) iconLevel = 3;
        else if (asu >= 5) iconLevel = 2;
        else iconLevel = 1;
        return iconLevel;
    }

    /**
     * Get signal level as an int from 0..4
     */
    public int toCdmaLevel(int cdmaDbm, int cdmaEcio) {
        int levelDbm;
        int levelEcio;

        if (cdmaDbm >= -75) levelDbm = 4;
        else if (cdmaDbm >= -85) levelDbm = 3;
        else if (cdmaDbm >= -95) levelDbm = 2;
        else if (cdmaDbm >= -100) levelDbm = 1;
        else levelDbm = 0;

        // Ec/Io are in dB*10
        if (cdmaEcio >= -90) levelEcio = 4;
        else if (cdmaEcio >= -110) levelEcio = 3;
        else if (cdmaEcio >= -130) levelEcio = 2;
        else if (cdmaEcio >= -150) levelEcio = 1;
        else levelEcio = 0;

        // The weaker of the two levels wins. For example, −80 dBm gives 3 and Ec/Io −120 gives 2,
        // so the result is 2.
        return (levelDbm < levelEcio ? levelDbm : levelEcio);
    }

    @Override
    public void onDataConnectionStateChanged(int state, int networkType) {
        if (monitor.signalListener != null) {
            monitor.signalListener.setDataState(state, networkType);
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        int strength;
        if (signalStrength.isGsm())
            strength = toGsmLevel(signalStrength.getGsmSignalStrength());
        else
            strength = toCdmaLevel(signalStrength.getCdmaDbm(), signalStrength.getCdmaEcio());

        if (monitor.signalListener != null) {
            monitor.signalListener.setSignalLevel(strength);
        }
    }
}
