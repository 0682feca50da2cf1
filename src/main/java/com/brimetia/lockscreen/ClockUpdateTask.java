package com.brimetia.lockscreen;

/**
 * Posted task that shows the time and date on the lock screen.
 */
class ClockUpdateTask implements Runnable {
	final LockController controller;

	ClockUpdateTask(LockController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		controller.updateClock();
	}
}
