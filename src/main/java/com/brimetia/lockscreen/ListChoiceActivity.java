/*
 * Single-choice list for one preference. onCreate reads from the intent the key, default and
 * title, and either paired display and value arrays with a list id, or the resource names of two
 * arrays. The values become choices, and the display strings become rows of a SettingListManager
 * list under arrayId, with the row matching the stored value highlighted. setupContent attaches
 * that list and makes this activity its click listener. A tap saves the chosen value and re-marks
 * the selected row from the stored preference.
 */
package com.brimetia.lockscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brimetia.iosmodule.CommonSettingInfo;
import com.brimetia.iosmodule.IosListAdapter;
import com.brimetia.iosmodule.IosListContainerView;
import com.brimetia.iosmodule.SettingItem;
import com.brimetia.iosmodule.SettingListManager;

import java.util.List;

public class ListChoiceActivity extends PreferenceHelper implements AdapterView.OnItemClickListener
{
    /**
     * Id of the list in SettingListManager; while it is 0, setupContent adds nothing.
     */
    private int arrayId;
    private IosListContainerView listPanel;
    private String prefKey;
    /**
     * Stored values, matched by index to the displayed rows.
     */
    private String choices[];
    private String defaultValue;
    private String dialogTitle;

    public ListChoiceActivity() {
        prefKey = "";
        arrayId = 0;
        choices = new String[0];
        defaultValue = "";
        dialogTitle = "";
        listPanel = null;
    }

    private void setPrefKey(String s)
    {
        prefKey = s;
    }

    private void markSelected(List items, int selectedIndex)
    {
        int itemCount = items.size();
        for(int i = 0; i < itemCount; i++)
        {
            SettingItem item = (SettingItem)items.get(i);
            // Only CommonSettingInfo rows are marked; the row at selectedIndex gets "true" and
            // every other row gets "false".
            if(item instanceof CommonSettingInfo)
                item.value = i != selectedIndex ? "false" : "true";
        }

    }

    private void setChoices(String s[])
    {
        choices = s;
    }

    private int findSelectedIndex()
    {
        String currentValue = ShowChoiceListCb.getPrefString(this, prefKey, dialogTitle, defaultValue);
        // With no match the last choice counts as selected, so choices {"a","b","c"} with stored
        // "x" gives 2. An empty array gives -1 and no row is highlighted.
        int matchIndex = choices.length - 1;
        for(int i = 0; i < choices.length; i++)
        {
            if(!choices[i].equalsIgnoreCase(currentValue))
                continue;
            matchIndex = i;
            break;
        }

        return matchIndex;
    }

    protected void loadChoicesFromArray(int arrayId)
    {
        String arrayContents[] = getResources().getStringArray(arrayId);
        populateList(arrayContents, arrayId);
    }

    protected void populateList(String listTitles[], int arrayId)
    {
        SettingListManager listManager = SettingListManager.getInstance(this);
        listManager.resetList(arrayId);
        // This reads choices, so setChoices must run before populateList, as it does in onCreate.
        int selectedItem = findSelectedIndex();
        Drawable rightIcon = getResources().getDrawable(R.drawable.arrow_left);
        this.arrayId = arrayId;
        for(int i = 0; i < listTitles.length; i++)
        {
            String isHighlighted = selectedItem != i ? "false" : "true";
            // The tag is the row index as text, and onItemClick parses it back.
            listManager.addItem(arrayId, 4, String.valueOf(i), rightIcon, listTitles[i], isHighlighted, "", "");
        }

    }

    @Override
    protected void setupContent()
    {
        if(arrayId != 0)
        {
            setTitle(dialogTitle);
            listPanel = addItem(SettingListManager.getInstance(this), arrayId, "");
            ListView listContainer = listPanel.getListView();
            listContainer.setOnItemClickListener(this);
        }
    }

    @Override
    protected boolean isEditable()
    {
        return false;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        Intent intent = getIntent();
        String displayValues[] = intent.getStringArrayExtra("dynamicarrayname");
        String settingKey = intent.getStringExtra("key");
        String arrayName = intent.getStringExtra("arrayname");
        String arrayValue = intent.getStringExtra("arrayvalue");
        defaultValue = intent.getStringExtra("defaultvalue");
        dialogTitle = intent.getStringExtra("dialogtitle");
        setPrefKey(settingKey);
        // Dynamic arrays take priority over resource names. The "id" extra must parse as an
        // integer, or parseInt throws.
        if(displayValues != null && displayValues.length > 0)
        {
            String projectedValues[] = intent.getStringArrayExtra("dynamicarrayvalue");
            String listId = intent.getStringExtra("id");
            setChoices(projectedValues);
            populateList(displayValues, Integer.parseInt(listId));
        } else
        {
            // Both the value array and the display array are looked up by resource name.
            setChoices(getResources().getStringArray(MessageSettingActivity.getResourceId(this, "array", arrayValue)));
            loadChoicesFromArray(MessageSettingActivity.getResourceId(this, "array", arrayName));
        }
        super.onCreate(savedInstanceState);
    }

    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
        SettingItem item = (SettingItem)parent.getItemAtPosition(position);
        int itemId = Integer.valueOf(item.getTag());
        // Indexes past the end of choices, and a choice equal to "custom" in any case, are not
        // saved.
        if(itemId < choices.length && !choices[itemId].equalsIgnoreCase("custom"))
        {
            ShowChoiceListCb.putPrefString(this, prefKey, dialogTitle, choices[itemId]);
            IosListAdapter listAdapter = (IosListAdapter)listPanel.getListView().getAdapter();
            listAdapter.notifyDataSetChanged();
        }
        pref.commit();
        // The highlight is recomputed from the stored value rather than from the tapped row.
        int selectedItem = findSelectedIndex();
        markSelected(SettingListManager.getInstance(this).getList(arrayId), selectedItem);
        refreshItems();
    }
}
