/*
 * Shows the list of light groups with a footer row for creating a new group, and refreshes that
 * list when online-status events arrive. Event listeners are registered in onCreate and removed in
 * onDestroy. The layout is inflated once and reused across view creations, and initView builds the
 * adapter, footer and click handling on it. Tapping a group row changes that group's status
 * through CmdManage. Tapping the footer opens NewGroupActivity unless 20 groups already exist, and
 * each row's right-side button opens that group's detail screen.
 */
package com.ge.daldemex.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.GroupAdapter;
import com.ge.daldemex.eventbus.ConnectStateEvent;
import com.ge.daldemex.eventbus.GetDeviceGoupEvent;
import com.ge.daldemex.manage.CmdManage;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.view.BottomView;
import com.ge.daldemex.view.CustomDialog;
import com.telink.util.Event;

import java.util.List;

public class GroupFragment extends BaseFragment {


    @Bind(R.id.fg_group_listview)
    ListView listView;

    private GroupAdapter groupAdapter;
    @Bind(R.id.fgt_group)
    View bgView;

    private BottomView bottomView;
    private View view;
    CustomDialog customDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Online status is subscribed through both the app and EventBusUtils, and onDestroy
        // removes this listener from both.
        MyApp.getApp().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);
        EventBusUtils.getInstance().addEventListener("com.telink.bluetooth.light.EVENT_ONLINE_STATUS", this);
        EventBusUtils.getInstance().addEventListener("ConnectStateEvent", this);
        EventBusUtils.getInstance().addEventListener("GetDeviceGoupAction", this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept so the list and footer built in initView survive. If it is
        // still attached to an earlier parent, it is detached first, because a view can have only
        // one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_group, container, false);
        }
        ViewGroup group = (ViewGroup) view.getParent();
        if (group != null) {
            group.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the list on each resume so it reflects the current Groups data after returning
        // from screens opened here. This relies on initView having already created groupAdapter.
        groupAdapter.notifyDataSetChanged();
        //判断分享权限
        initViewByShare();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getInstance().removeEventListener(this);
        MyApp.getApp().removeEventListener(this);
    }

    @Override
    protected void initView(View view) {
        groupAdapter = new GroupAdapter(getActivity());
        bottomView = new BottomView(getActivity());
        bottomView.setText(getActivity().getResources().getString(R.string.create_new_group));

        // The footer is added before setAdapter and becomes the last row, after every group row.
        listView.addFooterView(bottomView);
        listView.setAdapter(groupAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions below the group count are group rows, and any other position is the
                // footer. For example, with 5 groups, positions 0 to 4 are groups and position 5
                // is the footer.
                if (i < Groups.getInstance().size()) {
                    CmdManage.changeGroupStatus(Groups.getInstance().get(i));
                    groupAdapter.notifyDataSetChanged();
                } else {
                    // Groups are capped at 20: with 20 groups already present, a tap on the footer
                    // shows the notice dialog instead of the create screen.
                    if (Groups.getInstance().get().size() < 20) {
                        Intent intent = new Intent(getActivity(), NewGroupActivity.class);
                        // Marks the request to NewGroupActivity as a new-group operation.
                        intent.putExtra("Operation_Label", "New_Operation");
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                    } else {
                        showGroupNoticeDialog();
                    }
                }
            }
        });

        groupAdapter.setOnRightClickListener(new GroupAdapter.OnRightClickListener() {
            @Override
            public void onRightClick(View view, int position) {
                // The adapter reports its own row position, which is used directly as an index
                // into Groups.
                startGroupDetailActivity(Groups.getInstance().get(position).groupID);
            }
        });
    }

    /**
     * 根据分享权限，设置界面
     */
    public void initViewByShare() {
        // Users who cannot edit the place's data do not get the create-group footer, and GONE also
        // removes the footer's space.
        if (Places.getInstance().isCanEditData()) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    public void showGroupNoticeDialog() {
        // The dialog is kept in a field so its button listener can dismiss it. Cancel and
        // outside-touch are turned off, so the button is the way to close it.
        customDialog = CustomDialog.createNoticeDialog(getActivity(), getString(R.string.add_group_notice), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // Reapplies theme colors to the background and the footer text. This needs bottomView to
        // have been created in initView.
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        bottomView.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
    }


    @Override
    protected void initData() {

    }

    private void updataUI() {
        // The refresh is posted to the UI thread, and only when the fragment has an activity and
        // the adapter exists, so early or late events are ignored.
        if (null != getActivity() && groupAdapter != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    groupAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void performed(Event event) {//接收在线状态的更新
        if (event.getType() == "com.telink.bluetooth.light.EVENT_GET_GROUP") {

        } else if (event.getType() == "com.telink.bluetooth.light.EVENT_ONLINE_STATUS") {
            updataUI();
        } else if (event.getType().equals("GetDeviceGoupAction")) {
            GetDeviceGoupEvent goupEvent = (GetDeviceGoupEvent) event;
            List<Integer> args = goupEvent.getArgs();
        } else if (event.getType().equals("ConnectStateEvent")) {
            // Asks the hosting activity to check the connection, which assumes the fragment sits
            // in MainActivity.
            ConnectStateEvent connectStateEvent = (ConnectStateEvent) event;
            int connectState = connectStateEvent.getArgs();
            ((MainActivity) getActivity()).checkConnect();
        }
    }
}
