/*
 * Callbacks for mobile data state, SIM presence with operator code, and signal level.
 */
package com.brimetia.iosmodule;

public interface SignalListener {
    void setDataState(int state, int networkType);

    void setSimOperator(boolean hasSim, int operatorCode);

    void setSignalLevel(int level);
}
