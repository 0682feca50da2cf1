/*
 * Unlock path that first destroys the lockscreen and unlocks through the controller. It then
 * slides the top and bottom bars out together and, when the condition holds, fades in the
 * darkening layer.
 */
package com.brimetia.lockscreen;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideOutUnlockCallback implements UnlockCallback {
	final LockscreenActivity activity;

	SlideOutUnlockCallback(LockscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void invoke() {
		activity.controller.onLockscreenDestroy();
		activity.controller.onUnlock();

		/**
		 * the disappearing animation of top bar and bottom bar
		 */
		final Animation disappearTopBar = AnimationUtils.loadAnimation(activity, R.anim.topbar_slide_out);
		final Animation disappearBottom = AnimationUtils.loadAnimation(activity, R.anim.bottombar_slide_out);
		// The count of 2 matches the two animations started below, which share slideOutListener.
		activity.pendingAnimations = 2;
		disappearTopBar.setAnimationListener(activity.slideOutListener);
		disappearBottom.setAnimationListener(activity.slideOutListener);

		activity.topbar.startAnimation(disappearTopBar);
		activity.bottomBar.startAnimation(disappearBottom);

		// The same condition as in playUnlock.
		if (activity.controller.getSettings().isBackgroundEnabled() || activity.controller.isDimmed() || !activity.controller.hasWallpaper()) {
			final Animation animationAlpha = AnimationUtils.loadAnimation(activity, R.anim.unlockdark_fade_in);
			// The darkener is made visible before its fade starts, since an animation on a hidden
			// view is not drawn.
			activity.darkener.setVisibility(android.view.View.VISIBLE);
			activity.darkener.startAnimation(animationAlpha);
		}
	}
}
