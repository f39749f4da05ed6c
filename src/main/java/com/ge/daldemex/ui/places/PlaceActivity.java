/*
 * Shows one place, found by the mesh address passed in the intent. The screen has a header showing
 * connection state, a list of the accounts the place is shared with, and a button to connect to or
 * switch to the place. onCreate reads the extras, builds the widgets and builds the menu. onResume
 * reloads the place and fetches its shares again, and ConnectStateEvent calls updataUI to refresh
 * the header and button. When the intent type is Type_Place_New, the footer becomes an add-bulbs
 * entry that makes this the current place and opens device selection. The menu opens the edit,
 * share and delete screens, each keyed by mesh address.
 */
package com.ge.daldemex.ui.places;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.PopWindowAdapter;
import com.ge.daldemex.adapter.ShareAdapter;
import com.ge.daldemex.bean.ShareBean;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.manage.DevicePropertyManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Shares;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.SelectDeviceActivity;
import com.ge.daldemex.ui.account.CreateAccountActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.BottomView;
import com.ge.daldemex.view.MyPopupWindow;
import com.ge.daldemex.view.MyTitleBar;
import com.google.gson.Gson;
import com.telink.util.Event;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceActivity extends BaseActivity {
    /**
     * Type_Place is the intent extra key for the screen mode. Type_Place_New is the value that
     * selects new-place mode.
     */
    public final static String Type_Place = "Type_Place";
    public final static String Type_Place_New = "Type_Place_New";
    @Bind(R.id.act_place_mytitle)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_place_list)
    ListView listView;
    @Bind(R.id.act_place_button)
    Button button;
    private ImageView headImage, moreImage;
    private TextView headText;
    private ShareAdapter placeAdapter;
    private PlaceSort placeSort;
    /**
     * Holds accepted shares for this place and is rebuilt on each successful fetch. It is the
     * adapter's data, so the row click and revoke handlers index into it.
     */
    private List<ShareBean> shareBeanList = new ArrayList<>();
    private ArrayList<String> shareAccounts = new ArrayList<>();
    private ArrayList<String> shareCodeList = new ArrayList<>();
    private MyPopupWindow popupWindow;
    /**
     * Menu labels. Their content depends on ownership and on the place count, so clicks are
     * matched by label text, not by index.
     */
    List<String> strings;
    private String mesh,curType;
    /**
     * Extra key for the mesh address. It is read here and also sent to ShareActivity and
     * DeletePlaceActivity.
     */
    public final static String Type_Place_Mesh = "Type_Place_Mesh";
    public final static String Type_Place_share_Account_list = "Type_Place_share_Account_list";
    /**
     * Extra key for the invite codes that DeletePlaceActivity receives.
     */
    public final static String Type_Place_share_Code_list = "Type_Place_share_Code_list";
    private View headbg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place);
        ButterKnife.bind(this);
        // Paired with the removal in onDestroy. It is registered before initData, so events can
        // arrive even when the place was not found.
        EventBusUtils.getInstance().addEventListener("ConnectStateEvent", this);
        initData();
        // initData may already have called finish, but finish does not stop onCreate. Returning
        // here keeps widget setup from dereferencing a null place.
        if (placeSort == null) {
            return;
        }
        initWidget();
        initPopupWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The place is read again because it may have been renamed or removed while another screen
        // was on top. If it is gone, the screen closes.
        if (mesh != null) {
            placeSort = Places.getInstance().getByMeshAddress(mesh);
            if (placeSort == null) {
                finish();
            } else {
                // New-place mode skips the share fetch and the header state. A place whose master
                // account is "no_master" skips only the fetch.
                if (!Type_Place_New.equals(curType)) {
                    if (!"no_master".equals(placeSort.getMasterAccount())) {
                        getDeviceShare(placeSort.getPlaceId());
                    }
                    updataUI();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtils.getInstance().removeEventListener("ConnectStateEvent", this);
    }

    /**
     * getStringExtra returns null when an extra is absent. Callers must check placeSort, because
     * finish here does not return control.
     */
    private void initData() {
        Intent intent = getIntent();
        mesh = intent.getStringExtra(Type_Place_Mesh);
        curType = intent.getStringExtra(Type_Place);
        placeAdapter = new ShareAdapter(this);
        placeSort = Places.getInstance().getByMeshAddress(mesh);
        if (placeSort == null) {
            finish();
        }
    }

    @Override
    public void initWidget() {
        myTitleBar.addBackTextButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaceActivity.this.finish();
            }
        });
        // The more button exists only in new-place mode, for a non-zero place type, or when the
        // device property state for this mesh is true. moreImage stays null otherwise. It is used
        // at the end of this method only in new-place mode, where this condition guarantees it was
        // created.
        if (Type_Place_New.equals(curType)||placeSort.getPlaceType()!=0|| DevicePropertyManage.getInstance().getdevicePropertyState(placeSort.getMeshAddress())){
            moreImage = myTitleBar.addRightButton(R.mipmap.icon_header_more, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
            });
        }

        View headView = getLayoutInflater().inflate(R.layout.view_place_head, null);
        BottomView bottomView = new BottomView(this, false);
        bottomView.setText(getString(R.string.share_new_people));
        headbg = headView.findViewById(R.id.view_place_head_bg);
        headImage = (ImageView) headView.findViewById(R.id.view_place_head_image);
        headText = (TextView) headView.findViewById(R.id.view_place_head_text);
        // Places not received through a share label the header as people with access. Shared
        // places keep the layout's text.
        if (!Places.getInstance().isPlaceByShare(placeSort)) {
            headText.setText(getString(R.string.place_people_with_access));
        }
        myTitleBar.setTitle(placeSort.getPlaceName());
        placeAdapter.setOnRightClickListener(new ShareAdapter.OnRightClickListener() {
            @Override
            public void onRightClick(int position) {
                Intent intent1 = new Intent(PlaceActivity.this, RevokeAccessActivity.class);
                // Looks up the share at the position the adapter reports and passes its invite
                // code as a string.
                intent1.putExtra("Share_InviteCode", "" + shareBeanList.get(position).getInvite_code());
                PlaceActivity.this.startActivity(intent1);
            }
        });
        // Header and footer are added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headView);
        // Shared places get no footer row, so the footer click branch below can only fire for
        // owned places.
        if (!Places.getInstance().isPlaceByShare(placeSort)) {
            listView.addFooterView(bottomView);
            if (Type_Place_New.equals(curType)){

                // New-place mode turns the footer into an add-bulbs entry, shows a no-lights hint
                // and hides the more button.
                bottomView.setText("Add Bulbs");
                bottomView.setBottomGravity(Gravity.CENTER);
                headText.setText(getString(R.string.place_no_light));
                headText.setGravity(Gravity.CENTER);
                headText.setPadding(0,0,0,(int) getResources().getDimension(R.dimen.margin_dimen_10));
                moreImage.setVisibility(View.INVISIBLE);
            }
        }
        listView.setAdapter(placeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header row.
                if (position <= 0)
                    return;
                // With one header, the footer sits at shareBeanList.size() + 1. For example, with
                // 2 shares, rows 1 and 2 are shares and row 3 is the footer, so position - 1 == 2.
                // Taps on share rows do nothing here.
                if (shareBeanList.size() == position - 1) {
                    if (Type_Place_New.equals(curType)){
                        // Makes this place current, then replaces this screen with device
                        // selection, with the assistant flag on.
                        MyApp.getApp().changePlace(placeSort);
                        startActivity(new Intent(PlaceActivity.this,SelectDeviceActivity.class).putExtra("showAssistant",true));
                        overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
                        finish();
                    }else {
                        openShareActivity();
                    }
                }

            }
        });

    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // Reapplies theme colours. It reads headText and headbg, which initWidget assigns.
        findViewById(R.id.act_place_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        headText.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        button.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        button.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        headbg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
    }

    @Override
    public void onClickListener(View v) {
    }

    /**
     * A logged-out user is sent to the login screen and this screen closes. Otherwise the
     * recipients of the current shares go to ShareActivity along with the mesh address.
     */
    public void openShareActivity() {
        if (!UserUtil.isLogin()) {
            Intent intent = new Intent(this, CreateAccountActivity.class);
            intent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_Login);
            startActivity(intent);
            finish();
            return;
        }
        // Cleared first so that repeated calls do not pile up duplicate accounts.
        shareAccounts.clear();
        for (int i = 0; i < shareBeanList.size(); i++) {
            shareAccounts.add(shareBeanList.get(i).getTo_user());
        }
        Intent intent = new Intent(PlaceActivity.this, ShareActivity.class);
        intent.putExtra(Type_Place_Mesh, placeSort.getMeshAddress());
        intent.putStringArrayListExtra(Type_Place_share_Account_list, shareAccounts);
        startActivity(intent);
        PlaceActivity.this.overridePendingTransition(R.anim.activity_show_anim, R.anim.activity_anim);
    }

    private void updataUI() {
        // Refreshes the title so a rename made on the edit screen shows up.
        myTitleBar.setTitle(placeSort.getPlaceName());
        // The header icon and button follow the app state, but only when this place is the current
        // place. STATE_CONNECTED hides the button. STATE_CONNECTING and STATE_DISCONNECTED show
        // "connect". Any other place, or any other state, shows "switch".
        if (Places.getInstance().getCurPlace() != null && placeSort.getMeshAddress().equals(Places.getInstance().getCurPlace().getMeshAddress()) && MyApp.getApp().getState() == MyApp.STATE_CONNECTED) {
            headImage.setImageResource(R.mipmap.icon_place_connect);
            button.setVisibility(View.GONE);
            button.setText(getString(R.string.connect_place));

        } else if (Places.getInstance().getCurPlace() != null && placeSort.getMeshAddress().equals(Places.getInstance().getCurPlace().getMeshAddress()) && (MyApp.getApp().getState() == MyApp.STATE_DISCONNECTED || MyApp.getApp().getState() == MyApp.STATE_CONNECTING)) {
            headImage.setImageResource(R.mipmap.icon_place_unconnect);
            button.setVisibility(View.VISIBLE);
            button.setText(getString(R.string.connect_place));
        } else {
            headImage.setImageResource(R.mipmap.icon_place_shared);
            button.setVisibility(View.VISIBLE);
            button.setText(getString(R.string.switch_place));
        }
    }

    /**
     * Fetches every share from the server and keeps those whose device id matches deviceID, whose
     * recipient is non-empty and not the current user, and whose state is "accept". Each kept
     * share is also stored in Shares, and the list replaces the adapter data.
     */
    public void getDeviceShare(final String deviceID) {
        // The spinner is shown only for owned places. hideLoading runs on both the success and
        // error paths regardless.
        if (!Places.getInstance().isPlaceByShare(placeSort))
            showLoading();
        HttpManage.getInstance().getAllShare(new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                hideLoading();
            }

            @Override
            public void onResponse(int statusCode, String response) {
                // A response can arrive after the screen is gone, so it is ignored then.
                if (isDestroyed())
                    return;
                if (statusCode == 200) {
                    List<ShareBean> shareBeens = new ArrayList<>();
                    // If parsing fails partway, the items parsed so far are still filtered and
                    // shown.
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShareBean shareBean1 = new ShareBean();
                            JSONObject msg = (JSONObject) jsonArray.get(i);
                            ShareBean shareBean = new Gson().fromJson(msg.toString(), ShareBean.class);
                            shareBeens.add(shareBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    shareBeanList.clear();
                    for (ShareBean shareBean : shareBeens) {
                        // The device id is turned into a string so a numeric id can match the
                        // string deviceID. For example, 42 matches "42".
                        if (deviceID.equals("" + shareBean.getDevice_id())) {
                            if (!TextUtils.isEmpty(shareBean.getTo_user()) && !shareBean.getTo_user().equals("" + UserUtil.getUser().getAccount())) {
                                if (shareBean.getState().equals("accept")) {
                                    shareBeanList.add(shareBean);
                                    Shares.getInstance().setShareBean(shareBean);
                                }
                            }
                        }
                    }
                    // Any status other than 200 leaves the previous list in place.
                    placeAdapter.setData(shareBeanList);
                }
                hideLoading();
            }
        });
    }

    /**
     * Owned places get edit and share entries. Delete appears only when more than one place
     * exists, and cancel is always last. For example, a shared place with no other places shows
     * only cancel.
     */
    private void initPopupWindow() {
        strings = new ArrayList<>();
        if (!Places.getInstance().isPlaceByShare(placeSort)) {
            strings.add(getString(R.string.place_pop_1));
            strings.add(getString(R.string.place_pop_2));
        }
        if (Places.getInstance().size() > 1) {
            strings.add(getString(R.string.place_pop_3));
        }
        strings.add(getString(R.string.cancel));
        popupWindow = new MyPopupWindow(this, strings, new PopWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // The popup is dismissed after every choice, including cancel.
                if (strings.get(i).equals(getString(R.string.place_pop_1))) {//编辑名称
                    Intent intent = new Intent(PlaceActivity.this, NewEditPlaceActivity.class);
                    intent.putExtra("Place_MeshAddress", placeSort.getMeshAddress());
                    intent.putExtra("Type_NewEdit", "Type_Edit");
                    startActivity(intent);

                } else if (strings.get(i).equals(getString(R.string.place_pop_2))) {//分享
                    openShareActivity();
                } else if (strings.get(i).equals(getString(R.string.place_pop_3))) {//删除
                    shareCodeList.clear();
                    for (ShareBean shareBean : shareBeanList) {
                        shareCodeList.add(shareBean.getInvite_code());
                    }
                    Intent intent1 = new Intent(PlaceActivity.this, DeletePlaceActivity.class);
                    intent1.putExtra(Type_Place_Mesh, placeSort.getMeshAddress());
                    // The invite codes of all current shares are passed as a serializable
                    // ArrayList.
                    intent1.putExtra(Type_Place_share_Code_list, shareCodeList);
                    startActivity(intent1);
                } else if (strings.get(i).equals(getString(R.string.cancel))) {

                }
                popupWindow.myDismiss();
            }
        });
    }

    /**
     * The action is chosen by comparing the button's label. "switch" makes this place current and
     * shows the connect label and the unconnected icon until a ConnectStateEvent updates them.
     * "connect" only calls changePlace again.
     */
    @OnClick(R.id.act_place_button)
    void onClickConnect() {
        if (button.getText().equals(getString(R.string.switch_place))) {
            MyApp.getApp().changePlace(placeSort);
            button.setText(getString(R.string.connect_place));
            headImage.setImageResource(R.mipmap.icon_place_unconnect);
        } else if (button.getText().equals(getString(R.string.connect_place))) {
            MyApp.getApp().changePlace(placeSort);
        }
    }

    @Override
    public void performed(Event event) {
        super.performed(event);
        // placeSort is checked because the listener is registered even when the place was missing,
        // in which case the views updataUI uses were never set up.
        if (event.getType().equals("ConnectStateEvent")) {
            if (placeSort != null) {
                updataUI();
            }
        }

    }
}
