package com.brimetia.lockscreen;

import android.content.res.TypedArray;
import android.view.View;

import com.brimetia.iosmodule.IdRes;
import com.brimetia.iosmodule.PreferenceScreen;
import com.brimetia.iosmodule.SettingActivity;
import com.brimetia.iosmodule.SettingDisplayCallback;
import com.brimetia.iosmodule.SettingItem;
import com.brimetia.iosmodule.SettingListManager;

/**
 * Base of the app's settings screens. A group of rows comes from an array resource, three items a
 * row: the title (whose id is the row's id), the callback class and the activity a tap opens.
 */
public abstract class PreferenceHelper extends SettingActivity {

    @Override
    protected void initContent() {
        findViewById(IdRes.buttonLeft).setVisibility(isHomeUpEnabled() ? View.VISIBLE : View.GONE);
        initPreferences();
        setupContent();
    }

    protected PreferenceScreen createPreferenceScreen() {
        return new PreferenceScreen();
    }

    /**
     * Adds one group with the rows of the array, and the description under it. Each row gets a
     * callback of its own.
     */
    protected void addArrayPreferences(PreferenceScreen root, int arrayId, String description) {
        SettingListManager manager = SettingListManager.getInstance(this);
        manager.resetList(arrayId);
        TypedArray rows = getResources().obtainTypedArray(arrayId);
        for (int i = 0; i + 2 < rows.length(); i += 3) {
            int titleId = rows.getResourceId(i, 0);
            manager.addItem(arrayId, new SettingItem(getString(titleId), 0, null, null, null, titleId,
                    createCallback(rows.getString(i + 1)), null, rows.getString(i + 2)));
        }
        rows.recycle();
        addItem(manager, arrayId, description);
    }

    private static SettingDisplayCallback createCallback(String className) {
        try {
            return (SettingDisplayCallback) Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(className, e);
        }
    }

    protected void initPreferences() {
    }

    protected void setupContent() {
    }

    /**
     * Whether the navigation bar shows its back button.
     */
    protected boolean isHomeUpEnabled() {
        return true;
    }

    protected boolean isEditable() {
        return true;
    }
}
