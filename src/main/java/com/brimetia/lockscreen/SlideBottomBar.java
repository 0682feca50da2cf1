package com.brimetia.lockscreen;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Slide-to-unlock bar. The knob follows horizontal drags, and releasing it at the far end requests
 * an unlock.
 */
public class SlideBottomBar extends FrameLayout {
	private View.OnTouchListener touchListener = new SlideBarTouchListener(this);

	/**
	 * The x of the touch when it began
	 */
	private float touchStartX;

	/**
	 * The x position of the knob when touch began
	 */
	private float touchStartKnobLeft;

	/**
	 * Min distance to slide (dp)
	 */
	private float minSlideDistance;

	/**
	 * Distance of the upward swipe that cancels the slide
	 */
	private float swipeDistance;

	/**
	 * Set while the knob is grabbed, until it is released.
	 */
	boolean touching;

	/**
	 * Whether the knob has been slid past the minimum distance.
	 */
	private boolean unlocking = false;

	ImageView knob;

	/**
	 * The center text view
	 */
	private SlideTextView unlockText;

	private float knobWidth;
	
	private DisplayMetrics metrics;

	private UnlockCallback unlockCallback, passcodeCallback;

	public SlideBottomBar(Context context) {
		super(context);
		init();
	}

	public SlideBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SlideBottomBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Returns the knob's offset from the left padding
	 */
	private int getKnobLeft() {
		return knob.getLeft() - getPaddingLeft();
	}

	/**
	 * Returns the largest offset the knob can reach
	 */
	private float getKnobMaxLeft() {
		return getWidth() - getPaddingLeft() - getPaddingRight() - knobWidth;
	}

	/**
	 * Moves the knob to the given offset, clamped to the bar. Below the minimum
	 * distance the knob stays at the start; otherwise the text fades as the knob moves.
	 */
	final void slideKnobTo(float touchMoveX) {
		// Clamps to [0, max]. For example, with a 300px inner width and a 60px knob, 280 becomes
		// 240.
		float left = Math.max(Math.min(touchMoveX, getKnobMaxLeft()), 0);

		// Drags shorter than minSlideDistance (10dp) keep the knob at the start and restart the
		// text hint.
		if (left < minSlideDistance) {
			setUnlocking(false);
			left = 0;
		} else {
			setUnlocking(true);
			final int maxLength = unlockText.getLeft() - getPaddingLeft();
			// Alpha falls linearly to 0 as the knob reaches the text's left edge. E.g. maxLength
			// 100 and left 25 give 191.25, which rounds to 191.
			final float alpha = 255 * Math.max(maxLength - left, 0) / maxLength;
			unlockText.setAlpha(Math.round(alpha));
		}

		FrameLayout.LayoutParams params = (LayoutParams) knob.getLayoutParams();
		// Position goes through leftMargin, so the knob is laid out again rather than translated.
		params.leftMargin = Math.round(left);
		knob.setLayoutParams(params);
	}

	private void findViews() {
		unlockText = (SlideTextView) findViewById(R.id.unlock_text);
		knob = (ImageView) findViewById(R.id.knob);
	}

	/**
	 * Inflation must come before findViews so the knob and text can be found. Knob width is the
	 * slider drawable's intrinsic width.
	 */
	private void init() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.slide_bottom_bar, this);
		findViews();

		Resources resources = getResources();
		metrics = resources.getDisplayMetrics();
		
		touching = false;

		// A 60dp upward swipe cancels the slide; at density 2 that is 120px.
		swipeDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				60, metrics);

		knobWidth = resources.getDrawable(R.drawable.slider)
				.getIntrinsicWidth();

		minSlideDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				10, metrics);

		// onTouchEvent handles DOWN and MOVE only while touching is set.
		knob.setOnTouchListener(touchListener);
	}

	/**
	 * Whenever an unlock is requested, this method will be called.
	 */
	private void onUnlockRequested() {
		// Ask for the passcode unless the last unlock is recent enough
		final Context context = getContext();
		if (MessageSettingActivity.getBooleanPref(context,
				"pref_key_lockscreen_passcode_enable")) {

			final long lastUnlockTime = MessageSettingActivity.getLongPref(context,
					"pref_key_lockscreen_passcode_unlocktime");
			final String timeon = MessageSettingActivity.getStringPref(context,
					"pref_key_lockscreen_passcode_timeon");
			// timeon is in seconds and is scaled to ms, so "60" gives 60000. A null or unparseable
			// value leaves 0, which always asks for the passcode.
			int time = 0;
			try {
				time = Integer.parseInt(timeon) * 1000;
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (time != 0 && lastUnlockTime != 0) {
				// The passcode is needed only once the window has passed. Exactly at the limit,
				// the bar still unlocks directly.
				if (System.currentTimeMillis() - lastUnlockTime > time) {
					passcodeCallback.invoke();
				} else {
					unlockCallback.invoke();
				}
			} else {
				passcodeCallback.invoke();
			}
		} else {
			unlockCallback.invoke();
		}
	}

	/**
	 * true if is under sliding
	 */
	private void setUnlocking(boolean flag) {
		// Only state changes act, so repeated move events do not restart the fade.
		if (unlocking != flag) {
			unlocking = flag;
			if (unlocking) {
				unlockText.stopFade();
			} else {
				unlockText.startFade();
				// Restores full opacity after the slide dimmed the text.
				unlockText.setAlpha(255);
			}
		}
	}

	public void resetKnob() {
		// Animates from the current offset back to 0 over 50 ms.
		TranslateAnimation slide = new TranslateAnimation(0,
				-getKnobLeft(), 0, 0);

		slide.setDuration(50);
		slide.setAnimationListener(new SlideBarAnimationListener(this));
		knob.startAnimation(slide);
	}

	public void setCallbacks(UnlockCallback unlockCallback, UnlockCallback passcodeCallback) {
		this.unlockCallback = unlockCallback;
		this.passcodeCallback = passcodeCallback;
	}

	public void startTextHint() {
		unlockText.startFade();
	}

	public void stopTextHint() {
		unlockText.stopFade();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// return true to occupy the event.
		// return false to cancel the journey of the event.

		boolean result = false;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (touching) {
				touchStartX = event.getX();
				touchStartKnobLeft = getKnobLeft();
				result = true;
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (touching) {
				// Y is relative to this view, so a negative value means above the bar's top.
				float y = event.getY();

				result = true;

				// Finish as soon as the hand was swiped up 60dp
				if (y < -swipeDistance) {
					touching = false;
					result = false;
					slideKnobTo(0);
				} else {
					slideKnobTo(touchStartKnobLeft + event.getX() - touchStartX);
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			touching = false;

			result = true;

			// If the knob is released without the bar being fully slid, it is
			// reset to the first position
			if (getKnobLeft() < getKnobMaxLeft()) {
				resetKnob();
			} else {
				// Without callbacks no unlock is requested, and the knob stays at the end.
				if (unlockCallback != null) {
					onUnlockRequested();
				}
			}
			break;

		default:
			break;
		}

		return result;
	}

	public void setSlideTextMessage(String text) {
		unlockText.setText(text);
	}

	public void setTypeface(Typeface typeface) {
		TypefaceUtil.applyTypeface(unlockText, typeface);
	}
}
