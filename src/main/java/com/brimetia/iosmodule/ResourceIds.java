/*
 * Holds named integer values, one per field, that other classes pass where Android expects a
 * resource id. OperatorNameUpdater, for one, hands no_sim_card to TextView.setText(int), which
 * resolves it as a string resource.
 */
package com.brimetia.iosmodule;

/**
 * The fields are static but not final, so they are read at run time rather than inlined as
 * constants. Any code can reassign them, and they cannot be used as switch case labels. Each value
 * must name a resource that exists in the running app, or lookups such as getString or
 * setText(int) throw Resources.NotFoundException. The fields are ordered alphabetically by name,
 * not by value, so a new entry goes in by name. The class is final but keeps the implicit public
 * constructor.
 */
public final class ResourceIds {
    public static int am = 2131296264;
    public static int app_name = 2131296273;
    public static int backup_delete = 2131296256;
    public static int cancel_button = 2131296308;
    public static int change_passcode = 2131296312;
    public static int change_passcode_title = 2131296306;
    public static int date_format = 2131296295;
    public static int elp_screenlocker_input_password_title = 2131296327;
    public static int enter_a_new_passcode = 2131296314;
    public static int enter_a_passcode = 2131296313;
    public static int enter_different_passcode = 2131296321;
    public static int enter_passcode = 2131296311;
    public static int enter_your_new_passcode = 2131296320;
    public static int enter_your_old_passcode = 2131296319;
    public static int enter_your_passcode = 2131296318;
    public static int icon_design_scaling_rule_1 = 2131296272;
    public static int iphone_dlg_btn_cancel_str = 2131296259;
    public static int iphone_dlg_btn_ok_str = 2131296258;
    public static int iphone_dlg_promot_delete = 2131296263;
    public static int iphone_dlg_promot_download = 2131296262;
    public static int iphone_dlg_promot_learn_more = 2131296261;
    public static int iphone_dlg_prompt_str = 2131296260;
    /**
     * OperatorNameUpdater passes this to TextView.setText(int) when no SIM is available, so it has
     * to resolve to a string resource.
     */
    public static int no_sim_card = 2131296266;
    public static int operator_ch_mobile = 2131296268;
    public static int operator_ch_telecom = 2131296269;
    public static int operator_ch_unicom = 2131296267;
    public static int passcode_setting_title = 2131296307;
    public static int passcode_trylater = 2131296309;
    public static int passcodes_did_not_match = 2131296322;
    public static int passcodes_error = 2131296323;
    public static int pm = 2131296265;
    public static int pref_custom_bk_desc = 2131296298;
    public static int pref_custom_lockscreen_desc = 2131296291;
    public static int pref_custom_statusbar_desc = 2131296290;
    public static int pref_custom_val = 2131296325;
    public static int pref_flashled_color_custom_dialog_blue = 2131296303;
    public static int pref_flashled_color_custom_dialog_green = 2131296302;
    public static int pref_flashled_color_custom_dialog_preview = 2131296304;
    public static int pref_flashled_color_custom_dialog_red = 2131296301;
    public static int pref_flashled_color_custom_key = 2131296324;
    public static int pref_flashled_color_default = 2131296326;
    public static int pref_flashled_color_summary = 2131296300;
    public static int pref_flashled_color_title = 2131296299;
    public static int pref_title_custom_bk = 2131296297;
    public static int pref_title_custom_lockscreen_bk = 2131296280;
    public static int pref_title_custom_simcard = 2131296277;
    public static int pref_title_enable_lockscreen = 2131296275;
    public static int pref_title_lockscreen_bk_enable = 2131296278;
    public static int pref_title_lockscreen_bk_restore = 2131296279;
    public static int pref_title_passcode_lock = 2131296281;
    public static int pref_title_passcode_lock_change = 2131296284;
    public static int pref_title_passcode_lock_set = 2131296282;
    public static int pref_title_passcode_lock_setoff = 2131296283;
    public static int pref_title_passcode_lock_status_off = 2131296289;
    public static int pref_title_passcode_lock_status_on = 2131296288;
    public static int pref_title_passcode_lock_timeon = 2131296285;
    public static int pref_title_show_statusbar = 2131296276;
    public static int preferences_title = 2131296274;
    public static int reenter_a_new_passcode = 2131296315;
    public static int reenter_new_passcode = 2131296317;
    public static int reenter_passcode = 2131296316;
    public static int return_button = 2131296257;
    public static int search_hint = 2131296270;
    public static int search_hint_pad = 2131296271;
    public static int set_passcode = 2131296310;
    public static int set_passcode_title = 2131296305;
    public static int slide_to_unlock = 2131296296;
    public static int tryagain_passcode = 2131296287;
    public static int wallpaper_apply_failure = 2131296294;
    public static int wallpaper_apply_success = 2131296293;
    public static int wallpaper_applying = 2131296292;
    public static int wrong_passcode = 2131296286;
}
