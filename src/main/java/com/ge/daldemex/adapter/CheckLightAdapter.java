/*
 * Lists lights with a checkbox that shows each light's followTheSun flag, and passes checkbox taps
 * to a single listener by position. The box's own toggle is never stored. After a tap the adapter
 * redraws, and each bind sets the box from followTheSun again, so the shown state follows whatever
 * the listener did to that flag.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class CheckLightAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so getCount returns zero before setData is first called.
     */
    private List<Light> lights = new ArrayList<>();
    private LayoutInflater inflater;
    private OnCheckLister onCheckLister;

    public CheckLightAdapter(Activity context){
        this.inflater = context.getLayoutInflater();
        this.context = context;
    }

    public void setData(List<Light> list){
        this.lights = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lights.size();
    }

    @Override
    public Light getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        if (view == null){
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.view_check_light_item, null);
            viewHolder.topView = view.findViewById(R.id.view_check_light_item);
            viewHolder.name = (TextView) view.findViewById(R.id.view_check_light_item_name);
            viewHolder.checkBox = view.findViewById(R.id.view_check_light_item_check);
            view.setTag(viewHolder);

        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.checkBox.setChecked(lights.get(position).followTheSun);
        // The listener is set on each bind so it carries this row's position. notifyDataSetChanged
        // runs even with no listener set, which puts the box back to the unchanged flag on redraw.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckLister != null){
                    onCheckLister.ononCheck(position);
                }
                notifyDataSetChanged();
            }
        });
        viewHolder.name.setText(lights.get(position).displayName);
        // Text color and row background are fetched from SkinManager on every bind, so a skin
        // change shows as rows are redrawn.
        viewHolder.name.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        viewHolder.topView.setBackground(SkinManager.getInstance().getDrawable(R.drawable.gray_bottom_line_thick_1dp));
        return view;
    }

    private class ViewHolder{
        View topView;
        TextView name;
        CheckBox checkBox;
    }

    public void setOnCheckLister(OnCheckLister onCheckLister){
        this.onCheckLister = onCheckLister;
    }

    /**
     * Called with the position of the tapped checkbox, before the list is redrawn.
     */
    public interface OnCheckLister{
        void ononCheck(int position);
    }

}
