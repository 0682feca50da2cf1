/*
 * Holds the module's animation resource ids from R.anim in static fields of a separate class, so
 * callers read them through AnimationRes instead of R. Each value is copied from R once, when the
 * class is first initialized.
 */
package com.brimetia.iosmodule;

/**
 * Wrapper class for the generated class R.
 */
public final class AnimationRes {
	/**
	 * These fields are static but not final, so the compiler does not inline their values into
	 * calling code. Each use reads the field at run time, and assigning to any of them changes the
	 * value for every later reader.
	 */
	public static int alpha = R.anim.alpha;
	public static int alpha_in = R.anim.alpha_in;
	public static int alpha_out = R.anim.alpha_out;
	public static int bottombar_slide_out = R.anim.bottombar_slide_out;
	public static int fade_in_overshoot = R.anim.fade_in_overshoot;
	public static int keyboard_bottom_in = R.anim.keyboard_bottom_in;
	public static int keyboard_bottom_out = R.anim.keyboard_bottom_out;
	public static int keyboard_slide_left_in = R.anim.keyboard_slide_left_in;
	public static int keyboard_slide_left_out = R.anim.keyboard_slide_left_out;
	public static int keyboard_slide_right_in = R.anim.keyboard_slide_right_in;
	public static int keyboard_slide_right_out = R.anim.keyboard_slide_right_out;
	public static int locker_fade_out = R.anim.locker_fade_out;
	public static int numinput_slide_in = R.anim.numinput_slide_in;
	public static int numinput_slide_out = R.anim.numinput_slide_out;
	public static int slide_bottom_in = R.anim.slide_bottom_in;
	public static int slide_bottom_out = R.anim.slide_bottom_out;
	public static int slide_down = R.anim.slide_down;
	public static int slide_left_in = R.anim.slide_left_in;
	public static int slide_left_out = R.anim.slide_left_out;
	public static int slide_right_in = R.anim.slide_right_in;
	public static int slide_right_out = R.anim.slide_right_out;
	public static int topbar_slide_out = R.anim.topbar_slide_out;
	public static int unlockdark_fade_in = R.anim.unlockdark_fade_in;
}
