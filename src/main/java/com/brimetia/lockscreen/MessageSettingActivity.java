/*
 * Settings screen for the lock screen, plus static helpers that other screens use to read and
 * write the default shared preferences. Every put helper writes with commit, so the value is
 * stored before the call returns. The getters fall back to false for booleans and 0 for longs. The
 * screen builds its list after a 200 ms delay through a posted runnable, and showEditDialog offers
 * an editable text box bound to one preference key.
 */
package com.brimetia.lockscreen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.brimetia.iosmodule.IosListContainerView;
import com.brimetia.iosmodule.PreferenceScreen;

public class MessageSettingActivity extends PreferenceHelper {
	private static IosListContainerView[] statusBarThemes = null;

	/**
	 * Prefills the box with the stored value, or defValue when the key is absent, and places the
	 * cursor at its end. The three buttons save the edited text, clear the key, or just dismiss.
	 * The shown dialog is returned so the caller can close it.
	 */
	public static Dialog showEditDialog(Context context, String title, String key, String defValue) {
		SharedPreferences preferences;

		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		String edittext;
		final EditText editBox = new EditText(context);

		edittext = preferences.getString(key, defValue);

		editBox.setText(edittext);
		editBox.setSelection(edittext.length());

		builder.setTitle(title).setView(editBox).setPositiveButton("Ок", new SavePreferenceTextClickListener(preferences, key, editBox, context))
				.setNegativeButton("Сброс", new ClearPreferenceClickListener(preferences, key))
				.setNeutralButton("Отмена", new DismissDialogClickListener());

		Dialog dialog = builder.create();
		dialog.show();

		return dialog;
	}

	public static void putLongPref(Context context, String key, long value) {
		SharedPreferences preferences;
		SharedPreferences.Editor editor;

		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();

		editor.putLong(key, value);
		editor.commit();
	}

	public static void putBooleanPref(Context context, String key, boolean value) {
		SharedPreferences preferences;
		SharedPreferences.Editor editor;

		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();

		editor.putBoolean(key, value);
		editor.commit();
	}

	public static boolean getBooleanPref(Context context, String key) {
		SharedPreferences preferences;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		return preferences.getBoolean(key, false);
	}

	/**
	 * Resolves a resource by type and name in this package; getIdentifier returns 0 when no such
	 * resource exists.
	 */
	public static int getResourceId(Context context, String type, String string) {
		Resources res = context.getResources();
		return res.getIdentifier(string, type, context.getPackageName());
	}

	public static String getStringPref(Context context, String key) {
		SharedPreferences preferences;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		return preferences.getString(key, "");
	}

	public static long getLongPref(Context context, String key) {
		SharedPreferences preferences;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		return preferences.getLong(key, 0);
	}

	/**
	 * Passing an id of 0 from getResourceId to getString throws Resources.NotFoundException, so
	 * the name must exist.
	 */
	public static String getResourceString(Context context, String type, String string) {
		int resId = getResourceId(context, type, string);

		return context.getString(resId);
	}

	public static void putStringPref(Context context, String key, String value) {
		SharedPreferences preferences;
		SharedPreferences.Editor editor;

		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor = preferences.edit();

		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Adds the status bar, colour and passcode groups to a fresh preference screen in that order.
	 */
	final void addPreferences() {
		PreferenceScreen root = createPreferenceScreen();
		addArrayPreferences(root, R.array.iphone_statusbar, getString(R.string.pref_custom_statusbar_desc));
		addArrayPreferences(root, R.array.statusbar_color, getString(R.string.pref_custom_lockscreen_desc));
                // Passcode functions
		addArrayPreferences(root, R.array.lockscreen_passcode, null);
	}

	@Override
	protected boolean isHomeUpEnabled() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SendingRingCb.initDefaultSettings(this);
	}

	@Override
	protected void initPreferences() {
		setTitle(R.string.preferences_title);

		// The preference list is built by MessageSettingRunnable 200 ms after the title is set
		// rather than inline.
		new Handler().postDelayed(new MessageSettingRunnable(this), 200);
	}
}
