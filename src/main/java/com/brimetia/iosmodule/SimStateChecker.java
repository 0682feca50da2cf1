/*
 * Runnable that reruns the monitor's SIM check when a delayed retry comes due.
 */
package com.brimetia.iosmodule;

class SimStateChecker implements Runnable {
    final StatusBarMonitor monitor;

    SimStateChecker(StatusBarMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        monitor.checkSimState();
    }
}
