package com.brimetia.lockscreen;

/**
 * Posted task that runs the step after the first four digits.
 */
class FirstHalfEnteredTask implements Runnable {
	final InputPasswordActivity activity;

	FirstHalfEnteredTask(InputPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.advancePasscodeStep();
	}
}
