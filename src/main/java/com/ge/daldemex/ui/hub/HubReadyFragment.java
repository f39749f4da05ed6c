/*
 * Shows the "setup complete" page of the AddHubActivity flow and sends the user on from it.
 * onCreateView inflates the layout once and reuses it. initView wires the go-home button, and
 * initData picks the tip text by the activity's add-device type. changeSkin recolors the
 * background and tip for the current skin. Pressing the button finishes the activity. It then
 * opens either MainActivity, sending the refresh and wifi-change events, or voice selection,
 * depending on operationType. In both cases it broadcasts a FINISH_SELECT_DEVICE event.
 */
package com.ge.daldemex.ui.hub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.eventbus.StringEvent;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.utils.EventBusUtils;

/**
 * 配置完成页面
 */
public class HubReadyFragment extends BaseFragment {
    @Bind(R.id.btn_gohome_page)
    Button btn_gohome_page;
    @Bind(R.id.fragment_hub_ready_bg)
    View bgView;
    @Bind(R.id.fragment_hub_ready_tips)
    TextView fragment_hub_ready_tips;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is kept in a field, so a recreated fragment view returns the same tree
        // instead of inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_hub_ready, container, false);
        }
        // A reused tree may still be attached to its old parent. A View can have only one parent,
        // so adding it again without detaching would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void initView(View view) {
        // finish() only requests closing, so the activity is still reachable through getAct() for
        // the rest of this handler. A non-zero operationType goes to the home page and a zero one
        // goes to voice selection.
        btn_gohome_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //finish
                getAct().finish();

                //跳首页或选择语音
                if (getAct().operationType != 0){
                    //跳首页
                    openActivity(MainActivity.class);
                    //刷新首页
                    EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(this, "change_to_home", null));

                    //切换wifi成功
                    EventBusUtils.
                            getInstance().
                            dispatchEvent(StringEvent.newInstance("", HubConstant.HUB_CHANGE_WIFI_SUCCESS, ""));
                } else {
                    //跳选择语音
                    getAct().openSelectVoice();
                }

                //finish自己
                EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(getAct(), "StringEvent", "FINISH_SELECT_DEVICE"));
            }
        });
    }

    @Override
    protected void initData() {
        // Only types 0 and 1 set a text; any other type keeps the layout's text.
        if (getAct().getAddDeviceType()==0){
            fragment_hub_ready_tips.setText(getString(R.string.hub_ready_tips));
        } else if (getAct().getAddDeviceType()==1){
            fragment_hub_ready_tips.setText(getString(R.string.sol_ready_tips));
        }
    }

    /**
     * The cast is unchecked, so this fragment must be hosted by AddHubActivity. Once the fragment
     * is detached, getActivity() returns null.
     */
    private AddHubActivity getAct() {
        return (AddHubActivity) getActivity();
    }

    /**
     * 改变皮肤
     */
    @Override
    public void changeSkin() {
        super.changeSkin();
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        // Only the skin named "Theme_Light" gets color_font1; every other skin gets
        // theme_tips_color_1.
        if (SkinManager.getInstance().getmCurSkinName().equals("Theme_Light")){
            fragment_hub_ready_tips.setTextColor(getResources().getColor(R.color.color_font1));
        } else {
            fragment_hub_ready_tips.setTextColor(getResources().getColor(R.color.theme_tips_color_1));
        }
    }
}
