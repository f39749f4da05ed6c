/*
 * Binds a mixed home-screen list of GeneralSort entries to reusable rows, where each entry's
 * general type picks how the row is drawn: 0 as a light, 1 as a group, 2 as a section title, and 3
 * or 4 as an add button. getView recycles rows through a ViewHolder kept in the view tag, then
 * hands the holder to one of four init methods that each rewrite the row's text, icons, padding,
 * background and visibility. Lights and groups are looked up live in the Lights and Groups
 * singletons by mesh address, so their state comes from there and not from the GeneralSort entry.
 * Colors and images go through SkinManager so rows follow the current theme, and taps on the right
 * icon go to an optional OnRightClickListener.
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

public class HomeListAdapter extends BaseAdapter {

    /**
     * Backing list. setData stores the caller's list by reference, so this is the same object the
     * caller holds.
     */
    private List<GeneralSort> dataList = new ArrayList<>();
    private LayoutInflater inflater;
    private OnRightClickListener onRightClickListener;
    private Context context;


    public HomeListAdapter(Activity context) {
        this.inflater = context.getLayoutInflater();
        this.context = context;
    }

    /**
     * Swaps in a new list and asks the attached view to redraw.
     */
    public void setData(List<GeneralSort> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place without calling notifyDataSetChanged. Because setData
     * keeps the caller's reference, this also empties that caller's list.
     */
    public void clear() {
        this.dataList.clear();
    }

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public GeneralSort getItem(int i) {
        return this.dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an entry across setData calls.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates and looks up children only for a new row. A recycled row reuses the holder
        // stored in its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = this.inflater.inflate(R.layout.view_groups_item, null);
            holder.item = view.findViewById(R.id.view_groups_item);
            holder.leftImage = (ImageView) view.findViewById(R.id.view_groups_item_left_image);
            holder.rightImage = (ImageView) view.findViewById(R.id.view_groups_item_right_image);
            holder.textView = (TextView) view.findViewById(R.id.view_groups_item_text);
            holder.dotsView = (DotsView) view.findViewById(R.id.view_groups_item_dots);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The listener is replaced on every bind because a recycled row may now show a different
        // position. The closure captures this call's i and reads dataList when the tap happens.
        holder.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightClickListener != null) {
                    onRightClickListener.onRightClick(i, dataList.get(i));
                }
            }
        });

        // Dispatches on the general type: 1 is a group, 0 a light, 2 a title, and 3 or 4 an add
        // button.
        if (this.dataList.get(i).getGeneralType() == 1) {
            initGroup(holder, i);
        } else if (this.dataList.get(i).getGeneralType() == 0) {
            initLight(holder, i);
        } else if (this.dataList.get(i).getGeneralType() == 2){
            initText(holder, i);
        }else if(this.dataList.get(i).getGeneralType()==3 || this.dataList.get(i).getGeneralType()==4) {
            initAddView(holder, i);
        }

        return view;
    }

    /**
     * 初始化组item
     *
     * @param holder
     * @param positon
     */
    private void initGroup(ViewHolder holder, int positon) {
        // If the group is not in Groups, the method returns before touching the holder.
        if (Groups.getInstance().getByMeshAddress(this.dataList.get(positon).getMeshAddress()) == null) {
            return;
        }
        Group group = Groups.getInstance().getByMeshAddress(this.dataList.get(positon).getMeshAddress());
        List<Light> lightList=group.getMembers();
        // Padding is reset to zero because a recycled row may last have been a title, which sets a
        // top padding.
        holder.item.setPadding(0,0,0,0);
        holder.textView.setTextColor(this.context.getResources().getColor(R.color.black_191919));
        holder.textView.setText(group.displayName);
        holder.rightImage.setImageResource(R.mipmap.icon_toggle_rightarrow_unknow);
        holder.leftImage.setVisibility(View.VISIBLE);
        holder.dotsView.setVisibility(View.VISIBLE);
        // There is one dot per member. Dot i takes the live status of member i from Lights, and
        // members not found there are skipped, so their dot is not set on this pass.
        holder.dotsView.setSum(lightList.size());
        for (int i = 0; i < lightList.size(); i++) {
            if (Lights.getInstance().getByMeshAddress(lightList.get(i).deviceID) == null) {
                continue;
            }
            Light light=Lights.getInstance().getByMeshAddress(lightList.get(i).deviceID);
            holder.dotsView.setDot(i, light.status);
        }
        // The group's status picks the theme: ON gets the white background and on icons, OFF gets
        // the gray background and off icons, and any other status gets the unknown icons on gray.
        if (group.status() == ConnectionStatus.ON) {
            holder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_white_radius_bg));
            holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_group_on));
            holder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_on));
            holder.textView.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
        } else if (group.status() == ConnectionStatus.OFF) {
            holder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));
            holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_group_off));
            holder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_off));
            holder.textView.setTextColor(getThemeColor(R.color.theme_item_name_off_text));
        } else  {
            holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_unknow));
            holder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_unknow));
            holder.textView.setTextColor(getThemeColor(R.color.theme_item_name_unknow_text));
            holder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));
        }
    }

    /**
     * 初始化灯item
     *
     * @param holder
     * @param positon
     */
    private void initLight(ViewHolder holder, int positon) {
        // If the light is not in Lights, the method returns before touching the holder.
        if (Lights.getInstance().getByMeshAddress(this.dataList.get(positon).getMeshAddress()) == null) {
            return;
        }
        Light light = Lights.getInstance().getByMeshAddress(this.dataList.get(positon).getMeshAddress());
        // Restores the padding and left icon visibility and hides the member dots, undoing what a
        // recycled title or group row may have set.
        holder.item.setPadding(0,0,0,0);
        holder.leftImage.setVisibility(View.VISIBLE);
        holder.dotsView.setVisibility(View.GONE);
        holder.textView.setText(light.displayName);
        if (light.status == ConnectionStatus.OFFLINE) {
            // 显示未知
            holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_unknow));
            holder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_unknow));
            holder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_unknow_radius_bg));
            holder.textView.setTextColor(getThemeColor(R.color.theme_item_name_unknow_text));
            holder.textView.setText(light.displayName + " " + this.context.getResources().getString(R.string.not_found));
        } else if (light.status == ConnectionStatus.OFF) {
            // deviceType 80 and 82 each have their own off icon. Every other type uses the generic
            // bulb icon.
            if(light.deviceType==80){
                holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_sol_toggle_bulb_off));
            }else if(light.deviceType==82){
                holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_br30_off));
            }else{
                holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_off));
            }
            holder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_off));
            holder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));
            // 设置颜色等属性
            holder.textView.setTextColor(getThemeColor(R.color.theme_item_name_off_text));
        } else if (light.status == ConnectionStatus.ON) {
            // Uses the same deviceType split as the OFF branch, with the on icons.
            if(light.deviceType==80){
                holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_sol_toggle_bulb_on));
            }else if(light.deviceType==82){
                holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_br30_on));
            }else{
                holder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_on));
            }
            holder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_on));
            holder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_white_radius_bg));
            // 设置颜色等属性
            holder.textView.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
        }
    }

    /**
     * 初始化标题item
     *
     * @param holder
     * @param positon
     */
    private void initText(ViewHolder holder, int positon) {
        // A title row has no background and a top padding from home_title_padding_top. Both icons
        // are cleared and the left one is hidden, so only the text shows.
        holder.textView.setText(this.dataList.get(positon).getText());
        holder.textView.setTextColor(getThemeColor(R.color.theme_item_title_text));
        holder.item.setBackground(null);
        holder.item.setPadding(0,(int)this.context.getResources().getDimension( R.dimen.home_title_padding_top),0,0);
        holder.leftImage.setImageDrawable(null);
        holder.leftImage.setVisibility(View.GONE);
        holder.dotsView.setVisibility(View.GONE);
        holder.rightImage.setImageDrawable(null);
    }

    /**
     * 初始化按钮item
     *
     * @param holder
     * @param positon
     */
    private void initAddView(ViewHolder holder, int positon) {
        // An add row has a fixed add icon on the left and no right arrow. Its text comes from the
        // entry's own text, as for titles.
        holder.textView.setText(this.dataList.get(positon).getText());
        holder.textView.setTextColor(getThemeColor(R.color.theme_item_home_add_text));
        holder.item.setBackground(null);
        holder.item.setPadding(0,0,0,0);
        holder.leftImage.setImageResource(R.mipmap.icon_add);
        holder.leftImage.setVisibility(View.VISIBLE);
        holder.dotsView.setVisibility(View.GONE);
        holder.rightImage.setImageDrawable(null);
    }

    /**
     * Only one listener is kept. Setting null turns off right-icon callbacks, because the click
     * handler checks for null first.
     */
    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    /**
     * Caches the child views found at inflate time, so rebinding a recycled row skips
     * findViewById.
     */
    private class ViewHolder {
        View item;
        ImageView leftImage;
        ImageView rightImage;
        DotsView dotsView;
        TextView textView;
    }

    /**
     * Receives the row position and its GeneralSort entry when the right icon is tapped.
     */
    public interface OnRightClickListener {
        void onRightClick(int position, GeneralSort generalSort);
    }

    /**
     * 获取主题颜色
     */

    public int getThemeColor(int resId) {
        // Gets the color through the SkinManager singleton rather than from Resources directly.
        return SkinManager.getInstance().getColor(resId);
    }


    /**
     * 获取主题图片
     */
    public Drawable getThemeDrawable(int resId) {
        // Gets the drawable through the SkinManager singleton, the same way getThemeColor gets
        // colors.
        return SkinManager.getInstance().getDrawable(resId);
    }

}
