/*
 * Shows one newly added bulb during setup, chosen by the mesh address passed to newInstance, and
 * lets the user blink, switch, rename, group it, toggle follow-the-sun or skip naming. initView
 * takes the light from the host AddBulbActivity's scan list and starts a blink timer. onResume and
 * event callbacks reload the light from the Lights singleton. onCreateView registers for
 * online-status and follow-the-sun events, and onDestroy unregisters and cancels the timer; the
 * host must be an AddBulbActivity because several methods cast to it.
 */
package com.ge.daldemex.ui.bulbs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.eventbus.StringEvent;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.group.AddBulbToGroupsActivity;
import com.ge.daldemex.ui.settings.FollowSunActivity;
import com.ge.daldemex.ui.update.UpdateActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.view.CustomDialog;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.util.Event;

import java.util.Timer;
import java.util.TimerTask;

public class AddBulbFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the mesh address that initView and initData read
     * back.
     */
    public static String EXDATA = "EXDATA_MESH_ADDERSS";
    @Bind(R.id.fgt_add_bulbs_bg)
    View bgView;
    @Bind(R.id.view_bulb_edit_icon)
    protected ImageView viewBulbEditIcon;
    @Bind(R.id.view_bulb_edit_tv)
    protected TextView viewBulbEditTv;
    @Bind(R.id.view_bulb_edit_name)
    protected Button viewBulbEditName;
    @Bind(R.id.view_bulb_edit_add)
    protected Button viewBulbEditAdd;
    @Bind(R.id.ral_skip_naming)
    protected RelativeLayout ralSkipNaming;
    @Bind(R.id.tv_login)
    TextView skipNaming;
    @Bind(R.id.fgt_add_bulbs_followsunenable)
    CheckBox checkBox;

    int meshAddress;
    private Light light;

    private View view;

    /**
     * Cleared on each follow-the-sun checkbox click and set when an action_getfts event arrives;
     * exposed through isSetFTSisSuccess.
     */
    private boolean setFTSisSuccess = false;

    public static AddBulbFragment newInstance(int arg) {
        AddBulbFragment fragment = new AddBulbFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXDATA, arg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is kept in a field and reused, so a later call returns the same view.
        // It is first removed from any previous parent, because a view can have only one parent
        // and adding it again would throw.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_add_bulbs, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // 注册状态监听
        EventBusUtils.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);

        // Both registrations route events to performed, which tells them apart by type.
        EventBusUtils.getInstance().addEventListener("action_getfts", this);

        return view;
    }

    @Override
    protected void initView(View view) {
        // Here the light comes from the host activity's scan list, while initData looks it up in
        // Lights, so the two can be different objects for the same address.
        meshAddress = getArguments().getInt(EXDATA);
        light = ((AddBulbActivity) getActivity()).getScanLight(meshAddress);
        if (light != null) {
            if (light.isFollowSunType) {
                view.findViewById(R.id.linelay_follow_the_sun_2).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.linelay_follow_the_sun_2).setVisibility(View.GONE);
            }
            // Image levels 0, 1 and 2 mark off, on and offline; any other status leaves the level
            // unchanged.
            if (light.status == ConnectionStatus.OFF) {
                viewBulbEditIcon.setImageLevel(0);
            } else if (light.status == ConnectionStatus.ON) {
                viewBulbEditIcon.setImageLevel(1);
            } else if (light.status == ConnectionStatus.OFFLINE) {
                viewBulbEditIcon.setImageLevel(2);
            }
        }
        skipNaming.setTypeface(TypefaceUtils.getInstance().getTypeface(2));

        // The field blinkStep is not reset here.
        if (timer == null)
            timer = new Timer();
        else {
            timer.purge();
        }
        // Blink the new bulb on and off so the user can identify it
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Ticks run one second apart. Steps 0, 2 and 4 switch the bulb on and steps 1 and
                // 3 switch it off, so from 0 the bulb goes on, off, on, off, on. The sixth tick,
                // at step 5, cancels the timer and leaves the bulb on.
                switch (blinkStep) {
                    case 0:
                    case 2:
                    case 4:
                        CmdManage.setLightStatus(light, ConnectionStatus.ON);
                        blinkStep++;
                        break;
                    case 1:
                    case 3:
                        CmdManage.setLightStatus(light, ConnectionStatus.OFF);
                        blinkStep++;
                        break;
                    default:
                        timer.cancel();
                        break;
                }
            }
        }, 0, 1000);


        checkBox.setChecked(false);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox flips itself before this listener runs, so toggle undoes that flip
                // when there is no light to act on.
                if (light == null) {
                    checkBox.toggle();
                    return;
                }
                if (!light.isNew22Version()) {
                    showUpdataDialog();
                } else {
                    // The write sends the opposite of the current followTheSun value, and a read
                    // of the setting is queued one second later.
                    delayCheck();
                    getAct().showFTSLoading();
                    CmdManage.setFTSONorOff(light, !light.followTheSun);
                }
                // The box is reset to the last known value rather than the clicked one; performed
                // sets it again from light.followTheSun on the next status event.
                checkBox.setChecked(light.followTheSun);
                setFTSisSuccess = false;
            }
        });
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // Relies on the view field set in onCreateView, so it must run after that.
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        viewBulbEditIcon.setImageDrawable(getThemeDrawable(R.drawable.icon_bulb_status_selector));
        viewBulbEditTv.setTextColor(getThemeColor(R.color.theme_item_title_text));
        viewBulbEditName.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        viewBulbEditAdd.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        skipNaming.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        TextView tv2 = (TextView) view.findViewById(R.id.linelay_follow_the_sun_2_text);
        tv2.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    @Override
    protected void initData() {
        // Reloaded on every resume so the name shown matches the current entry in Lights.
        meshAddress = getArguments().getInt(EXDATA);
        light = Lights.getInstance().getByMeshAddress(meshAddress);
        if (light != null) {
            viewBulbEditTv.setText(light.displayName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getInstance().removeEventListener(this);

        // Cancelling stops the blink sequence if the fragment is destroyed before it ends.
        if (timer != null)
            timer.cancel();
    }

    CustomDialog dlg;

    private Timer timer;
    private int blinkStep = 0;

    @OnClick(R.id.ral_skip_naming)
    void skipNameClick() {
        // Clears the scanned lights, opens the main screen, asks the device selection screen to
        // finish through an event, then finishes the host.
        getAct().scanLights.clear();
        openActivity(MainActivity.class);
        // Tell the device selection screen to finish
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(getAct(), "StringEvent", "FINISH_SELECT_DEVICE"));
        getAct().finish();
    }

    @OnClick(R.id.view_bulb_edit_name)
    void renameBulbsClick() {

        // The rename fragment is addressed by position in the host's list, so the mesh address is
        // first converted to that index.
        int index = getAct().getMeshAddressOfIndex(meshAddress);
        getAct().openRenameFg(index);
    }

    @OnClick(R.id.view_bulb_edit_icon)
    void bulbsClick() {
        if (light != null) {
            CmdManage.changeLightStatus(light);
        }
    }

    @OnClick(R.id.img_question)
    void questionClick() {
        // dlg is a field so the button listener can dismiss the dialog it belongs to.
        dlg = CustomDialog.createWallTipsDialog(getActivity(), getString(R.string.settings_follow_the_sun), 3, getString(R.string.bulb_question_tips1), getString(R.string.bulb_question_tips2), 3, getString(R.string.bulb_question_tips3), getString(R.string.ok), getString(R.string.go_to_fts), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FollowSunActivity.class);
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    @OnClick(R.id.view_bulb_edit_add)
    void OnClickAdd() {
        if (light == null) {
            return;
        }
        // The groups screen receives the light's deviceID under the Bulb_MeshAddress key and
        // Style_No_New_Group as its style.
        Intent intent = new Intent(getActivity(), com.ge.daldemex.ui.group.AddBulbToGroupsActivity.class);
        intent.putExtra("Bulb_MeshAddress", light.deviceID);
        intent.putExtra("Style", "Style_No_New_Group");
        startActivity(intent);
    }

    @Override
    public void performed(final Event event) {
        // The light is looked up again on every event so the status read below is current.
        light = Lights.getInstance().getByMeshAddress(meshAddress);
        // Only the action_getfts type sets the success flag; every other event, including online
        // status, refreshes the icon level and the checkbox.
        if (event.getType().equals("action_getfts")) {
            setFTSisSuccess = true;
        } else {
            // 设备状态改变
            if (light != null) {
                if (light.status == ConnectionStatus.OFF) {
                    viewBulbEditIcon.setImageLevel(0);
                } else if (light.status == ConnectionStatus.ON) {
                    viewBulbEditIcon.setImageLevel(1);
                } else if (light.status == ConnectionStatus.OFFLINE) {
                    viewBulbEditIcon.setImageLevel(2);
                }
                checkBox.setChecked(light.followTheSun);
            }
        }

    }

    public void delayCheck() {
        // new Handler() binds to the calling thread's looper, so this needs a thread that has one,
        // such as the main thread the click listener runs on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CmdManage.getFTSData(light);
            }
        }, 1000);
    }


    private AddBulbActivity getAct() {
        return (AddBulbActivity) getActivity();
    }

    public void showUpdataDialog() {
        dlg = CustomDialog.createWallTipsDialog(getActivity(), getString(R.string.fir_update_required), -1, getString(R.string.fir_update_required_tips), null, Gravity.CENTER, null, getString(R.string.ok), getString(R.string.update), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(UpdateActivity.class);
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    public boolean isSetFTSisSuccess() {
        return setFTSisSuccess;
    }

    public String getErrorText() {
        String text = "";
        // The checkbox sends the opposite of followTheSun, so a value still true means disabling
        // failed and false means enabling failed; light must not be null here.
        if (light.followTheSun) {
            text = getString(R.string.fts_disable_error, light.displayName);
        } else {
            text = getString(R.string.fts_enable_error, light.displayName);
        }
        return text;
    }

    @Override
    public boolean back() {
        // Moves one page back. Index 0 returns to the find fragment, and otherwise the previous
        // bulb opens; for example, index 2 calls openAddBulbsFg(1) before the base class's back
        // result is returned.
        int index = getAct().getMeshAddressOfIndex(meshAddress);

        if (index == 0) {
            getAct().openFindFg();
        } else {
            getAct().openAddBulbsFg(index - 1);
        }

        return super.back();
    }
}
