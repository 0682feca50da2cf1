/*
 * Stacks a title header, a ListView and a description text vertically, each inflated from its own
 * layout and spaced with a 10 dp margin. setItems wraps a list in an IosListAdapter, which also
 * handles item clicks, and then sets the ListView height. refresh, setNoticeImages and
 * setOnCheckedChangeListener then push state into that adapter. The notice image is static, so
 * every instance shares it.
 */
package com.brimetia.iosmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brimetia.iosmodule.hardware.DisplayUtil;

import java.util.List;

public class IosListContainerView extends LinearLayout {

	private TextView titleView;
	private ListView listView;
	private LinearLayout headerContainer;
	private TextView descriptionView;
	private static Drawable noticeImage;
	private CheckedChangeListener checkedChangeListener;

	public IosListContainerView(Context context) {
		this(context, null);
	}

	public IosListContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		setupViews(context);
	}

	/**
	 * 设置基本View
	 * 
	 * @param context
	 */
	private void setupViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		int margin = DisplayUtil.dpToPx(context, 10.0F);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Each child gets its own LayoutParams copy, because addView keeps the object and changing
		// a shared one would move the earlier views too. Inflating with a null root drops the
		// layout's own parameters, so these are the only ones applied.
		params.setMargins(margin, margin, margin, 0);
		// 头部
		headerContainer = (LinearLayout) inflater.inflate(
				LayoutRes.ios_list_container_header, null);
		titleView = (TextView) headerContainer.findViewById(IdRes.list_container_header_text);
		setTitle(null);
		addView(headerContainer, params);

		// 中间的内容
		params = new LayoutParams((MarginLayoutParams) params);
		params.setMargins(margin, margin, margin, margin);
		listView = (ListView) inflater.inflate(LayoutRes.ios_list_container_listview,
				null);
		addView(listView, params);

		// 底部的文字提示。
		params = new LayoutParams((MarginLayoutParams) params);
		params.setMargins(margin, 0, margin, margin);
		descriptionView = (TextView) inflater.inflate(
				LayoutRes.ios_list_container_descliption, null);
		setDescription(null);
		addView(descriptionView, params);
	}
	/**
	 * 刷新
	 */
	public void refresh(){
		// setItems must already have run with a non-null list, or getAdapter returns null and this
		// throws NullPointerException. The shared static image is applied here, so an image set
		// through another instance also reaches this adapter.
		IosListAdapter adapter = (IosListAdapter)listView.getAdapter();
		adapter.notifyDataSetChanged();
		listView.invalidateViews();
		adapter.setNoticeImage(noticeImage);
	}
	
	/**
	 * 设置项目
	 * 
	 * @param items
	 */
	public void setItems(List items) {
		// A null list is ignored and the previous adapter stays in place. The height call comes
		// after setAdapter, so it works on the new adapter.
		if (items != null) {
			IosListAdapter adapter = new IosListAdapter(getContext(),
					items);
			if(checkedChangeListener !=  null){
				adapter.setCheckedChangeListener(checkedChangeListener);
			}
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(adapter);
			IosmoduleListView.setListViewHeightBasedOnChildren(listView);
		}
	}

	/**
	 * 获取ListView
	 * 
	 * @return
	 */
	public ListView getListView() {
		return listView;
	}

	/**
	 * 设置选择模式
	 * 
	 * @param mode
	 */
	public void setChoiceMode(int mode) {
		listView.setChoiceMode(mode);
	}

	/**
	 * 设置描述
	 * 
	 * @param description
	 */
	public void setDescription(CharSequence description) {
		// Null or empty text sets GONE, so the view takes no space, but the text is still
		// assigned.
		if (description == null || description.length() == 0) {
			descriptionView.setVisibility(GONE);
		} else {
			descriptionView.setVisibility(VISIBLE);
		}
		descriptionView.setText(description);
	}

	/**
	 * 
	 * @param image
	 * 设置提示图像
	 */
	public void setNoticeImages(Drawable image) {
		noticeImage = image;
		// 刷新图片信息
		IosListAdapter adapter = ((IosListAdapter) listView.getAdapter());
		adapter.setNoticeImage(noticeImage);
	}

	/**
	 * 设置事件
	 * @param listener
	 */
	public void setOnCheckedChangeListener(CheckedChangeListener listener){
		this.checkedChangeListener = listener;
		//刷新
		if(checkedChangeListener!=null){
			IosListAdapter adapter = ((IosListAdapter) listView.getAdapter());
			if(adapter!=null){
				adapter.setCheckedChangeListener(checkedChangeListener);
			}
		}
	}
	
	/**
	 * 修改头部title
	 * 
	 * @param textId
	 */
	public void setTitle(int textId) {
		// getString throws Resources.NotFoundException when textId is not a string resource.
		setTitle(getContext().getResources().getString(textId));
	}

	/**
	 * 修改头部title
	 * 
	 * @param title
	 */
	public void setTitle(CharSequence title) {
		if (title == null || title.length() == 0) {
			titleView.setVisibility(GONE);
		} else {
			titleView.setVisibility(VISIBLE);
		}
		titleView.setText(title);
	}

	/**
	 * 设置头部讯息
	 * 
	 * @param contentView
	 */
	public void setTitleContent(View contentView) {
		if (headerContainer != null) {
			// addView throws IllegalStateException if contentView already has a parent. Each call
			// appends after the title text.
			headerContainer.addView(contentView);
		}
	}
}
