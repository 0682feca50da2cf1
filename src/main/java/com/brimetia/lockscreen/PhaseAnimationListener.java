/*
 * Shared listener for a group of animations counted by the activity's pendingAnimations; each end
 * decrements the count.
 */
package com.brimetia.lockscreen;

import android.view.animation.Animation;

class PhaseAnimationListener implements Animation.AnimationListener {
	final LockscreenActivity activity;

	PhaseAnimationListener(LockscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.pendingAnimations--;
		// Only the last animation to finish swaps the views. For example, with a count of 2 the
		// first end leaves 1 and does nothing, and the second reaches 0 and swaps.
		if (activity.pendingAnimations == 0) {
			activity.passcodeContainer2
					.setVisibility(android.view.View.VISIBLE);
			activity.passcodeContainer.setVisibility(android.view.View.GONE);
			activity.bottomBar.setVisibility(android.view.View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
