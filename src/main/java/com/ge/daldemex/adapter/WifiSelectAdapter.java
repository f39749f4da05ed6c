/*
 * Shows Wi-Fi scan results as selectable rows and keeps a single selected SSID. The list comes
 * from setData or setDataAndSelect; the second also presets the selection. Tapping a row makes its
 * SSID the selection, notifies the OnSelectChangeListener and redraws so the highlight moves.
 * getSelects reports the current choice, and clear and clearSelects both reset it to null.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class WifiSelectAdapter extends BaseAdapter {

    private List<ScanResult> scanResults = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private OnSelectChangeListener onSelectChangeListener;
    /**
     * The selected network's SSID, or null when nothing is selected. Because rows are matched by
     * name, every scan result with that SSID is highlighted.
     */
    private String ssids = null;

    public WifiSelectAdapter(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.context = activity;
    }

    public void setData(List<ScanResult> scanResults) {
        this.scanResults = scanResults;
        notifyDataSetChanged();
    }

    public void setDataAndSelect(List<ScanResult> scanResults, String selects) {
        this.scanResults = scanResults;
        this.ssids = selects;
        notifyDataSetChanged();
    }

    /**
     * 清空数据
     */
    public void clear() {
        // This empties the list given to setData, not a copy, and then notifies the list view.
        scanResults.clear();
        ssids = null;
        notifyDataSetChanged();
    }

    /**
     * 清空选中状态
     */
    public void clearSelects() {
        ssids = null;
        notifyDataSetChanged();
    }

    public String getSelects() {
        return ssids;
    }

    @Override
    public int getCount() {
        return scanResults.size();
    }

    @Override
    public ScanResult getItem(int i) {
        return scanResults.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Each row is newly inflated with a fresh click listener, ignoring the recycled view.
        View itemView = inflater.inflate(R.layout.view_wifi_item, null, false);
        View bg = itemView.findViewById(R.id.view_bg);
        TextView text = (TextView) itemView.findViewById(R.id.view_wifi_item_text);
        text.setText(scanResults.get(i).SSID);
        text.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        // The selected row gets a fixed gray. Other rows take a background that depends on whether
        // the current skin is named Theme_Light.
        if (ssids != null && ssids.equals(scanResults.get(i).SSID)) {
            bg.setBackgroundResource(R.color.gray_bfc2c4);
        } else {
            if (SkinManager.getInstance().getSkin().equals("Theme_Light"))
                bg.setBackgroundResource(R.color.bg_gray_eef2f5);
            else
                bg.setBackgroundResource(R.color.theme_item_select_color);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the redraw, so it can already read the new value from
                // getSelects.
                ssids = null;
                ssids = scanResults.get(i).SSID;
                if (onSelectChangeListener != null)
                    onSelectChangeListener.onSelectChangeListener();
                notifyDataSetChanged();
            }
        });

        return itemView;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener l) {
        this.onSelectChangeListener = l;
    }

    public interface OnSelectChangeListener {
        void onSelectChangeListener();
    }
}
