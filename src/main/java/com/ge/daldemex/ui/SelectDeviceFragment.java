/*
 * Shows the device types a user can add as an always-expanded list of two or three groups, and
 * routes each tap to an add or assistant screen through the host SelectDeviceActivity.
 * onCreateView inflates the layout once and reuses it. initView builds a group-to-items map, hands
 * it to SelectDeviceAdapter, and installs click handlers keyed on group and child position. Group
 * 0 holds three items and group 1 holds one. Group 2 holds two assistant items and exists only
 * when the activity reports assistants shown. Login state from UserUtil and the current place from
 * Places decide whether a tap opens a screen or a dialog.
 */
package com.ge.daldemex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.SelectDeviceAdapter;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.voice.GoogleAssistantActivity;
import com.ge.daldemex.ui.voice.amazon.AmazonAlexaActivity;
import com.ge.daldemex.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDeviceFragment extends BaseFragment {

    @Bind(R.id.list_device)
    ExpandableListView listView;
    @Bind(R.id.select_item_tips)
    TextView selectItemTips;
    @Bind(R.id.act_select_bg)
    View bgView;

    /**
     * Root view kept across onCreateView calls, so a recreated fragment view reuses the same
     * layout and its bound children.
     */
    private View view;
    private SelectDeviceAdapter selectDeviceAdapter;
    private List<String> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_select_device, container, false);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误
        final ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void initView(View view) {
        // Keys are the group positions the child click handler switches on: 0, 1 and, only when
        // assistants are shown, 2.
        Map<Integer, List<?>> data = new HashMap<>();
        List<String> lights = new ArrayList<>();
        lights.add(getString(R.string.select_device_type1_device1));
        lights.add(getString(R.string.select_device_type1_device2));
        lights.add(getString(R.string.sol_device));
        List<String> Accessories = new ArrayList<>();
        Accessories.add(getString(R.string.select_device_type2_device1));

        if (getAct().isShowAssisant()) {
            List<String> assistants = new ArrayList<>();
            assistants.add(getString(R.string.amazon_alexa));
            assistants.add(getString(R.string.google_assistant));
            data.put(2, assistants);
        }
        data.put(0, lights);
        data.put(1, Accessories);

        selectDeviceAdapter = new SelectDeviceAdapter(getAct(), data);
        listView.setAdapter(selectDeviceAdapter);

        // Expands every group the adapter reports, so with assistants hidden that is groups 0 and
        // 1 only.
        for (int i = 0; i < selectDeviceAdapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }

        // Returning true consumes the group tap, so the groups expanded above can never be
        // collapsed.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                // In group 0, child 2 needs a login and opens the hub screen with argument 1;
                // children 0 and 1 open the bulb screen with their own position.
                if (groupPosition == 0) {
                    if (childPosition == 2) {
                        if (UserUtil.isLogin()) {
                            getAct().openAddHubAct(1);
                        } else {
                            getAct().showLoginDiaglog();
                        }
                    } else {
                        // Blocks only a logged-in user whose current place cannot be edited; a
                        // guest goes straight to the bulb screen. This path returns false, leaving
                        // the click unhandled, unlike every other path.
                        if (UserUtil.isLogin() && !Places.getInstance().isCanEditData()) {
                            MyApp.getApp().showOfflineCantControlDialog();
                            return false;
                        } else {
                            getAct().openAddBulbAct(childPosition);
                        }
                    }
                } else if (groupPosition == 1) {
                    // The single child of group 1 opens the hub screen with argument 0, or asks
                    // the user to log in.
                    if (UserUtil.isLogin()) {
                        getAct().openAddHubAct(0);
                    } else {
                        getAct().showLoginDiaglog();
                    }
                } else if (groupPosition == 2) {
                    // Assistant items need a login and a current place whose type is not 0; either
                    // failure shows the not-connected dialog instead. A null current place passes
                    // the second check.
                    if (!UserUtil.isLogin()) {
                        getAct().showWifiDeviceNotConnected();
                        return true;
                    }
                    if (Places.getInstance().getCurPlace() != null && Places.getInstance().getCurPlace().getPlaceType().intValue() == 0) {
                        getAct().showWifiDeviceNotConnected();
                        return true;
                    }
                    // Child 0 opens AmazonAlexaActivity; any other child opens
                    // GoogleAssistantActivity with extra TYPE set to 1.
                    if (childPosition == 0) {
                        startActivity(new Intent(getAct(), AmazonAlexaActivity.class));
                    } else {
                        Intent intent = new Intent(getContext(), GoogleAssistantActivity.class);
                        intent.putExtra("TYPE", 1);
                        startActivity(intent);
                    }
                }
                return true;
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The cast throws ClassCastException if the hosting activity is not a SelectDeviceActivity.
     */
    private SelectDeviceActivity getAct() {
        return (SelectDeviceActivity) getActivity();
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // Touches bound views, so it must run after binding and before unbind nulls them.
        selectItemTips.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_other_add_text));
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
    }
}
