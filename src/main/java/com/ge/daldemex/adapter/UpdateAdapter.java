/*
 * Shows a list of lights for firmware update, ordered by device type and drawn with themed visuals
 * for offline, off and on states. setData or setUpdateData rebuilds the flat datas list through
 * convertData. getView then binds each row by looking the light up again in the shared Lights
 * registry, so the status shown comes from the registry entry. In update mode a row can show an
 * update button whose click hands the registry light to the OnRightClickListener.
 * setNameVersionTxt appends the current firmware and the target version held by MyApp.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;
import com.telink.bluetooth.light.ConnectionStatus;

import java.util.ArrayList;
import java.util.List;

public class UpdateAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<Light> lights;
    private final int TITLE = 0;
    private final int CONTENT = 1;
    /**
     * Selects update mode; the button rules it drives are in getView.
     */
    private boolean isUpdata;
    /**
     * Flat rows for the list; getItemViewType treats String entries as titles and everything else
     * as lights.
     */
    private List<Object> datas = new ArrayList<>();
    private List<Light> addedLight = new ArrayList<>();

    public UpdateAdapter(Activity activity, boolean isUpdata) {
        this.inflater = activity.getLayoutInflater();
        this.context = activity;
        this.isUpdata = isUpdata;
    }

    public void setData(List<Light> lights) {
        this.lights = lights;
        convertData(lights);
        this.notifyDataSetChanged();
    }

    public void setUpdateData(List<Light> lights) {
        convertData(lights);
        this.notifyDataSetChanged();
    }

    // Orders lights by device type: 1, then 5, then 82
    private void convertData(List<Light> lights) {
        // Rebuilt from scratch on each call. Lights whose type is not 1, 5 or 82 are left out, and
        // input order is kept within a type, so types [5, 1, 82, 1, 7] yield rows [1, 1, 5, 82].
        datas.clear();
        boolean isCreateCL = false;
        boolean isCreateCS = false;
        boolean isCreateBr = false;
        // An empty input leaves datas empty after the clear above.
        if (lights.size() != 0) {
            for (Light light : lights) {
                if (light.deviceType == 1) {
                    if (!isCreateCL) {
                        isCreateCL = true;
                    }
                    datas.add(light);
                    addedLight.add(light);
                }
            }
            lights.remove(addedLight);
            addedLight.clear();

            for (Light light : lights) {
                if (light.deviceType == 5) {
                    if (!isCreateCS) {
                        isCreateCS = true;
                    }
                    datas.add(light);
                    addedLight.add(light);
                }
            }
            lights.remove(addedLight);
            addedLight.clear();
            for (Light light : lights) {
                if (light.deviceType == 82) {
                    if (!isCreateBr) {
                        isCreateBr = true;
                    }
                    datas.add(light);
                    addedLight.add(light);
                }
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position) instanceof String ? TITLE : CONTENT;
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Holder pattern: the child views are looked up once per inflated row and reused through
        // the view's tag on later binds.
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
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (getItemViewType(position) == CONTENT) {
            holder.title.setVisibility(View.GONE);
            holder.bulbsItem.setVisibility(View.VISIBLE);
            // The row's light is replaced by the registry entry found by passing its deviceID to
            // getByMeshAddress. If none is found, the row's text, icons and button keep what the
            // recycled view last showed.
            final Light light = Lights.getInstance().getByMeshAddress(((Light) datas.get(position)).deviceID);
            if (light != null) {
                // Only the first row shows the top view.
                if (position == 0) {
                    holder.topView.setVisibility(View.VISIBLE);
                } else {
                    holder.topView.setVisibility(View.GONE);
                }
                holder.textUpdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRightClickListener != null) {
                            onRightClickListener.onRightClick(v, light);
                        }
                    }
                });

                // For the three handled statuses, the name text, both icons, the background and
                // the text colour are set together; any other status leaves the recycled row's
                // visuals.
                if (light.status == ConnectionStatus.OFFLINE) {
                    holder.textView.setText(light.displayName + " " + context.getString(R.string.not_found));
                    holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_unknow));
                    holder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_unknow));
                    holder.bulbsItem.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_unknow_radius_bg));
                    holder.textView.setTextColor(getThemeColor(R.color.theme_item_name_unknow_text));
                } else if (light.status == ConnectionStatus.OFF) {
                    setNameVersionTxt(holder, light);

                    // Type 82 gets the BR30 artwork; every other type uses the bulb icon.
                    if (light.deviceType == 82) {
                        holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_br30_off));
                    } else {
                        holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_off));
                    }
                    holder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_off));
                    holder.bulbsItem.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));
                    holder.textView.setTextColor(getThemeColor(R.color.theme_item_name_off_text));
                } else if (light.status == ConnectionStatus.ON) {
                    setNameVersionTxt(holder, light);

                    if (light.deviceType == 82) {
                        holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_br30_on));
                    } else {
                        holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_on));
                    }
                    holder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_on));
                    holder.bulbsItem.setBackgroundDrawable(getThemeDrawable(R.drawable.item_white_radius_bg));
                    holder.textView.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
                }
                // Whenever the light is found, the right arrow is hidden in both modes. In update
                // mode the button shows unless the light reports no update and the current place
                // is in Wi-Fi mode. For example, isUpdata() false with Wi-Fi mode on hides it,
                // while isUpdata() false outside Wi-Fi mode still shows it.
                if (isUpdata) {
                    holder.textUpdate.setVisibility(View.GONE);
                    holder.rightImage.setVisibility(View.GONE);
                    if (!light.isUpdata() && Places.getInstance().isCurPlaceWifiMode()) {
                        holder.textUpdate.setVisibility(View.GONE);
                    } else {
                        holder.textUpdate.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.textUpdate.setVisibility(View.GONE);
                    holder.rightImage.setVisibility(View.GONE);
                }
            }
        } else {
            // Title rows hide the light body and show their String entry as text.
            holder.bulbsItem.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText((String) datas.get(position));
        }
        return convertView;
    }

    private void setNameVersionTxt(ViewHolder holder, Light light) {
        // A missing firmware version, including the literal text "null", shows the name alone.
        if (TextUtils.isEmpty(light.firmwareVersion) || light.firmwareVersion.equals("null")) {
            holder.textView.setText(light.displayName);
        } else {
            // Otherwise the target version comes from MyApp for the light's type. For example,
            // name "Desk", firmware "1.2" and type 5 give "Desk (1.2 -> V" followed by
            // getcSleepVersion() and ")". Types other than 1, 5 and 82 set no text here.
            if (light.deviceType == 1) {
                holder.textView.setText(light.displayName + " (" + light.firmwareVersion + " -> V"
                        + MyApp.getApp().getcLifeVersion() + ")");
            } else if (light.deviceType == 5) {
                holder.textView.setText(light.displayName + " (" + light.firmwareVersion + " -> V"
                        + MyApp.getApp().getcSleepVersion() + ")");
            } else if (light.deviceType == 82) {
                holder.textView.setText(light.displayName + " (" + light.firmwareVersion + " -> V"
                        + MyApp.getApp().getBr30Version() + ")");
            }
        }
    }

    private class ViewHolder {
        View topView;
        ImageView leftImage;
        ImageView rightImage;
        TextView textView;
        TextView textUpdate;
        View bulbsItem;
        TextView title;
    }

    private OnRightClickListener onRightClickListener;

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public interface OnRightClickListener {
        /**
         * Receives the clicked button and the registry light for that row.
         */
        void onRightClick(View view, Light light);
    }

    /**
     * Both helpers delegate resource lookup to the SkinManager singleton, as the rest of the
     * binding does.
     */
    public int getThemeColor(int colorId) {
        return SkinManager.getInstance().getColor(colorId);
    }

    public Drawable getThemeDrawable(int id) {
        return SkinManager.getInstance().getDrawable(id);
    }

}
