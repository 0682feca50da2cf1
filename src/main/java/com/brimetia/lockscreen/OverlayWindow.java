/*
 * Process-wide singleton that shows one view as a full-screen, transparent, portrait system
 * window, using the WindowManager of the first activity passed in. Callers set the view with
 * setView; show then adds it and hide removes it. The attached flag stops a second show or hide
 * from adding or removing the view twice. All public instance methods are synchronized on the
 * instance.
 */
package com.brimetia.lockscreen;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

public class OverlayWindow {
	private static OverlayWindow instance;
	private boolean attached;
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private View overlayView;
	private Activity activity;
	
	/**
	 * Holds the flags of a fresh LayoutParams, saved before initLayout replaces them.
	 */
	public int originalFlags = 0;
	
	/**
	 * After the first call the activity argument is ignored.
	 */
	public static synchronized OverlayWindow getInstance(Activity activity){
		if(null == instance) instance = new OverlayWindow(activity);
		return instance;
	}
	
	private OverlayWindow(Activity activity){
		this.activity = activity;
		initLayout();
	}
	
	private void initLayout(){
		attached = false;
		windowManager = activity.getWindowManager();
		layoutParams = new WindowManager.LayoutParams();
		originalFlags = layoutParams.flags; 
		layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
		layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
		// This window type draws the view in a system layer above application windows.
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_FULLSCREEN;
		layoutParams.format = PixelFormat.TRANSPARENT;
		layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}
	
	public synchronized void show(){
		if(null != overlayView && !attached){
			windowManager.addView(overlayView, layoutParams);
		}
		attached = true;
	}
	
	public synchronized void setView(View view){
		overlayView = view;
	}
	
	public synchronized void hide(){
		if(null != windowManager && attached)
			windowManager.removeView(overlayView);
		attached = false;
	}
}
