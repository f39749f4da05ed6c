/*
 * Backs a list of lights from which the user ticks the ones that go into a group. The parallel
 * list integers holds, for each row index, either that light's deviceID when it is ticked or -1
 * when it is not, so it must stay the same length as lights. setData, setDataAndSelect,
 * clearSelects and selectAll each rebuild that list in full. getView draws each row's tick from
 * the list, and a row click toggles the entry, tells the OnSelectChangeListener and then redraws.
 * getSelects hands out the live list, so a caller reads deviceIDs and -1 markers by position.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.skin.SkinManager;
import com.telink.bluetooth.light.ConnectionStatus;

import java.util.ArrayList;
import java.util.List;

public class AddBulbToGroupAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Row layout mode. With 1, the default, each row gets a second text line naming the groups
     * that already contain the light; any other value leaves that line as the layout defines it.
     */
    private int style = 1;
    private Context context;
    private List<Light> lights = new ArrayList<>();
    /**
     * Indexed like lights: the light's deviceID when selected, -1 otherwise.
     */
    private List<Integer> integers = new ArrayList<>(); //选中的灯
    private OnSelectChangeListener onSelectChangeListener;

    public AddBulbToGroupAdapter(Activity activity) {
        inflater = activity.getLayoutInflater();
        context = activity;
    }

    /**
     * Starts with nothing selected, one -1 per light. clear() runs on the old lists before lights
     * is pointed at data.
     */
    public void setData(List<Light> data) {
        clear();
        lights = data;
        integers = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            integers.add(-1);
        }
        notifyDataSetChanged();
    }

    /**
     * A row counts as selected when its deviceID appears in selected, and that id is stored;
     * otherwise -1 is stored. Example: data ids 5, 7, 9 with selected [9, 5] give [5, -1, 9]. This
     * relies on clear() having emptied integers, because entries are appended rather than set.
     */
    public void setDataAndSelect(List<Light> data, List<Integer> selected) {
        clear();
        lights = data;

        for (int i = 0; i < data.size(); i++) {
            int id = -1;
            for (int j = 0; j < selected.size(); j++) {
                if (data.get(i).deviceID == selected.get(j)) {
                    id = selected.get(j);
                    break;
                }
            }
            integers.add(id);
        }
        notifyDataSetChanged();
    }


    public void clear() {
        lights.clear();
        integers.clear();
        notifyDataSetChanged();
    }

    public void clearSelects() {
        integers.clear();
        for (int i = 0; i < lights.size(); i++) {
            integers.add(-1);
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        integers.clear();
        for (int i = 0; i < lights.size(); i++) {
            integers.add(lights.get(i).deviceID);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the field itself, so clicks, selectAll and clearSelects change a list the caller
     * already holds, while setData swaps in a new list.
     */
    public List<Integer> getSelects() {
        return integers;
    }


    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public int getCount() {
        return lights.size();
    }

    @Override
    public Light getItem(int position) {
        return lights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so nothing carries
        // over from a recycled row.
        convertView = inflater.inflate(R.layout.view_bulbs_item, null, false);
        convertView.findViewById(R.id.view_bulbs_item).setBackgroundColor(Color.TRANSPARENT);
        convertView.findViewById(R.id.view_bulbs_item);
        ImageView leftImage = (ImageView) convertView.findViewById(R.id.view_groups_item_left_image);
        ImageView rightImage = (ImageView) convertView.findViewById(R.id.view_groups_item_right_image);
        TextView textView = (TextView) convertView.findViewById(R.id.view_groups_item_text);
        TextView textView_group = (TextView) convertView.findViewById(R.id.view_groups_item_text2);

        textView.setPadding((int) context.getResources().getDimension(R.dimen.margin_dimen_10), 0, 0, 0);
        textView_group.setPadding((int) context.getResources().getDimension(R.dimen.margin_dimen_10), 0, 0, 0);

        String groupNames = "";
        // Joins the names of every group whose member list contains this light, skipping null
        // groups and groups without members. Example: membership in groups A and C gives "A, C".
        // The contains check depends on Light equality.
        if (style == 1) {
            for (int j = 0; j < Groups.getInstance().get().size(); j++) {
                if (Groups.getInstance().get().get(j) == null || Groups.getInstance().get().get(j).getMembers() == null) {
                    continue;
                }
                if (Groups.getInstance().get().get(j).getMembers().contains(lights.get(position))) {
                    if (groupNames.isEmpty()) {
                        groupNames += Groups.getInstance().get().get(j).displayName;
                    } else {
                        groupNames += ", " + Groups.getInstance().get().get(j).displayName;
                    }
                }
            }
            textView_group.setVisibility(View.VISIBLE);
            textView_group.setText(groupNames);
        }
        rightImage.setVisibility(View.GONE);
        textView.setText(lights.get(position).displayName);
        textView.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        textView_group.setTextColor(SkinManager.getInstance().getColor(R.color.theme_toptitle_left_text));
        // Offline lights get the unknown icon and cannot be ticked. Any other light shows as
        // ticked only when its stored entry equals its deviceID.
        if (lights.get(position).status != ConnectionStatus.OFFLINE) {
            if (integers.get(position) == lights.get(position).deviceID) {
                leftImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_selected));
            } else {
                leftImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_unselected));
            }
        } else {
            leftImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_select_unknow));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click toggles the entry between deviceID and -1, and clicks on offline rows
                // are ignored. The listener is told before notifyDataSetChanged redraws the rows.
                if (lights.get(position).status != ConnectionStatus.OFFLINE) {
                    if (integers.get(position) == lights.get(position).deviceID) {
                        integers.set(position, -1);
                    } else {
                        integers.set(position, lights.get(position).deviceID);
                    }
                    if (onSelectChangeListener != null) {
                        onSelectChangeListener.onSelectChangeListener();
                    }
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    /**
     * Called after each tick change so the host can read getSelects again.
     */
    public interface OnSelectChangeListener {
        void onSelectChangeListener();
    }


}
