/*
 * Sets the activity's topbarPasscode view to GONE when the animation ends, so the view leaves
 * layout only after its hide animation has played; start and repeat events are ignored.
 */
package com.brimetia.lockscreen;

import android.view.animation.Animation;

class BottomBarHideAnimationListener implements Animation.AnimationListener {
	final LockscreenActivity activity;

	BottomBarHideAnimationListener(LockscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.topbarPasscode.setVisibility(android.view.View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
