/*
 * Lists share records as rows, each showing the record's recipient from getTo_user with themed
 * icons and background from SkinManager. Tapping a row's right arrow reports that row's position
 * to the registered OnRightClickListener.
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
import com.ge.daldemex.bean.ShareBean;
import com.ge.daldemex.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * setData stores the passed list itself, so clear() empties the caller's list as well.
     */
    private List<ShareBean> shareBeanList = new ArrayList<>();

    public ShareAdapter(Activity activity) {
        this.inflater = activity.getLayoutInflater();

    }

    public void setData(List<ShareBean> stirngs) {
        this.shareBeanList = stirngs;
        this.notifyDataSetChanged();
    }

    public void clear() {
        // Does not call notifyDataSetChanged, so the list redraws only after a later refresh.
        shareBeanList.clear();
    }

    @Override
    public int getCount() {
        return shareBeanList.size();
    }

    @Override
    public ShareBean getItem(int i) {
        return shareBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call and the recycled view is ignored, so each row gets
        // its own views and listener.
        View itemView = inflater.inflate(R.layout.view_home_item, null, false);
        View topView = itemView.findViewById(R.id.view_home_item);
        ImageView leftImageView = itemView.findViewById(R.id.view_home_item_image);
        TextView textView = itemView.findViewById(R.id.view_home_item_name);
        TextView tips = itemView.findViewById(R.id.view_home_item_tips);
        ImageView rightImageView = itemView.findViewById(R.id.view_home_item_right);
        tips.setVisibility(View.GONE);
        topView.setBackground(SkinManager.getInstance().getDrawable(R.drawable.gray_bottom_line_thick_1dp));
        rightImageView.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_toggle_rightarrow));
        leftImageView.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_place_list_avatar));
        textView.setText(shareBeanList.get(i).getTo_user());
        textView.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));

        // The click reports the position i captured at bind time, not the record itself.
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRightClickListener != null) {
                    onRightClickListener.onRightClick(i);
                }
            }
        });


        return itemView;
    }


    private OnRightClickListener onRightClickListener;

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public interface OnRightClickListener {
        void onRightClick(int i);
    }
}
