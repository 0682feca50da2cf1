/*
 * Sets the activity's top bar to GONE when the animation ends, so it drops out of layout only
 * after its hide animation has played; other events are ignored.
 */
package com.brimetia.lockscreen;

import android.view.animation.Animation;

class TopBarHideAnimationListener implements Animation.AnimationListener {
	final LockscreenActivity activity;

	TopBarHideAnimationListener(LockscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.topbar.setVisibility(android.view.View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
