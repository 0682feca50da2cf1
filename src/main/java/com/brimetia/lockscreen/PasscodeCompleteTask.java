package com.brimetia.lockscreen;

/**
 * Posted task that runs the step after all eight digits.
 */
class PasscodeCompleteTask implements Runnable {
	final InputPasswordActivity activity;

	PasscodeCompleteTask(InputPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finishPasscodeEntry();
	}
}
