/*
 * Lists voice-control options as rows, each made of a logo and a label. setData swaps in the
 * caller's list of labels and redraws. getView builds each row by comparing its label with two
 * string resources to choose the logo.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音控制选择adapter
 */

public class VoiceSelectAdapter extends BaseAdapter {
    private List<String> typeList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public VoiceSelectAdapter(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.context = activity;
    }

    /**
     * 设置数据
     * @param typeList
     */
    public void setData(List<String> typeList) {
        this.typeList = typeList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public String getItem(int i) {
        return typeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    /**
     * 根据数据创建ListView对应的条目
     * @param i 条目下标
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view is ignored, so no logo
        // carries over from an earlier row. A label matching neither string resource keeps the
        // layout's default image.
        View itemView = inflater.inflate(R.layout.view_voice_item, null, false);
        ImageView logo = (ImageView) itemView.findViewById(R.id.view_logo_item);
        TextView text = (TextView) itemView.findViewById(R.id.view_wifi_item_text);
        text.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        if (typeList.get(i).equals(context.getString(R.string.amazon_alexa))) {
            logo.setImageResource(R.mipmap.alexa_ic);
        } else if (typeList.get(i).equals(context.getString(R.string.google_assistant))) {
            logo.setImageResource(R.mipmap.assistant_ic);
        }
        text.setText(typeList.get(i));
        return itemView;
    }

}
