/*
 * Supplies the scene tiles shown along the top of the home screen from a list of Scene objects.
 * Each tile shows the scene name and an icon chosen by matching that name against a fixed set of
 * labels. When nothing matches, the tile shows a generic icon with the name also drawn in
 * imageText.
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
import com.ge.daldemex.model.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页中上方的场景
 */
public class HomeHeadAdapter extends BaseAdapter {

    private List<Scene> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public HomeHeadAdapter(Activity context) {
        this.inflater = context.getLayoutInflater();
        this.context = context;
    }

    /**
     * Only swaps the list reference and does not notify the adapter, so the caller decides when
     * the view redraws.
     */
    public void setData(List<Scene> data) {
        this.dataList = data;
    }

    public void clear() {

        // Empties the list in place, which also empties a list the caller passed to setData.
        this.dataList.clear();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Scene getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        View itemView = inflater.inflate(R.layout.view_head_item, null, false);

        ImageView image = (ImageView) itemView.findViewById(R.id.view_head_item_image);
        TextView text = (TextView) itemView.findViewById(R.id.view_head_item_text);
        TextView imageText =(TextView) itemView.findViewById(R.id.view_head_item_image_text);

        View left = itemView.findViewById(R.id.view_head_item_left);
        View right = itemView.findViewById(R.id.view_head_item_right);

        // The first tile shows both side views and every later tile only the right one, so one
        // side view sits before the first tile and one after each tile.
        if (i == 0) {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
        } else {
            left.setVisibility(View.GONE);
            right.setVisibility(View.VISIBLE);
        }
        // The wake-up image is a preset that every branch of the name checks below overwrites.
        image.setImageResource(R.mipmap.home_icon_wakeup);
        text.setText(dataList.get(i).displayName);
        // Matching is exact and case-sensitive, so "Bedtime" falls through to the generic icon.
        // displayName must not be null, because equals is called on it.
        if(dataList.get(i).displayName.equals("GET HOME")){
            image.setImageResource(R.mipmap.home_icon_gethome);

        }else if(dataList.get(i).displayName.equals("BEDTIME")){
            image.setImageResource(R.mipmap.home_icon_bedtime);


        }else if(dataList.get(i).displayName.equals("MOVIE TIME")){
            image.setImageResource(R.mipmap.home_icon_movietime);


        }else if(dataList.get(i).displayName.equals("WAKE UP")){
            image.setImageResource(R.mipmap.home_icon_wakeup);
        }
        else if(dataList.get(i).displayName.equals("NEW SCENE")){
            image.setImageResource(R.mipmap.home_icon_addsence);
        }
        else{
            // Only unmatched names are written into imageText; for the five known labels,
            // imageText is not set.
            image.setImageResource(R.mipmap.icon_home_blue);
            imageText.setText(dataList.get(i).displayName);


        }

        return itemView;
    }

}
