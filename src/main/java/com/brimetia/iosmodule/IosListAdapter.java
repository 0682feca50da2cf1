package com.brimetia.iosmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.List;

/**
 * Rows of one group. A row shows its title, its summary when set, and its value: a toggle for a
 * Boolean value, the text otherwise. A choice row (type 4) shows only its icon, and only while its
 * value is "true".
 */
public class IosListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final Context context;
    private final List items;
    private Drawable noticeImage;
    private CheckedChangeListener checkedChangeListener;

    public IosListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(LayoutRes.ios_line_item_, parent, false);
        }
        SettingInfo item = (SettingInfo) items.get(position);
        // Read first: a callback may set the summary while it gives the value.
        Object value = item.getValue(context);
        boolean toggle = value instanceof Boolean;
        boolean choice = item.getType() == 4;
        ((TextView) row.findViewById(IdRes.body_text)).setText(item.getTitle());
        TextView summaryView = (TextView) row.findViewById(IdRes.content_txt_view);
        summaryView.setText(item.getSummary());
        summaryView.setVisibility(TextUtils.isEmpty(item.getSummary()) ? View.GONE : View.VISIBLE);
        ToggleButton toggleView = (ToggleButton) row.findViewById(IdRes.toggle_footer);
        toggleView.setVisibility(toggle ? View.VISIBLE : View.GONE);
        toggleView.setChecked(toggle && ((Boolean) value).booleanValue());
        TextView valueView = (TextView) row.findViewById(IdRes.text_footer);
        valueView.setVisibility(toggle || choice ? View.GONE : View.VISIBLE);
        valueView.setText(value == null ? "" : value.toString());
        ImageView iconView = (ImageView) row.findViewById(IdRes.custom_icon);
        iconView.setImageDrawable(choice ? ("true".equals(value) ? item.getIcon() : null) : noticeImage);
        return row;
    }

    /**
     * A tap flips a toggle row, or opens the row's activity; then the row's callback gets it.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        SettingInfo item = (SettingInfo) items.get(position);
        Object value = item.getValue(context);
        if (value instanceof Boolean) {
            value = Boolean.valueOf(!((Boolean) value).booleanValue());
            if (checkedChangeListener != null) {
                checkedChangeListener.onCheckedChanged(item, ((Boolean) value).booleanValue());
            }
        } else if (item instanceof SettingItem && !TextUtils.isEmpty(((SettingItem) item).getActivityName())) {
            context.startActivity(new Intent().setClassName(context, ((SettingItem) item).getActivityName()));
        }
        item.onClick(context, value);
        notifyDataSetChanged();
    }

    /**
     * The image non-choice rows show beside their title.
     */
    public void setNoticeImage(Drawable image) {
        noticeImage = image;
        notifyDataSetChanged();
    }

    public void setCheckedChangeListener(CheckedChangeListener listener) {
        checkedChangeListener = listener;
    }
}
