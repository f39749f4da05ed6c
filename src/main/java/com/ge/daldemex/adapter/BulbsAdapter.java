/*
 * Lists lights supplied by setData and draws each row from the matching Light in the Lights
 * registry, so the shown status is the registry's current one. Rows are recycled through a
 * ViewHolder, and only the first row shows the top view. A tap on the right icon reports the view,
 * the position and the list's own item to a single listener.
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
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.skin.SkinManager;
import com.telink.bluetooth.light.ConnectionStatus;

import java.util.List;

public class BulbsAdapter extends BaseAdapter {

    private Context context;
    private List<Light> lights;
    private LayoutInflater inflater;
    private OnRightClickListener onRightClickListener;

    /**
     * Takes an Activity so the inflater can come from it; the light list stays null until setData
     * is called.
     */
    public BulbsAdapter(Activity context) {
        this.inflater = context.getLayoutInflater();
        this.context = context;
    }

    public void setData(List<Light> lights){
        this.lights = lights;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // There is no null check here, so setData must run before the adapter is attached to a
        // list view.
        return lights.size();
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
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A fresh row is inflated only when the list view has none to recycle; the holder kept in
        // the tag lets reused rows skip the view lookups.
        if (view == null) {

            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.view_bulbs_item, null);
            viewHolder.topView = view.findViewById(R.id.view_groups_item_top);
            viewHolder.leftImage = (ImageView) view.findViewById(R.id.view_groups_item_left_image);
            viewHolder.rightImage = (ImageView) view.findViewById(R.id.view_groups_item_right_image);
            viewHolder.textView = (TextView) view.findViewById(R.id.view_groups_item_text);
            viewHolder.bulbsItem = view.findViewById(R.id.view_bulbs_item);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // The list item's deviceID serves as the mesh address for the registry lookup; when
        // nothing is found, the row keeps whatever the recycled view last showed, including its
        // earlier click listener.
        Light light = Lights.getInstance().getByMeshAddress(lights.get(position).deviceID);
        if (light != null){
            // Only the first row shows the top view; the else branch hides it again when a row
            // that was once first is reused further down.
            if (position == 0){
                    viewHolder.topView.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.topView.setVisibility(View.GONE);
                }

            // Rebound on each bind so the position is current; the callback gets the list's Light
            // read at click time, not the registry object used for drawing.
            viewHolder.rightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightClickListener != null && !lights.isEmpty())
                        onRightClickListener.onRightClick(v,position,lights.get(position));
                }
            });
            viewHolder.textView.setText(light.displayName);
            // OFFLINE rows get the unknown icons, the grey unknown background and the not-found
            // suffix, while OFF and ON switch between the grey and white styles.
            if (light.status == ConnectionStatus.OFFLINE) {
                viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_unknow));
                viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_unknow));
                viewHolder.bulbsItem.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_unknow_radius_bg));
                viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_unknow_text));
                viewHolder.textView.setText(light.displayName + " " + context.getResources().getString(R.string.not_found));
            } else if (light.status == ConnectionStatus.OFF) {
                viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_off));
                viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_off));
                viewHolder.bulbsItem.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));
                viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_off_text));
            } else if (light.status == ConnectionStatus.ON) {
                viewHolder.leftImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_on));
                viewHolder.rightImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow_on));
                viewHolder.bulbsItem.setBackgroundDrawable(getThemeDrawable(R.drawable.item_white_radius_bg));
                viewHolder.textView.setTextColor(getThemeColor(R.color.theme_item_name_on_text));
            }
        }

        return view;
    }

    private class ViewHolder{
        View topView;
        ImageView leftImage;
        ImageView rightImage;
        TextView textView;
        View bulbsItem;

    }

    /**
     * One listener at a time; null turns right-icon clicks off.
     */
    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public int getThemeColor(int id){
        return SkinManager.getInstance().getColor(id);
    }

    public Drawable getThemeDrawable(int id){
        return SkinManager.getInstance().getDrawable(id);
    }

    public interface OnRightClickListener{
        void onRightClick(View v,int position,Light light);
    }
}
