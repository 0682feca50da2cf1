/*
 * Resets the passcode entry to empty: the digit count goes to zero, the input is emptied and all
 * four dots get the empty-area background. Then it shows the wrong-passcode message.
 */
package com.brimetia.lockscreen;

class PasscodeClearTask implements Runnable {
	final LockscreenActivity activity;

	PasscodeClearTask(final LockscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dotCount = 0;
		activity.passcodeInput = "";
		for (int i = 0; i < 4; i++) {
			activity.passcodeDots[i]
					.setBackgroundResource(R.drawable.bs_passcode_input_area);
		}
		activity.showWrongPasscode();
	}
}
