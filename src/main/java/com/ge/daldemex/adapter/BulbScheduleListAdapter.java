/*
 * Builds the rows of a list that mixes schedule entries, lights, plain text labels and add rows,
 * all carried as GeneralSort items. getView inflates or recycles one row layout and rebinds the
 * right-icon click to the current position. It then hands the row to one init method, picked by
 * the item's general type. Schedule and light rows look up live objects in the Schedules and
 * Lights singletons by the item's mesh address, while text and add rows use only the item's own
 * text. Colors and drawables come through SkinManager, and the 12/24-hour setting is read once in
 * the constructor, so a later change to it shows only in a newly built adapter.
 */
package com.ge.daldemex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.XlinkUtils;
import com.telink.bluetooth.light.ConnectionStatus;

import java.util.ArrayList;
import java.util.List;

public class BulbScheduleListAdapter extends BaseAdapter {
    private Context context;
    private List<GeneralSort> dataList = new ArrayList<>();
    private OnRightClickListener onRightClickListener;

    /**
     * Fallback used when the system time-format setting has never been chosen.
     */
    private String default_time = "24"; //默认显示24小时格式
    /**
     * Holds the system setting's value; initSmartControl formats times only for exactly "12" or
     * "24", and any other value leaves the detail text empty.
     */
    private String timeFormat;

    public BulbScheduleListAdapter(Context context, List<GeneralSort> dataList){
        this.context = context;
        this.dataList = dataList;
        // Settings.System returns null when the user has never picked a format, which the check
        // below replaces with the 24-hour default.
        timeFormat = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);

        if (timeFormat == null) {
            timeFormat = default_time;
        }
    }

    /**
     * Swaps in a new list and redraws; a null list is tolerated because getCount then reports
     * zero, so getView is never asked for a row.
     */
    public void setData(List<GeneralSort> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // One layout serves every row type and the ListView reuses rows; the holder stored in the
        // tag spares recycled rows the findViewById calls. Because a reused row keeps the
        // visibility, colors and images of whatever it last showed, the init methods set these
        // explicitly rather than relying on layout defaults.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.view_bulb_smart_item, null);
            viewHolder.item = view.findViewById(R.id.view_groups_item);
            viewHolder.dividerTop = view.findViewById(R.id.view_groups_item_top_divider);
            viewHolder.dividerBottom = view.findViewById(R.id.view_groups_item_bottom_divider);
            viewHolder.leftImage = view.findViewById(R.id.view_groups_item_left_image);
            viewHolder.rightImage = view.findViewById(R.id.view_groups_item_right_image);
            viewHolder.textView = view.findViewById(R.id.view_groups_item_text);
            viewHolder.detailText = view.findViewById(R.id.view_groups_item_details);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The listener is replaced on every bind so a recycled row reports its current position;
        // the item is read from dataList when the click happens, so it comes from whichever list
        // setData last installed.
        viewHolder.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightClickListener != null)
                    onRightClickListener.onRightClick(position, dataList.get(position));
            }
        });


        // The general type picks the row style: 5 goes to initSmartControl, 0 to initLight, 2 to
        // initText, and 6 or 3 to initAddView; any other type leaves the recycled row as it was.
        if (dataList.get(position).getGeneralType() == 5){
            initSmartControl(viewHolder,position);
        }else if (dataList.get(position).getGeneralType() == 0){
            initLight(viewHolder,position);
        }else if (dataList.get(position).getGeneralType() == 2){
            initText(viewHolder, position);
        }else if (dataList.get(position).getGeneralType() == 6 || dataList.get(position).getGeneralType() == 3){
            initAddView(viewHolder, position);
        }

        return view;
    }

    /**
     * Caches a row's child views so each bind only sets values on them.
     */
    private class ViewHolder{
        View item;
        View dividerTop;
        View dividerBottom;
        ImageView leftImage;
        ImageView rightImage;
        TextView textView;
        TextView detailText;
    }

    //创建智能控制分组的UI
    private void initSmartControl(ViewHolder viewHolder, int position) {
        // The schedule is looked up twice, once to test and once to use; if none matches the mesh
        // address, nothing on the row is changed.
        if (Schedules.getInstance().getSmartControlById(dataList.get(position).getMeshAddress()) != null){
            Schedule smartControl = Schedules.getInstance().getSmartControlById(dataList.get(position).getMeshAddress());
            viewHolder.item.setPadding(0, 0, 0, 0);
            viewHolder.dividerTop.setVisibility(View.GONE);
            viewHolder.dividerBottom.setVisibility(View.VISIBLE);
            viewHolder.leftImage.setVisibility(View.GONE);
            viewHolder.detailText.setVisibility(View.VISIBLE);

            viewHolder.item.setBackgroundDrawable(null);
            viewHolder.detailText.setTextColor(getThemeColor(R.color.corlor_a8acae));
            viewHolder.detailText.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
            viewHolder.textView.setText(smartControl.getName());
            viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
            viewHolder.detailText.setTextColor(getThemeColor(R.color.theme_item_name_unknow_text));

            // Builds the detail line from the enabled on and off times, adding three spaces
            // between them only when both are set. For example, in 24-hour mode with on at 7:00
            // and off at 22:05, it reads "TURN ON: 7:00   TURN OFF: 22:05", with the hour unpadded
            // and the minute padded to two digits.
            String showTime = "";
            if (timeFormat.equals("24")){
                if (smartControl.isTurnOn()){
                    showTime += "TURN ON: " + smartControl.getGroupTurnOnHour() + ":" + String.format("%02d", smartControl.getGroupTurnOnMinute());
                }
                if (smartControl.isTurnOff()){
                    if (!showTime.equals("")){
                        showTime = showTime + "   ";
                    }
                    showTime += "TURN OFF: " + smartControl.getGroupTurnOffHour() + ":" + String.format("%02d", smartControl.getGroupTurnOffMinute());
                }
            }else if(timeFormat.equals("12")){

               //转12小时
                if (smartControl.isTurnOn()){
                    // In 12-hour mode the hour and minute are turned into text by
                    // TimeUtils.timeToText instead of the %02d formatting used above.
                    showTime += "TURN ON: " + TimeUtils.timeToText(smartControl.getGroupTurnOnHour(), smartControl.getGroupTurnOnMinute());
                }
                if (smartControl.isTurnOff()){
                    if (!showTime.equals("")){
                        showTime = showTime + "   ";
                    }
                    showTime += "TURN OFF: " + TimeUtils.timeToText(smartControl.getGroupTurnOffHour(),smartControl.getGroupTurnOffMinute());
                }
            }

            viewHolder.detailText.setText(showTime);
            // Gives the detail text an 8 dp bottom padding, converted to pixels through
            // XlinkUtils.applyDimension with the dip unit.
            viewHolder.detailText.setPadding(0, 0, 0, (int) XlinkUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8));
            viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_off));
            // For a place flagged as shared the right arrow is hidden, which also removes the only
            // click target getView sets up.
            if (Places.getInstance().isCurPlaceByShare()){
                viewHolder.rightImage.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Draws a light from its status in the Lights registry, not from the list item; if no light
     * matches the mesh address the row is left untouched.
     */
    private void initLight(ViewHolder viewHolder, int position) {
        if (Lights.getInstance().getByMeshAddress(dataList.get(position).getMeshAddress()) != null){
            Light light = Lights.getInstance().getByMeshAddress(dataList.get(position).getMeshAddress());
            viewHolder.item.setPadding(0, 0, 0, 0);
            viewHolder.leftImage.setVisibility(View.VISIBLE);
            viewHolder.rightImage.setVisibility(View.VISIBLE);
            viewHolder.detailText.setVisibility(View.GONE);
            viewHolder.dividerTop.setVisibility(View.GONE);
            viewHolder.dividerBottom.setVisibility(View.GONE);
            viewHolder.textView.setTextColor(getThemeColor(R.color.black_191919));
            viewHolder.textView.setText(light.displayName);

            // Each status sets the icon, arrow, background and text color together. OFFLINE also
            // appends the not-found string to the name. OFF and ON pick the left icon by
            // deviceType: 0x50 and 0x52 have their own icons, and any other type uses the default
            // bulb icon.
            if (light.status == ConnectionStatus.OFFLINE) {
                viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_unknow));
                viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_unknow));
                viewHolder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_unknow_radius_bg));
                viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_unknow_text));
                viewHolder.textView.setText(light.displayName + " " + context.getResources().getString(R.string.not_found));
            } else if (light.status == ConnectionStatus.OFF) {
                if (light.deviceType == 0x50){
                    viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_sol_toggle_bulb_off));
                }else if (light.deviceType == 0x52){
                    viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_br30_off));
                }
                else {
                    viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_off));
                }
                viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_off));
                viewHolder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));
                viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_off_text));
            } else if (light.status == ConnectionStatus.ON) {
                if (light.deviceType == 0x50){
                    viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_sol_toggle_bulb_on));
                }else if (light.deviceType == 0x52){
                    viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_br30_on));
                }
                else {
                    viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_on));
                }
                viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_on));
                viewHolder.item.setBackgroundDrawable(getThemeDrawable(R.drawable.item_white_radius_bg));
                viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
            }
        }

    }

    //创建添加
    private void initAddView(ViewHolder viewHolder, int position) {
        // Add rows show the item's text with a plus icon and no arrow; clearing the right image
        // empties the arrow area, but the click listener set in getView stays attached.
        viewHolder.textView.setText(dataList.get(position).getText());
        viewHolder.item.setBackground(null);
        viewHolder.item.setPadding(0, 0, 0, 0);
        viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_home_add_text));
        viewHolder.leftImage.setImageResource(R.mipmap.icon_add);
        viewHolder.leftImage.setVisibility(View.VISIBLE);
        viewHolder.detailText.setVisibility(View.GONE);
        viewHolder.rightImage.setImageDrawable(null);
        viewHolder.dividerTop.setVisibility(View.GONE);
        viewHolder.dividerBottom.setVisibility(View.GONE);
    }

    //创建文本
    private void initText(ViewHolder viewHolder, int position) {
        // Text rows act as labels: no icons, no detail, only the top divider. Unlike the other
        // rows, the text color is read from resources directly rather than through SkinManager.
        viewHolder.textView.setText(dataList.get(position).getText());
        viewHolder.item.setBackground(null);
        viewHolder.textView.setTextColor(context.getResources().getColor(R.color.gray_9b9b9b));
        viewHolder.leftImage.setImageDrawable(null);
        viewHolder.leftImage.setVisibility(View.GONE);
        viewHolder.detailText.setVisibility(View.GONE);
        viewHolder.rightImage.setImageDrawable(null);
        viewHolder.dividerTop.setVisibility(View.VISIBLE);
        viewHolder.dividerBottom.setVisibility(View.GONE);
    }

    /**
     * Only one listener is held; setting another replaces it, and null turns right-icon clicks
     * off.
     */
    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    /**
     * Both theme helpers resolve the resource id through the SkinManager singleton, so the active
     * skin decides the actual color or drawable.
     */
    public int getThemeColor(int id){
        return SkinManager.getInstance().getColor(id);
    }

    public Drawable getThemeDrawable(int id){
        return SkinManager.getInstance().getDrawable(id);
    }



    /**
     * Receives the tapped position and its GeneralSort item, taken from the list current at click
     * time.
     */
    public interface OnRightClickListener{
        void onRightClick(int position, GeneralSort generalSort);
    }

}
