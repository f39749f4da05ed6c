/*
 * Lists devices with a pending update, each row naming the matching Light and its current and
 * target versions. setUpdateData filters the incoming OtaDev list into datas, keeping only device
 * types 1, 5 and 82. getView then looks each kept entry up in Lights by its device ID and picks
 * the name, icons and colours from the light's connection status. The adapter declares two view
 * types: title rows for String items and content rows for everything else. Theme colours and
 * drawables come from SkinManager at bind time.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.manage.WifiOtaManage;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.skin.SkinManager;
import com.telink.bluetooth.light.ConnectionStatus;

import java.util.ArrayList;
import java.util.List;

public class UpdateHubChildAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Stored by setData, which then only triggers a redraw. The rows themselves are built from
     * datas, which only setUpdateData fills.
     */
    private List<WifiOtaManage.OtaDev> lights;
    private Context context;
    private boolean isUpdata;
    private OnRightClickListener onRightClickListener;

    /**
     * View type codes returned by getItemViewType. They must stay within 0 to getViewTypeCount() -
     * 1, which is why exactly 0 and 1 are used.
     */
    private final int TITLE = 0;
    private final int CONTENT = 1;

    /**
     * The rows as the list shows them: String items become title rows and OtaDev items become
     * content rows.
     */
    private List<Object> datas = new ArrayList<>();
    /**
     * Gets the same entries appended to datas in the same order, and is cleared together with it.
     */
    private List<WifiOtaManage.OtaDev> addedLight = new ArrayList<>();

    public UpdateHubChildAdapter(Activity activity, boolean isUpdata) {
        this.inflater = activity.getLayoutInflater();
        this.context = activity;
        this.isUpdata = isUpdata;
    }

    public void setData(List<WifiOtaManage.OtaDev> lights) {
        this.lights = lights;
        notifyDataSetChanged();
    }

    public void setUpdateData(List<WifiOtaManage.OtaDev> uploadLLights) {
        convertData(uploadLLights);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds datas from scratch, so each call replaces the rows rather than adding to them. An
     * empty input leaves both lists empty, and entries of other types are skipped. For example,
     * types [1, 80, 82] give two rows, the first and the third entry.
     */
    private void convertData(List<WifiOtaManage.OtaDev> uploadLLights) {
        datas.clear();
        addedLight.clear();
        boolean isCreateCL = false;
        boolean isCreateCS = false;
        boolean isCreateBR30 = false;
        if (uploadLLights.size() == 0) {
            return;
        }
        for (WifiOtaManage.OtaDev light : uploadLLights) {
            if (light.getDeviceType() == 1) {
                if (!isCreateCL) {
                    isCreateCL = true;
                }
                datas.add(light);
                addedLight.add(light);
            } else if (light.getDeviceType() == 5) {
                if (!isCreateCS) {
                    isCreateCS = true;
                }
                datas.add(light);
                addedLight.add(light);

            } else if (light.getDeviceType() == 82) {
                if (!isCreateBR30) {
                    isCreateBR30 = true;
                }
                datas.add(light);
                addedLight.add(light);
            } else if (light.getDeviceType() == 80) {

            }
        }
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        // Anything that is not a String, including every OtaDev, counts as content.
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;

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
            holder = (ViewHolder) convertView.getTag();
        if (getItemViewType(position) == CONTENT) {
            holder.title.setVisibility(View.GONE);
            holder.bulbsItem.setVisibility(View.VISIBLE);
            final WifiOtaManage.OtaDev dev = (WifiOtaManage.OtaDev) datas.get(position);
            // The row's device ID is used as a mesh address to find the Light. If none matches,
            // the row collapses and only its top view may still show.
            Light light = Lights.getInstance().getByMeshAddress(((WifiOtaManage.OtaDev) datas.get(position)).getDeviceID());
            if (light != null) {
                // Only the first row shows the top view, giving the list a leading spacer. It is
                // set on every bind because rows are recycled.
                if (position == 0) {
                    holder.topView.setVisibility(View.VISIBLE);
                } else {
                    holder.topView.setVisibility(View.GONE);
                }
                // A listener that does nothing is attached on each bind, replacing whatever
                // listener the recycled view had.
                holder.bulbsItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                // For example, a light named Desk with versions 1.2 and 1.3 reads "Desk (v1.2 ->
                // v1.3)".
                holder.textView.setText(light.displayName + " (v" + dev.getCurrentVersion() + " -> v" + dev.getUpdateVersion() + ")");
                // Each status picks its own icon, arrow, background and text colour. Type 82
                // lights get their own icon only in the OFF and ON cases. An OFFLINE light's text
                // is replaced by its name plus the not-found string, which drops the versions.
                if (light.status == ConnectionStatus.OFF) {
                    if (light.deviceType == 82) {
                        holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_br30_off));
                    } else {
                        holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_off));
                    }
                    holder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_off));
                    holder.bulbsItem.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));
                    holder.textView.setTextColor(getThemeColor(R.color.theme_item_name_off_text));
                } else if (light.status == ConnectionStatus.ON) {
                    if (light.deviceType == 82) {
                        holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_br30_on));
                    } else {
                        holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_on));
                    }
                    holder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_on));
                    holder.bulbsItem.setBackgroundDrawable(getThemeDrawable(R.drawable.item_white_radius_bg));
                    holder.textView.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
                } else if (light.status == ConnectionStatus.OFFLINE) {
                    holder.textView.setText(light.displayName + " " + context.getString(R.string.not_found));
                    holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_unknow));
                    holder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_unknow));
                    holder.bulbsItem.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_unknow_radius_bg));
                    holder.textView.setTextColor(getThemeColor(R.color.theme_item_name_unknow_text));

                }
                // The update button and right arrow are hidden for every row that matched a Light.
                holder.textUpdate.setVisibility(View.GONE);
                holder.rightImage.setVisibility(View.GONE);
            } else {
                holder.topView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                holder.bulbsItem.setVisibility(View.GONE);
            }
        } else {
            // Title rows hide the device layout and show the String as a heading.
            holder.bulbsItem.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText((String) datas.get(position));
        }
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
     * Receives the tapped view, its position and the matching Light.
     */
    public interface OnRightClickListener {
        void onRightClick(View view, int position, Light light);
    }


    public int getThemeColor(int colorId) {
        return SkinManager.getInstance().getColor(colorId);
    }

    public Drawable getThemeDrawable(int id) {
        return SkinManager.getInstance().getDrawable(id);
    }

}
