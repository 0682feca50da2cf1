/*
 * Holds one settings row: title, summary, type, icon and a text value, plus an optional
 * SettingDisplayCallback. When a callback is present, it supplies the displayed value and handles
 * clicks. Without a callback, the row shows its stored value and ignores clicks.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class CommonSettingInfo implements SettingInfo {
    protected String summary;
    protected String title;
    protected int type;
    protected Drawable icon;
    public String value;
    protected int id;
    protected SettingDisplayCallback clickHandler;
    /**
     * Four slots, all null at first. getIcons returns this same array, so a caller that writes
     * into it changes this row's icons.
     */
    protected Drawable[] icons = new Drawable[4];

    public CommonSettingInfo(String title, int type, Drawable icon, String summary, String value, int id, SettingDisplayCallback clickHandler) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.icon = icon;
        this.summary = summary;
        this.value = value;
        this.clickHandler = clickHandler;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public Object getValue(Context context) {
        // The callback takes precedence even when value is set. The result is value itself
        // otherwise, which may be null.
        if (clickHandler != null) {
            return clickHandler.getDisplayValue(context, this);
        } else if (value != null) {
            return value;
        } else {
            return null;
        }
    }

    @Override
    public void onClick(Context context, Object value) {
        Log.d("CommonSettingInfo", "onClick");
        // With no callback, a click is only logged.
        if (clickHandler != null) {
            clickHandler.onSettingClicked(context, this, value);
        }
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    @Override
    public Drawable[] getIcons() {
        return icons;
    }
}
