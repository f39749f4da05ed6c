/*
 * Shows the schedules as a list with a footer row for adding one, and opens the add or the detail
 * screen on a tap. The rows come from smartControls, a copy of Schedules' data that is refilled on
 * each resume and on every ChangePlaceEvent before it is handed to the adapter. The footer is
 * shown only when the current place allows editing. The fragment subscribes to the event on resume
 * and unsubscribes on destroy.
 */
package com.ge.daldemex.ui.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.ScheduleAdapter;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Schedule;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.view.BottomView;
import com.ge.daldemex.view.CustomDialog;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

public class ScheduleFragment extends BaseFragment {
    private View view;
    @Bind(R.id.fgt_smart_control_list)
    ListView listView;
    private ScheduleAdapter smartControlAdapter;
    private List<Schedule> smartControls = new ArrayList<>();
    private BottomView bottomView;
    @Bind(R.id.fgt_smart_control)
    View bgView;
    CustomDialog customDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once and is reused whenever the fragment's view is
        // created again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_smart_control, container, false);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs bottomView and smartControlAdapter, which initView creates.
        initViewByShare();
        getData();
        Log.v("dev_tag", "Schedule onresume->" + smartControls.size());
        smartControlAdapter.setData(smartControls);
        EventBusUtils.getInstance().addEventListener("ChangePlaceEvent", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.getInstance().removeEventListener(this);
    }

    @Override
    protected void initView(View view) {
        // Fills smartControls before the adapter is built around the same list.
        getData();
        smartControlAdapter = new ScheduleAdapter(getActivity(), smartControls);
        bottomView = new BottomView(getActivity());
        bottomView.setText(getActivity().getResources().getString(R.string.add_new_smart_control));
        listView.addFooterView(bottomView);
        listView.setAdapter(smartControlAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer sits one past the last adapter row, so a position equal to getCount
                // is the add row. For example, with 3 schedules it is position 3.
                if (position == smartControlAdapter.getCount()) {
                    // New schedules are allowed only while fewer than 32 exist; at 32 or more the
                    // notice dialog opens instead.
                    if (Schedules.getInstance().get().size() < 32) {
                        Intent intent = new Intent(getActivity(), AddNewScheduleActivity.class);
                        startActivity(intent);
                    } else {
                        showScheduleNoticeDialog();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ScheduleDetailActivity.class);
                    // The detail screen receives the schedule id under "extra_data".
                    intent.putExtra("extra_data", smartControlAdapter.getItem(position).getId());
                    startActivity(intent);
                }
            }
        });
        smartControlAdapter.setOnRightClickListener(new ScheduleAdapter.OnRightClickListener() {
            @Override
            public void onRightClick(View v, int position) {
            }
        });
    }

    public void showScheduleNoticeDialog() {
        customDialog = CustomDialog.createNoticeDialog(getActivity(), getString(R.string.add_schedule_notice),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
        // With cancel and outside touches turned off, the dialog closes only through its button.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    private void getData() {
        // Clears and refills the same list object instead of replacing it.
        smartControls.clear();
        smartControls.addAll(Schedules.getInstance().get());
    }

    @Override
    protected void initData() {
    }

    public void initViewByShare() {

        if (Places.getInstance().isCanEditData()) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        smartControlAdapter.notifyDataSetChanged();
        bottomView.setTextColor(getThemeColor(R.color.theme_item_other_add_text));
    }

    @Override
    public void performed(Event event) {
        // A place change can alter both the edit rights and the schedule list, so both the footer
        // and the data are refreshed.
        if (event.getType().equals("ChangePlaceEvent")) {
            initViewByShare();
            getData();
            smartControlAdapter.setData(smartControls);
        }
    }

}
