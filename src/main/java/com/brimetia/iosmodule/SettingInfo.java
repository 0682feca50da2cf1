package com.brimetia.iosmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * What a settings row shows and where its taps go.
 */
public interface SettingInfo {
    Drawable getIcon();

    Object getValue(Context context);

    void onClick(Context context, Object value);

    String getSummary();

    int getType();

    String getTitle();

    Drawable[] getIcons();
}
