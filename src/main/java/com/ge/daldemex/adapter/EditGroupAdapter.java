/*
 * Lists groups with a checkmark that reflects each GroupShowOnHome's showOnHome flag, and flips
 * that flag in place when a row is tapped. selectAll and clearSelects set the flag on every group
 * at once; any change redraws the list, and taps also call the OnSelectChangeListener. The
 * selection is held in the group objects themselves, so the list passed to setData carries the
 * result.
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
import com.ge.daldemex.model.GroupShowOnHome;
import com.ge.daldemex.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class EditGroupAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount and the bulk methods work before setData is called.
     */
    private List<GroupShowOnHome> groups = new ArrayList<>();
    private List<Integer> integers= new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnSelectChangeListener onSelectChangeListener;

    public EditGroupAdapter(Activity context) {
        inflater = context.getLayoutInflater();
        this.context=context;
    }

    public void setData(List<GroupShowOnHome> groups){
        this.groups=groups;
        notifyDataSetChanged();
    }

    public void setDataAndSelect(List<GroupShowOnHome> groups,List<Integer> selects){
        this.groups=groups;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place, which after setData is the caller's own list.
     */
    public void clear() {
        groups.clear();
        integers.clear();
    }

    public void clearSelects() {
        // Sets the flag on every group; no OnSelectChangeListener call is made.
        for (GroupShowOnHome member : groups) {
            member.showOnHome = false;
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (GroupShowOnHome member : groups) {
            member.showOnHome = true;
        }
        notifyDataSetChanged();
    }

    public List<Integer> getSelects() {
        return integers;
    }


    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public GroupShowOnHome getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call instead of reusing convertView, so each row's
        // click listener is tied only to its own position.
        View itemView= inflater.inflate(R.layout.view_bulbs_item, null,false);
        View layout=itemView.findViewById(R.id.view_bulbs_item);
        layout.setBackgroundColor(Color.TRANSPARENT);
        ImageView leftImage=(ImageView) itemView.findViewById(R.id.view_groups_item_left_image);
        ImageView rightImage=(ImageView) itemView.findViewById(R.id.view_groups_item_right_image);
        TextView textView=(TextView) itemView.findViewById(R.id.view_groups_item_text);
        rightImage.setVisibility(View.GONE);
        textView.setText(groups.get(position).displayName);
        textView.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));

        if(groups.get(position).showOnHome) {
            leftImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_selected));
        }else{
            leftImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_unselected));
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the flag for this position, notifies the listener, then redraws so
                // the checkmark follows.
                groups.get(position).showOnHome=!groups.get(position).showOnHome;
                if(onSelectChangeListener!=null){
                    onSelectChangeListener.onSelectChangeListener();
                }
                notifyDataSetChanged();
            }
        });
        return itemView;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    /**
     * Fired once per row tap; selectAll and clearSelects do not trigger it.
     */
    public interface OnSelectChangeListener {
        void onSelectChangeListener();
    }
}
