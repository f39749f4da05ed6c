/*
 * Shows schedule entries as rows that name either a scene or a group, looking up each entry's id
 * in the Scenes or Groups singletons as a mesh address. getView reuses the row it is given when
 * there is one, finds the children through XlinkUtils.getAdapterView, and fills in the icon, name
 * and action text based on the entry's item type. Scenes of type 1 to 4 get a fixed themed icon,
 * other scenes get a two-character text badge, and groups get the nav_group icon with an empty
 * action line.
 */
package com.ge.daldemex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.XlinkUtils;

import java.util.List;

public class ListScheduleAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null, in which case getCount reports zero rows.
     */
    private List<ScheduleItem> smartControlItems;

    public ListScheduleAdapter(Context context, List<ScheduleItem> smartControlItems) {
        this.context = context;
        this.smartControlItems = smartControlItems;
    }

    public void setData(List<ScheduleItem> smartControlItems) {
        this.smartControlItems = smartControlItems;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Checks for null so an adapter built before any data arrives shows an empty list.
        return this.smartControlItems != null ? this.smartControlItems.size() : 0;
    }

    @Override
    public ScheduleItem getItem(int position) {
        return this.smartControlItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_smart_control, null);
        }
        ImageView smartImage = (ImageView) XlinkUtils.getAdapterView(convertView, R.id.item_list_smart_img);
        TextView smartImageText = (TextView) XlinkUtils.getAdapterView(convertView, R.id.item_list_smart_text);
        TextView scheduleName = (TextView) XlinkUtils.getAdapterView(convertView, R.id.item_list_smart_name);
        // The name color is set on every bind, whatever the item type.
        scheduleName.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
        TextView scheduleActionText = (TextView) XlinkUtils.getAdapterView(convertView, R.id.item_list_smart_action);
        ScheduleItem smartControlItem = getItem(position);
        if (smartControlItem.getItemType() == ScheduleItem.SCENE_TYPE) {
            // For scene entries, the item's id is used as the scene's mesh address.
            Scene scene = Scenes.getInstance().getByMeshAddress(smartControlItem.getId());
            if (scene != null) {
                scheduleName.setText(scene.displayName);
                scheduleActionText.setText("");
                smartImage.setVisibility(View.VISIBLE);
                // sceneType 1 to 4 each map to a fixed icon and hide the text badge.
                if (scene.sceneType == 3) {
                    smartImage.setImageDrawable(getThemeDrawable(R.mipmap.sence_icon_gethome));
                    smartImageText.setVisibility(View.GONE);
                } else if (scene.sceneType == 2) {
                    smartImage.setImageDrawable(getThemeDrawable(R.mipmap.sence_icon_bedtime));
                    smartImageText.setVisibility(View.GONE);
                } else if (scene.sceneType == 1) {
                    smartImage.setImageDrawable(getThemeDrawable(R.mipmap.sence_icon_wakeup));
                    smartImageText.setVisibility(View.GONE);
                } else if (scene.sceneType == 4) {
                    smartImage.setImageDrawable(getThemeDrawable(R.mipmap.sence_icon_movietime));
                    smartImageText.setVisibility(View.GONE);
                } else {
                    // Custom scene: show the first two characters of its name instead of an icon
                    smartImage.setVisibility(View.GONE);
                    smartImageText.setVisibility(View.VISIBLE);
                    // For example, a name of "Reading" shows "Re". Names of two characters or
                    // fewer are shown whole.
                    if (scene.displayName.length() > 2) {
                        smartImageText.setText(scene.displayName.substring(0, 2));
                    } else {
                        smartImageText.setText(scene.displayName);
                    }
                }
            }
        } else if (smartControlItem.getItemType() == ScheduleItem.GROUP_TYPE) {
            // Group entries reuse the same row with the group icon, and the action line is set to
            // an empty string.
            Group group = Groups.getInstance().getByMeshAddress(smartControlItem.getId());
            if (group != null) {
                smartImage.setVisibility(View.VISIBLE);
                // Calls SkinManager directly, giving the same result getThemeDrawable would.
                smartImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.nav_group));
                smartImageText.setText("");
                String action = "";
                scheduleName.setText(group.displayName);
                scheduleActionText.setText(action);
            }
        }
        return convertView;
    }

    /**
     * 获取主题颜色
     */

    public int getThemeColor(int resId) {
        // Gets the color through the SkinManager singleton so it follows the active skin.
        return SkinManager.getInstance().getColor(resId);
    }


    /**
     * 获取主题图片
     */
    public Drawable getThemeDrawable(int resId) {
        // Gets the drawable through the SkinManager singleton so it follows the active skin.
        return SkinManager.getInstance().getDrawable(resId);
    }

}
