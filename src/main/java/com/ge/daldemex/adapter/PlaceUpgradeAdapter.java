/*
 * Lists places as selectable rows, each labelled with its name and how many bulbs the current user
 * has at that place, with a checkmark on the single selected place. The selection is held as one
 * place id rather than a position, so it survives setData calls that reorder or replace the list.
 * Tapping a row stores that row's id, tells the registered listener and then redraws so every
 * checkmark is refreshed; getSelects reads the result.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceUpgradeAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  private List<PlaceSort> places= new ArrayList<>();
  /**
   * Id of the selected place, or null when nothing is selected; getView compares it with each
   * row's getPlaceId.
   */
  private String select_place_id=null;
  private Context context;

  public PlaceUpgradeAdapter(Activity activity) {
    this.inflater = activity.getLayoutInflater();
    this.context=activity;
  }

  public void setData(List<PlaceSort> places) {
    this.places = places;
    notifyDataSetChanged();
  }

  public void setDataAndSelect(List<PlaceSort> places,String select_place_id) {
    this.places = places;
    this.select_place_id=select_place_id;
    notifyDataSetChanged();
  }

  /**
   * Empties the list object last passed to setData, not a copy, and drops the selection without
   * redrawing.
   */
  public void clear() {
    this.places.clear();
    this.select_place_id=null;
  }

  public void clearSelects(){
    this.select_place_id=null;
    notifyDataSetChanged();
  }


  public String getSelects(){
    return select_place_id;
  }


  @Override
  public int getCount() {
    return places.size();
  }

  @Override
  public PlaceSort getItem(int position) {
    return places.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int i, View view, ViewGroup viewGroup) {
    // A new row is inflated on every call and the recycled view is ignored, so each row's text and
    // image are set from scratch.
    view = inflater.inflate(R.layout.view_upgrade_item,null,false);
    ImageView left_image=(ImageView)view.findViewById(R.id.view_wifi_left_image);
    TextView text=(TextView)view.findViewById(R.id.view_wifi_item_text);
    String name=places.get(i).getPlaceName();
    // Bulbs are read from storage for each row drawn, keyed by the logged-in account and the
    // place's mesh address; one bulb reads "Kitchen (1 bulb)", three read "Kitchen (3 bulbs)", and
    // none shows just the name.
    List<BulbBean> bulbList= BulbDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount(),places.get(i).getMeshAddress());
    if(bulbList.size()>0) {
      if(bulbList.size()==1){
        text.setText(name+" ("+bulbList.size()+" bulb)");
      }else{
        text.setText(name+" ("+bulbList.size()+" bulbs)");
      }

    }else{
      text.setText(name);
    }
    text.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_select_color));
    if(select_place_id!=null&&select_place_id.equals(places.get(i).getPlaceId()))
    {
      left_image.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_selected));
    }else{
      left_image.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_checkmark_unselected));
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        select_place_id=null;
        select_place_id=places.get(i).getPlaceId();
        // The listener runs after the new id is stored, so getSelects already returns it inside
        // the callback.
        if(onSelectChangeListener!=null){
          onSelectChangeListener.onSelectChangeListener();
        }
        notifyDataSetChanged();
      }
    });
    return view;
  }

  private OnSelectChangeListener onSelectChangeListener;

  public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
    this.onSelectChangeListener = onSelectChangeListener;
  }


  public interface OnSelectChangeListener {
    void onSelectChangeListener();
  }

}
