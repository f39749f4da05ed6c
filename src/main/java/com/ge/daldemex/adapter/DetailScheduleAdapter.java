/*
 * Binds each schedule item to a list row, drawing a scene as an icon or short label and a group as
 * an icon, an on/off switch, a member list and colour temperature panels matched to its member
 * bulb types. When the schedule turns lights on, the row widgets are first set from the item's
 * stored brightness and colour values. Every widget listener writes the user's choice back into
 * the same ScheduleItem and then calls the OnChangeListener. getView reads the Schedule for every
 * row, so setData must have supplied one before rows are drawn. The fade time picker and tip
 * dialogs are kept in fields so they can be reused or closed later.
 */
package com.ge.daldemex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Scene;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.ScheduleItem;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.Br30BulbColorSelect;
import com.ge.daldemex.view.BulbColorSelect;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.OnOffSwitchView;
import com.ge.daldemex.view.dialog.SetFadeDialog;
import com.ge.daldemex.view.numberprogressbar.ProgressChangeListener;
import com.ge.daldemex.view.numberprogressbar.ThumbSeekbar;
import com.ge.daldemex.view.solNumberprogressbar.SolProgressChangeListener;
import com.ge.daldemex.view.solNumberprogressbar.SolThumbSeekbar;

import java.util.List;

public class DetailScheduleAdapter extends BaseAdapter {

    private Context context;
    private List<ScheduleItem> datas;
    /**
     * Schedule whose turn-on and turn-off flags decide whether the colour and brightness controls
     * are shown and filled in; it is assigned only by setData.
     */
    private Schedule smartControl;
    OnChangeListener onChangeListener;
    /**
     * Fade tips dialog, created on first use and then reused.
     */
    CustomDialog customDialog;
    /**
     * Replaced by a newly built dialog on each member-list click.
     */
    CustomDialog groupMemberDialog;
    /**
     * Fade time picker most recently opened; it may be hidden but still held here until dismissed.
     */
    private SetFadeDialog setFadeDialog;

    public DetailScheduleAdapter(Context context, List<ScheduleItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces the list and the schedule together and redraws; rows edit these ScheduleItem
     * objects directly, so the caller's items carry the user's changes.
     */
    public void setData(List<ScheduleItem> datas, Schedule schedules) {
        this.datas = datas;
        this.smartControl = schedules;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list set, the adapter reports zero rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ScheduleItem getItem(int position) {
        // Returns null when no list has been set.
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A recycled row keeps the visibility and values set for a previous item, so the branches
        // below set the visibilities each item type depends on.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.item_detail_smart_control, null);
        view.findViewById(R.id.bgView).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));

        final ScheduleItem smartControlItem = getItem(position);

        TextView name = (TextView) XlinkUtils.getAdapterView(view, R.id.item_detail_smart_ctrl_name);
        TextView leftTxt = (TextView) XlinkUtils.getAdapterView(view, R.id.item_detail_smart_ctrl_Ltv);
        ImageView imageView = (ImageView) XlinkUtils.getAdapterView(view, R.id.item_detail_smart_ctrl_Limg);
        View layoutSwitch = view.findViewById(R.id.item_detail_smart_ctrl_layout1);
        View switchBar = view.findViewById(R.id.set_scene_enable_layout);

        Button mBtnFadeTime = (Button) view.findViewById(R.id.add_smart_control_fade_time);
        ImageView imgFadeInformation = (ImageView) view.findViewById(R.id.img_fade_information);
        final View _conflictView = view.findViewById(R.id.item_detail_smart_ctrl_conflict);
        View groupMember = view.findViewById(R.id.item_group_menber);

        ((TextView) view.findViewById(R.id.act_sol_group_detail_color_left)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) view.findViewById(R.id.act_sol_group_detail_color_right)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) view.findViewById(R.id.tv_fade)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) view.findViewById(R.id.tv_sleep_color)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) view.findViewById(R.id.tv_br30)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) view.findViewById(R.id.tv_sol)).setTextColor(getThemeColor(R.color.theme_tips_color_1));

        // The conflict marker appears when the item has at least one conflicting action.
        if (smartControlItem.conflictActions.size() > 0) {
            _conflictView.setVisibility(View.VISIBLE);
        } else {
            _conflictView.setVisibility(View.GONE);
        }

        final OnOffSwitchView switchView = (OnOffSwitchView) view.findViewById(R.id.item_detail_smart_control_switch);

        final BulbColorSelect bulbColor = (BulbColorSelect) view.findViewById(R.id.item_detail_smart_control_temp);
        final Br30BulbColorSelect bulbColor_br30 = (Br30BulbColorSelect) view.findViewById(R.id.br30_bulb_color_select);
        final SolThumbSeekbar solcolorSeekbar = (SolThumbSeekbar) view.findViewById(R.id.solcolor_smart_control_seekbar);
        View lightColorLayout = XlinkUtils.getAdapterView(view, R.id.bright_smart_control_layout);
        final View lightColorTemp = XlinkUtils.getAdapterView(view, R.id.item_detail_smart_control_layout);
        final View lightColorTemp_br30 = XlinkUtils.getAdapterView(view, R.id.br30_smart_control_layout);
        final View solColorTemp = XlinkUtils.getAdapterView(view, R.id.solcolor_smart_control_layout);
        // The Sol seekbar has six stops, matching the six stored values used when seeding below
        // and in its stop-tracking listener.
        solcolorSeekbar.setMaxProgress(6);

        // item type 0: scene, 1: group
        if (smartControlItem.getItemType() == ScheduleItem.SCENE_TYPE) {
            // The scene is looked up by the item's id as a mesh address; scene types 1 to 4 get
            // their own icon, and any other type shows a text label instead.
            Scene scene = Scenes.getInstance().getByMeshAddress(smartControlItem.getId());
            if (scene.sceneType == 3) {
                imageView.setImageDrawable(getThemeDrawable(R.mipmap.sence_icon_gethome));
                imageView.setVisibility(View.VISIBLE);
                leftTxt.setVisibility(View.GONE);
            } else if (scene.sceneType == 2) {
                imageView.setImageDrawable(getThemeDrawable(R.mipmap.sence_icon_bedtime));
                imageView.setVisibility(View.VISIBLE);
                leftTxt.setVisibility(View.GONE);
            } else if (scene.sceneType == 1) {
                imageView.setImageDrawable(getThemeDrawable(R.mipmap.sence_icon_wakeup));
                imageView.setVisibility(View.VISIBLE);
                leftTxt.setVisibility(View.GONE);
            } else if (scene.sceneType == 4) {
                imageView.setImageDrawable(getThemeDrawable(R.mipmap.sence_icon_movietime));
                imageView.setVisibility(View.VISIBLE);
                leftTxt.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.GONE);
                leftTxt.setVisibility(View.VISIBLE);
                // Longer names are cut to their first two characters, so "Reading" shows "Re";
                // names of two characters or fewer are shown whole.
                if (scene.displayName.length() > 2)
                    leftTxt.setText(scene.displayName.substring(0, 2));
                else
                    leftTxt.setText(scene.displayName);
            }
            name.setText(scene.displayName);
            groupMember.setVisibility(View.GONE);
            lightColorLayout.setVisibility(View.GONE);

        } else if (smartControlItem.getItemType() == ScheduleItem.GROUP_TYPE) {
            // All three colour temperature panels are hidden first, and then each is shown again
            // only if at least one member has a matching deviceType.
            final Group group = Groups.getInstance().getByMeshAddress(smartControlItem.getId());
            name.setText(group.displayName);
            leftTxt.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.nav_group));
            lightColorTemp.setVisibility(View.GONE);
            lightColorTemp_br30.setVisibility(View.GONE);
            solColorTemp.setVisibility(View.GONE);

            // The controls area is shown when the schedule turns lights on or does not turn them
            // off, and hidden otherwise; scene rows always hide it.
            if (smartControl.isTurnOn() || !smartControl.isTurnOff()) {
                lightColorLayout.setVisibility(View.VISIBLE);
                // show the color temperature controls matching the member bulb types
                for (Light light : group.getMembers()) {
                    // deviceType 82 shows the BR30 panel, 80 the Sol panel, and 5 or 85 the
                    // standard panel, so a group with mixed types shows several panels.
                    if (light.deviceType == 82)
                        lightColorTemp_br30.setVisibility(View.VISIBLE);
                    if (light.deviceType == 80)
                        solColorTemp.setVisibility(View.VISIBLE);
                    if (light.deviceType == 5 || light.deviceType == 85) {
                        lightColorTemp.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                lightColorLayout.setVisibility(View.GONE);
            }

            groupMember.setVisibility(View.VISIBLE);
            // The listener is set again on each bind so the captured group matches the item this
            // row now shows.
            groupMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGroupMembersDialog(group);
                }
            });

        }
        final ThumbSeekbar lightSeekbar = (ThumbSeekbar) view.findViewById(R.id.item_detail_smart_ctrl_brightness);

        ((ImageView) view.findViewById(R.id.seekbar_light_left)).setImageDrawable(getThemeDrawable(R.mipmap.icon_brightness_less));
        ((ImageView) view.findViewById(R.id.seekbar_light_right)).setImageDrawable(getThemeDrawable(R.mipmap.icon_brightness_more));

        // Stored values are applied only when the schedule turns lights on; brightness is kept in
        // tens, so a stored 75 becomes step 7 by integer division, and moving the bar writes step
        // times 10, which is 70.
        if (smartControl.isTurnOn()) {
            lightSeekbar.setCurProgress((smartControlItem.getBrightness()) / 10);
            // A stored 100 selects index 0, 14 selects index 1, and any other value selects index
            // 2.
            if (smartControlItem.getTempColor() == 100) {
                bulbColor.setSelectIndex(0);
            } else if (smartControlItem.getTempColor() == 14) {
                bulbColor.setSelectIndex(1);
            } else {
                bulbColor.setSelectIndex(2);
            }

            // The BR30 values 100, 61, 23 and 11 select indices 0 to 3; any other value leaves the
            // previous selection in place.
            if (smartControlItem.getBr30TempColor() == 11) {
                bulbColor_br30.setSelectIndex(3);
            } else if (smartControlItem.getBr30TempColor() == 23) {
                bulbColor_br30.setSelectIndex(2);
            } else if (smartControlItem.getBr30TempColor() == 61) {
                bulbColor_br30.setSelectIndex(1);
            } else if (smartControlItem.getBr30TempColor() == 100) {
                bulbColor_br30.setSelectIndex(0);
            }

            // A stored 100 maps to stop 1 through to 14 at stop 5; any other value, including 0,
            // maps to stop 6, which mirrors the mapping in the stop-tracking listener.
            if (smartControlItem.getSolCCT() == 100) {
                solcolorSeekbar.setCurProgress(1);
            } else if (smartControlItem.getSolCCT() == 67) {
                solcolorSeekbar.setCurProgress(2);
            } else if (smartControlItem.getSolCCT() == 44) {
                solcolorSeekbar.setCurProgress(3);
            } else if (smartControlItem.getSolCCT() == 22) {
                solcolorSeekbar.setCurProgress(4);
            } else if (smartControlItem.getSolCCT() == 14) {
                solcolorSeekbar.setCurProgress(5);
            } else {
                solcolorSeekbar.setCurProgress(6);
            }
        }

        // Only stop-tracking writes to the item, so a drag produces one onChanged call rather than
        // one per step.
        lightSeekbar.setProgressChangeListener(new ProgressChangeListener() {
            @Override
            public void onProgressChanged(ThumbSeekbar seekBar, int progress) {
            }

            @Override
            public void onStartTrackingTouch(ThumbSeekbar seekBar, int progress) {

            }

            @Override
            public void onStopTrackingTouch(ThumbSeekbar seekBar, int progress) {
                // For group items, the brightness is also written into the Group held by the
                // Groups singleton. Changing brightness turns the item's light on and moves the
                // switch to on.
                smartControlItem.setBrightness(lightSeekbar.getCurProgress() * 10);
                if (smartControlItem.getItemType() == ScheduleItem.GROUP_TYPE) {
                    Group g = Groups.getInstance().getByMeshAddress(smartControlItem.getId());
                    g.brightness = lightSeekbar.getCurProgress() * 10;
                }
                smartControlItem.setOpenLight(true);
                switchView.setSelectIndex(1);
                if (onChangeListener != null) {
                    onChangeListener.onChanged();
                }
            }
        });

        solcolorSeekbar.setProgressChangeListener(new SolProgressChangeListener() {
            @Override
            public void onProgressChanged(SolThumbSeekbar seekBar, int progress) {

            }

            @Override
            public void onStartTrackingTouch(SolThumbSeekbar seekBar, int progress) {

            }

            @Override
            public void onStopTrackingTouch(SolThumbSeekbar seekBar, int progress) {
                // Maps a stop to the stored value; stops outside 1 to 6 fall back to 100, the same
                // as stop 1.
                switch (progress) {
                    case 1:
                        progress = 100;
                        break;
                    case 2:
                        progress = 67;
                        break;
                    case 3:
                        progress = 44;
                        break;
                    case 4:
                        progress = 22;
                        break;
                    case 5:
                        progress = 14;
                        break;
                    case 6:
                        progress = 0;
                        break;
                    default:
                        progress = 100;
                        break;
                }
                smartControlItem.setSolCCT(progress);
                if (smartControlItem.getItemType() == ScheduleItem.GROUP_TYPE) {
                    Groups.getInstance().getByMeshAddress(smartControlItem.getId());
                }
                if (onChangeListener != null) {
                    onChangeListener.onChanged();
                }
            }
        });


        // Reset to off before this row's listener is attached, so a recycled row's old switch
        // position does not carry over.
        switchView.setSelectIndex(0);
        switchView.setSwitchChangeListener(new OnOffSwitchView.SwitchChangeListener() {
            @Override
            public void onSwitched(int index) {
                // Index 0 stores the light as off; any other index stores it as on.
                if (index == 0)
                    smartControlItem.setOpenLight(false);
                else
                    smartControlItem.setOpenLight(true);
                if (onChangeListener != null) {
                    onChangeListener.onChanged();
                }
            }
        });

        // Scene rows hide the switch entirely. Group rows show it set from isOpenLight, and
        // switchBar stays hidden for both item types.
        if (smartControlItem.getItemType() == ScheduleItem.SCENE_TYPE) {
            layoutSwitch.setVisibility(View.GONE);
            switchBar.setVisibility(View.GONE);
        } else {
            layoutSwitch.setVisibility(View.VISIBLE);
            switchBar.setVisibility(View.GONE);
            if (smartControlItem.isOpenLight()) {
                switchView.setSelectIndex(1);
            } else {
                switchView.setSelectIndex(0);
            }
        }

        ImageView arrow = (ImageView) XlinkUtils.getAdapterView(view, R.id.item_detail_smart_ctrl_arrow);
        // The arrow stays hidden, but its drawable still follows the item's isOpen state.
        arrow.setVisibility(View.GONE);
        XlinkUtils.getAdapterView(view, R.id.item_detail_smart_nlayout);
        if (smartControlItem.isOpen()) {
            arrow.setImageDrawable(getThemeDrawable(R.mipmap.listarrow_packup));
        } else {
            arrow.setImageDrawable(getThemeDrawable(R.mipmap.listarrow_expand));
        }
        // The stored fade time is an index into the set_fade_time array, used here for the label
        // and again when the picker is confirmed.
        mBtnFadeTime.setText(context.getResources().getStringArray(R.array.set_fade_time)[smartControlItem.getFadeTime()]);
        mBtnFadeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSetFadeTimeDialog(mBtnFadeTime, smartControlItem);
            }
        });
        imgFadeInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFadeTipDialog();
            }
        });

        // Index 0 stores 100, index 1 stores 14, and any other index stores 0; a stored 0 is shown
        // again as index 2 when the row is next seeded.
        bulbColor.setOnColorSelectListener(new BulbColorSelect.OnColorSelectListener() {
            @Override
            public void onColorSelect(int index) {
                int colortemp = 0;
                if (index == 0) {
                    colortemp = 100;
                } else if (index == 1) {
                    colortemp = 14;
                }
                smartControlItem.setTempColor(colortemp);
                if (smartControlItem.getItemType() == ScheduleItem.GROUP_TYPE) {
                    Groups.getInstance().getByMeshAddress(smartControlItem.getId());

                }
                if (onChangeListener != null) {
                    onChangeListener.onChanged();
                }
            }
        });

        // Indices 0 to 3 store 100, 61, 23 and 11, the reverse of the seeding above; any other
        // index stores 0.
        bulbColor_br30.setOnColorSelectListener(new Br30BulbColorSelect.OnColorSelectListener() {
            @Override
            public void onColorSelect(int index) {
                int colortemp_br30 = 0;
                if (index == 3) {
                    colortemp_br30 = 11;
                } else if (index == 2) {
                    colortemp_br30 = 23;
                } else if (index == 1) {
                    colortemp_br30 = 61;
                } else if (index == 0) {
                    colortemp_br30 = 100;
                }
                smartControlItem.setBr30TempColor(colortemp_br30);
                if (smartControlItem.getItemType() == ScheduleItem.GROUP_TYPE) {
                    Groups.getInstance().getByMeshAddress(smartControlItem.getId());
                }
                if (onChangeListener != null) {
                    onChangeListener.onChanged();
                }
            }
        });


        return view;
    }


    /**
     * Only one listener is held, and setting a new one replaces it. Every call site checks it for
     * null, so none is required.
     */
    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    /**
     * Colours and drawables are resolved through SkinManager so rows follow the current skin.
     */
    public int getThemeColor(int colorId) {
        return SkinManager.getInstance().getColor(colorId);
    }

    public Drawable getThemeDrawable(int drawableId) {
        return SkinManager.getInstance().getDrawable(drawableId);
    }

    /**
     * Fired after any row edit has been written into its ScheduleItem; it carries no details, so
     * the receiver has to read the items itself.
     */
    public interface OnChangeListener {
        void onChanged();
    }

    /**
     * 弹出渐变时间选择框
     */
    private void showSetFadeTimeDialog(final Button btn, final ScheduleItem smartcontrolitem) {
        // A new dialog is built on every call and replaces the field; the previous one is
        // dismissed first, so dismissFadeDialog reaches the only one left.
        if (setFadeDialog != null)
            setFadeDialog.dismiss();
        setFadeDialog = new SetFadeDialog(context);
        // The picker opens at the bottom of the screen using the dialogstyle window animation.
        Window window = setFadeDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        setFadeDialog.setFadetime(smartcontrolitem.getFadeTime());
        setFadeDialog.showSetCookTimeDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On confirm, the chosen index becomes the button label and the item's fade time,
                // then the picker is hidden and the listener notified; cancel only hides it. A
                // hidden picker stays in the field until it is dismissed.
                int position = setFadeDialog.getFadeTime();
                btn.setText(context.getResources().getStringArray(R.array.set_fade_time)[position]);
                smartcontrolitem.setFadeTime(position);
                setFadeDialog.hide();
                if (onChangeListener != null)
                    onChangeListener.onChanged();

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFadeDialog.hide();
            }
        });

    }

    /**
     * 显示渐变提示框
     */
    private void showFadeTipDialog() {
        // Built on first use and then shown again on later calls.
        if (customDialog == null) {
            customDialog = CustomDialog.createFadeTipsDialog(context);
        }
        customDialog.show();
    }

    /**
     * 关闭渐变选择弹框
     */
    public void dismissFadeDialog() {
        // Closes the picker even when it is only hidden; does nothing if no picker has been
        // opened.
        if (setFadeDialog != null)
            setFadeDialog.dismiss();
    }

    /**
     * 显示分组灯泡列表
     */
    private void showGroupMembersDialog(Group group) {
        // A new dialog is built on every call from the group's current members.
        groupMemberDialog = CustomDialog.createGroupMembersDialog(context, group);
        groupMemberDialog.show();
    }

}
