package com.brimetia.lockscreen;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.brimetia.iosmodule.LayoutRes;
import com.brimetia.iosmodule.StatusBar;
import com.brimetia.iosmodule.StatusBarMonitor;
import com.brimetia.iosmodule.hardware.BluetoothMonitor;
import com.brimetia.iosmodule.hardware.WifiReceiver;

/**
 * The system-wide status bar: a StatusBar in a window of its own at the top of the screen, fed by
 * its own monitor while active.
 */
public class StatusBarController {
	private final Context context;
	private final WindowManager windowManager;
	private final StatusBar statusBarView;
	private final StatusBarMonitor monitor;
	private boolean active = false;

	public StatusBarController(Context context) {
		this.context = context;
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		statusBarView = (StatusBar) LayoutInflater.from(context).inflate(LayoutRes.ios_statusbar, null);
		monitor = new StatusBarMonitor(context);
	}

	/**
	 * Shows the bar, in the stored colour, or removes it. Repeated calls with the same value do
	 * nothing.
	 */
	public void setActive(boolean active) {
		if (this.active == active)
			return;
		this.active = active;
		if (active) {
			// This system window type needs the system alert window permission.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) context.getResources().getDimension(R.dimen.status_bar_height),
					WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
					PixelFormat.TRANSLUCENT);
			params.gravity = Gravity.TOP;
			windowManager.addView(statusBarView, params);
			statusBarView.reset();
			monitor.bindStatusBar(statusBarView);
			monitor.register();
			WifiReceiver.getInstance().addListener(statusBarView);
			WifiReceiver.getInstance().register(context);
			BluetoothMonitor.getInstance(context).addListener(statusBarView);
			BluetoothMonitor.getInstance(context).startMonitoring();
		} else {
			monitor.unregister();
			windowManager.removeView(statusBarView);
		}
	}

	public StatusBar getStatusBarView() {
		return statusBarView;
	}

	/**
	 * Shows or removes the bar as the "show status bar" setting says, once the service has made it.
	 */
	public static void applySettings(Context context) {
		if (StatusbarService.controller != null)
			StatusbarService.controller.setActive(MessageSettingActivity.getBooleanPref(context, "pref_key_show_statusbar"));
	}

	/**
	 * The bar shows the current state again, such as a new SIM name.
	 */
	public static void refresh(Context context) {
		if (StatusbarService.controller != null)
			StatusbarService.controller.monitor.bindStatusBar(StatusbarService.controller.statusBarView);
	}

	/**
	 * The bar takes the stored colour.
	 */
	public static void reset(Context context) {
		if (StatusbarService.controller != null)
			StatusbarService.controller.statusBarView.reset();
	}
}
