/*
 * Turns the passcode keypad off while a panel animation runs and back on when it ends.
 */
package com.brimetia.lockscreen;

import android.view.animation.Animation;

/**
 * Keeps the keypad silent while a passcode panel slides.
 */
class PanelAnimationListener implements Animation.AnimationListener {
	final InputPasswordActivity activity;

	PanelAnimationListener(InputPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Keys become active only when the slide has finished, so taps made mid-slide are ignored.
		PasscodeKeypad.setActive(activity.passcodeController, true);
	}

	/**
	 * A repeat leaves the keypad's state as it is.
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		PasscodeKeypad.setActive(activity.passcodeController, false);
	}
}
