package com.brimetia.iosmodule;

import android.graphics.drawable.Drawable;

/**
 * A row of a list kept by SettingListManager: a tag of its own and the class name of the activity
 * a tap opens (empty for none).
 */
public class SettingItem extends CommonSettingInfo {
    private final String tag;
    private final String activityName;

    public SettingItem(String title, int type, Drawable icon, String summary, String value, int id,
            SettingDisplayCallback clickHandler, String tag, String activityName) {
        super(title, type, icon, summary, value, id, clickHandler);
        this.tag = tag;
        this.activityName = activityName;
    }

    public String getTag() {
        return tag;
    }

    public String getActivityName() {
        return activityName;
    }
}
