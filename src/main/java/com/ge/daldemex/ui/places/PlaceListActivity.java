/*
 * Lists all known places and routes taps to a place's detail screen or to creating a new place.
 * onCreate starts the shared-place sync for logged-in users, builds the adapter and first list,
 * and sets up the widgets. upData rebuilds the list from the Places model on resume, after the
 * sync finishes, and when a place changes. Place updates reload lights, groups and scenes if the
 * changed place is current. A connection-state value of 3 redraws the rows.
 */
package com.ge.daldemex.ui.places;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.PlaceListAdapter;
import com.ge.daldemex.adapter.PopWindowAdapter;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.eventbus.ConnectStateEvent;
import com.ge.daldemex.eventbus.PlacesUpataEvent;
import com.ge.daldemex.manage.DataToLocalManage;
import com.ge.daldemex.manage.ShareManage;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.BottomView;
import com.ge.daldemex.view.MyPopupWindow;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

public class PlaceListActivity extends BaseActivity {
    @Bind(R.id.act_place_list_title)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_place_list_listview)
    ListView listView;
    private PlaceListAdapter adapter;
    private List<PlaceSort> placeSorts;
    private MyPopupWindow myPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_list);
        ButterKnife.bind(this);
        EventBusUtils.getInstance().addEventListener("PlacesUpataEvent", this);
        EventBusUtils.getInstance().addEventListener("ConnectStateEvent", this);
        getSharePlace();
        initData();
        initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        upData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from both event types it registered for in onCreate.
        EventBusUtils.getInstance().removeEventListener(this);
    }

    @Override
    public void initWidget() {
        myTitleBar.setTitle(getString(R.string.places));
        myTitleBar.addBackTextButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlaceListActivity.this, MainActivity.class);
                // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking a
                // new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
        // Only logged-in users get the more button, the popup and the add-place footer.
        // myPopupWindow is created only here, and the only code that shows it is that button.
        if (UserUtil.isLogin()) {
            myTitleBar.addRightButton(R.mipmap.icon_header_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myPopupWindow.showAtLocation(myTitleBar, Gravity.BOTTOM, 0, 0);
                }
            });
            initPopuWindow();
            BottomView bottomView = new BottomView(this, true);
            bottomView.setText(getResources().getString(R.string.place_add));
            listView.addFooterView(bottomView);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // There is no header, so the footer sits at placeSorts.size(). For example, with 3
                // places, rows 0 to 2 are places and row 3 adds a place. When logged out there is
                // no footer, so this branch is never reached.
                if (position == placeSorts.size()) {
                    Intent intent = new Intent(PlaceListActivity.this, NewEditPlaceActivity.class);
                    intent.putExtra("Type_NewEdit", "Type_New");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PlaceListActivity.this, PlaceActivity.class);
                    // The key matches PlaceActivity.Type_Place_Mesh. No Type_Place extra is sent,
                    // so the detail screen opens in normal mode.
                    intent.putExtra("Type_Place_Mesh", placeSorts.get(position).getMeshAddress());
                    startActivity(intent);
                }

            }
        });
        adapter.setOnRightClickListener(new PlaceListAdapter.OnRightClickListener() {
            @Override
            public void onRightClick(int position) {
                Intent intent = new Intent(PlaceListActivity.this, PlaceActivity.class);
                intent.putExtra("Type_Place_Mesh", placeSorts.get(position).getMeshAddress());
                startActivity(intent);
            }
        });
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        findViewById(R.id.act_place_list).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
    }

    public void initData() {
        adapter = new PlaceListAdapter(this);
        upData();

    }

    public void upData() {
        // A new list is built on every call and handed to the adapter, rather than mutating the
        // one it already holds.
        placeSorts = new ArrayList<>();

        //数据库中的房间
        PlaceDaoUtil.getInstance().loadAll();
        for (PlaceSort placeSort : Places.getInstance().get()) {
            placeSorts.add(placeSort);
        }
        adapter.setData(placeSorts);
    }

    private void initPopuWindow() {
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.place_add));
        strings.add(getString(R.string.cancel));
        myPopupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Only index 0, add place, does anything. Cancel just falls through to dismiss.
                switch (i) {
                    case 0:
                        Intent intent = new Intent(PlaceListActivity.this, NewEditPlaceActivity.class);
                        intent.putExtra("Type_NewEdit", "Type_New");
                        startActivity(intent);

                        break;
                }
                myPopupWindow.dismiss();

            }
        });
    }


    @Override
    public void onClickListener(View v) {

    }

    public void getSharePlace() {
        // Logged-out users skip the sync and never see the spinner.
        if (!UserUtil.isLogin())
            return;
        ShareManage shareManage = ShareManage.getInstance(this);
        // The spinner stays up until checkPlace's handler runs, which happens only when one of the
        // callbacks below triggers checkPlace.
        showLoading();
        shareManage.setShareAcceptListener(new ShareManage.ShareAcceptListener() {
            @Override
            public void onCheckListener(boolean curPlace) {
                upData();
            }

            @Override
            public void onAnswerListener(boolean isEmpty, boolean answerFinish) {
                // The check runs once there is nothing to answer or all answers are done.
                // onAcceptListener likewise waits for its finish flag.
                if (isEmpty || answerFinish) {
                    checkPlace();
                }
            }

            @Override
            public void onAcceptListener(int num, boolean finish) {
                if (finish) {
                    checkPlace();
                }
            }
        });
        shareManage.getSharePlace();


    }

    private void checkPlace() {
        // The message content is ignored. Any message ends loading and rebuilds the list.
        DataToLocalManage.checkPlaces(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoading();
                upData();
            }
        });
    }

    @Override
    public void performed(Event event) {
        super.performed(event);
        if (event.getType().equals("PlacesUpataEvent")) {
            PlacesUpataEvent event1 = (PlacesUpataEvent) event;
            PlaceSort placeSort = event1.getArgs();
            // Lights, groups and scenes are reloaded only when the updated place is the current
            // one. The list is rebuilt either way.
            if (Places.getInstance().getCurPlace() != null && Places.getInstance().getCurPlace().getMeshAddress().equals(placeSort.getMeshAddress())) {
                Lights.getInstance().getLightsByDb();
                Groups.getInstance().getGroupsByDb();
                Scenes.getInstance().getScenesByDb();
            }
            upData();
        } else if (event.getType().equals("ConnectStateEvent")) {
            ConnectStateEvent connectStateEvent = (ConnectStateEvent) event;
            // Only connection-state value 3 redraws the rows. The list data itself is left
            // unchanged.
            if (connectStateEvent.getArgs() == 3)
                adapter.notifyDataSetChanged();

        }
    }
}
