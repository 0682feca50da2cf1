package com.brimetia.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Handler;

import java.util.Calendar;

/**
 * Drives the lock screen's content through LockscreenController: the clock and date, the battery
 * charge picture, the wallpaper and the slide text.
 */
public class LockController {
	private final Context context;
	private final LockscreenController content;
	private final Handler handler = new Handler();
	private final Runnable clockTask = new ClockUpdateTask(this);
	private final BroadcastReceiver batteryReceiver = new BatteryChargeReceiver(this);
	private LockscreenSettings settings;
	private TimeFormatter timeFormatter;
	private LocaleDateFormatter dateFormatter;
	private Drawable wallpaper;
	private boolean running;
	private boolean keypadVisible;

	public LockController(Context context, LockscreenController content) {
		this.context = context;
		this.content = content;
	}

	/**
	 * Reads the settings and the time and date patterns. The controller runs from here on.
	 */
	public void init() {
		settings = LockscreenSettings.getInstance(context);
		timeFormatter = new TimeFormatter();
		timeFormatter.setPattern(settings.getTimeFormat());
		dateFormatter = new LocaleDateFormatter(context);
		dateFormatter.setPattern(settings.getDateFormat());
		running = true;
	}

	/**
	 * Shows the time and date now, and again every second while the controller runs.
	 */
	public void startUpdates() {
		handler.removeCallbacks(clockTask);
		updateClock();
	}

	public void stopUpdates() {
		handler.removeCallbacks(clockTask);
	}

	final void updateClock() {
		Calendar now = Calendar.getInstance();
		content.setTime(timeFormatter.format(now));
		content.setMessage(dateFormatter.format(now));
		if (running) {
			handler.postDelayed(clockTask, 1000);
		}
	}

	/**
	 * ACTION_BATTERY_CHANGED is sticky, so the current charge arrives at once.
	 */
	public void registerReceivers() {
		context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	public void unregisterReceivers() {
		context.unregisterReceiver(batteryReceiver);
	}

	/**
	 * While charging, the charge picture shows the level in percent; otherwise it is hidden.
	 */
	final void onBatteryChanged(Intent intent) {
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
		if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			content.showBatteryCharge(level * 100f / scale);
		} else {
			content.hideBatteryCharge();
		}
	}

	/**
	 * Reads the settings again, which may have changed while the lock screen was stopped.
	 */
	public void refreshState() {
		settings = LockscreenSettings.getInstance(context);
		loadWallpaper();
	}

	public LockscreenSettings getSettings() {
		return settings;
	}

	/**
	 * The wallpaper shows only while the lock screen background setting is on.
	 */
	public void loadWallpaper() {
		wallpaper = settings.isBackgroundEnabled()
				? new BitmapDrawable(context.getResources(), PictureSelectActivity.getWallpaperBitmap(context)) : null;
		content.setBackground(wallpaper);
	}

	public boolean hasWallpaper() {
		return wallpaper != null;
	}

	public String getSlideText() {
		String text = settings.getSlideTextMessage();
		return text != null ? text : context.getString(R.string.slide_to_unlock);
	}

	/**
	 * The screen is dimmed while the keypad shows.
	 */
	public boolean isDimmed() {
		return keypadVisible;
	}

	public void setKeypadVisible(boolean visible) {
		keypadVisible = visible;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	/**
	 * The clock stops at its next tick.
	 */
	public void prepareUnlock() {
		setRunning(false);
	}

	public void onUnlock() {
		prepareUnlock();
		stopUpdates();
	}

	public void onLockscreenDestroy() {
		content.onLockscreenDestroy();
	}
}
