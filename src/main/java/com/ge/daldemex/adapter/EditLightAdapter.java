/*
 * Backs a checklist where the user picks which lights appear on the home screen, and keeps each
 * choice in the showOnHome field of the LightShowOnHome objects it was given. getView draws a
 * checkmark from that field. A tap advances the field and refreshes the list, and the bulk methods
 * rewrite the same field for every item. A value of 1 counts as checked only for lights that no
 * group in the Groups singleton lists, so the rendering code and the click handler run the same
 * membership test and must stay in step.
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
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.LightShowOnHome;
import com.ge.daldemex.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 为显示在首页选择显示哪些灯
 */
public class EditLightAdapter extends BaseAdapter {

    /**
     * After setData this is the caller's own list, not a copy, so every showOnHome change made
     * here is visible through the caller's reference.
     */
    private List<LightShowOnHome> lights = new ArrayList<>();
    /**
     * Returned as is by getSelects and emptied by clear.
     */
    private List<Integer> integers = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public EditLightAdapter(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.context = activity;
    }

    public void setData(List<LightShowOnHome> lights) {
        this.lights = lights;
        notifyDataSetChanged();
    }

    public void setDataAndSelect(List<LightShowOnHome> data, List<Integer> selects) {
        this.lights = data;
        notifyDataSetChanged();
    }

    /**
     * clear data
     */
    public void clear() {
        // Both lists are cleared in place, so a list handed to setData is emptied for its owner as
        // well.
        this.lights.clear();
        this.integers.clear();
    }

    /**
     * clear selects
     */
    public void clearSelects() {

        for (LightShowOnHome light : lights) {
            // Zero falls into getView's unchecked branch for every light, grouped or not.
            light.showOnHome = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * select all
     */
    public void selectAll() {

        // This writes 2, so lights that belong to a group also render checked after select all.
        for (LightShowOnHome light : lights) {
            light.showOnHome = 2;
        }
        notifyDataSetChanged();
    }

    /**
     * get selects
     *
     * @return integer list
     */
    public List<Integer> getSelects() {
        return this.integers;
    }

    @Override
    public int getCount() {
        // The row count follows the current list, so it changes after setData or clear once the
        // adapter is notified.
        return lights.size();
    }

    @Override
    public LightShowOnHome getItem(int position) {
        return lights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View itemView = inflater.inflate(R.layout.view_bulbs_item, null, false);
        itemView.findViewById(R.id.view_bulbs_item).setBackgroundColor(Color.TRANSPARENT);
        ImageView icon_left = (ImageView) itemView.findViewById(R.id.view_groups_item_left_image);
        ImageView icon_right = (ImageView) itemView.findViewById(R.id.view_groups_item_right_image);
        TextView text = (TextView) itemView.findViewById(R.id.view_groups_item_text);

        icon_right.setVisibility(View.GONE);

        text.setText(lights.get(i).displayName);
        text.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        //判断状态
        if (lights.get(i).showOnHome == 1) {
            // With value 1 the light renders checked only if no group's device ID list contains
            // its deviceID, and groups whose list is null are skipped. For example, a light with
            // value 1 that sits in a group draws the unchecked mark.
            boolean noGroup = true;
            for (Group group : Groups.getInstance().get()) {
                //group.getDeviceIDArray()是否不为空,getDeviceIDArray()是否包含该设备
                if (group.getDeviceIDArray() != null && group.getDeviceIDArray().contains(lights.get(i).deviceID)) {
                    noGroup = false;
                    break;
                }
            }
            if (noGroup) {
                icon_left.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_selected));
                itemView.setSelected(true);
            }

            else {
                icon_left.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_unselected));
                itemView.setSelected(false);
            }

        } else if (lights.get(i).showOnHome == 2) {
            // Value 2 renders checked whatever the group membership.
            icon_left.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_selected));
            itemView.setSelected(true);
        } else {
            // Any other value, including 0, renders unchecked.
            icon_left.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_unselected));
            itemView.setSelected(false);
        }
        // The handler looks up lights.get(i) when tapped, not when drawn, so position i indexes
        // whatever list the adapter holds at that moment.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirrors the rendering test so that a tap flips what the user sees. Value 1 with
                // no group (shown checked) goes to 0. Value 1 inside a group (shown unchecked)
                // goes to 2. Value 2 goes to 0, and any other value goes to 2.
                if (lights.get(i).showOnHome == 1) {
                    boolean noGroup = true;
                    for (Group group : Groups.getInstance().get()) {
                        //group.getDeviceIDArray()是否不为空,getDeviceIDArray()是否包含该设备
                        if((group.getDeviceIDArray()!=null&&group.getDeviceIDArray().contains(lights.get(i).deviceID))){
                            noGroup = false;
                            break;
                        }
                    }
                    if (noGroup)
                        lights.get(i).showOnHome = 0;
                    else
                        lights.get(i).showOnHome = 2;

                } else if (lights.get(i).showOnHome == 2) {
                    lights.get(i).showOnHome = 0;
                } else {
                    lights.get(i).showOnHome = 2;
                }
                // The listener runs after the field already holds the new value and before the
                // redraw, so it can read the updated selection.
                if (onSelectChangeListener != null)
                    onSelectChangeListener.onSelectChangeListener();
                notifyDataSetChanged();
            }
        });
        return itemView;
    }

    /**
     * Optional; when it is null, a tap only updates the field and redraws.
     */
    private OnSelectChangeListener onSelectChangeListener;

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public interface OnSelectChangeListener {
        void onSelectChangeListener();
    }
}
