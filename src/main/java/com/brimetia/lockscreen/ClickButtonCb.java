/*
 * Display and tap handling for four settings rows. getDisplayValue looks in settingItems for the
 * row whose title resource id matches the item and shows that row's stored preference value,
 * shortened. onSettingClicked branches on the same title ids to open a SIM name edit dialog, a
 * color dialog, the picture picker, or to delete the saved background. Both dialogs report
 * dismissal to a DialogDismissListener.
 */
package com.brimetia.lockscreen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.brimetia.iosmodule.CommonSettingInfo;
import com.brimetia.iosmodule.SettingDisplayCallback;

public class ClickButtonCb implements SettingDisplayCallback {
    /**
     * Each row holds a title string resource name, a preference key and a default value. The last
     * two rows share the background key.
     */
    public static final String settingItems[][] = {
        {
            "pref_title_custom_simcard", "pref_key_simcard_name", ""
        }, {
            "pref_title_custom_bk", "pref_key_show_statusbar_background", "ff3c637f"
        }, {
            "pref_title_custom_lockscreen_bk", "pref_key_lockscreen_background", ""
        }, {
            "pref_title_lockscreen_bk_restore", "pref_key_lockscreen_background", ""
        }
    };

    @Override
    public Object getDisplayValue(Context context, CommonSettingInfo item) {
        String displayValue;
        for(int i = 0; i < settingItems.length; i++)
        {
            // Title resource ids are resolved by name on each pass and compared with the item id.
            if(item.getId() != MessageSettingActivity.getResourceId(context, "string", settingItems[i][0]))
                continue;
            displayValue = ShowChoiceListCb.getPrefString(context, settingItems[i][1], null, settingItems[i][2]);
            // Values over 10 characters become the first 9 plus "...", so "MyCarrierName" (13
            // characters) shows as "MyCarrier...". A 10-character value is shown whole.
            if(displayValue.length() > 10)
                displayValue = displayValue.subSequence(0, 9) + "...";
            return displayValue;
        }

        return "";
    }

    @Override
    public void onSettingClicked(final Context context, CommonSettingInfo item, Object arg) {
        if(item.getId() == MessageSettingActivity.getResourceId(context, "string", "pref_title_custom_simcard")) {
            TelephonyManager phoneMgr = (TelephonyManager)context.getSystemService("phone");
            // With no SIM card the toast warns, but the edit dialog still opens.
            if(!phoneMgr.hasIccCard()) {
                Toast.makeText(context, "Not found any sim card!!", 1500).show();
            }
            Dialog simDialog = MessageSettingActivity.showEditDialog(context, MessageSettingActivity.getResourceString(context, "string", "pref_title_custom_simcard"), "pref_key_simcard_name", "");
            simDialog.setOnDismissListener(new DialogDismissListener(this, context));
            
        } else if(item.getId() == MessageSettingActivity.getResourceId(context, "string", "pref_title_custom_bk")) {
            LedColorDialog statusDialog = new LedColorDialog(context);
            statusDialog.showDialog().setOnDismissListener(new DialogDismissListener(this, context));
            
        } else
        if(item.getId() == MessageSettingActivity.getResourceId(context, "string", "pref_title_custom_lockscreen_bk"))
            context.startActivity(new Intent(context, PictureSelectActivity.class));
        else
        if(item.getId() == MessageSettingActivity.getResourceId(context, "string", "pref_title_lockscreen_bk_restore")) {
            // Removes the saved background image, and a toast confirms the default wallpaper is
            // back.
            PictureSelectActivity.deleteSavedImage();
            Toast.makeText(context, "Восстановлены обои по умолчанию.", 2000).show();
        }
    }

}
