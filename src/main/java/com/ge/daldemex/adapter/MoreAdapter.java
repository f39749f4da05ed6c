/*
 * Lists menu labels as themed rows, each with an optional numeric badge. Every getView call
 * inflates a new row, ignoring the recycled one, and paints it with SkinManager colors and images.
 * Badge counts live in tipsMap and are set through showTips, keyed by row position rather than by
 * label.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreAdapter extends BaseAdapter {

    private List<String> stirngs = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Holds the badge count for each row position. A missing key, or a value of zero or less,
     * hides the badge.
     */
    private Map<Integer, Integer> tipsMap = new HashMap<>();

    public MoreAdapter(Activity context) {
        this.inflater = context.getLayoutInflater();
    }

    public void setData(List<String> stirngs) {
        this.stirngs = stirngs;
        notifyDataSetChanged();
    }

    public void clear() {
        this.stirngs.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.stirngs.size();
    }

    @Override
    public String getItem(int i) {
        return this.stirngs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflates a new row each time, so nothing from an earlier row carries over.
        view = this.inflater.inflate(R.layout.view_more_item, null, false);
        View root = view.findViewById(R.id.view_more_item);
        TextView textView = (TextView) view.findViewById(R.id.view_more_item_text);
        ImageView image = (ImageView) view.findViewById(R.id.view_more_item_image);
        root.setBackground(SkinManager.getInstance().getDrawable(R.drawable.gray_bottom_line_thick_1dp));
        image.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_toggle_rightarrow));
        ImageView item_head_image = view.findViewById(R.id.view_more_item_head);
        item_head_image.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_menu));
        textView.setText(stirngs.get(position));
        textView.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));

        TextView tv_hint = view.findViewById(R.id.tv_hint);
        if (tipsMap.containsKey(position) && tipsMap.get(position) > 0) {
            tv_hint.setVisibility(View.VISIBLE);
            // Counts below 100 show as they are, and 100 or more show "99+". For example, 7 gives
            // "7" and 150 gives "99+".
            String value = tipsMap.get(position) < 100 ? "" + String.valueOf(tipsMap.get(position)) : "99+";
            tv_hint.setText(value);
        } else {
            tv_hint.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * When Places reports that data can't be edited, stores 0 for the position, which hides its
     * badge. Either way, the list is then redrawn.
     */
    public void showTips(int pos, int num) {
        if (Places.getInstance().isCanEditData()) {
            tipsMap.put(pos, num);
        } else {
            tipsMap.put(pos, 0);
        }
        notifyDataSetChanged();
    }

}
