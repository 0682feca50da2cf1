/*
 * Base screen for settings pages built from IosListContainerView sections. onCreate inflates the
 * layout and finds the main and linear containers, then calls initContent. Subclasses implement
 * initContent to add sections through addItem or addView. Those calls need the containers, so
 * initContent must run after they are found. Each resume and each refreshItems call refreshes
 * every section. The left header button closes the screen.
 */
package com.brimetia.iosmodule;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimetia.iosmodule.hardware.HomeSettings;

public abstract class SettingActivity extends StatusBarActivity implements View.OnClickListener {
    private ViewGroup linearContainer;
    private ViewGroup mainContainer;

    /**
     * Builds one section from the provider's items for itemId and appends it to the main
     * container. The returned view lets the caller adjust it further.
     */
    protected IosListContainerView addItem(SettingItemProvider provider, int itemId, String title) {
        IosListContainerView view = new IosListContainerView(this);
        view.setDescription(title);
        view.setItems(provider.getItems(itemId));
        addView(view);
        return view;
    }

    protected abstract void initContent();

    /**
     * A child that is not an IosListContainerView throws ClassCastException. The exception is
     * printed and the loop moves on, so mixed children do not stop the other sections from
     * refreshing.
     */
    public void refreshItems() {
        int c = mainContainer.getChildCount();
        for (int i = 0; i < c; i++) {
            try {
                ((IosListContainerView) mainContainer.getChildAt(i)).refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdRes.buttonLeft) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Orientation is locked to portrait unless both customisation flags are set.
		if (!HomeSettings.getInstance(this).isCustomized || !HomeSettings.getInstance(this).hasCustomIconMap) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
        setContentView(LayoutRes.ios_abs_setting_activity);
        mainContainer = (ViewGroup) findViewById(IdRes.mainContainer);
        linearContainer = (ViewGroup) findViewById(IdRes.linearContainer);
        findViewById(IdRes.buttonLeft).setOnClickListener(this);
        initContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        int c = mainContainer.getChildCount();
        for (int i = 0; i < c; i++) {
            try {
                ((IosListContainerView) mainContainer.getChildAt(i)).refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void addLinearView(View v) {
        linearContainer.addView(v);
    }

    public void addView(View v) {
        mainContainer.addView(v);
    }

    /**
     * Writes to the layout's own title view. It therefore works only after setContentView, and it
     * does not change the window title.
     */
    @Override
    public void setTitle(int title) {
        ((TextView) findViewById(IdRes.title)).setText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(IdRes.title)).setText(title);
    }
}
