/*
 * Holds the module's layout resource ids from R.layout in static fields, read once when the class
 * is first initialized. Because the fields are not final, each use reads the current value at run
 * time. Code inflates these layouts through LayoutRes instead of R, as IosListContainerView does
 * for its header, list and description.
 */
package com.brimetia.iosmodule;

/**
 * Wrapper class for the generated class R.
 */
public final class LayoutRes {
	public static int input_passcode = R.layout.input_passcode;
	public static int input_passcode_keyboard = R.layout.input_passcode_keyboard;
	public static int ios_abs_setting_activity = R.layout.ios_abs_setting_activity;
	public static int ios_alert_dlg = R.layout.ios_alert_dlg;
	public static int ios_alert_dlg_item = R.layout.ios_alert_dlg_item;
	public static int ios_delete = R.layout.ios_delete;
	public static int ios_delete_list = R.layout.ios_delete_list;
	public static int ios_dlg = R.layout.ios_dlg;
	public static int ios_dlg_ex = R.layout.ios_dlg_ex;
	public static int ios_dlg_middle_noicon_view = R.layout.ios_dlg_middle_noicon_view;
	public static int ios_dlg_middle_view = R.layout.ios_dlg_middle_view;
	public static int ios_dlg_prompt_view = R.layout.ios_dlg_prompt_view;
	public static int ios_line_body_image = R.layout.ios_line_body_image;
	public static int ios_line_body_seekbar = R.layout.ios_line_body_seekbar;
	public static int ios_line_body_spring = R.layout.ios_line_body_spring;
	public static int ios_line_body_text = R.layout.ios_line_body_text;
	public static int ios_line_footer_label = R.layout.ios_line_footer_label;
	public static int ios_line_footer_text = R.layout.ios_line_footer_text;
	public static int ios_line_footer_toggle = R.layout.ios_line_footer_toggle;
	public static int ios_line_header = R.layout.ios_line_header;
	/**
	 * ios_line_item_ keeps its trailing underscore so the field name matches the R entry it
	 * copies.
	 */
	public static int ios_line_item_ = R.layout.ios_line_item_;
	/**
	 * IosListContainerView inflates ios_list_container_descliption, ios_list_container_header and
	 * ios_list_container_listview for its three children. Its casts expect a TextView, a
	 * LinearLayout and a ListView at each layout's root, so changing a root's view type breaks
	 * that class.
	 */
	public static int ios_list_container_descliption = R.layout.ios_list_container_descliption;
	public static int ios_list_container_header = R.layout.ios_list_container_header;
	public static int ios_list_container_listview = R.layout.ios_list_container_listview;
	public static int ios_list_container_title_icon_design = R.layout.ios_list_container_title_icon_design;
	public static int ios_navigation_bar = R.layout.ios_navigation_bar;
	public static int ios_restore = R.layout.ios_restore;
	public static int ios_restore_list = R.layout.ios_restore_list;
	/**
	 * The three statusbar layouts, plain, onapp and trans, are separate ids. Choosing between them
	 * is left to the caller.
	 */
	public static int ios_statusbar = R.layout.ios_statusbar;
	public static int ios_statusbar_onapp = R.layout.ios_statusbar_onapp;
	public static int ios_statusbar_trans = R.layout.ios_statusbar_trans;
	public static int ledcolordialog = R.layout.ledcolordialog;
	public static int lockscreen = R.layout.lockscreen;
	public static int lockscreen_keyboard = R.layout.lockscreen_keyboard;
	public static int main = R.layout.main;
	public static int passcode_areas = R.layout.passcode_areas;
	public static int slide_bottom_bar = R.layout.slide_bottom_bar;
}
