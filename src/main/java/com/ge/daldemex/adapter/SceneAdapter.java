/*
 * Renders scenes as rows with a name, either a type-specific icon or a short text badge, and a
 * right arrow whose tap is reported to one listener together with the row position. Scene types 1
 * to 4 pick one of four themed icons; any other type hides the icon and shows up to the first two
 * characters of the display name instead. Drawables and colours come from SkinManager, through
 * getThemeColor and getThemeDrawable or directly.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class SceneAdapter extends BaseAdapter {

  private LayoutInflater inflater;
  private List<Scene> scenes = new ArrayList<Scene>();
  /**
   * Receives arrow taps only; taps on the rest of the row are not handled here.
   */
  private OnRightClickListener onRightClickListener;
  private Activity mActivity;

  public SceneAdapter(Activity activity) {
    this.inflater = activity.getLayoutInflater();
    this.mActivity = activity;
  }

  public interface OnRightClickListener {
    void onRightClick(View view, int position);
  }

  public void setData(List<Scene> sceneList) {
    this.scenes = sceneList;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return scenes.size();
  }

  @Override
  public Scene getItem(int position) {
    return scenes.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int i, View view, ViewGroup viewGroup) {
    // Each call inflates a new row instead of reusing the recycled view.
    view = inflater.inflate(R.layout.view_scenes_item, null, false);

    Scene mScene = scenes.get(i);
    View itemLayout = view.findViewById(R.id.view_scenes_item);
    TextView tvName = (TextView) view.findViewById(R.id.view_scenes_item_text);
    TextView tv = (TextView) view.findViewById(R.id.view_scenes_item_tv);
    ImageView img = (ImageView) view.findViewById(R.id.view_scenes_item_icon);
    ImageView imgArrow = (ImageView) view.findViewById(R.id.view_scenes_item_right_image);

    // Defaults to showing the icon and hiding the badge text; only the final else branch below
    // swaps them.
    img.setVisibility(View.VISIBLE);
    tv.setVisibility(View.GONE);

    // The position is captured per row through the final parameter, so each arrow reports its own
    // index, and nothing happens while no listener is set.
    imgArrow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onRightClickListener != null) {
          onRightClickListener.onRightClick(v, i);
        }
      }
    });

    itemLayout.setBackground(SkinManager.getInstance().getDrawable(R.drawable.gray_bottom_line_thick_1dp));
    tvName.setText(mScene.displayName);
    tvName.setTextColor(getThemeColor(R.color.theme_item_other_add_text));

    imgArrow.setImageDrawable(SkinManager.getInstance().getDrawable(R.mipmap.icon_toggle_rightarrow));


    if (mScene.sceneType == 3) {
      img.setImageDrawable(getThemeDrawable(R.mipmap.sence_icon_gethome));
    } else if (mScene.sceneType == 2) {
      img.setImageDrawable(getThemeDrawable(R.mipmap.sence_icon_bedtime));
    } else if (mScene.sceneType == 1) {
      img.setImageDrawable(getThemeDrawable(R.mipmap.sence_icon_wakeup));
    } else if (mScene.sceneType == 4) {
      img.setImageDrawable(getThemeDrawable(R.mipmap.sence_icon_movietime));
    } else {
      // custom scenes show the first two characters of their name instead of an icon
      img.setVisibility(View.GONE);
      tv.setVisibility(View.VISIBLE);
      // A name such as "Reading" becomes "Re", while names of two characters or fewer, such as
      // "TV", are shown whole.
      if (mScene.displayName.length() > 2) {
        tv.setText(mScene.displayName.substring(0, 2));
      } else {
        tv.setText(mScene.displayName);
      }
    }
    return view;
  }

  public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
    this.onRightClickListener = onRightClickListener;
  }


  /**
   * Both helpers look the resource up in the current skin, so colours and drawables follow the
   * active theme.
   */
  public int getThemeColor(int id) {
    return SkinManager.getInstance().getColor(id);
  }

  public Drawable getThemeDrawable(int id) {
    return SkinManager.getInstance().getDrawable(id);
  }


}
