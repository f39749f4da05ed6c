/*
 * Binds a list of Light objects to editable scene rows: each row has an on/off tile, a brightness
 * seekbar and, depending on deviceType, one of three colour-temperature controls. getView copies
 * the light's scene fields into the controls. It also installs listeners that write user edits
 * back into the same Light objects from setData. Each listener then reports the row position, the
 * light and a Type_* tag through OnParameterChangeListener. All icons and colours come from the
 * SkinManager singleton through getThemeDrawable and getThemeColor. setData must be called before
 * the list asks for rows, because getCount reads the list directly.
 */
package com.ge.daldemex.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.view.Br30BulbColorSelect;
import com.ge.daldemex.view.BulbColorSelect;
import com.ge.daldemex.view.numberprogressbar.ProgressChangeListener;
import com.ge.daldemex.view.numberprogressbar.ThumbSeekbar;
import com.ge.daldemex.view.solNumberprogressbar.SolProgressChangeListener;
import com.ge.daldemex.view.solNumberprogressbar.SolThumbSeekbar;

import java.util.List;

public class SceneEditAdapter extends BaseAdapter {
        /**
         * Tags passed as the param argument of OnParameterChange to say which setting changed;
         * Type_CT is sent by all three temperature controls.
         */
        public static final String Type_OnOFF = "Type_OnOFF";
        public static final String Type_Brightness = "Type_Brightness";
        public static final String Type_CT = "Type_CT";
        public static final String Type_ColorSelect = "Type_ColorSelect";
        /**
         * Held by reference: every row listener mutates these Light instances, so the caller sees
         * each edit in its own list.
         */
        private List<Light> lights;
        private LayoutInflater inflater;
        private OnRightClickListener onRightClickListener;
        /**
         * May be null; each listener checks before calling it, so edits are still written into the
         * Light when nobody listens.
         */
        private OnParameterChangeListener onParameterChangeListener;
        private Activity mActivity;

        public SceneEditAdapter(Activity activity) {
            this.inflater = activity.getLayoutInflater();
            this.mActivity = activity;
        }

        /**
         * Replaces the list and asks the attached list view to rebind every row.
         */
        public void setData(List<Light> lights) {
            this.lights = lights;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return this.lights.size();
        }

        @Override
        public Light getItem(int i) {
            return this.lights.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(final int position, View view, final ViewGroup viewGroup) {
            final ViewHolder holder;
            // A null view means a fresh row: inflate it, look up its children once into a
            // ViewHolder and keep that in the view's tag, while recycled rows reuse the holder.
            // The seekbar end icons and the sol labels are themed only here, so they keep the skin
            // that was active when the row was first inflated.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.view_scene_detail_list_item, null);
                holder.lightItem = (LinearLayout) view.findViewById(R.id.view_scene_edit_detail_list_item_ll);
                holder.lightIcon = (ImageView) view.findViewById(R.id.view_scene_edit_detail_list_item_icon);
                holder.lightName = (TextView) view.findViewById(R.id.view_scene_edit_detail_list_item_name);
                holder.seekbar = (ThumbSeekbar) view.findViewById(R.id.view_scene_edit_detail_list_item_seekbar);
                holder.colorlayout = (LinearLayout) view.findViewById(R.id.view_scene_edit_detail_list_item_ll_color);
                holder.bulbColorSelect = (BulbColorSelect) view.findViewById(R.id.view_scene_edit_detail_list_item_bulb_color_select);
                holder.br30_bulbColorSelect = (Br30BulbColorSelect) view.findViewById(R.id.view_scene_edit_detail_list_item_br30_bulb_color_select);
                holder.solColorlayout = (LinearLayout) view.findViewById(R.id.view_scene_edit_detail_list_item_sol_color);
                holder.solSeekbar = (SolThumbSeekbar) view.findViewById(R.id.act_sol_group_detail_color_seekbar);
                ((ImageView) view.findViewById(R.id.seekbar_light_left)).setImageDrawable(getThemeDrawable(R.mipmap.icon_brightness_less));
                ((ImageView) view.findViewById(R.id.seekbar_light_right)).setImageDrawable(getThemeDrawable(R.mipmap.icon_brightness_more));
                ((TextView) view.findViewById(R.id.act_sol_group_detail_color_left)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
                ((TextView) view.findViewById(R.id.act_sol_group_detail_color_right)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Every step below resets icons, visibility, values and listeners, because a recycled
            // view still carries the state of the row it last showed.
            final Light light = this.lights.get(position);
            view.findViewById(R.id.view_scene_detail_list_item_bg).setBackground(getThemeDrawable(R.drawable.gray_rect_bg));
            // The on/off flag picks the icon (one set for deviceType 80, one for 82, one for any
            // other), the tile background, the name colour and whether the bg layer is shown.
            if (light.sceneONorOFF) {
                if (light.deviceType == 80){
                    holder.lightIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_sol_toggle_bulb_on));
                }else if (light.deviceType == 82){
                    holder.lightIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_br30_on));
                }else{
                    holder.lightIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_on));
                }
                holder.lightItem.setBackgroundDrawable(getThemeDrawable( R.drawable.item_white_radius_bg));
                holder.lightName.setTextColor(getThemeColor(R.color.theme_item_name_on_text));

                view.findViewById(R.id.view_scene_detail_list_item_bg).setVisibility(View.VISIBLE);
            } else {
                if (light.deviceType == 80){
                    holder.lightIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_sol_toggle_bulb_off));
                }else if (light.deviceType == 82){
                    holder.lightIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_br30_off));
                }else{
                    holder.lightIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_bulb_off));
                }
                holder.lightItem.setBackgroundDrawable(getThemeDrawable(R.drawable.item_gray_radius_bg));
                holder.lightName.setTextColor(getThemeColor(R.color.theme_item_name_off_text));
                view.findViewById(R.id.view_scene_detail_list_item_bg).setVisibility(View.GONE);
            }
            // Listeners are attached again on each bind so that their captured position and light
            // belong to this row. Without this they would still point at the row the recycled view
            // showed before. A click flips the flag in the Light and reports Type_OnOFF; the
            // handler itself does not redraw the row, so the new icon appears only on the next
            // bind.
            holder.lightItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    light.sceneONorOFF = !light.sceneONorOFF;
                    if (onParameterChangeListener != null) {
                        onParameterChangeListener.OnParameterChange(position, lights.get(position), Type_OnOFF);
                    }
                }
            });

            // Chooses the visible temperature control: 82 shows Br30BulbColorSelect inside
            // colorlayout, 5 shows BulbColorSelect inside colorlayout, 80 shows the sol seekbar
            // layout, and any other type hides all of them.
            if (light.deviceType == 82){
                holder.br30_bulbColorSelect.setVisibility(View.VISIBLE);
                holder.solColorlayout.setVisibility(View.GONE);
                holder.bulbColorSelect.setVisibility(View.GONE);
                holder.colorlayout.setVisibility(View.VISIBLE);
            }else if (light.deviceType == 5){
                holder.br30_bulbColorSelect.setVisibility(View.GONE);
                holder.solColorlayout.setVisibility(View.GONE);
                holder.bulbColorSelect.setVisibility(View.VISIBLE);
                holder.colorlayout.setVisibility(View.VISIBLE);
            }else if (light.deviceType == 80){
                holder.br30_bulbColorSelect.setVisibility(View.GONE);
                holder.bulbColorSelect.setVisibility(View.GONE);
                holder.colorlayout.setVisibility(View.GONE);
                holder.solColorlayout.setVisibility(View.VISIBLE);
            }else {
                holder.br30_bulbColorSelect.setVisibility(View.GONE);
                holder.bulbColorSelect.setVisibility(View.GONE);
                holder.colorlayout.setVisibility(View.GONE);
                holder.solColorlayout.setVisibility(View.GONE);
            }
            // Prefers the display name of the light found in the Lights singleton with deviceID as
            // the mesh address, and falls back to the name stored in this scene entry when no
            // match is found.
            holder.lightName.setText(Lights.getInstance().getByMeshAddress(light.deviceID) == null ? light.displayName : Lights.getInstance().getByMeshAddress(light.deviceID).displayName);
            // The seekbar works in tens: a stored brightness of 75 shows as 7 by integer division
            // and is written back as 70 when the thumb is released. A light that is off shows 0
            // whatever its stored brightness.
            holder.seekbar.setCurProgress(light.sceneONorOFF ? this.lights.get(position).sceneBrightness / 10 : 0);
            // Six steps, one for each solCCT value in the mapping below.
            holder.solSeekbar.setMaxProgress(6.0F);
            holder.seekbar.setProgressChangeListener(new ProgressChangeListener() {
                @Override
                public void onProgressChanged(ThumbSeekbar seekbar, int progress) {
                }

                @Override
                public void onStartTrackingTouch(ThumbSeekbar seekbar, int progress) {
                }

                @Override
                public void onStopTrackingTouch(ThumbSeekbar seekbar, int progress) {
                    // Reads the seekbar's current progress rather than the callback argument, and
                    // multiplies it by 10 to return to the stored scale.
                    lights.get(position).sceneBrightness = holder.seekbar.getCurProgress() * 10;
                    if (onParameterChangeListener != null) {
                        onParameterChangeListener.OnParameterChange(position, lights.get(position), Type_Brightness);
                    }
                }
            });

            // Map the stored colour temperature to one of the six seekbar steps
            if (light.solCCT == 100) {
                holder.solSeekbar.setCurProgress(1);
            } else if (light.solCCT == 67) {
                holder.solSeekbar.setCurProgress(2);
            } else if (light.solCCT == 44) {
                holder.solSeekbar.setCurProgress(3);
            } else if (light.solCCT == 22) {
                holder.solSeekbar.setCurProgress(4);
            } else if (light.solCCT == 14) {
                holder.solSeekbar.setCurProgress(5);
            } else {
                // Any value outside the five listed, including 0, lands on step 6.
                holder.solSeekbar.setCurProgress(6);
            }
            holder.solSeekbar.setProgressChangeListener(new SolProgressChangeListener() {
                @Override
                public void onProgressChanged(SolThumbSeekbar seekbar, int progress) {
                }

                @Override
                public void onStartTrackingTouch(SolThumbSeekbar seekbar, int progress) {
                }

                @Override
                public void onStopTrackingTouch(SolThumbSeekbar seekbar, int progress) {
                    // Inverse of the mapping above: step 3 stores 44, step 6 stores 0, and any
                    // other step stores 100, the same as step 1. A solCCT of 50 therefore shows as
                    // step 6 and becomes 0 if the thumb is released without moving.
                    switch (progress) {
                        case 1:
                            lights.get(position).solCCT = 100;
                            break;
                        case 2:
                            lights.get(position).solCCT = 67;
                            break;
                        case 3:
                            lights.get(position).solCCT = 44;
                            break;
                        case 4:
                            lights.get(position).solCCT = 22;
                            break;
                        case 5:
                            lights.get(position).solCCT = 14;
                            break;
                        case 6:
                            lights.get(position).solCCT = 0;
                            break;
                        default:
                            lights.get(position).solCCT = 100;
                            break;
                    }
                    if (onParameterChangeListener != null) {
                        onParameterChangeListener.OnParameterChange(position, lights.get(position), Type_CT);
                    }
                }
            });

            // 0 selects index 2, 14 selects index 1, and any other value selects index 0.
            if(light.sceneTemperature==0){
                holder.bulbColorSelect.setSelectIndex(2);
            }else if(light.sceneTemperature==14){
                holder.bulbColorSelect.setSelectIndex(1);
            }else{
                holder.bulbColorSelect.setSelectIndex(0);
            }

            holder.bulbColorSelect.setOnColorSelectListener(new BulbColorSelect.OnColorSelectListener() {
                @Override
                public void onColorSelect(int postion) {
                    // Index 0 stores 100, so a stored value such as 50 displays as index 0 and
                    // becomes 100 once that index is chosen; every branch reports Type_CT.
                    if(postion==0){
                        lights.get(position).sceneTemperature=100;
                    }else if(postion ==1){
                        lights.get(position).sceneTemperature=14;
                    }else {
                        lights.get(position).sceneTemperature=0;
                    }
                    if (onParameterChangeListener != null) {
                        onParameterChangeListener.OnParameterChange(position, lights.get(position), Type_CT);
                    }
                }
            });

            // 11, 23 and 61 map to indices 3, 2 and 1; 100 and any unlisted value map to index 0.
            if(light.sceneBr30==11){
                holder.br30_bulbColorSelect.setSelectIndex(3);
            }else if(light.sceneBr30==23){
                holder.br30_bulbColorSelect.setSelectIndex(2);
            }else if(light.sceneBr30==61){
                holder.br30_bulbColorSelect.setSelectIndex(1);
            }else if(light.sceneBr30==100){
                holder.br30_bulbColorSelect.setSelectIndex(0);
            }else {
                holder.br30_bulbColorSelect.setSelectIndex(0);
            }

            holder.br30_bulbColorSelect.setOnColorSelectListener(new Br30BulbColorSelect.OnColorSelectListener() {
                @Override
                public void onColorSelect(int postion) {
                    // Reverse of the mapping above; an index outside 0 to 3 leaves sceneBr30
                    // unchanged but still reports Type_CT.
                    if(postion==3){
                        lights.get(position).sceneBr30=11;
                    }else if(postion ==2){
                        lights.get(position).sceneBr30=23;
                    }else if(postion ==1){
                        lights.get(position).sceneBr30=61;
                    }else if(postion==0){
                        lights.get(position).sceneBr30=100;
                    }
                    if (onParameterChangeListener != null) {
                        onParameterChangeListener.OnParameterChange(position, lights.get(position), Type_CT);
                    }
                }
            });

            return view;
        }

        public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
            this.onRightClickListener = onRightClickListener;
        }

        public interface OnRightClickListener {
            void onRightClick(View v, int position);
        }

        public void setOnParameterChangeListener(OnParameterChangeListener onParameterChangeListener) {
            this.onParameterChangeListener = onParameterChangeListener;
        }

        public interface OnParameterChangeListener {
            /**
             * position is the list index, light is the same object held in the list after the
             * edit, and param is one of the Type_* tags.
             */
            void OnParameterChange(int position, Light light,String param);
        }

        /**
         * Caches the child views of one row, kept in the row's tag, so later binds skip
         * findViewById.
         */
        private class ViewHolder {
            LinearLayout lightItem;
            LinearLayout solColorlayout;
            ImageView lightIcon;
            ThumbSeekbar seekbar;
            TextView lightName;
            LinearLayout colorlayout;
            BulbColorSelect bulbColorSelect;
            Br30BulbColorSelect br30_bulbColorSelect;
            SolThumbSeekbar solSeekbar;
        }


    /**
     * Resolves through SkinManager on every call, so the skin selected at bind time decides the
     * colour.
     */
    public int getThemeColor(int colorId) {
        return SkinManager.getInstance().getColor(colorId);
    }
    public Drawable getThemeDrawable(int drawableId) {
        return SkinManager.getInstance().getDrawable(drawableId);
    }
}
