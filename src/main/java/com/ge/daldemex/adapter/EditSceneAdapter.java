/*
 * Backs a checklist where the user picks which scenes appear on the home screen, and stores each
 * choice in the boolean showOnHome of the SceneShowOnHome objects it was given. getView draws the
 * checkmark from that flag. A tap inverts the flag, tells the optional listener and refreshes the
 * list. clearSelects and selectAll set the flag on every scene at once.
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
import com.ge.daldemex.model.SceneShowOnHome;
import com.ge.daldemex.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 为显示在首页选择显示哪些场景
 */
public class EditSceneAdapter extends BaseAdapter {

    /**
     * After setData or setDataAndSelect this is the caller's own list, so flag changes made here
     * are visible to the caller.
     */
    private List<SceneShowOnHome> scenes = new ArrayList<>();
    private List<Integer> integers = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public EditSceneAdapter(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.context = activity;
    }

    public void setData(List<SceneShowOnHome> scenes) {
        this.scenes = scenes;
        notifyDataSetChanged();
    }

    public void setDataAndSelect(List<SceneShowOnHome> scenes, List<Integer> selects) {
        this.scenes = scenes;
        // The selects list is kept by reference and returned unchanged by getSelects; getView
        // never reads it and takes the checked state from each scene's flag.
        this.integers = selects;
        notifyDataSetChanged();
    }

    /**
     * clear data
     */
    public void clear() {
        // Clears in place, so any lists handed in through setDataAndSelect are emptied for their
        // owner too.
        this.scenes.clear();
        this.integers.clear();
        notifyDataSetChanged();
    }

    /**
     * clear selects
     */
    public void clearSelects() {

        for (SceneShowOnHome scene : scenes) {
            // False makes getView draw the unchecked mark for every scene on the next redraw.
            scene.showOnHome = false;
        }
        notifyDataSetChanged();
    }

    /**
     * select all
     */
    public void selectAll() {

        for (SceneShowOnHome scene : scenes) {
            scene.showOnHome = true;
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
        return scenes.size();
    }

    @Override
    public SceneShowOnHome getItem(int position) {
        return scenes.get(position);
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

        text.setText(scenes.get(i).displayName);
        text.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        //判断状态
        if (scenes.get(i).showOnHome) {
            icon_left.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_selected));
        } else {
            icon_left.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_unselected));
        }
        // The tapped scene is looked up by position when the click happens, so if the list was
        // swapped after drawing, the new list is indexed.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is toggled before the listener runs, so the listener sees the new
                // value; notifyDataSetChanged then redraws the checkmark.
                scenes.get(i).showOnHome = !scenes.get(i).showOnHome;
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
