/*
 * Runnable that, when run, calls the activity's playUnlock.
 */
package com.brimetia.lockscreen;

class LockscreenHideTask implements Runnable {
	final LockscreenActivity activity;

	LockscreenHideTask(final LockscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.playUnlock();
	}
}
