/*
 * Lists every group held by the Groups singleton, reading it live on each call instead of keeping
 * its own copy. Each row shows the group name and one dot per member, coloured from that member's
 * status in the Lights singleton. The background, icons and text colour come from the group's
 * overall ConnectionStatus through SkinManager. A tap on the right arrow goes to the registered
 * OnRightClickListener with the row position, so setOnRightClickListener must be called before
 * such a tap: the handler calls the listener without checking for null.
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
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.view.DotsView;
import com.telink.bluetooth.light.ConnectionStatus;

import java.util.List;

/**
 * 分组列表
 */
public class GroupAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private OnRightClickListener onRightClickListener;

    public GroupAdapter(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.context = activity;
    }

    @Override
    public int getCount() {
        // Count and items come straight from Groups, so the list reflects changes there once the
        // adapter is notified.
        return Groups.getInstance().size();
    }

    @Override
    public Group getItem(int i) {
        return Groups.getInstance().get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View itemView = inflater.inflate(R.layout.view_groups_item, null, false);
        View bg = itemView.findViewById(R.id.view_groups_item);
        ImageView icon_left = (ImageView) itemView.findViewById(R.id.view_groups_item_left_image);
        ImageView icon_right = (ImageView) itemView.findViewById(R.id.view_groups_item_right_image);
        TextView text = (TextView) itemView.findViewById(R.id.view_groups_item_text);
        DotsView dots = (DotsView) itemView.findViewById(R.id.view_groups_item_dots);
        // Only the first row shows the top view; every other row hides it.
        if (i == 0) {
            itemView.findViewById(R.id.view_groups_item_top).setVisibility(View.VISIBLE);
        } else
            itemView.findViewById(R.id.view_groups_item_top).setVisibility(View.GONE);

        text.setText(Groups.getInstance().get(i).displayName);
        // This colour and the arrow image below are defaults; each branch of the status check at
        // the end replaces both.
        text.setTextColor(context.getResources().getColor(R.color.black_191919));
        icon_right.setImageResource(R.mipmap.icon_toggle_rightarrow_unknow);


        // Sizes the dot row to the member count before individual dots are set by index.
        dots.setSum(Groups.getInstance().get(i).getMembers().size());

        icon_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row position rather than the Group, so the listener resolves it
                // through getItem or Groups.
                onRightClickListener.onRightClick(v, i);
            }
        });

        // Dot j follows member j. A member whose deviceID is not found by Lights.getByMeshAddress
        // is skipped. With three members where only the second is missing, dots 0 and 2 get
        // statuses and dot 1 is not set.
        List<Light> lightList = Groups.getInstance().get(i).getMembers();
        for (int j = 0; j < lightList.size(); j++) {
            if (Lights.getInstance().getByMeshAddress(lightList.get(j).deviceID) != null) {
                Light light = Lights.getInstance().getByMeshAddress(lightList.get(j).deviceID);
                dots.setDot(j, light.status);
            }
        }
        // ON selects the white theme and OFF the gray one. Any other status uses the gray
        // background with the unknown icons and text colour.
        if (Groups.getInstance().get(i).status() == ConnectionStatus.ON) {
            bg.setBackgroundDrawable(getThemeDrawable(R.drawable.item_white_radius_bg));
            icon_left.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_group_on));
            icon_right.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_on));
            text.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
        } else if (Groups.getInstance().get(i).status() == ConnectionStatus.OFF) {
            bg.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));
            icon_left.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_group_off));
            icon_right.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_off));
            text.setTextColor(getThemeColor(R.color.theme_item_name_off_text));
        } else {
            icon_left.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_unknow));
            icon_right.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_unknow));
            bg.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));
            text.setTextColor(getThemeColor(R.color.theme_item_name_unknow_text));
        }
        return itemView;
    }


    public interface OnRightClickListener {
        void onRightClick(View v, int i);
    }

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    /**
     * Resources are resolved through SkinManager rather than the Context, so rows follow the
     * current skin.
     */
    public int getThemeColor(int resID) {
        return SkinManager.getInstance().getColor(resID);
    }

    public Drawable getThemeDrawable(int resID) {
        return SkinManager.getInstance().getDrawable(resID);
    }

}
