/*
 * Unlock callback that answers an unlock request by showing the activity's keypad.
 */
package com.brimetia.lockscreen;

class UnlockCallbackImpl implements UnlockCallback {
	final LockscreenActivity activity;

	UnlockCallbackImpl(LockscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void invoke() {
		activity.showKeypad();
	}
}
