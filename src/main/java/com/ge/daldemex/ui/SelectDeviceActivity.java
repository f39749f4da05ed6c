/*
 * Screen for choosing a device type to add. It hosts SelectDeviceFragment in the base class's
 * fragment container and puts a cancel action on the title bar. It opens the bulb or hub setup
 * screen with the extras those screens read. Login-required and not-connected dialogs are created
 * once and reused. The screen closes itself when a StringEvent carrying FINISH_SELECT_DEVICE
 * arrives on the event bus.
 */
package com.ge.daldemex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.eventbus.StringEvent;
import com.ge.daldemex.ui.account.CreateAccountActivity;
import com.ge.daldemex.ui.bulbs.AddBulbActivity;
import com.ge.daldemex.ui.hub.AddHubActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.util.Event;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 添加灯
 */
public class SelectDeviceActivity extends BaseFragmentActivity {
    /**
     * Value a StringEvent must carry to make performed close this screen.
     */
    public static final String FINISH_SELECT_DEVICE = "FINISH_SELECT_DEVICE";
    /**
     * Intent extra read in onCreate. When absent it defaults to true.
     */
    public static final String IS_SHOW_ASSISTANT = "showAssistant";
    @Bind(R.id.title_bar)
    MyTitleBar myTitleBar;

    @Bind(R.id.act_bulb_loading_gif)
    GifImageView gifImageView;

    public TextView cancelButton;

    private boolean isShowAssisant;
    /**
     * Exposes the IS_SHOW_ASSISTANT value captured in onCreate.
     */
    public boolean isShowAssisant() {
        return isShowAssisant;
    }

    private SelectDeviceFragment selectDeviceFragment;
    private CustomDialog loginDialog;
    private CustomDialog notConnectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the title bar and
        // GIF up in it, and before myTitleBar is used.
        setContentView(R.layout.xlink_activity_main);
        ButterKnife.bind(this);
        // Registers this activity, so StringEvents reach the performed override until onDestroy
        // removes it.
        EventBusUtils.getInstance().addEventListener("StringEvent", this);
        isShowAssisant = getIntent().getBooleanExtra(IS_SHOW_ASSISTANT,true);
        cancelButton = myTitleBar.addBackTextNoImage(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in user is sent to MainActivity without finishing this screen.
                // Otherwise the screen just closes.
                if (UserUtil.isLogin()){
                    startActivity(new Intent(SelectDeviceActivity.this, MainActivity.class));
                }else {
                    finish();
                }
            }
        });
        openSelectDeviceFg();
    }

    public void showLoginDiaglog(){
        // Built on first use and reused afterwards. The isShowing check keeps a second call from
        // showing it twice.
        if (loginDialog == null) {
            loginDialog = CustomDialog.createErrorDialog(
                    this,
                    getString(R.string.account_login_required),
                    getString(R.string.account_login_tips),
                    getString(R.string.login),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The login button dismisses the dialog, opens CreateAccountActivity
                            // in login mode with the flag to reopen device selection, and finishes
                            // this screen.
                            loginDialog.dismiss();
                            Intent intent = new Intent(SelectDeviceActivity.this,CreateAccountActivity.class);
                            intent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_Login);
                            intent.putExtra(CreateAccountActivity.loginAndOpenSelectDevice,true);
                            startActivity(intent);
                            finish();
                        }
                    },
                    getString(R.string.cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loginDialog.dismiss();
                        }
                    });
        }

        if (!loginDialog.isShowing()){
            loginDialog.show();
        }
    }

    public void showWifiDeviceNotConnected(){
        // Created once and reused, like the login dialog.
        if (notConnectDialog == null){
            notConnectDialog = CustomDialog.createNoticeDialog(this,
                    getString(R.string.device_not_connect_title),
                    getString(R.string.device_not_connect_tips));
        }

        if (!notConnectDialog.isShowing()){
            notConnectDialog.show();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the custom pair of animations applies to this screen's exit.
        overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the GIF's bitmap memory. The cast assumes the view's drawable is a
        // GifDrawable.
        if (gifImageView != null && gifImageView.getDrawable() != null){
            ((GifDrawable)gifImageView.getDrawable()).recycle();
        }
        if (gifImageView != null){
            gifImageView.destroyDrawingCache();
            gifImageView = null;
        }
        // Unbinding after the GIF is released clears the view fields that bind set.
        ButterKnife.unbind(this);
        EventBusUtils.getInstance().removeEventListener(this);
    }

    public BaseFragment openSelectDeviceFg(){
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.setTitle(getString(R.string.select_device_title));
        // One fragment instance is kept for the activity's lifetime. replaceViewFragment2 does
        // nothing when it is already current.
        if(selectDeviceFragment == null){
            selectDeviceFragment = new SelectDeviceFragment();
        }
        replaceViewFragment2(selectDeviceFragment, selectDeviceFragment.getClass().getName());
        return selectDeviceFragment;
    }

    public void openAddBulbAct(int deviceType) {
        Intent intent = new Intent(SelectDeviceActivity.this, AddBulbActivity.class);
        if (UserUtil.getUser() == null){
            intent.putExtra("Operation_Label", "GUIIDE_PAGE");//引导页操作
        }
        // The hub path below sends HUB_UPGRADE as its type instead of a guide-page marker.
        intent.putExtra("Add_Bulb_Type",deviceType);
        startActivity(intent);
    }

    public void openAddHubAct(int deviceType) {
        Intent intent = new Intent(SelectDeviceActivity.this, AddHubActivity.class);
        intent.putExtra("HUB_TYPE", "HUB_UPGRADE");
        intent.putExtra("deviceType",deviceType);
        startActivity(intent);
    }

    @Override
    public void performed(Event event) {
        // The cast assumes every event reaching this listener is a StringEvent, as registered in
        // onCreate. Any other args value is ignored.
        super.performed(event);
        StringEvent stringEvent = (StringEvent) event;
        if (FINISH_SELECT_DEVICE.equals(stringEvent.getArgs())){
            finish();
        }
    }
}
