/*
 * Shows a confirmation screen that either logs the user out or deletes the account's local data,
 * chosen by the Type extra read in initData. initWidget fills the name and mode-specific texts,
 * and ClickSure carries out the chosen action before restarting at CreateAccountActivity as the
 * only activity of a new task. Logout clears the in-memory model caches, the stored user and cloud
 * credentials, and stops the cloud agent. Delete removes every stored place of the current account
 * together with its bulbs, groups, scenes and schedules. Cancel, from the button or the title bar,
 * returns to AccountActivity.
 */
package com.ge.daldemex.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.GroupDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.SceneDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.ScheduleDaoUtil;
import com.ge.daldemex.manage.DevicePropertyManage;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.ScheduleItems;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.model.Shares;
import com.ge.daldemex.service.TelinkLightService;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.utils.SharedPreferencesUtil;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.MyTitleBar;

import io.xlink.wifi.sdk.XlinkAgent;

import java.util.List;

public class CancelAccountActivity extends BaseActivity {

    @Bind(R.id.act_cancel_accout_mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_cancel_accout_titleimage)
    ImageView titleImage;
    @Bind(R.id.act_cancel_accout_name)
    TextView nameView;
    @Bind(R.id.act_cancel_accout_tips)
    TextView tipsView;
    @Bind(R.id.act_cancel_accout_cancel)
    Button buttonCancel;
    @Bind(R.id.act_cancel_accout_sure)
    Button buttonSure;
    /**
     * Intent extra key for the mode; Type_Delete and Type_Logout select the texts and the action,
     * and any other value leaves the layout's default texts and makes ClickSure do nothing.
     */
    public static final String Type = "Type";
    public static final String Type_Delete = "Type_Delete";
    public static final String Type_Logout = "Type_Logout";
    private String curType = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account);
        // Must run before initData and initWidget, which write to the bound views.
        ButterKnife.bind(this);
        initData();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private void initData() {
        curType = getIntent().getStringExtra(Type);
    }

    @Override
    public void initWidget() {
        // Shows an empty name when no user is stored.
        nameView.setText(UserUtil.getUser() == null ? "" : UserUtil.getUser().getAccount());
        if (curType.equals(Type_Delete)) {
            myTitleBar.setTitle(getString(R.string.delete_account_title));
            tipsView.setText(getString(R.string.delete_account_tips));
            buttonSure.setText(getString(R.string.yes_delete_account));
        } else if (curType.equals(Type_Logout)) {
            myTitleBar.setTitle("Log Out");
            tipsView.setText(getString(R.string.log_out_tips));
            buttonSure.setText("Yes, log out");
        }
        // The title bar's back text does the same as the Cancel button.
        myTitleBar.addBackTextNoImage(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        findViewById(R.id.act_cancel_account_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        titleImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_avatar));
        nameView.setTextColor(getThemeColor(R.color.theme_delete_tips_color));
        tipsView.setTextColor(getThemeColor(R.color.theme_delete_tips_color));
        buttonCancel.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        buttonCancel.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
    }

    @Override
    public void onClickListener(View v) {

    }

    @OnClick(R.id.act_cancel_accout_cancel)
    void ClickCancel() {
        cancel();
    }

    @OnClick(R.id.act_cancel_accout_sure)
    void ClickSure() {
        // NEW_TASK together with CLEAR_TASK makes CreateAccountActivity the root of a fresh task,
        // removing the activities under it.
        Intent intent = new Intent(this, CreateAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (curType.equals(Type_Logout)) {
            logout();
            intent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_Login);
            startActivity(intent);
            // Also finishes every activity the application tracks, so none outlives the logout.
            for (Activity activity : MyApp.getApp().getAllActivity()) {
                activity.finish();
            }
            finish();
        } else if (curType.equals(Type_Delete)) {
            // Local data is deleted before clearUser because deleteLocalData reads the account
            // from UserUtil.getUser(); clearing first would make it return at once and delete
            // nothing.
            deleteLocalData();
            UserUtil.clearUser(false);
            // After deletion the next screen opens on the create-account page, while logout opens
            // it on the login page.
            intent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_CreateAccount);
            startActivity(intent);
            finish();
        }
    }

    private void logout() {
        MainActivity.isCheckHostPlace = true;
        TelinkLightService.Instance().idleMode(true);
        // Drop the cached models and the stored cloud credentials
        Shares.getInstance().clear();
        Lights.getInstance().clear();
        Groups.getInstance().clear();
        Scenes.getInstance().clear();
        Places.getInstance().clear();
        Schedules.getInstance().clear();
        ScheduleItems.getInstance().clear();
        MyApp.getApp().clearLastMeshAddress();
        UserUtil.clearUser(false);
        // Resets the cloud appid to 0 and appkey to empty; CreateAccountActivity reads these two
        // keys when it logs the agent back in.
        SharedPreferencesUtil.keepShared("appid", 0);
        SharedPreferencesUtil.keepShared("appkey", "");
        XlinkAgent.getInstance().stop();
        DevicePropertyManage.getInstance().clearDevicePropertyState();
    }

    private void deleteLocalData() {
        // With no stored user there is no account to delete for.
        if (UserUtil.getUser() == null) {
            return;
        }
        // Loads the stored places of this account, then deletes each by its mesh address.
        List<PlaceSort> placeSorts = PlaceDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount());
        for (PlaceSort placeSort : placeSorts) {
            deleteLocalData(UserUtil.getUser().getAccount(), placeSort.getMeshAddress());
        }
    }

    private void deleteLocalData(String userId, String meshAddress) {
        // The in-memory lists are cleared only when the place being deleted is the current one;
        // for other places only the stored records go.
        if (Places.getInstance().getCurPlace() != null && Places.getInstance().getCurPlace().getMeshAddress().equals(meshAddress)) {
            Lights.getInstance().clear();
            Groups.getInstance().clear();
            Scenes.getInstance().clear();
            Schedules.getInstance().clear();
            ScheduleItems.getInstance().clear();
            MyApp.getApp().clearLastMeshAddress();
        }
        // Removes this account's bulbs, groups, scenes and schedules for the mesh, then the place
        // record itself.
        BulbDaoUtil.getInstance().delete(userId, meshAddress);
        GroupDaoUtil.getInstance().delete(userId, meshAddress);
        SceneDaoUtil.getInstance().delete(userId, meshAddress);
        ScheduleDaoUtil.getInstance().delete(userId, meshAddress);
        PlaceDaoUtil.getInstance().delete(userId, meshAddress);
    }

    public void cancel() {
        // Returns to the account screen and closes this confirmation.
        Intent intent = new Intent(this, AccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
