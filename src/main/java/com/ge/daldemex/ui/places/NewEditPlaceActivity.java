/*
 * Lets the user name a new place or rename an existing one, chosen by the Type extra and an
 * optional Place_MeshAddress extra. onCreate binds the views and runs initData before initWidget,
 * because initWidget reads the curType and placeSort that initData sets. Save trims the name and
 * shows a dialog if it is empty or already used. Otherwise a new place is stored locally under
 * "no_master" when the user is logged out, or posted to the host behind a loading view when logged
 * in. An edit is written to the database and host. A new place ends by opening PlaceActivity with
 * its mesh address.
 */
package com.ge.daldemex.ui.places;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.manage.DataToHostManage;
import com.ge.daldemex.manage.DevicePropertyManage;
import com.ge.daldemex.manage.PlaceDisplayNameManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.MyTitleBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telink.bluetooth.light.Manufacture;

import java.util.Map;

import okhttp3.Request;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 新建/编辑place
 */
public class NewEditPlaceActivity extends BaseActivity {

    /**
     * Intent contract: the Type key carries Type_New or Type_Edit, and Place_MeshAddress names the
     * place to edit.
     */
    public static final String Type_New = "Type_New";
    public static final String Type_Edit = "Type_Edit";
    public static final String Type = "Type_NewEdit";
    public static final String Place_MeshAddress = "Place_MeshAddress";
    @Bind(R.id.act_new_edit_place_mytitle)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_new_edit_place_tips)
    TextView tips;
    @Bind(R.id.act_new_edit_place_edittext)
    EditText editText;
    private PlaceSort placeSort;// 当前操作的place,若显示没有则new
    private String curType;// 类型：New/Edit
    @Bind(R.id.new_edit_place_view)
    View mainView;
    @Bind(R.id.new_edit_place_loading)
    View loadingView;
    @Bind(R.id.new_edit_place_loading_gif)
    GifImageView gifImageView;
    @Bind(R.id.new_edit_place_loading_text)
    TextView LoadingTv;
    CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_edit_place);
        // Binding fills the @Bind fields before initWidget touches them.
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void initWidget() {
        // curType is dereferenced directly, so the Type extra must be present. A value other than
        // the two constants leaves the title unset, and Save then only sets the name on placeSort.
        if (curType.equals(Type_New)) {
            myTitleBar.setTitle("New Place Name");
        } else if (curType.equals(Type_Edit)) {
            myTitleBar.setTitle("Edit Place Name");
        }

        tips.setText(R.string.place_edit_tips);

        myTitleBar.addBackTextNoImage(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewEditPlaceActivity.this.finish();
            }
        });

        if (curType.equals(Type_Edit)) {
            editText.setText(placeSort.getPlaceName());
        }

        myTitleBar.addRightTextButton(getString(R.string.save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 输入法自动消失
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Uses the decor view's window token, so the keyboard is hidden whichever view
                    // has focus.
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

                // Trimming makes whitespace-only input count as empty and go to showEmptyDialog.
                String nameText = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(nameText)) {
                    // The check covers every place, including the one being edited, so saving an
                    // edit with its current name shows the duplicate dialog.
                    if (!isNameHad(nameText)) {
                        placeSort.setPlaceName(nameText);
                        if (curType.equals(Type_New)) {
                            if (UserUtil.isLogin()) {
                                // Logged in: the form is swapped for the loading view, and
                                // addPlace either restores the form on failure or finishes on
                                // success.
                                loadingView.setVisibility(View.VISIBLE);
                                mainView.setVisibility(View.GONE);
                                addPlace(placeSort);
                            } else {
                                // Logged out: the place is kept in memory and in the database
                                // under "no_master" with no network call, and the activity moves
                                // straight on to PlaceActivity.
                                Places.getInstance().setByMeshAddress(placeSort);
                                PlaceDaoUtil.getInstance().replace("no_master", "no_master", placeSort);
                                newPlaceSuccessFinish();
                            }
                        } else if (curType.equals(Type_Edit)) {
                            // The same dbAccount is passed as both account arguments, so the
                            // edited record stays under its existing account.
                            PlaceDaoUtil.getInstance().replace(placeSort.getDbAccount(), placeSort.getDbAccount(), placeSort);

                            DataToHostManage.upAllDataToHost(placeSort, false, false);
                            PlaceDisplayNameManage.getInstance().put(placeSort.getMeshAddress(), placeSort.getPlaceName());

                            // Switches the app to this place only when no last mesh address is
                            // recorded.
                            if (MyApp.getApp().isEmptyLastMeshAddress()) {
                                MyApp.getApp().changePlace(placeSort);
                            }

                            NewEditPlaceActivity.this.finish();
                        }
                    } else {
                        showHadDialog();
                    }
                } else {
                    showEmptyDialog();
                }
            }
        });
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    public void changeSkin() {
        super.changeSkin();

        findViewById(R.id.act_new_edit_place_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        editText.setBackground(getThemeDrawable(R.drawable.edit_gray_bg));
        loadingView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        // Any skin name other than "Theme_Light" gets the dark loading animation.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        ((GifDrawable) gifImageView.getDrawable()).setLoopCount(0);
        LoadingTv.setTextColor(getThemeColor(R.color.theme_tips_color_1));

    }

    private void initData() {
        Intent intent = getIntent();
        curType = intent.getStringExtra(Type);
        String meshAddress = intent.getStringExtra(Place_MeshAddress);

        // An empty or missing address creates a fresh place, so a Type_New launch needs no
        // address.
        if (!TextUtils.isEmpty(meshAddress)) {
            placeSort = Places.getInstance().getByMeshAddress(meshAddress);
        } else {
            placeSort = newPlaceSort();
        }
    }

    /**
     * Builds an unsaved place with a virtual MAC as its mesh address and a random mesh key, also
     * stored as its string form. Factory name and password come from the default manufacture.
     * Account fields start as "no_master" until addPlace assigns the logged-in user's account.
     */
    private PlaceSort newPlaceSort() {
        PlaceSort s = new PlaceSort();
        s.setMasterAccount("no_master");
        s.setMeshAddress(XlinkUtils.getVirtualMac());
        s.setMeshKey(XlinkUtils.getRandomIntPassword());
        s.setMeshKeyString(s.getMeshKey());
        s.setFactoryName(Manufacture.getDefault().getFactoryName());
        s.setFactoryMeshKey(Manufacture.getDefault().getFactoryPassword());

        s.setCreateDate(TimeUtils.getTime());
        s.setLastUseDate(TimeUtils.getTime());
        s.setDbAccount("no_master");
        s.setPlaceVersion("0");
        s.setDeviceIdRecord(0);// 从0开始
        s.setPlaceType(0);
        return s;
    }

    /**
     * 当前名字重复
     */
    private void showHadDialog() {
        customDialog = CustomDialog.createNoticeDialog(this, getString(R.string.error), getResources().getString(R.string.name_had));
        customDialog.show();
    }

    /**
     * 当前名字为空
     */
    private void showEmptyDialog() {
        customDialog = CustomDialog.createNoticeDialog(this, getString(R.string.place_name_empty));
        customDialog.show();
    }

    /**
     * Linear scan with an exact, case-sensitive match. Places with a null name never match,
     * because newName is non-null.
     */
    public boolean isNameHad(String newName) {
        boolean isHad = false;
        for (PlaceSort s : Places.getInstance().get()) {
            if (newName.equals(s.getPlaceName())) {
                isHad = true;
                break;
            }
        }
        return isHad;
    }

    /**
     * 添加place
     */
    private void addPlace(final PlaceSort s) {
        DataToHostManage.addPlaceToHost(s, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The isDestroyed guard keeps the callback from updating views or showing tips
                // once the activity is gone.
                if (!isDestroyed()) {
                    XlinkUtils.shortTips(getString(R.string.netword_error));

                    loadingView.setVisibility(View.GONE);
                    mainView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(int code, String response) {
                if (code == 200) {
                    // The body is parsed as a flat string-to-string JSON map, and its "device_id"
                    // value becomes the place id.
                    Map<String, String> maps = new Gson().fromJson(response, new TypeToken<Map<String, String>>() {
                    }.getType());
                    String placeid = maps.get("device_id");

                    s.setPlaceId(placeid);
                    s.setMasterAccount(UserUtil.getUser().getAccount());
                    s.setMasterName(UserUtil.getUser().getName());
                    // Long.parseLong throws NumberFormatException if the user's uid is not a
                    // decimal number.
                    s.setMasterUid(Long.parseLong(UserUtil.getUser().getUid()));
                    s.setDbAccount(UserUtil.getUser().getAccount());

                    Places.getInstance().setByMeshAddress(s);

                    // Called with "no_master" and the user's account, matching the dbAccount set
                    // just above. The logged-out branch passes "no_master" for both.
                    PlaceDaoUtil.getInstance().replace("no_master", UserUtil.getUser().getAccount(), s);

                    // 挂载到host
                    DataToHostManage.toSaveMeshPasswordString(s);
                    // The mesh password and the full place data are sent to the host, and device
                    // property state is set for this mesh address, even if the activity has
                    // already been destroyed.
                    DataToHostManage.upAllDataToHost(s, false, false);
                    DevicePropertyManage.getInstance().setdevicePropertyState(s.getMeshAddress(), true);

                    // Only navigation depends on the activity still being alive; the saving above
                    // has already happened.
                    if (!isDestroy) {
                        newPlaceSuccessFinish();
                    }
                } else {
                    // A non-200 code is handled like a network error: a tip is shown and the form
                    // comes back so the user can retry.
                    if (!isDestroyed()) {
                        XlinkUtils.shortTips(getString(R.string.netword_error));

                        loadingView.setVisibility(View.GONE);
                        mainView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void newPlaceSuccessFinish() {
        // Tells PlaceActivity it is showing a newly created place and which mesh address that is.
        // finish() removes this screen, so Back does not return to the form.
        Intent intent = new Intent(this, PlaceActivity.class);
        intent.putExtra("Type_Place", "Type_Place_New");
        intent.putExtra("Type_Place_Mesh", placeSort.getMeshAddress());
        startActivity(intent);
        finish();
    }

}
