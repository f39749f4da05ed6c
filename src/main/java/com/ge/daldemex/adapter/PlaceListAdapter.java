/*
 * Lists places as themed rows showing each place's display name, a connection icon, and a "shared
 * by" note for places owned by another account. Each getView call inflates a new row and checks
 * whether the place is the current place in Places by comparing mesh addresses. For place type 0
 * the connection icon follows MyApp's state value, while other types use the place's own online
 * flag. Display names come from PlaceDisplayNameManage, keyed by mesh address, and taps on the
 * right arrow pass the row position to an optional listener.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.manage.PlaceDisplayNameManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区列表适配器
 */
public class PlaceListAdapter extends BaseAdapter {

    /**
     * Holds the caller's list by reference after setData. clear() empties it in place without
     * notifying the view.
     */
    private List<PlaceSort> data = new ArrayList<>();
    private LayoutInflater inflater;
    private OnRightClickListener onRightClickListener;
    private Context context;

    public PlaceListAdapter(Activity context) {
        this.inflater = context.getLayoutInflater();
        this.context = context;
    }

    public void setData(List<PlaceSort> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void clear() {
        this.data.clear();
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public PlaceSort getItem(int i) {
        return this.data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call, so values set for one row never carry over to another.
        view = this.inflater.inflate(R.layout.view_home_item, null, false);
        View item = view.findViewById(R.id.view_home_item);
        ImageView image = (ImageView) view.findViewById(R.id.view_home_item_image);
        ImageView rightImage = (ImageView) view.findViewById(R.id.view_home_item_right);
        TextView name = (TextView) view.findViewById(R.id.view_home_item_name);
        TextView tips = (TextView) view.findViewById(R.id.view_home_item_tips);
        PlaceSort placeSort = this.data.get(i);
        // Place type 0: bluetooth mesh; 1: C-Reach; 2: SOL
        if (placeSort.getPlaceType() == 0) {
            context.getString(R.string.bluetooth);
            // For the current place with app state 3: on color and connect icon. For the current
            // place with state 4 or 2: off color and unconnect icon. Any other case, including a
            // place that is not current: off color and shared icon.
            if (Places.getInstance().getCurPlace() != null && placeSort.getMeshAddress().equals(Places.getInstance().getCurPlace().getMeshAddress()) && MyApp.getApp().getState() == 3) {
                name.setText(getDisplayName(placeSort.getMeshAddress()));
                name.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_name_on_text));
                image.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_place_list_connect));
            } else {
                if (Places.getInstance().getCurPlace() != null && placeSort.getMeshAddress().equals(Places.getInstance().getCurPlace().getMeshAddress()) && (MyApp.getApp().getState() == 4 || MyApp.getApp().getState() == 2)) {
                    name.setText(getDisplayName(placeSort.getMeshAddress()));
                    name.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_name_off_text));
                    image.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_place_list_unconnect));
                } else {
                    name.setText(getDisplayName(placeSort.getMeshAddress()));
                    name.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_name_off_text));
                    image.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_place_list_shared));
                }
            }
        } else {
            String temp = "";
            if (placeSort.getPlaceType() == 1) {
                temp = context.getString(R.string.c_reach);
            } else if (placeSort.getPlaceType() == 2) {
                temp = context.getString(R.string.sol_device);
            }

            // Same three outcomes as type 0, but the connection is read from the place's own
            // isOnline flag instead of the app state.
            if (Places.getInstance().getCurPlace() != null && placeSort.getMeshAddress().equals(Places.getInstance().getCurPlace().getMeshAddress()) && placeSort.isOnline()) {
                name.setText(getDisplayName(placeSort.getMeshAddress()));
                name.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_name_on_text));
                image.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_place_list_connect));
            } else {
                if (Places.getInstance().getCurPlace() != null && placeSort.getMeshAddress().equals(Places.getInstance().getCurPlace().getMeshAddress()) && !placeSort.isOnline()) {
                    name.setText(getDisplayName(placeSort.getMeshAddress()));
                    name.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_name_off_text));
                    image.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_place_list_unconnect));
                } else {
                    name.setText(getDisplayName(placeSort.getMeshAddress()));
                    name.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_name_off_text));
                    image.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_place_list_shared));
                }
            }
        }

        //标记状态信息，我的地区或共享地区
        if (TextUtils.isEmpty(placeSort.getMasterAccount()) || placeSort.getMasterAccount().equals("no_master")) {
            // No owner recorded (empty or "no_master"), so the note is hidden.
            tips.setVisibility(View.GONE);
        } else if (UserUtil.getUser() != null && !UserUtil.getUser().getAccount().equals(placeSort.getMasterAccount())) {
            tips.setText(context.getString(R.string.place_shared_by) + " " + placeSort.getMasterAccount());
            tips.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_name_off_text));
        } else {
            // The user's own place, or no signed-in user: no note.
            tips.setVisibility(View.GONE);
        }

        // The arrow and the bottom-line background are themed the same way for every row.
        rightImage.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_toggle_rightarrow));
        item.setBackground(SkinManager.getInstance().getDrawable(R.drawable.gray_bottom_line_thick_1dp));
        // Captures this call's position. The listener field is read when the tap happens, so a
        // listener set later still receives taps.
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightClickListener != null) {
                    onRightClickListener.onRightClick(i);
                }
            }
        });
        return view;
    }

    /**
     * The parameter holds the place's mesh address, as getView passes it. The returned name is
     * whatever PlaceDisplayNameManage maps that address to.
     */
    public String getDisplayName(String displayName) {
        displayName = PlaceDisplayNameManage.getInstance().getDisplayName(displayName);
        String bluetoothSuffix = "\\(" + context.getString(R.string.bluetooth) + "\\)";
        String cReachSuffix = "\\(" + context.getString(R.string.c_reach) + "\\)";
        String solSuffix = "\\(" + context.getString(R.string.sol_device) + "\\)";
        return displayName;
    }

    /**
     * 右方点击事件
     */
    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        // Only one listener is kept, and a new one replaces the old.
        this.onRightClickListener = onRightClickListener;
    }

    public interface OnRightClickListener {

        /**
         * Receives the tapped row's position in the current data list.
         */
        void onRightClick(int position);
    }

}
