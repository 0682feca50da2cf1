/*
 * Click listener that closes the activity's keypad whenever the view it is set on is clicked.
 */
package com.brimetia.lockscreen;

import android.view.View;

class LockscreenClickListener implements View.OnClickListener {
	final LockscreenActivity activity;

	LockscreenClickListener(LockscreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.closeKeypad();
	}
}
