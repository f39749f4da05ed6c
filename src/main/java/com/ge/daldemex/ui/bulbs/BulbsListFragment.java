/*
 * Lists the current place's groups and bulbs as one flat list of GeneralSort rows, where each
 * row's generalType sets its role: 2 for section headers, 1 for groups, 0 for bulbs, 3 for the
 * create-group action and 4 for the add-bulb action. setListData rebuilds the list on every resume
 * and on online-status and place-change events. Connection-state events instead ask MainActivity
 * to check the connection. Tapping a row toggles a group or bulb, or starts group creation or
 * device adding; the adapter's right-click opens group details, or BulbActivity for a bulb.
 */
package com.ge.daldemex.ui.bulbs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.BulbGroupListAdapter;
import com.ge.daldemex.bean.greenDao.GeneralSort;
import com.ge.daldemex.eventbus.ConnectStateEvent;
import com.ge.daldemex.http.constant.Constant;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.model.Group;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Light;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.SelectDeviceActivity;
import com.ge.daldemex.ui.account.CreateAccountActivity;
import com.ge.daldemex.ui.group.NewGroupActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.CustomDialog;
import com.telink.bluetooth.light.ConnectionStatus;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

public class BulbsListFragment extends BaseFragment {
    @Bind(R.id.fgt_bulb_list)
    View bgView;

    private View view;

    /**
     * Rows in display order: created in initData, cleared and refilled by setListData, and indexed
     * by position in the tap listener.
     */
    private List<GeneralSort> beanList;

    private BulbGroupListAdapter mAdapter;
    private CustomDialog customDialog;
    private CustomDialog loginDialog;

    @Bind(R.id.ls_devices)
    protected ListView ls_devices;

    /**
     * Positions at or past the list size are ignored, but the adapter is still told to refresh at
     * the end of the tap.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LogUtil.e("onItemClick : " + view.getId());
            if (position < beanList.size()) {
                GeneralSort bean = beanList.get(position);

                if (bean.getGeneralType() == 1) {
                    // A group row does nothing when its mesh address no longer matches a group in
                    // Groups.
                    if (Groups.getInstance().getByMeshAddress(bean.getMeshAddress()) != null) {
                        CmdManage.changeGroupStatus(Groups.getInstance().getByMeshAddress(bean.getMeshAddress()));
                    }
                } else if (bean.getGeneralType() == 0) {
                    Light light = Lights.getInstance().getByMeshAddress(bean.getMeshAddress());
                    // A bulb that is missing or offline is not toggled, and this early return also
                    // skips the adapter refresh at the end.
                    if (light == null || light.status == ConnectionStatus.OFFLINE) {
                        return;
                    }
                    CmdManage.changeLightStatus(light);
                } else if (bean.getGeneralType() == 3) {
                    // New groups are allowed only while fewer than 20 exist; at 20 or more the
                    // notice dialog shows instead.
                    if (Groups.getInstance().get().size() < 20) {
                        Intent intent = new Intent(getActivity(), NewGroupActivity.class);
                        intent.putExtra("Operation_Label", "New_Operation");
                        startActivity(intent);
                    } else {
                        showGroupNoticeDialog();
                    }
                } else if (bean.getGeneralType() == 4) {
                    // Adding a device needs a logged-in user unless Places reports Wi-Fi mode for
                    // the current place; otherwise the login prompt shows.
                    if (!UserUtil.isLogin() && !Places.getInstance().isCurPlaceWifiMode()) {
                        showLoginDialog();
                    } else
                        startActivity(new Intent(getActivity(), SelectDeviceActivity.class).putExtra("showAssistant", true));
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation and is detached from any old parent
        // before being returned, because a view can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bulb_list, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // The three event names registered here decide which events reach performed; onDestroy
        // removes this fragment from the listeners.
        EventBusUtils.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);
        EventBusUtils.getInstance().addEventListener("ConnectStateEvent", this);
        EventBusUtils.getInstance().addEventListener("ChangePlaceEvent", this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getInstance().removeEventListener(this);
    }


    /**
     * Creates the adapter along with the tap and right-click handlers; setListData builds its own
     * adapter only if this has not run yet.
     */
    @Override
    protected void initView(View rootView) {
        mAdapter = new BulbGroupListAdapter(getActivity());
        ls_devices.setOnItemClickListener(itemClickListener);
        ls_devices.setAdapter(mAdapter);
        mAdapter.setOnRightClickListener(new BulbGroupListAdapter.OnRightClickListener() {

            @Override
            public void onRightClick(int position, GeneralSort bean) {
                if (bean.getGeneralType() == 1) {
                    startGroupDetailActivity(bean.getMeshAddress());
                } else if (bean.getGeneralType() == 0) {
                    Bundle paramBundle = new Bundle();
                    paramBundle.putInt(BulbActivity.PARAMDATA, bean.getMeshAddress());
                    openActivity(BulbActivity.class, paramBundle);
                }
            }
        });
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
    }

    @Override
    protected void initData() {
        beanList = new ArrayList<>();
    }

    /**
     * Rebuilds the rows in order. For place type 2 this is a device header and the type-80 bulbs,
     * then the GROUPS header and each group, then the create-group row if editing is allowed. Next
     * come the BULBS header, every other bulb, and the add-bulb row if editing is allowed.
     * Example: a type-2 place with one type-80 bulb, two other bulbs, one group and editing
     * allowed gives 1+1+1+1+1+1+2+1 = 9 rows.
     */
    private void setListData() {
        beanList.clear();

        GeneralSort bean = new GeneralSort();
        if (Places.getInstance().getCurPlace() != null && Places.getInstance().getCurPlace().getPlaceType() == 2) {


            GeneralSort sort = new GeneralSort();
            sort.setGeneralType(2);
            sort.setText(getString(R.string.sol_device));
            beanList.add(sort);
            // device type 80 is listed in its own section
            for (Light light : Lights.getInstance().get()) {
                if (light.deviceType == 80) {
                    bean = new GeneralSort();
                    bean.setGeneralType(0);
                    // Bulb rows carry light.deviceID as their mesh address, which the tap and
                    // right-click handlers later look up in Lights.
                    bean.setMeshAddress(light.deviceID);
                    beanList.add(bean);

                }
            }
        }

        bean = new GeneralSort();
        bean.setGeneralType(2);
        bean.setText("GROUPS");
        beanList.add(bean);

        if (Groups.getInstance().get() != null) {
            for (Group group : Groups.getInstance().get()) {
                bean = new GeneralSort();
                bean.setGeneralType(1);
                bean.setMeshAddress(group.groupID);
                beanList.add(bean);
            }
        }

        if (Places.getInstance().isCanEditData()) {
            bean = new GeneralSort();
            bean.setGeneralType(3);
            bean.setText("Create new group");
            beanList.add(bean);
        }

        bean = new GeneralSort();
        bean.setGeneralType(2);
        bean.setText("BULBS");
        beanList.add(bean);

        for (Light light : Lights.getInstance().get()) {
            // Type-80 bulbs stay out of this BULBS section only when the current place is type 2,
            // where the first section already lists them, so each bulb appears exactly once.
            if (light.deviceType != 80 || Places.getInstance().getCurPlace() == null
                    || Places.getInstance().getCurPlace().getPlaceType() != 2) {
                bean = new GeneralSort();
                bean.setGeneralType(0);
                bean.setMeshAddress(light.deviceID);
                beanList.add(bean);

            }
        }

        if (Places.getInstance().isCanEditData()) {
            bean = new GeneralSort();
            bean.setGeneralType(4);
            bean.setText("Add a bulb");
            beanList.add(bean);
        }

        // If initView has not created the adapter yet, one is made here without the click
        // handlers; otherwise the existing adapter receives the refilled list.
        if (mAdapter == null) {
            mAdapter = new BulbGroupListAdapter(getActivity());
            mAdapter.setData(beanList);
            ls_devices.setAdapter(mAdapter);
        } else {
            mAdapter.setData(beanList);
        }
    }

    public void initViewByShare() {

    }

    @Override
    public void performed(Event event) {
        // Connection-state events only trigger MainActivity's connection check, which relies on
        // the host activity being MainActivity; the other registered events rebuild the list.
        if (event.getType().equals("ConnectStateEvent")) {
            ((ConnectStateEvent) event).getArgs().intValue();
            ((MainActivity) getActivity()).checkConnect();
        } else {
            setListData();
        }
    }

    /**
     * Cancel and outside touches are both turned off, so this notice about the 20-group limit
     * closes only through its button.
     */
    public void showGroupNoticeDialog() {
        customDialog = CustomDialog.createNoticeDialog(getActivity(),
                getString(R.string.add_group_notice), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    /**
     * Offers login or cancel; login closes the dialog and opens CreateAccountActivity in login
     * mode with "main_home" as the intent type.
     */
    public void showLoginDialog() {
        loginDialog = CustomDialog.createErrorDialog(getActivity(),
                getString(R.string.account_login_required),
                getString(R.string.account_login_tips),
                getString(R.string.login), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginDialog.dismiss();
                        Intent intent = new Intent(getActivity(), CreateAccountActivity.class);
                        intent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_Login);
                        intent.putExtra(Constant.INTENT_TYPE, "main_home");
                        startActivity(intent);
                    }
                }, getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginDialog.dismiss();
                    }
                });
        loginDialog.show();
    }

}
