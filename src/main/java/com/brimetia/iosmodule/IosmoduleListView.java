/*
 * ListView styled as grouped settings rows. It disables overscroll where the platform supports it
 * and uses a custom divider. On each touch-down it picks a selector drawable that matches the
 * touched row's place in the list. A static helper sizes any ListView to the full height of its
 * rows, so the list can sit inside a scrolling parent without scrolling itself.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.brimetia.iosmodule.hardware.DisplayUtil;
import com.brimetia.iosmodule.hardware.HardwareCompat;

public class IosmoduleListView extends ListView {

    /**
     * Shared by all instances and built once, using the context of the first view created.
     */
    private static LayoutAnimationController listAnimation;

	public IosmoduleListView(Context context) {
		this(context, null);
	}

	public IosmoduleListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// overscroll modes are only available from API 9
		if (DisplayUtil.getSdkVersion() >= Build.VERSION_CODES.GINGERBREAD) {
			HardwareCompat.setOverScrollMode(this, OVER_SCROLL_NEVER);
		}
		Drawable divider = context.getResources().getDrawable(DrawableRes.listview_divider);
		setDivider(divider);
        if (listAnimation == null) {
            listAnimation = new LayoutAnimationController(context, null);
            listAnimation.setDelay(0.3f);
            listAnimation.setOrder(LayoutAnimationController.ORDER_NORMAL);
            listAnimation.setAnimation(getContext(), AnimationRes.slide_down);
        }
	}

	/**
	 * Measures every row with unspecified specs (0, 0), which gives each row's natural height. The
	 * rows are summed, plus one divider between each pair. For example, rows of 40, 50 and 60 px
	 * with a 2 px divider give 150 + 2 × 2 = 154. An empty adapter yields 0. The list must already
	 * have layout params, because they are read and modified in place.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		int maxHeight = 0;
		int minHeight;
		// A failure building or measuring row 0, such as on an empty adapter, is caught and leaves
		// minHeight at 0.
		try {
			View listItem = listAdapter.getView(0, null, listView);
			listItem.measure(0, 0);
			minHeight = listItem.getMeasuredHeight();
			maxHeight = minHeight;
		} catch (Exception e) {
			minHeight = 0;
		}

		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			try {
				listItem.measure(0, 0);
			} catch (Exception e) {

			}
			int height = listItem.getMeasuredHeight();
			if (maxHeight < height) {
				maxHeight = height;
			}
			if (minHeight > height) {
				minHeight = height;
			}						
			totalHeight += height;
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Math.max keeps the divider count at 0 for an empty list instead of −1.
		params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
		listView.setLayoutParams(params);
	}
		
	/**
	 * Only ACTION_DOWN changes the selector, so the pressed highlight is already correct when the
	 * row draws its pressed state. Row 0 of a one-row list gets the single-item shape, the first
	 * row gets the first-item shape, the last row the last-item shape, and the rest the middle
	 * shape. Interception itself is left to ListView.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch(ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int pos = pointToPosition((int)ev.getX(), (int)ev.getY());
			if(pos != INVALID_POSITION) {							
				if(pos == 0) {					
					if(pos == getAdapter().getCount() - 1) {
						setSelector(DrawableRes.iosmodule_listview_single_item);
					} else {
						setSelector(DrawableRes.iosmodule_listview_first_item);
					}
				} else if(pos == getAdapter().getCount() - 1) {
					setSelector(DrawableRes.iosmodule_listview_last_item);
				} else {
					setSelector(DrawableRes.iosmodule_listview_item);
				}
			}
			break;
		}
		
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void requestLayout() {
		super.requestLayout();
	}
}
