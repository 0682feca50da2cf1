/*
 * Runs the lock screen: it inflates the lock layout into an overlay window, binds its views and
 * fonts, and hands clock, message, battery and wallpaper updates from a LockController to those
 * views through the LockscreenController callbacks. Sliding the bottom bar opens a four-digit
 * passcode keypad. Each digit fills a dot, and the fourth digit triggers a check against the
 * stored passcode. Unlocking plays a set of exit animations counted in pendingAnimations, and
 * finishLock closes the overlay and the activity once onPendingDone has seen them all end. A
 * phone-state listener is registered while the lock is up so calls can interrupt it.
 */
package com.brimetia.lockscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brimetia.iosmodule.StatusBar;
import com.brimetia.iosmodule.StatusBarActivity;

/**
 * The main activity of the lockscreen
 */
public class LockscreenActivity extends StatusBarActivity implements LockscreenController {
	
	private View bottombarContainer;
	
	View tooltipContainer;
	View passcodeContainer2;
	private View passcodeField;
        View keyPad, passcodeContainer;
        private View keyPad2;
	private TextView dateText;
	private TextView timeText;
	private StatusBar statusBar;
	LinearLayout topbar;
	private ImageView batteryCharge;
	private ImageView batteryReflection;
	View darkener;
	
	SlideBottomBar bottomBar; //Bottom Bar widget
	LinearLayout topbarPasscode; 	//Top Bar shown while entering the passcode
	TextView tipInfoText;
	private TextView passcodeText;
	
	/**
	 * Created in onCreate before any view is bound, because setupFonts and the unlock and keypad
	 * paths call into it; the lifecycle methods check it for null before use.
	 */
	LockController controller;
	
	/**
	 * Owns the delete and cancel buttons that inputDigit and deleteDigit swap between; it is null
	 * until onCreate has inflated the layout.
	 */
	PasswordKeypadListener passcodeHolder = null;

	private CallStateListener callListener;
	
	/**
	 * Set to true only at the end of onCreate and back to false in finishLock, so it reports
	 * whether this instance is currently holding the lock.
	 */
	boolean locked = false;
	
	/**
	 * Returns the view bound by bindViews from the inflated layout, so it is null until onCreate
	 * has run that step.
	 */
	@Override
	protected StatusBar createStatusBar() {
		return statusBar;
	}
	
	@Override
	public LockController getContent() {
		return controller;
	}

	@Override
	public void showBatteryCharge(float percent) {
		int resId;
		// Maps a percentage onto battery images numbered 1 to 17 in steps of 6.25. For example, 50
		// gives round(8.0) = 8, plus one, so "batterybg_9"; 0 gives 1; 100 gives 17; and anything
		// from about 103 upward is capped at 16 + 1 = 17.
		int level = Math.round(percent / 6.25f);
		level = Math.min(16, level) + 1;
		level = Math.max(1, level);
		Resources res = getResources();
		resId = res.getIdentifier("batterybg_" + level, "drawable", getPackageName());
		Drawable batteryBg = res.getDrawable(resId);
		// The drawable is mutated before it is shared by the charge view and its reflection, so
		// state changes on it do not reach other users of the same resource.
		batteryBg = batteryBg.mutate();
		batteryCharge.setImageDrawable(batteryBg);
		batteryReflection.setImageDrawable(batteryBg.mutate());
		batteryCharge.setVisibility(View.VISIBLE);
		batteryReflection.setVisibility(View.VISIBLE);
	}

	@Override
	public void setBackground(Drawable d) {
		getWindow().setBackgroundDrawable(d);
	}

	@Override
	public void clearText() {
	}


	@Override
	public void hideBatteryCharge() {
		batteryCharge.setVisibility(View.GONE);
		batteryReflection.setVisibility(View.GONE);
	}
	
	@Override
	public void setTime(String timeText) {
		this.timeText.setText(timeText);
	}
	
	@Override
	public void setMessage(String line) {
		dateText.setText(line);
	}
	
	@Override
	public void hideKeypad() {
	}
	
	public boolean isLocked() {
		return locked;
	}
	
	/**
	 * Tells the application the lock ended, removes the overlay that holds the whole layout, and
	 * then finishes with a fade-out instead of the default transition.
	 */
	public void finishLock() {
		Application app = (Application) getApplication();
		app.onLockFinished();
		
		OverlayWindow.getInstance(this).hide();
		finish();
		overridePendingTransition(0, R.anim.locker_fade_out);		
                
		locked = false;
	}

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		SendingRingCb.initDefaultSettings(this);
		
		Application app = (Application) getApplication();
		app.setActivity(this);
		
		// The controller must exist before setupFonts, which reads the slide text and loads the
		// wallpaper through it.
		controller = new LockController(this, this);
		controller.init();
		
		View content = View.inflate(this, R.layout.lockscreen, null);

		// The layout is shown through the shared overlay window rather than setContentView, which
		// is why finishLock has to hide that window as well as finish.
		OverlayWindow overlay = OverlayWindow.getInstance(this);
		overlay.setView(content);
		overlay.show();

                // bindViews must come first: setupFonts, bindDots and applyStatusBarMargins all
                // dereference the fields it fills.
                bindViews(content);
                setupFonts();
                bindDots(content);
                
                passcodeHolder = new PasswordKeypadListener(this, content);
		passcodeHolder.setDigitsEnabled(true);

		// The delete and cancel buttons exist only after PasswordKeypadListener has been built
		// from the inflated content, so these listeners are attached after it.
		passcodeHolder.deleteButton.setOnClickListener(new ActivityClickListener(this));
		passcodeHolder.cancelButton.setOnClickListener(new LockscreenClickListener(this));

		applyStatusBarMargins();
	
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// Registered for call-state changes for as long as the lock is up; onDestroy decides
		// whether to unregister it.
		callListener = new CallStateListener(this);
		tm.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		locked = true;
	}
        
        private void bindViews(View content) {
                bottombarContainer = content.findViewById(R.id.bottombar_container);

		passcodeField = content.findViewById(R.id.bottombar_passcode_field);
		passcodeContainer = content.findViewById(R.id.bottombar_passcode_container);
		passcodeContainer2 = content.findViewById(R.id.bottombar_passcode_container2);
                
		keyPad = content.findViewById(R.id.keyPad);
                keyPad2 = content.findViewById(R.id.keyPad2);

		statusBar = (StatusBar)content.findViewById(R.id.statusbar);	
		bottomBar = (SlideBottomBar)content.findViewById(R.id.bottombar);
		
		topbar = (LinearLayout)content.findViewById(R.id.topbar);
		topbarPasscode = (LinearLayout)content.findViewById(R.id.topbarPasscode);
                
		passcodeText = (TextView)content.findViewById(R.id.textview_passcode);
		tipInfoText = (TextView) content.findViewById(R.id.textview_tipinfo);

		timeText = (TextView)content.findViewById(R.id.textview_time);
		dateText = (TextView) content.findViewById(R.id.textview_date);

		darkener = content.findViewById(R.id.darkener);
		batteryCharge = (ImageView)content.findViewById(R.id.battery_charge);
		batteryReflection = (ImageView) content.findViewById(R.id.battery_reflection);		
        }
        
	/**
	 * BACK is consumed and closes the keypad, so it never leaves the lock screen. HOME only shows
	 * a toast and then falls through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		System.out.println("Page01 -->onKeyDown: keyCode: "+keyCode);
		if(KeyEvent.KEYCODE_HOME ==keyCode){
			System.out.println("HOME has been pressed yet ...");
			Toast.makeText(getApplicationContext(), "pressed HOME key...", Toast.LENGTH_LONG).show();	
		}else if(KeyEvent.KEYCODE_BACK ==keyCode){
			System.out.println("BACK has been pressed yet ...");
			closeKeypad();
			return true;
		}
		return super.onKeyDown(keyCode,event);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e("onNewIntent", "home press.");
	}
	
	/**
	 * Starts controller updates and receivers on every start; onStop undoes exactly these two, so
	 * the pairs stay balanced across repeated start and stop cycles.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (controller != null) {
			Application app = (Application) getApplication();
			app.bindLauncherService();
			controller.startUpdates();
			controller.registerReceivers();
			controller.refreshState();
		}
		if (bottomBar != null) {
			bottomBar.startTextHint();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (controller != null) {
			controller.stopUpdates();
			controller.unregisterReceivers();
		}
		if (bottomBar != null) {
			bottomBar.stopTextHint();
		}
	}
	
	/**
	 * Stops listening for calls, unless a call closed this lock: then the listener stays until the
	 * phone is idle again and it has brought the lock back.
	 */
	@Override
	protected void onDestroy() {
		if (!callListener.shouldRelaunch) {
			TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			tm.listen(callListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}

	@Override
	public void onLockscreenResume() {
		
	}
	
	@Override
	public void onLockscreenPause() {
		
	}
	
	/**
	 * When the custom background is off, the window background is reset to transparent so the lock
	 * leaves no image behind.
	 */
	@Override
	public void onLockscreenDestroy() {
		if (!controller.getSettings().isBackgroundEnabled()) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			clearText();
		}
	}
	
	/**
	 * Pushes both top bars down by the status bar height whatever the preference says. The
	 * preference only decides whether the system bar is hidden with the fullscreen flag. The casts
	 * require both bars to sit directly inside a RelativeLayout.
	 */
	private void applyStatusBarMargins() {
		boolean statusbar;
		
		SharedPreferences pref;
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		
		statusbar = pref.getBoolean("pref_key_show_statusbar", false);
		
		int height = (int) getResources().getDimension(R.dimen.status_bar_height);
		
		if (statusbar) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		if (topbar != null) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topbar.getLayoutParams();
			lp.setMargins(0, height, 0, 0);
			topbar.setLayoutParams(lp);
		}
		
		if (topbarPasscode != null) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topbarPasscode.getLayoutParams();
			lp.setMargins(0, height, 0, 0);
			topbarPasscode.setLayoutParams(lp);
		}
	}
	
	/**
	 * Ensures the application is initialized before typefaces are loaded. It then wires the slide
	 * bar's unlock and passcode callbacks and loads the wallpaper, so it must run after both
	 * bindViews and controller creation.
	 */
	private void setupFonts() {
		Application app = (Application) getApplication();
		if (!app.isInitialized()) {
			app.initialize();			
		}
		
		Typeface helvTypeface = Typeface.createFromAsset(getAssets(),
				"HelveticaNeue.ttf");
		
		bottomBar.setTypeface(helvTypeface);
		TypefaceUtil.applyTypeface(dateText, helvTypeface);
		Typeface lockTypeface = Typeface.createFromAsset(getAssets(),
				"Lock.ttf");
		TypefaceUtil.applyTypeface(timeText, lockTypeface);
		
		bottomBar.setCallbacks(unlockListener, passcodeListener);
		bottomBar.setSlideTextMessage(controller.getSlideText());			
		
		//Load wallpaper here too
		controller.loadWallpaper();
	}
	
	/**
	 * These listeners are built during field initialization with this activity, before onCreate,
	 * so their constructors must not touch views.
	 */
	private UnlockCallback passcodeListener = new UnlockCallbackImpl(this);
	
	private UnlockCallback unlockListener = new SlideOutUnlockCallback(this);
        
	Animation.AnimationListener slideOutListener = new PasscodeShowAnimationListener(this);
        
	/**
	 * Switches from the keypad container to the second passcode container and then slides out the
	 * passcode top bar and the second keypad.
	 */
	final void playUnlock() {
		controller.prepareUnlock();
		controller.stopUpdates();		
		
		passcodeContainer.setVisibility(View.GONE);
		bottomBar.setVisibility(View.GONE);
		
		passcodeContainer2.setVisibility(View.VISIBLE);

		Animation slideOut = AnimationUtils.loadAnimation(this,
				R.anim.topbar_slide_out);
		// Set to 2 to match the two animations given slideOutListener just below; onPendingDone
		// finishes the lock when the count reaches zero.
		pendingAnimations = 2;
		slideOut.setAnimationListener(slideOutListener);
		topbarPasscode.startAnimation(slideOut);
		startAnim(keyPad2, R.anim.numinput_slide_out, slideOutListener);
	
		// Records the unlock moment in milliseconds in the default preferences under the
		// unlock-time key.
		MessageSettingActivity.putLongPref(this, "pref_key_lockscreen_passcode_unlocktime", System.currentTimeMillis());
		
		// Darken the screen while unlocking
		if (controller.getSettings().isBackgroundEnabled() || controller.isDimmed() || !controller.hasWallpaper()) {
			// The darkening overlay is played only when a custom background is on, the controller
			// reports a dimmed state, or there is no wallpaper.
			Animation darkAnim = AnimationUtils.loadAnimation(this, R.anim.unlockdark_fade_in);
			darkener.setVisibility(View.VISIBLE);
			darkener.startAnimation(darkAnim);
		}
	}	
        
	/**
	 * Counts the exit animations still running; each caller sets it to the number of animations it
	 * starts before starting them.
	 */
	int pendingAnimations;
	private Animation.AnimationListener keypadListener = new PhaseAnimationListener(this);
	
        /**
         * Fades the normal top bar out and the passcode bar in, resetting the bar to its normal
         * background and the prompt text, because a wrong entry may have left the failure
         * background and tip visible.
         */
        private void showPasscodeInput() {
		// Top bar initial animate
		startAnim(topbar, R.anim.alpha_out, new TopBarHideAnimationListener(this));
		// Show passcode input bar
		topbarPasscode.setVisibility(View.VISIBLE);
		topbarPasscode.setBackgroundResource(R.drawable.topbar);
		passcodeText.setText(R.string.enter_passcode);

		tipInfoText.setVisibility(View.INVISIBLE);

		startAnim(topbarPasscode, R.anim.alpha_in, null);
	}
        
        /**
         * Reverses showPasscodeInput: the normal top bar fades in while the passcode bar fades
         * out.
         */
        private void showTopbar() {
		topbar.setVisibility(View.VISIBLE);
		startAnim(topbar, R.anim.alpha_in, null);
		startAnim(topbarPasscode, R.anim.alpha_out, new BottomBarHideAnimationListener(this));
	}
        
        final void showKeypad() {
		// Login keypad display
		showPasscodeInput();
		passcodeField.setVisibility(View.VISIBLE);
		passcodeContainer.setVisibility(View.VISIBLE);
		// Set to 4, one for each animation started below with keypadListener: the keypad slide-in
		// (only when keyPad exists), the field slide-in, the bottom bar slide-out and the
		// container translation.
		pendingAnimations = 4;
		if (keyPad != null) {
			keyPad.setVisibility(View.VISIBLE);
			startAnim(keyPad, R.anim.numinput_slide_in, keypadListener);
		}
		startAnim(passcodeField, R.anim.keyboard_slide_left_in, keypadListener);
		
		// Hide the bottom bar
		bottomBar.setVisibility(View.GONE);
		startAnim(bottomBar, R.anim.keyboard_slide_right_out, keypadListener);
		
		// Slide the bottom bar container up by the keypad height
		int value = (int) (getResources().getDimension(R.dimen.keypad_line_height) * 4);
		// Moves the container from Y 0 up to -value, where value is four keypad line heights; for
		// a 60 px line that is -240 px. Fill-after keeps it raised until closeKeypad animates it
		// back.
		translateView(bottombarContainer, 0, 0, 0, 0, -value, 500,
				keypadListener);
		controller.setKeypadVisible(true);
	}
	
	/**
	 * Restores the first passcode container, brings back the top bar and the bottom bar, and
	 * resets the slide knob so the next swipe starts from the left.
	 */
	final void closeKeypad() {
		passcodeContainer.setVisibility(View.VISIBLE);
		passcodeContainer2.setVisibility(View.GONE);
		
		showTopbar();
		if (keyPad != null) {
			startAnim(keyPad, R.anim.numinput_slide_out, new IndicatorHideAnimationListener(this));
			startAnim(passcodeField, R.anim.slide_left_out, new KeypadHideAnimationListener(this));
		}
		bottomBar.setVisibility(View.VISIBLE);		
		startAnim(bottomBar, R.anim.keyboard_slide_right_in, null);

		int value = (int) (getResources().getDimension(R.dimen.keypad_line_height) * 4);	
		// Animates the container from -value back to 0, the reverse of the move in showKeypad.
		translateView(bottombarContainer, 0, 0, 0, -value, 0, 500, null);
		
		bottomBar.resetKnob();
		controller.setKeypadVisible(false);
	}
	
	/**
	 * Uses <= so a count already at or below zero still finishes the lock on the next call rather
	 * than never reaching exactly zero.
	 */
	final void onPendingDone() {
		pendingAnimations--;
		if (pendingAnimations <= 0) {
			finishLock();
		}
	}
	
	/**
	 * Loads the animation resource fresh on every call, so the same id can run on several views at
	 * once, each with its own listener.
	 */
	final void startAnim(View view, int animId, Animation.AnimationListener listener) {
		Animation anim = AnimationUtils.loadAnimation(this, animId);
		if (listener != null) {
			anim.setAnimationListener(listener);
		}
		view.startAnimation(anim);
	}
	
        private void bindDots(View content) {
		for (int i = 0; i < 4; i++) {
			// The dot views are looked up by name, lock_passcode_a_1 to lock_passcode_a_4, so the
			// layout must define all four ids or the array entry will be null.
			int resId = getResources().getIdentifier("lock_passcode_a_" + (i + 1), "id", getPackageName());

			passcodeDots[i] = (ImageView) content.findViewById(resId);
			passcodeDots[i].setBackgroundResource(R.drawable.bs_passcode_input_area);
		}
	}
        
        /**
         * The four dots mirror dotCount: entries below dotCount show the filled image and the rest
         * show the empty input area.
         */
        ImageView[] passcodeDots = new ImageView[4];
	int dotCount = 0;
	int attemptCount = 0;
        
        /**
         * Ignores digits once four are entered. The fourth digit starts the check, and the delete
         * button replaces cancel as soon as any digit exists.
         */
        void inputDigit(int digit) {
		if (dotCount < 4) {
			passcodeInput += digit;
			passcodeDots[dotCount++].setBackgroundResource(R.drawable.lockscreen_passcode_area_dot);
			if (dotCount == 4) {
				checkPasscode();
			}
			if (dotCount > 0) {
				passcodeHolder.deleteButton.setVisibility(View.VISIBLE);
				passcodeHolder.cancelButton.setVisibility(View.GONE);
			}
		}
	}
        
        String passcodeInput = "";    
        
	final void showWrongPasscode() {
		passcodeText.setText(R.string.wrong_passcode);
		topbarPasscode.setBackgroundResource(R.drawable.lock_failed_bg);
		tipInfoText.setVisibility(View.VISIBLE);
		startAnim(tipInfoText, R.anim.alpha_out, new FadeInAnimationListener(this));
	}       

	/**
	 * Compares the stored passcode preference with the typed digits, ignoring case. Either outcome
	 * is posted 300 ms later so the fourth dot is seen filled before the screen reacts.
	 */
	private void checkPasscode() {
                String pref = MessageSettingActivity.getStringPref(this, "pref_key_lockscreen_passcode_content");
		if (pref.equalsIgnoreCase(passcodeInput)) {
			new Handler().postDelayed(new LockscreenHideTask(this), 300);
		} else {
			new Handler().postDelayed(new PasscodeClearTask(this), 300);
		}
	}

	/**
	 * Removes the last typed digit and empties its dot. When no digits remain, cancel takes the
	 * place of delete again.
	 */
	final void deleteDigit() {
		if (dotCount > 0) {
			if (passcodeInput.length() > 0) {
				passcodeInput = passcodeInput.substring(0, passcodeInput.length() - 1);
			}
			passcodeDots[--dotCount].setBackgroundResource(R.drawable.bs_passcode_input_area);
		}
		if (dotCount <= 0) {
			passcodeHolder.deleteButton.setVisibility(View.GONE);
			passcodeHolder.cancelButton.setVisibility(View.VISIBLE);
		}
	}	

	/**
	 * Builds a translation in absolute pixels. fromXType does not reach the animation, and
	 * fill-after keeps the view at its end offset after the animation.
	 */
	public Animation translateView(View view, int fromXType, int fromXValue, int toXValue,
			int fromYValue, int toYValue, int duration, Animation.AnimationListener listener) {
		
		TranslateAnimation animation = new TranslateAnimation(fromXValue, toXValue, fromYValue, toYValue);
		animation.setDuration(duration);
		animation.setFillAfter(true);
		if (listener != null) {
			animation.setAnimationListener(listener);
		}
		view.startAnimation(animation);

		return animation;
	}
}
