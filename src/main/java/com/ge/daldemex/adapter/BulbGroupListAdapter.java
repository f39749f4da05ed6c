/*
 * Renders a mixed home list of groups, single lights, section titles and add buttons from
 * GeneralSort entries. getView reuses rows through a ViewHolder and dispatches on getGeneralType
 * to one init method per kind. Each init method resets the visibility, images, padding and
 * background it relies on, because a recycled row may have shown a different kind. Group and light
 * rows look up the live Group or Light in the Groups and Lights singletons by mesh address and
 * style the row from its connection status through SkinManager. Only the right-hand image is
 * clickable, and it reports the row's position and entry to OnRightClickListener.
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
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.view.DotsView;
import com.telink.bluetooth.light.ConnectionStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter for bulb list
 * <p>绑定bulbGroup list</p>
 */
public class BulbGroupListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts as an empty list so getCount works before setData. setData replaces it with the
     * caller's list instead of copying it.
     */
    private List<GeneralSort> dataList = new ArrayList<>();

    private OnRightClickListener onRightClickListener;

    public BulbGroupListAdapter(Activity context) {
        inflater = context.getLayoutInflater();
        this.context = context;
    }

    public void setData(List<GeneralSort> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list, which after setData is the caller's own list, and does not call
     * notifyDataSetChanged.
     */
    public void clear() {
        dataList.clear();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public GeneralSort getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null only when no row can be recycled. Otherwise the holder stored in its
        // tag is reused, and the init methods below rewrite its views.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.view_groups_item, null);
            holder.item = convertView.findViewById(R.id.view_groups_item);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.view_groups_item_left_image);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.view_groups_item_right_image);
            holder.textView = (TextView) convertView.findViewById(R.id.view_groups_item_text);
            holder.dotsView = (DotsView) convertView.findViewById(R.id.view_groups_item_dots);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is set again on every bind so the captured position matches the row's
        // current item, not the item it was first inflated for.
        holder.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightClickListener != null) {
                    onRightClickListener.onRightClick(position, dataList.get(position));
                }
            }
        });

        // 1: group, 0: light, 2: text, 3/4: add buttons
        if (dataList.get(position).getGeneralType() == 1) {
            initGroup(holder, position);
        } else if (dataList.get(position).getGeneralType() == 0) {
            initLight(holder, position);
        } else if (dataList.get(position).getGeneralType() == 2) {
            initText(holder, position);
        } else if (dataList.get(position).getGeneralType() == 3
                || dataList.get(position).getGeneralType() == 4) {
            initAddView(holder, position);
        }
        return convertView;
    }

    /**
     * 显示灯组，聚合
     */
    private void initGroup(ViewHolder viewHolder, int position) {
        // Returns without binding when Groups has no group at this mesh address.
        if (Groups.getInstance().getByMeshAddress(dataList.get(position).getMeshAddress()) == null) {
            return;
        }
        final Group group =
                Groups.getInstance().getByMeshAddress(dataList.get(position).getMeshAddress());
        List<Light> lightList = group.getMembers();
        viewHolder.item.setPadding(0, 0, 0, 0);

            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.black_191919));

        viewHolder.textView.setText(group.displayName);
        viewHolder.rightImage.setImageResource(R.mipmap.icon_toggle_rightarrow_unknow);
        viewHolder.leftImage.setVisibility(View.VISIBLE);
        viewHolder.dotsView.setVisibility(View.VISIBLE);
        // One dot per member. Each dot is then colored by the status of the Lights entry whose
        // mesh address equals the member's deviceID, and members missing from Lights are skipped.
        viewHolder.dotsView.setSum(lightList.size());
        for (int i = 0; i < lightList.size(); i++) {
            if (Lights.getInstance().getByMeshAddress(lightList.get(i).deviceID) == null) {
                continue;
            }
            Light light =
                    Lights.getInstance().getByMeshAddress(lightList.get(i).deviceID);
            viewHolder.dotsView.setDot(i, light.status);
        }

           // ON gives the white card with on icons, and OFF gives the gray card with off icons.
           // Any other group status uses the unknown icons on the gray card.
           if (group.status() == ConnectionStatus.ON) {
            viewHolder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_white_radius_bg));
            viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_group_on));
            viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_on));
            viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
        } else if (group.status() == ConnectionStatus.OFF) {
            viewHolder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));
            viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_group_off));
            viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_off));
            viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_off_text));
        } else {
            viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_unknow));
            viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_unknow));
            viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_unknow_text));

            viewHolder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));
        }
    }

    /**
     * 显示灯具
     */
    private void initLight(ViewHolder viewHolder, int position) {
        if (Lights.getInstance().getByMeshAddress(dataList.get(position).getMeshAddress()) == null) {
            return;
        }
        final Light light = Lights.getInstance().getByMeshAddress(dataList.get(position).getMeshAddress());
        viewHolder.item.setPadding(0, 0, 0, 0);

        viewHolder.leftImage.setVisibility(View.VISIBLE);
        viewHolder.dotsView.setVisibility(View.GONE);
        viewHolder.textView.setText(light.displayName);

        // Offline lights show the unknown icons, and the not_found string is appended to the name
        // after a space.
        if (light.status == ConnectionStatus.OFFLINE) {
            viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_unknow));
            viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_unknow));
            viewHolder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_unknow_radius_bg));

            viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_unknow_text));
            viewHolder.textView.setText(light.displayName + " " + context.getResources().getString(R.string.not_found));
        } else if (light.status == ConnectionStatus.OFF) {
            // deviceType 80 takes the sol bulb icon and 82 the br30 icon; every other type uses
            // the plain bulb icon. The ON branch below uses the same split.
            if (light.deviceType == 80) {
                viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_sol_toggle_bulb_off));
            }else if (light.deviceType == 82) {
                viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_br30_off));
            }else {
                viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_off));
            }
            viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_off));
            viewHolder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));

            viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_off_text));
        } else if (light.status == ConnectionStatus.ON) {
            if (light.deviceType == 80) {
                viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_sol_toggle_bulb_on));
            }else if (light.deviceType == 82) {
                viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_br30_on));
            }else {
                viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_on));
            }
            viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_on));
            viewHolder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_white_radius_bg));

            viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
        }
    }

    /**
     * 显示文字
     */
    private void initText(ViewHolder viewHolder, int position) {
        viewHolder.textView.setText(dataList.get(position).getText());

        viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_title_text));
        // Title rows drop the card background, both icons and the dots, and get top padding, so a
        // recycled group or light row loses its look.
        viewHolder.item.setBackground(null);
        viewHolder.item.setPadding(0, (int)context.getResources().getDimension(R.dimen.new_group_tips_margin_tb), 0, 0);

        viewHolder.leftImage.setImageDrawable(null);
        viewHolder.leftImage.setVisibility(View.GONE);
        viewHolder.dotsView.setVisibility(View.GONE);
        viewHolder.rightImage.setImageDrawable(null);
    }

    /**
     * 显示添加
     */
    private void initAddView(ViewHolder viewHolder, int position) {
        viewHolder.textView.setText(dataList.get(position).getText());
        viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_home_add_text));
        viewHolder.item.setBackground(null);
        viewHolder.item.setPadding(0, 0, 0, 0);
        // Add rows use a fixed icon resource rather than a themed one, and they show no right
        // arrow.
        viewHolder.leftImage.setImageResource(R.mipmap.icon_add);
        viewHolder.leftImage.setVisibility(View.VISIBLE);
        viewHolder.dotsView.setVisibility(View.GONE);
        viewHolder.rightImage.setImageDrawable(null);
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    /**
     * Receives the clicked position and its GeneralSort entry.
     */
    public interface OnRightClickListener {
        void onRightClick(int position, GeneralSort sort);
    }


    /**
     * Both helpers route resource lookups through SkinManager, so the active skin supplies the
     * color or drawable.
     */
    public int getThemeColor(int resid){
        return SkinManager.getInstance().getColor(resid);
    }
    public Drawable getThemeDrawable(int resid){
        return SkinManager.getInstance().getDrawable(resid);
    }


    /**
     * view holder
     */
    private class ViewHolder {
        ImageView leftImage;
        ImageView rightImage;
        TextView textView;
        DotsView dotsView;
        /**
         * Row container whose background and padding change with each kind of row.
         */
        View item;
    }
}
