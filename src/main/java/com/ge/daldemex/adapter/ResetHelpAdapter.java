/*
 * Shows a list of text steps as numbered rows, each number being the row position plus one, with
 * the text colour and typeface taken from the skin and typeface helpers. Both setData and clear
 * redraw at once.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

public class ResetHelpAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  private List<String> stirngs=new ArrayList<>();


  public ResetHelpAdapter(Activity activity) {
    this.inflater = activity.getLayoutInflater();
  }

  /**
   * Keeps the given list itself, so a later clear empties the caller's list too.
   */
  public void setData(List<String> stirngs){
    this.stirngs=stirngs;
    notifyDataSetChanged();
  }

  public void clear(){
    this.stirngs.clear();
    notifyDataSetChanged();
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
  public View getView(int i, View view, ViewGroup viewGroup) {

    // A fresh row is inflated on every call; the recycled view is not reused.
    view= inflater.inflate(R.layout.view_resethelp_item,null,false);
    TextView number=(TextView)view.findViewById(R.id.reset_help_number);
    TextView text=(TextView)view.findViewById(R.id.reset_help_text);

    number.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
    text.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
    text.setTypeface(TypefaceUtils.getInstance().getTypeface(2));

    // Positions start at 0, so the first string is shown as "1." and the fourth as "4.".
    number.setText((i+1)+".");
    text.setText(stirngs.get(i));

    return view;
  }


}
