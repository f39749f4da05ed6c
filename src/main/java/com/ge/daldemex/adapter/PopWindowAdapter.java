/*
 * Backs a popup menu of text rows, each with an optional menu icon and a click handler that
 * reports the tapped row's position to one listener. Labels, icon visibility and colours are set
 * afresh on each getView call, and the icon shows only while isShowIcon is true.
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
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PopWindowAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  private List<String> stirngs=new ArrayList<>();
  private boolean isShowIcon=false;

  public PopWindowAdapter(Activity activity) {
    this.inflater = activity.getLayoutInflater();
  }

  public boolean isShowIcon() {
    return isShowIcon;
  }

  /**
   * Does not call notifyDataSetChanged, so rows already drawn keep their old icon state until the
   * list redraws.
   */
  public void setIsShowIcon(boolean isShowIcon) {
    this.isShowIcon = isShowIcon;
  }

  /**
   * Stores the given list itself and does not redraw; a later clear empties that same list.
   */
  public void setData(List<String> stirngs){
    this.stirngs=stirngs;
  }

  public void clear(){
    stirngs.clear();
  }

  @Override
  public int getCount() {
    return stirngs.size();
  }

  @Override
  public String getItem(int i) {
    return stirngs.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(final int i, View view, ViewGroup viewGroup) {
    // Every row is inflated new, ignoring the recycled view, and skinned through SkinManager each
    // time.
    view= inflater.inflate(R.layout.view_popwindow_item,null,false);
    View bg_view=view.findViewById(R.id.view_popwindow_item_bg);
    ImageView image=(ImageView)view.findViewById(R.id.view_popwindow_item_image);
    TextView text=(TextView)view.findViewById(R.id.view_popwindow_item_text);
    bg_view.setBackground(SkinManager.getInstance().getDrawable(R.drawable.popup_window_item_bg));
    image.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_menu));
    if(isShowIcon){
      image.setVisibility(View.VISIBLE);
    }else{
      image.setVisibility(View.GONE);
    }
    text.setText(stirngs.get(i));
    text.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtil.d("setOnClickListener---");
        // With no listener set a tap only logs; the position passed on is the row index, matching
        // getItem.
        if(onItemClickListener!=null){
          onItemClickListener.onItemClick(i);
        }
      }
    });
    return view;
  }

  private OnItemClickListener onItemClickListener;

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {
    void onItemClick(int pos);
  }


}
