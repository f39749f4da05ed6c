/*
 * Supplies an expandable list of device categories from a map keyed by group position, where each
 * key holds that group's child items. Group headers take a fixed localized label chosen by
 * position 0 to 2. Each child row shows its item's toString text, with an icon picked by matching
 * that text against localized device names. setData swaps in a new map and asks the list to
 * redraw.
 */
package com.ge.daldemex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.XlinkUtils;

import java.util.List;
import java.util.Map;

public class SelectDeviceAdapter extends BaseExpandableListAdapter {

    private LayoutInflater layoutInflater;
    /**
     * Keys are group positions starting at 0. getGroupCount reads its size without a null check,
     * so the map must be set before the list first asks for groups.
     */
    private Map<Integer, List<?>> data;
    private Context context;

    public SelectDeviceAdapter(Context context, Map<Integer, List<?>> data) {
        this.layoutInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    public void setData(Map<Integer, List<?>> data, List<String> selectedList) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a list reports that list's size; when the map is null or holds no list for
        // the position, the count falls back to 3.
        return data != null && data.get(groupPosition) != null ? data.get(groupPosition).size() : 3;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No group object is exposed; headers derive their label from the position alone.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data != null && data.get(groupPosition) != null ? data.get(groupPosition).get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_select_device, null);
        }

        TextView nameView = (TextView) XlinkUtils.getAdapterView(convertView, R.id.item_select_group_name);
        // Only positions 0, 1 and 2 set a label, so any further header keeps whatever text its
        // inflated or recycled view already had.
        if (groupPosition == 0) {
            nameView.setText(context.getString(R.string.select_device_type1));
        } else if (groupPosition == 1) {
            nameView.setText(context.getString(R.string.select_device_type2));
        } else if (groupPosition == 2) {
            nameView.setText(context.getString(R.string.select_device_type3));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = this.layoutInflater.inflate(R.layout.view_select_device, null);

        // The child's toString value drives both the label and the icon choice below.
        Object object = getChild(groupPosition, childPosition);

        View view = convertView.findViewById(R.id.view_scenes_item);
        View itemLr = convertView.findViewById(R.id.view_scenes_item_rl);

        TextView nameText = (TextView) convertView.findViewById(R.id.view_devices_item_text);
        nameText.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        ImageView icon = (ImageView) convertView.findViewById(R.id.view_icon);
        nameText.setText(object.toString());
        // Icons are chosen by comparing the shown text with localized strings, so a child gets the
        // hub icon only when its text equals select_device_type2_device1 in the current locale.
        // Text that matches none of the five names gets the bulb icon. Every branch sets the row
        // background to transparent.
        if (object.toString().equals(context.getString(R.string.select_device_type2_device1))) {
            icon.setImageResource(R.mipmap.hub);
            itemLr.setBackgroundResource(R.color.transparent);
        } else if (object.toString().equals(context.getString(R.string.select_device_type1_device2))) {
            icon.setImageResource(R.mipmap.br30);
            itemLr.setBackgroundResource(R.color.transparent);
        } else if (object.toString().equals(context.getString(R.string.amazon_alexa))) {
            icon.setImageResource(R.mipmap.alexa_ic);
            itemLr.setBackgroundResource(R.color.transparent);
        } else if (object.toString().equals(context.getString(R.string.google_assistant))) {
            icon.setImageResource(R.mipmap.assistant_ic);
            itemLr.setBackgroundResource(R.color.transparent);
        } else if (object.toString().equals(context.getString(R.string.sol_device))) {
            icon.setImageResource(R.mipmap.sol);
            itemLr.setBackgroundResource(R.color.transparent);
        } else {
            icon.setImageResource(R.mipmap.bulb);
            itemLr.setBackgroundResource(R.color.transparent);
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
