/*
 * Holds the module's drawable resource ids from R.drawable in static int fields, so other code
 * reads them through DrawableRes instead of R. Each value is copied once, when the class is first
 * initialized. The fields are not final, so readers get the field's current value at run time, not
 * a constant fixed at compile time. Entries follow the lexical order of their names. Related ids
 * are never joined into arrays or lookup tables, so code that picks one by level, key or state
 * must map that choice to a field by itself.
 */
package com.brimetia.iosmodule;

/**
 * Wrapper class for the generated class R.
 */
public final class DrawableRes {
	/**
	 * The arrow ids are four separate values: arrow, plus arrow_left and its light and normal
	 * variants. Nothing here links a base id to its variants, so a caller that switches between
	 * them must name each one.
	 */
	public static int arrow = R.drawable.arrow;
	public static int arrow_left = R.drawable.arrow_left;
	public static int arrow_left_light = R.drawable.arrow_left_light;
	public static int arrow_left_normal = R.drawable.arrow_left_normal;
	public static int baidu = R.drawable.baidu;
	public static int basepic = R.drawable.basepic;
	/**
	 * battery_0 through battery_6 form a seven-step numbered set, followed by the chargin and
	 * charginfinished ids. A level of 7 or higher, or below 0, has no matching field.
	 */
	public static int battery_0 = R.drawable.battery_0;
	public static int battery_1 = R.drawable.battery_1;
	public static int battery_2 = R.drawable.battery_2;
	public static int battery_3 = R.drawable.battery_3;
	public static int battery_4 = R.drawable.battery_4;
	public static int battery_5 = R.drawable.battery_5;
	public static int battery_6 = R.drawable.battery_6;
	public static int battery_chargin = R.drawable.battery_chargin;
	public static int battery_charginfinished = R.drawable.battery_charginfinished;
	/**
	 * The battery_wt_ ids have the same shape as the battery_ ids: steps 0 to 6 plus chargin and
	 * charginfinished. The two sets therefore line up step for step.
	 */
	public static int battery_wt_0 = R.drawable.battery_wt_0;
	public static int battery_wt_1 = R.drawable.battery_wt_1;
	public static int battery_wt_2 = R.drawable.battery_wt_2;
	public static int battery_wt_3 = R.drawable.battery_wt_3;
	public static int battery_wt_4 = R.drawable.battery_wt_4;
	public static int battery_wt_5 = R.drawable.battery_wt_5;
	public static int battery_wt_6 = R.drawable.battery_wt_6;
	public static int battery_wt_chargin = R.drawable.battery_wt_chargin;
	public static int battery_wt_charginfinished = R.drawable.battery_wt_charginfinished;
	/**
	 * batterybg_1 to batterybg_17 appear in lexical order, so batterybg_10 to batterybg_17 sit
	 * between batterybg_1 and batterybg_2. This set starts at 1, not 0 like battery_0, which
	 * matters to any code that turns a number into one of these ids.
	 */
	public static int batterybg_1 = R.drawable.batterybg_1;
	public static int batterybg_10 = R.drawable.batterybg_10;
	public static int batterybg_11 = R.drawable.batterybg_11;
	public static int batterybg_12 = R.drawable.batterybg_12;
	public static int batterybg_13 = R.drawable.batterybg_13;
	public static int batterybg_14 = R.drawable.batterybg_14;
	public static int batterybg_15 = R.drawable.batterybg_15;
	public static int batterybg_16 = R.drawable.batterybg_16;
	public static int batterybg_17 = R.drawable.batterybg_17;
	public static int batterybg_2 = R.drawable.batterybg_2;
	public static int batterybg_3 = R.drawable.batterybg_3;
	public static int batterybg_4 = R.drawable.batterybg_4;
	public static int batterybg_5 = R.drawable.batterybg_5;
	public static int batterybg_6 = R.drawable.batterybg_6;
	public static int batterybg_7 = R.drawable.batterybg_7;
	public static int batterybg_8 = R.drawable.batterybg_8;
	public static int batterybg_9 = R.drawable.batterybg_9;
	public static int bg_blank_setting = R.drawable.bg_blank_setting;
	public static int bg_false_setting = R.drawable.bg_false_setting;
	public static int bg_footer = R.drawable.bg_footer;
	/**
	 * bg_keypad_black_ has ids for the 123, 456 and 789 rows, for w0 and for a click state. The
	 * bg_keypad_setting_ ids come as top, middle, white and white_click, so each style has its own
	 * set of states.
	 */
	public static int bg_keypad_black_123 = R.drawable.bg_keypad_black_123;
	public static int bg_keypad_black_456 = R.drawable.bg_keypad_black_456;
	public static int bg_keypad_black_789 = R.drawable.bg_keypad_black_789;
	public static int bg_keypad_black_click = R.drawable.bg_keypad_black_click;
	public static int bg_keypad_black_w0 = R.drawable.bg_keypad_black_w0;
	public static int bg_keypad_setting_middle = R.drawable.bg_keypad_setting_middle;
	public static int bg_keypad_setting_top = R.drawable.bg_keypad_setting_top;
	public static int bg_keypad_setting_white = R.drawable.bg_keypad_setting_white;
	public static int bg_keypad_setting_white_click = R.drawable.bg_keypad_setting_white_click;
	public static int bluetooth_connected = R.drawable.bluetooth_connected;
	public static int bluetooth_wt_deconnected = R.drawable.bluetooth_wt_deconnected;
	public static int bottom_bar_lock_text_mask = R.drawable.bottom_bar_lock_text_mask;
	public static int bottombar = R.drawable.bottombar;
	public static int bottombar_margin = R.drawable.bottombar_margin;
	public static int bright_less = R.drawable.bright_less;
	public static int bright_more = R.drawable.bright_more;
	public static int bs_passcode_input_area = R.drawable.bs_passcode_input_area;
	public static int bt_shadow_mask = R.drawable.bt_shadow_mask;
	public static int camera_background = R.drawable.camera_background;
	public static int camera_grabber = R.drawable.camera_grabber;
	public static int default_icon = R.drawable.default_icon;
	public static int delete_enabled = R.drawable.delete_enabled;
	public static int delete_pressed = R.drawable.delete_pressed;
	public static int flymode = R.drawable.flymode;
	public static int flymode_wt = R.drawable.flymode_wt;
	public static int ic_icdesign_point = R.drawable.ic_icdesign_point;
	public static int inputpasscode_keyboard_bg_middle = R.drawable.inputpasscode_keyboard_bg_middle;
	public static int inputpasscode_keyboard_bg_white = R.drawable.inputpasscode_keyboard_bg_white;
	public static int inputpasscode_keyboard_key_bg_top = R.drawable.inputpasscode_keyboard_key_bg_top;
	/**
	 * Each iosmodule_ button group has a base id plus state ids: normal and pressed for the
	 * arrow_left and right buttons, and normal, press and disable for iosmodule_btn. Note that
	 * press and pressed are spelled differently across groups.
	 */
	public static int iosmodule_arrow_left_btn = R.drawable.iosmodule_arrow_left_btn;
	public static int iosmodule_arrow_left_btn_normal = R.drawable.iosmodule_arrow_left_btn_normal;
	public static int iosmodule_arrow_left_btn_pressed = R.drawable.iosmodule_arrow_left_btn_pressed;
	public static int iosmodule_btn_disable = R.drawable.iosmodule_btn_disable;
	public static int iosmodule_btn_normal = R.drawable.iosmodule_btn_normal;
	public static int iosmodule_btn_press = R.drawable.iosmodule_btn_press;
	public static int iosmodule_button = R.drawable.iosmodule_button;
	public static int iosmodule_dlg_bk = R.drawable.iosmodule_dlg_bk;
	/**
	 * The dialog button ids are negative, neutral and positive, plus normal and press. They are
	 * five independent values.
	 */
	public static int iosmodule_dlg_btn_negative = R.drawable.iosmodule_dlg_btn_negative;
	public static int iosmodule_dlg_btn_neutral = R.drawable.iosmodule_dlg_btn_neutral;
	public static int iosmodule_dlg_btn_normal = R.drawable.iosmodule_dlg_btn_normal;
	public static int iosmodule_dlg_btn_positive = R.drawable.iosmodule_dlg_btn_positive;
	public static int iosmodule_dlg_btn_press = R.drawable.iosmodule_dlg_btn_press;
	public static int iosmodule_listview_first_item = R.drawable.iosmodule_listview_first_item;
	public static int iosmodule_listview_item = R.drawable.iosmodule_listview_item;
	public static int iosmodule_listview_last_item = R.drawable.iosmodule_listview_last_item;
	public static int iosmodule_listview_single_item = R.drawable.iosmodule_listview_single_item;
	public static int iosmodule_navibar_bg = R.drawable.iosmodule_navibar_bg;
	public static int iosmodule_navibar_bk_color = R.drawable.iosmodule_navibar_bk_color;
	public static int iosmodule_right_btn = R.drawable.iosmodule_right_btn;
	public static int iosmodule_right_btn_normal = R.drawable.iosmodule_right_btn_normal;
	public static int iosmodule_right_btn_pressed = R.drawable.iosmodule_right_btn_pressed;
	public static int iosmodule_seekbar_style = R.drawable.iosmodule_seekbar_style;
	public static int iosmodule_seekbar_thumb = R.drawable.iosmodule_seekbar_thumb;
	public static int iosmodule_settings_bg = R.drawable.iosmodule_settings_bg;
	public static int iosmodule_toggle_blue = R.drawable.iosmodule_toggle_blue;
	public static int iosmodule_toggle_mask = R.drawable.iosmodule_toggle_mask;
	public static int iosmodule_toggle_orange = R.drawable.iosmodule_toggle_orange;
	public static int iphone_lockscreen = R.drawable.iphone_lockscreen;
	public static int iphone_statusbar = R.drawable.iphone_statusbar;
	/**
	 * key0 has enabled, normal and pressed ids, while key1 to key9 have black, enabled and pressed
	 * ids. So there is no key0_black and no normal id for the other keys; a name built as
	 * keyN_black for N = 0 has no field.
	 */
	public static int key0_enabled = R.drawable.key0_enabled;
	public static int key0_normal = R.drawable.key0_normal;
	public static int key0_pressed = R.drawable.key0_pressed;
	public static int key1_black = R.drawable.key1_black;
	public static int key1_enabled = R.drawable.key1_enabled;
	public static int key1_pressed = R.drawable.key1_pressed;
	public static int key2_black = R.drawable.key2_black;
	public static int key2_enabled = R.drawable.key2_enabled;
	public static int key2_pressed = R.drawable.key2_pressed;
	public static int key3_black = R.drawable.key3_black;
	public static int key3_enabled = R.drawable.key3_enabled;
	public static int key3_pressed = R.drawable.key3_pressed;
	public static int key4_black = R.drawable.key4_black;
	public static int key4_enabled = R.drawable.key4_enabled;
	public static int key4_pressed = R.drawable.key4_pressed;
	public static int key5_black = R.drawable.key5_black;
	public static int key5_enabled = R.drawable.key5_enabled;
	public static int key5_pressed = R.drawable.key5_pressed;
	public static int key6_black = R.drawable.key6_black;
	public static int key6_enabled = R.drawable.key6_enabled;
	public static int key6_pressed = R.drawable.key6_pressed;
	public static int key7_black = R.drawable.key7_black;
	public static int key7_enabled = R.drawable.key7_enabled;
	public static int key7_pressed = R.drawable.key7_pressed;
	public static int key8_black = R.drawable.key8_black;
	public static int key8_enabled = R.drawable.key8_enabled;
	public static int key8_pressed = R.drawable.key8_pressed;
	public static int key9_black = R.drawable.key9_black;
	public static int key9_enabled = R.drawable.key9_enabled;
	public static int key9_pressed = R.drawable.key9_pressed;
	/**
	 * keypad_key0 to keypad_key9 cover all ten digits. Together with keypad_keydel they make
	 * eleven key ids, with keypad_line listed after them.
	 */
	public static int keypad_key0 = R.drawable.keypad_key0;
	public static int keypad_key1 = R.drawable.keypad_key1;
	public static int keypad_key2 = R.drawable.keypad_key2;
	public static int keypad_key3 = R.drawable.keypad_key3;
	public static int keypad_key4 = R.drawable.keypad_key4;
	public static int keypad_key5 = R.drawable.keypad_key5;
	public static int keypad_key6 = R.drawable.keypad_key6;
	public static int keypad_key7 = R.drawable.keypad_key7;
	public static int keypad_key8 = R.drawable.keypad_key8;
	public static int keypad_key9 = R.drawable.keypad_key9;
	public static int keypad_keydel = R.drawable.keypad_keydel;
	public static int keypad_line = R.drawable.keypad_line;
	public static int listview_divider = R.drawable.listview_divider;
	public static int lock_failed_bg = R.drawable.lock_failed_bg;
	/**
	 * The lockscreen_keyboard_ ids mix bg and key_bg in their names: bg_123, bg_456 and bg_cancel,
	 * but key_bg_789. A name built from one pattern will miss one of them.
	 */
	public static int lockscreen_keyboard_backspace_key = R.drawable.lockscreen_keyboard_backspace_key;
	public static int lockscreen_keyboard_bg_123 = R.drawable.lockscreen_keyboard_bg_123;
	public static int lockscreen_keyboard_bg_456 = R.drawable.lockscreen_keyboard_bg_456;
	public static int lockscreen_keyboard_bg_cancel = R.drawable.lockscreen_keyboard_bg_cancel;
	public static int lockscreen_keyboard_key_bg_789 = R.drawable.lockscreen_keyboard_key_bg_789;
	public static int lockscreen_keyboard_line = R.drawable.lockscreen_keyboard_line;
	public static int lockscreen_passcode_area_bg = R.drawable.lockscreen_passcode_area_bg;
	/**
	 * The passcode area has three ids: the background, the background with a dot, and the dot
	 * alone.
	 */
	public static int lockscreen_passcode_area_bg_dot = R.drawable.lockscreen_passcode_area_bg_dot;
	public static int lockscreen_passcode_area_dot = R.drawable.lockscreen_passcode_area_dot;
	public static int new_notification_bg = R.drawable.new_notification_bg;
	public static int notification_line = R.drawable.notification_line;
	/**
	 * The pressed-state ids rectangle_pressed and round_corner_bottom, full and top pressed each
	 * stand alone, with no normal counterpart in this class.
	 */
	public static int rectangle_pressed = R.drawable.rectangle_pressed;
	public static int round = R.drawable.round;
	public static int round_corner_bottom_pressed = R.drawable.round_corner_bottom_pressed;
	public static int round_corner_full_pressed = R.drawable.round_corner_full_pressed;
	public static int round_corner_top_pressed = R.drawable.round_corner_top_pressed;
	/**
	 * select and unselect form a pair by name, but lexical order puts unselect at the end of the
	 * class.
	 */
	public static int select = R.drawable.select;
	public static int single_notification_bg = R.drawable.single_notification_bg;
	public static int slide_round_normal = R.drawable.slide_round_normal;
	public static int slide_round_pressed = R.drawable.slide_round_pressed;
	public static int slider = R.drawable.slider;
	public static int sound_off = R.drawable.sound_off;
	public static int sound_on = R.drawable.sound_on;
	/**
	 * The connected and fully_connected groups each cover 1x, 3g, e, g and h. The fully_in group
	 * covers only 1x and 3g, so a caller choosing by those letters has no fully_in field for e, g
	 * or h.
	 */
	public static int stat_sys_data_connected_1x = R.drawable.stat_sys_data_connected_1x;
	public static int stat_sys_data_connected_3g = R.drawable.stat_sys_data_connected_3g;
	public static int stat_sys_data_connected_e = R.drawable.stat_sys_data_connected_e;
	public static int stat_sys_data_connected_g = R.drawable.stat_sys_data_connected_g;
	public static int stat_sys_data_connected_h = R.drawable.stat_sys_data_connected_h;
	public static int stat_sys_data_fully_connected_1x = R.drawable.stat_sys_data_fully_connected_1x;
	public static int stat_sys_data_fully_connected_3g = R.drawable.stat_sys_data_fully_connected_3g;
	public static int stat_sys_data_fully_connected_e = R.drawable.stat_sys_data_fully_connected_e;
	public static int stat_sys_data_fully_connected_g = R.drawable.stat_sys_data_fully_connected_g;
	public static int stat_sys_data_fully_connected_h = R.drawable.stat_sys_data_fully_connected_h;
	public static int stat_sys_data_fully_in_1x = R.drawable.stat_sys_data_fully_in_1x;
	public static int stat_sys_data_fully_in_3g = R.drawable.stat_sys_data_fully_in_3g;
	/**
	 * stat_sys_signal_ runs from 0 to 4, giving five levels, while stat_sys_wifi_signal_ runs from
	 * 0 to 3, giving four. A shared level value of 4 therefore has a field in the signal set but
	 * none in the wifi set. Each set's _wt_ variants keep the same range as the set itself.
	 */
	public static int stat_sys_signal_0 = R.drawable.stat_sys_signal_0;
	public static int stat_sys_signal_1 = R.drawable.stat_sys_signal_1;
	public static int stat_sys_signal_2 = R.drawable.stat_sys_signal_2;
	public static int stat_sys_signal_3 = R.drawable.stat_sys_signal_3;
	public static int stat_sys_signal_4 = R.drawable.stat_sys_signal_4;
	public static int stat_sys_signal_wt_0 = R.drawable.stat_sys_signal_wt_0;
	public static int stat_sys_signal_wt_1 = R.drawable.stat_sys_signal_wt_1;
	public static int stat_sys_signal_wt_2 = R.drawable.stat_sys_signal_wt_2;
	public static int stat_sys_signal_wt_3 = R.drawable.stat_sys_signal_wt_3;
	public static int stat_sys_signal_wt_4 = R.drawable.stat_sys_signal_wt_4;
	public static int stat_sys_wifi_signal_0 = R.drawable.stat_sys_wifi_signal_0;
	public static int stat_sys_wifi_signal_1 = R.drawable.stat_sys_wifi_signal_1;
	public static int stat_sys_wifi_signal_2 = R.drawable.stat_sys_wifi_signal_2;
	public static int stat_sys_wifi_signal_3 = R.drawable.stat_sys_wifi_signal_3;
	public static int stat_sys_wifi_signal_wt_0 = R.drawable.stat_sys_wifi_signal_wt_0;
	public static int stat_sys_wifi_signal_wt_1 = R.drawable.stat_sys_wifi_signal_wt_1;
	public static int stat_sys_wifi_signal_wt_2 = R.drawable.stat_sys_wifi_signal_wt_2;
	public static int stat_sys_wifi_signal_wt_3 = R.drawable.stat_sys_wifi_signal_wt_3;
	public static int statusbar_background_apprun = R.drawable.statusbar_background_apprun;
	public static int topbar = R.drawable.topbar;
	public static int topbar_bg = R.drawable.topbar_bg;
	public static int translucent_background = R.drawable.translucent_background;
	public static int unselect = R.drawable.unselect;
}
