/*
 * Backs a list of lights the user ticks to build a scene. The selection lives in lightsMap, keyed
 * by Light objects. setDataSelect pre-marks lights whose deviceID matches one of the given lights,
 * and getView records each light it draws for the first time as unselected. A click flips the map
 * entry, updates the tick icon in place without notifyDataSetChanged, and then calls the listener.
 * getSelects walks the map, copies each selected light's current temperature and brightness into
 * its scene fields, and returns those lights.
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
import com.ge.daldemex.model.Light;
import com.ge.daldemex.skin.SkinManager;
import com.telink.bluetooth.light.ConnectionStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AddBulbToSceneAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Light> lights;
    /**
     * Reused by every getSelects call: it is cleared and refilled, so callers get the same list
     * object each time.
     */
    private ArrayList<Light> lightsSelected = new ArrayList<>();
    /**
     * true means ticked and false unticked; a missing key means the light has not been drawn or
     * preselected yet. The keys are the Light objects themselves, so lookups depend on Light
     * equality and hashing.
     */
    private HashMap<Light, Boolean> lightsMap = new HashMap<>();
    private OnSelectChangeListener onSelectChangeListener;
    private boolean mIsOn;

    public AddBulbToSceneAdapter(Activity activity) {
        inflater = activity.getLayoutInflater();
    }

    /**
     * Replaces the rows but leaves lightsMap untouched, so earlier ticks on the same Light objects
     * stay in effect.
     */
    public void setData(List<Light> data, boolean isOn) {
        lights = data;
        mIsOn = isOn;
        notifyDataSetChanged();
    }

    /**
     * Matches by deviceID but stores the object taken from data, so the key is the same one
     * getView later looks up. Entries already in lightsMap are kept, not cleared.
     */
    public void setDataSelect(List<Light> data, List<Light> lightsSelect) {
        lights = data;
        for (Light lightSelect : lightsSelect) {
            for (int i = 0; i < data.size(); i++) {
                if (lightSelect.deviceID == data.get(i).deviceID) {
                    lightsMap.put(data.get(i), true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // lights stays null until a setter runs, and the list shows no rows until then.
        return lights == null ? 0 : lights.size();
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
        convertView = inflater.inflate(R.layout.view_scene_bulbs_item, null, false);
        final ImageView leftImage = (ImageView)convertView.findViewById(R.id.view_scenes_item_left_image);
        TextView textView = (TextView)convertView.findViewById(R.id.view_scenes_item_text);
        textView.setText(lights.get(position).displayName);
        textView.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
        final Light light = lights.get(position);
        if (lights.get(position).status != ConnectionStatus.OFFLINE) {
            // The first time a light is drawn it is stored as false, which puts it into the map
            // that getSelects iterates.
            Boolean isSelect = lightsMap.get(light);
            if (isSelect == null) {
                lightsMap.put(light, false);
                leftImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_unselected));
            } else if (!isSelect) {
                leftImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_unselected));
            } else {
                leftImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_selected));
            }
        } else {
            leftImage.setImageResource(R.mipmap.icon_select_unknow);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline lights ignore clicks. The icon is changed directly on this row, which is
                // the only redraw the click causes.
                if (lights.get(position).status != ConnectionStatus.OFFLINE) {
                    Boolean isSelect = lightsMap.get(light);
                    if (isSelect != null && isSelect) {
                        lightsMap.put(light, false);
                        leftImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_unselected));
                    } else {
                        lightsMap.put(light, true);
                        leftImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_selected));
                    }
                    if (onSelectChangeListener != null) {
                        onSelectChangeListener.onSelectChangeListener();
                    }
                }
            }
        });

        return convertView;
    }

    /**
     * The result follows HashMap iteration order, not row order. This adapter only ever stores
     * true or false, so val is never null for the entries it adds.
     */
    public ArrayList<Light> getSelects() {
        Iterator<Map.Entry<Light, Boolean>> iter = lightsMap.entrySet().iterator();
        lightsSelected.clear();
        while (iter.hasNext()) {
            Map.Entry<Light, Boolean> entry = iter.next();
            Light light = entry.getKey();
            Boolean val = entry.getValue();
            if (val) {
                // Snapshots the light's live temperature and brightness into its scene fields,
                // changing the shared Light objects themselves.
                light.sceneTemperature = light.temperature;
                light.solCCT = light.solCCT;
                light.sceneBrightness = light.brightness;
                lightsSelected.add(light);
            }
        }
        return lightsSelected;
    }

    public interface OnSelectChangeListener {
        void onSelectChangeListener();
    }

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }
}
