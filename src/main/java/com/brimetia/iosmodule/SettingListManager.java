package com.brimetia.iosmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide store of row lists, each under its id (an array resource id).
 */
public class SettingListManager implements SettingItemProvider {
    private static SettingListManager instance;
    private final Map lists = new HashMap();

    public static SettingListManager getInstance(Context context) {
        if (instance == null) {
            instance = new SettingListManager();
        }
        return instance;
    }

    /**
     * Starts the list again, empty. Adapters made before keep the rows they had.
     */
    public void resetList(int listId) {
        lists.put(Integer.valueOf(listId), new ArrayList());
    }

    public List getList(int listId) {
        if (!lists.containsKey(Integer.valueOf(listId))) {
            resetList(listId);
        }
        return (List) lists.get(Integer.valueOf(listId));
    }

    @Override
    public List getItems(int listId) {
        return getList(listId);
    }

    /**
     * Appends a row with no callback; activityName names the activity a tap opens.
     */
    public void addItem(int listId, int type, String tag, Drawable icon, String title, String value, String summary, String activityName) {
        addItem(listId, new SettingItem(title, type, icon, summary, value, 0, null, tag, activityName));
    }

    public void addItem(int listId, SettingItem item) {
        getList(listId).add(item);
    }
}
