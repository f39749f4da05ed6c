/*
 * Fills a list with one row per OtaDeviceType. Each row shows a label chosen from the numeric
 * device type and an update button that is enabled only when the entry reports it needs an update.
 * The caller supplies the list through setData and registers an OnRightClickListener. Tapping an
 * enabled button hands that row's entry to the listener. Row colours are read from SkinManager on
 * every bind, so a skin change shows up on the next redraw.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.model.OtaDeviceType;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class UpdateDeviceAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Starts empty so getCount returns 0 before setData is called. setData replaces it with the
     * caller's list by plain assignment, so later changes to that list show up here after a
     * redraw.
     */
    private List<OtaDeviceType> datas = new ArrayList<>();
    private Context context;
    private boolean isUpdata;
    private OnRightClickListener onRightClickListener;

    public UpdateDeviceAdapter(Activity activity, boolean isUpdata) {
        this.inflater = activity.getLayoutInflater();
        this.context = activity;
        this.isUpdata = isUpdata;
    }

    public void setData(List<OtaDeviceType> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final UpdateDeviceAdapter.ViewHolder holder;

        // Only fresh rows are inflated and have their views cached in a ViewHolder. Recycled rows
        // reuse the tag, so every field set below must be reset on each bind or it keeps the
        // previous row's state.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.view_update_bulbs_item, null);
            holder.topView = convertView.findViewById(R.id.view_groups_item_top);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.view_groups_item_left_image);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.view_groups_item_right_image);
            holder.textView = (TextView) convertView.findViewById(R.id.view_groups_item_text);
            holder.textUpdate = (TextView) convertView.findViewById(R.id.act_update_button);
            holder.bulbsItem = convertView.findViewById(R.id.view_bulbs_item);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            convertView.setTag(holder);
        } else
            holder = (UpdateDeviceAdapter.ViewHolder) convertView.getTag();
        holder.leftImage.setVisibility(View.GONE);
        // Types 1, 5 and 82 each get a fixed label. Type 0 takes one of two labels depending on
        // whether the current place's type is 1. Any other type sets no text, so a recycled row
        // keeps the label it showed before.
        if (datas.get(position).getDeviceType() == 1) {
            holder.textView.setText("C-Life A19 Bulbs");
        } else if (datas.get(position).getDeviceType() == 5) {
            holder.textView.setText("C-Sleep A19 Bulbs");
        } else if (datas.get(position).getDeviceType() == 82) {
            holder.textView.setText("C-Life BR30 Bulbs");
        } else if(datas.get(position).getDeviceType() == 0){
            if(Places.getInstance().getCurPlace().getPlaceType() == 1)
                holder.textView.setText("C-Reach");
            else
                holder.textView.setText("Sol");
        }
        // Both branches set background, clickable and enabled so a recycled row never carries a
        // stale state. For example, a row bound to an entry with isNeedOta true and then rebound
        // to one with false turns gray and stops taking clicks.
        if (datas.get(position).isNeedOta()) {
            holder.textUpdate.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_button_text_selector));
            holder.textUpdate.setClickable(true);
            holder.textUpdate.setEnabled(true);
        } else {
            holder.textUpdate.setBackground(ContextCompat.getDrawable(context, R.drawable.gray_button_text_selector2));
            holder.textUpdate.setClickable(false);
            holder.textUpdate.setEnabled(false);
        }
        // A new listener is attached on each bind. It captures this bind's position, reads datas
        // only at click time, and does nothing until setOnRightClickListener has been called.
        holder.textUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRightClickListener != null)
                    onRightClickListener.onRightClick(view, datas.get(position));
            }
        });
        holder.rightImage.setVisibility(View.GONE);
        holder.textView.setTextColor(getThemeColor(R.color.theme_more_item_text));
        holder.bulbsItem.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));

        return convertView;
    }


    private class ViewHolder {
        View topView;
        ImageView leftImage, rightImage;
        TextView textView, textUpdate, title;
        View bulbsItem;
    }


    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    /**
     * Receives the tapped button view and the entry of that row.
     */
    public interface OnRightClickListener {
        void onRightClick(View view, OtaDeviceType deviceType);
    }


    /**
     * The colour for colorId comes from SkinManager, so the current skin decides the value.
     */
    public int getThemeColor(int colorId) {
        return SkinManager.getInstance().getColor(colorId);
    }

    public Drawable getThemeDrawable(int id) {
        return SkinManager.getInstance().getDrawable(id);
    }

}
