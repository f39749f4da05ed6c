/*
 * Backs a checklist of groups in which selection is tracked as a set of groupID values, not as a
 * flag on each item. getView marks a row checked when its groupID is in the set. A tap adds or
 * removes that ID, tells the optional listener and redraws. selectAll, clearSelects and clear
 * rewrite the set, and getSelectSize counts the chosen IDs while ignoring -1.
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
import com.ge.daldemex.skin.SkinManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 编辑分组或添加分组时，用于显示选中的分组
 */
public class GroupToBulbAdapter extends BaseAdapter {

    private List<Group> groups = new ArrayList<>();
    /**
     * Keyed by groupID, so two listed groups sharing an ID are checked and unchecked together.
     * After setDataAndSelect this is the caller's own set, which every tap modifies.
     */
    private HashSet<Integer> selects = new HashSet<>();
    private LayoutInflater inflater;
    private Context context;

    public GroupToBulbAdapter(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.context = activity;
    }

    public void setData(List<Group> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setDataAndSelect(List<Group> groups, HashSet<Integer> selects) {
        this.groups = groups;
        this.selects = selects;
        notifyDataSetChanged();
    }

    /**
     * clear data
     */
    public void clear() {
        // Clears in place, so a list or set passed in earlier is emptied for the caller as well.
        this.groups.clear();
        this.selects.clear();
        notifyDataSetChanged();
    }

    /**
     * clear selects
     */
    public void clearSelects() {

        selects.clear();
        notifyDataSetChanged();
    }

    /**
     * select all
     */
    public void selectAll() {
        // Clearing first drops IDs that are not in the current list, such as -1, so the set ends
        // up holding exactly the listed groupIDs.
        selects.clear();
        for (Group group : groups)
            selects.add(group.groupID);
        notifyDataSetChanged();
    }

    /**
     * get selects
     *
     * @return integer list
     */
    public HashSet<Integer> getSelects() {
        // Returns the live set, so changes made through it show on the next redraw.
        return this.selects;
    }

    /**
     * Counts every ID except -1. For the set {-1, 3, 5} the result is 2, while getSelects().size()
     * would give 3.
     */
    public int getSelectSize() {
        int i = 0;
        for (Integer groupID : selects) {
            if (groupID != -1)
                i++;
        }
        return i;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Group getItem(int position) {
        return groups.get(position);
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

        text.setText(groups.get(i).displayName);
        text.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        //判断状态
        if (selects.contains(groups.get(i).groupID)) {
            icon_left.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_selected));
        } else {
            icon_left.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_unselected));
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles by membership; because this is a set, adding an ID that is already
                // present cannot create a duplicate.
                if (selects.contains(groups.get(i).groupID)) {

                    selects.remove(groups.get(i).groupID);
                } else {
                    selects.add(groups.get(i).groupID);

                }
                // The listener is told after the set has changed and before the redraw.
                if (onSelectChangeListener != null)
                    onSelectChangeListener.onSelectChangeListener();
                notifyDataSetChanged();
            }
        });
        return itemView;
    }

    private OnSelectChangeListener onSelectChangeListener;

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public interface OnSelectChangeListener {
        void onSelectChangeListener();
    }
}
