/*
 * Holds the module's view ids from R.id in static fields, read once when the class is first
 * initialized and resolved at run time because the fields are not final. Callers pass these values
 * to findViewById; IosListContainerView does this with list_container_header_text to find its
 * title view. Entries follow ASCII order of the names, so uppercase names come before lowercase
 * ones, and numbered ids sort as text rather than as numbers.
 */
package com.brimetia.iosmodule;

/**
 * Wrapper class for the generated class R.
 */
public final class IdRes {
	/**
	 * Because uppercase names sort first, the Blue, Green and Red seek bar and text view ids sit
	 * at the top, interleaved with the CustomLEDColor and Preview ids instead of grouped by color.
	 */
	public static int BlueSeekBar = R.id.BlueSeekBar;
	public static int BlueTextView = R.id.BlueTextView;
	public static int CustomLEDColorScrollView = R.id.CustomLEDColorScrollView;
	public static int GreenSeekBar = R.id.GreenSeekBar;
	public static int GreenTextView = R.id.GreenTextView;
	public static int PreviewImageView = R.id.PreviewImageView;
	public static int PreviewLinearLayout = R.id.PreviewLinearLayout;
	public static int PreviewTextView = R.id.PreviewTextView;
	public static int RedSeekBar = R.id.RedSeekBar;
	public static int RedTextView = R.id.RedTextView;
	public static int ScrollViewLinearLayout = R.id.ScrollViewLinearLayout;
	public static int backup_delete = R.id.backup_delete;
	public static int battery = R.id.battery;
	public static int battery_charge = R.id.battery_charge;
	public static int battery_reflection = R.id.battery_reflection;
	public static int bluetooth_stat = R.id.bluetooth_stat;
	public static int body_image = R.id.body_image;
	public static int body_seekbar = R.id.body_seekbar;
	public static int body_spring = R.id.body_spring;
	public static int body_text = R.id.body_text;
	public static int bottombar = R.id.bottombar;
	public static int bottombar_container = R.id.bottombar_container;
	/**
	 * bottombar_passcode_container and bottombar_passcode_field each have a second id ending in 2,
	 * as keyPad has keyPad2. Each pair holds two distinct ids, so looking up one never finds the
	 * view carrying the other.
	 */
	public static int bottombar_passcode_container = R.id.bottombar_passcode_container;
	public static int bottombar_passcode_container2 = R.id.bottombar_passcode_container2;
	public static int bottombar_passcode_field = R.id.bottombar_passcode_field;
	public static int bottombar_passcode_field2 = R.id.bottombar_passcode_field2;
	public static int bottombar_slider = R.id.bottombar_slider;
	public static int buttonLeft = R.id.buttonLeft;
	public static int buttonRight = R.id.buttonRight;
	public static int button_layout = R.id.button_layout;
	public static int cancel = R.id.cancel;
	public static int container = R.id.container;
	public static int content_txt_view = R.id.content_txt_view;
	public static int core = R.id.core;
	public static int custom_icon = R.id.custom_icon;
	public static int darkener = R.id.darkener;
	public static int desp1 = R.id.desp1;
	public static int desp2 = R.id.desp2;
	public static int frame_container = R.id.frame_container;
	public static int header = R.id.header;
	public static int home_view = R.id.home_view;
	public static int icon_designer_new = R.id.icon_designer_new;
	public static int icon_designer_origin = R.id.icon_designer_origin;
	public static int iphone_dlg = R.id.iphone_dlg;
	public static int iphone_dlg_prompt_edit = R.id.iphone_dlg_prompt_edit;
	public static int iphone_dlg_prompt_text = R.id.iphone_dlg_prompt_text;
	public static int iphone_dlg_top_layout = R.id.iphone_dlg_top_layout;
	public static int keyPad = R.id.keyPad;
	public static int keyPad2 = R.id.keyPad2;
	public static int keyboardContainer = R.id.keyboardContainer;
	public static int knob = R.id.knob;
	public static int label_footer = R.id.label_footer;
	public static int left_locator = R.id.left_locator;
	public static int linearContainer = R.id.linearContainer;
	public static int list_container_header_content = R.id.list_container_header_content;
	public static int list_container_header_text = R.id.list_container_header_text;
	public static int list_view = R.id.list_view;
	/**
	 * lock_passcode_1 to _4 and lock_passcode_a_1 to _4 are two sets of four ids, both starting at
	 * 1.
	 */
	public static int lock_passcode_1 = R.id.lock_passcode_1;
	public static int lock_passcode_2 = R.id.lock_passcode_2;
	public static int lock_passcode_3 = R.id.lock_passcode_3;
	public static int lock_passcode_4 = R.id.lock_passcode_4;
	public static int lock_passcode_a_1 = R.id.lock_passcode_a_1;
	public static int lock_passcode_a_2 = R.id.lock_passcode_a_2;
	public static int lock_passcode_a_3 = R.id.lock_passcode_a_3;
	public static int lock_passcode_a_4 = R.id.lock_passcode_a_4;
	public static int mainContainer = R.id.mainContainer;
	public static int navigationbar = R.id.navigationbar;
	/**
	 * num0 to num11 give twelve ids in text order, so num10 and num11 fall between num1 and num2.
	 * Code that walks them in listed order visits 0, 1, 10, 11, 2 and so on.
	 */
	public static int num0 = R.id.num0;
	public static int num1 = R.id.num1;
	public static int num10 = R.id.num10;
	public static int num11 = R.id.num11;
	public static int num2 = R.id.num2;
	public static int num3 = R.id.num3;
	public static int num4 = R.id.num4;
	public static int num5 = R.id.num5;
	public static int num6 = R.id.num6;
	public static int num7 = R.id.num7;
	public static int num8 = R.id.num8;
	public static int num9 = R.id.num9;
	public static int operator_name = R.id.operator_name;
	public static int panel_first_input = R.id.panel_first_input;
	public static int panel_second_input = R.id.panel_second_input;
	/**
	 * passcode_1 to passcode_8 give eight ids starting at 1, twice as many as each lock_passcode
	 * set.
	 */
	public static int passcode_1 = R.id.passcode_1;
	public static int passcode_2 = R.id.passcode_2;
	public static int passcode_3 = R.id.passcode_3;
	public static int passcode_4 = R.id.passcode_4;
	public static int passcode_5 = R.id.passcode_5;
	public static int passcode_6 = R.id.passcode_6;
	public static int passcode_7 = R.id.passcode_7;
	public static int passcode_8 = R.id.passcode_8;
	public static int passcode_title1 = R.id.passcode_title1;
	public static int passcode_title2 = R.id.passcode_title2;
	public static int password_cancel = R.id.password_cancel;
	public static int password_del = R.id.password_del;
	public static int quantity = R.id.quantity;
	public static int scrollView = R.id.scrollView;
	public static int signal_strength = R.id.signal_strength;
	public static int statusbar = R.id.statusbar;
	public static int text = R.id.text;
	public static int text_footer = R.id.text_footer;
	public static int textview_date = R.id.textview_date;
	public static int textview_passcode = R.id.textview_passcode;
	public static int textview_time = R.id.textview_time;
	public static int textview_tipinfo = R.id.textview_tipinfo;
	/**
	 * timer, title and title_view are separate ids. A view tagged with one is not found by the
	 * others.
	 */
	public static int timer = R.id.timer;
	public static int title = R.id.title;
	public static int title_view = R.id.title_view;
	public static int toggleButton1 = R.id.toggleButton1;
	public static int toggle_footer = R.id.toggle_footer;
	public static int topbar = R.id.topbar;
	public static int topbarPasscode = R.id.topbarPasscode;
	public static int unlock_text = R.id.unlock_text;
	public static int wifi_stat = R.id.wifi_stat;
}
