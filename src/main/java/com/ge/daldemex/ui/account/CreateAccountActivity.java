/*
 * Hosts the login, create-account and reset-password pages in one pager at indexes 0, 1 and 2.
 * When started without a Type extra, initData may send the user on to the guide pages, the main
 * screen or a fresh create-account screen, based on stored places, a saved password and the guide
 * choice made earlier that day. initView then opens the page that matches curType, and a page
 * listener adjusts the title and the back text. The fragments call back through the public
 * page-switching, login-email and loading-window methods. back and exitApp decide how leaving the
 * screen ends: changing page, finishing, or stopping the whole app.
 */
package com.ge.daldemex.ui.account;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.MyFragmentPagerAdapter;
import com.ge.daldemex.http.constant.Constant;
import com.ge.daldemex.manage.UserManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.service.CheckLoginService;
import com.ge.daldemex.service.RefreshTokenService;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.guide.GuidePagerActivity;
import com.ge.daldemex.utils.SharedPreferencesUtil;
import com.ge.daldemex.utils.TimeUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.LoadingWindow;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.viewpager.IndexViewPager;

import io.xlink.wifi.sdk.XlinkAgent;

import java.util.Date;
import java.util.List;

public class CreateAccountActivity extends BaseFragmentActivity {

    public static boolean isCreatAccountSuccess = false;
    @Bind(R.id.act_create_acc_mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_create_acc_viewvager)
    IndexViewPager viewPager;
    private MyFragmentPagerAdapter pagersAdapter;
    /**
     * Keys and values for the starting page and the launch context, shared with other screens such
     * as CancelAccountActivity.
     */
    public static String Type = "Type";
    public static String Type_CreateAccount = "Type_CreateAccount";
    public static String Type_Login = "Type_Login";
    public static String SELECT_DEVICE = "select_device";
    public static String Type_Password = "Type_Password";
    public static String loginAndOpenSelectDevice = "loginAndOpenSelectDevice";
    /**
     * Array order fixes page indexes: 0 login, 1 create account, 2 reset password; goLogin,
     * goCreateAccount, goResetPassword and the casts in the email helpers all depend on it.
     */
    private BaseFragment[] baseFragment;
    private TextView cancelT;
    private String curType = "";
    private CustomDialog customDialog;
    private boolean isSelectDev;
    private boolean isShowAssistant;
    private LoadingWindow loadingWindow;
    public static final String MAIN_HOME = "main_home";
    public boolean isLoginAndOpenSelectDevice = false;

    public boolean isShowAssistant() {
        return isShowAssistant;
    }

    public boolean isSelectDev() {
        return isSelectDev;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_account);
        ButterKnife.bind(this);
        initData();
        initView();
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

    private void initData() {
        // The terms dialog comes back on every start until the user accepts, which stores
        // SHOW_TERMS_AND_CONDITIONS as true; declining exits the app.
        if (!SharedPreferencesUtil.queryBooleanValue("SHOW_TERMS_AND_CONDITIONS")) {
            showTermsAndConditionsDialog();
        }
        Intent intent = getIntent();
        curType = intent.getStringExtra(Type);
        // With no Type the screen defaults to login and then may redirect; finish() does not stop
        // onCreate, so the pager setup below and initView still run.
        if (curType == null) {
            curType = Type_Login;
            // Places are stored but no user with a saved password exists.
            if (Places.getInstance().size() > 0 && (UserUtil.getUser() == null || TextUtils.isEmpty(UserUtil.getUser().getPassword()))) {
                // On the same day, follow the choice already made on the guide page
                Date lastDate = new Date(SharedPreferencesUtil.queryLongValue("LAST_SHOW_GUIDE_PGAE"));
                Date nowDate = new Date(System.currentTimeMillis());
                // Within the same day the stored choice decides: 1 opens a new create-account
                // screen, 2 opens MainActivity, anything else the guide pages; for example a
                // choice of 2 made this morning sends a launch this afternoon straight to
                // MainActivity.
                if (TimeUtils.isSameDay(lastDate, nowDate)) {
                    int curChose = SharedPreferencesUtil.queryIntValue("LAST_CHOSE_GUIDE_PGAE", 0);
                    if (curChose == 1) {
                        Intent splashIntent = new Intent(this, CreateAccountActivity.class);
                        splashIntent.putExtra(CreateAccountActivity.Type, CreateAccountActivity.Type_CreateAccount);
                        startActivity(splashIntent);
                        finish();
                    } else if (curChose == 2) {
                        openActivity(MainActivity.class);
                        finish();
                    } else {
                        openActivity(GuidePagerActivity.class);
                        finish();
                    }
                } else {
                    // On a new day the guide is shown again, its time recorded and the stored
                    // choice reset to 0.
                    openActivity(GuidePagerActivity.class);
                    SharedPreferencesUtil.keepShared("LAST_SHOW_GUIDE_PGAE", System.currentTimeMillis());
                    SharedPreferencesUtil.keepShared("LAST_CHOSE_GUIDE_PGAE", 0);
                    finish();
                }
            } else if (UserUtil.getUser() != null && !TextUtils.isEmpty(UserUtil.getUser().getPassword())) {
                if (!XlinkAgent.getInstance().isConnectedOuterNet())
                    XlinkAgent.getInstance().login(SharedPreferencesUtil.queryIntValue("appid"), SharedPreferencesUtil.queryValue("appkey"));
                UserManage.initUser();
                openActivity(MainActivity.class);
                finish();
            }
        }
        // Coming from device selection or the main home sets isSelectDev, and the main home also
        // sets isShowAssistant; otherwise isShowAssistant keeps its false default.
        if (intent.getStringExtra(Constant.INTENT_TYPE) != null &&
                (intent.getStringExtra(Constant.INTENT_TYPE).equals(SELECT_DEVICE) || intent.getStringExtra(Constant.INTENT_TYPE).equals(MAIN_HOME))) {
            isSelectDev = true;
            if (intent.getStringExtra(Constant.INTENT_TYPE).equals(MAIN_HOME)) {
                isShowAssistant = true;
            }
        } else {
            isSelectDev = false;
        }
        isLoginAndOpenSelectDevice = intent.getBooleanExtra(loginAndOpenSelectDevice, false);
        baseFragment = new BaseFragment[]{new LoginFragment(), new CreateAccountFragment(), new ResetFragment("ResetPassword")};
        pagersAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), baseFragment);
    }

    public boolean isLoginAndOpenSelectDevice() {
        return isLoginAndOpenSelectDevice;
    }

    private void initView() {
        // The adapter must be in place before the setCurrentItem calls further down.
        viewPager.setAdapter(pagersAdapter);
        cancelT = myTitleBar.addBackTextNoImage(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // Hidden at first because the login page shows no back text; the page listener below
        // toggles it.
        cancelT.setVisibility(View.GONE);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides the back text, page 1 shows the word cancel, and page 2 swaps it
                // for a back arrow with no text.
                if (position == 0) {
                    myTitleBar.setTitle(getString(R.string.gp_login_bt_text));
                    cancelT.setText(getString(R.string.cancel));
                    cancelT.setVisibility(View.GONE);
                    cancelT.setBackgroundDrawable(null);
                } else if (position == 1) {
                    myTitleBar.setTitle(getString(R.string.create_account));
                    cancelT.setText(getString(R.string.cancel));
                    cancelT.setVisibility(View.VISIBLE);
                    cancelT.setBackgroundDrawable(null);
                } else {
                    myTitleBar.setTitle(getString(R.string.reset_password));
                    cancelT.setBackgroundDrawable(getThemeDrawable(R.mipmap.icon_header_backarrow));
                    cancelT.setText("");
                    cancelT.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Type_CreateAccount starts on page 1 and Type_Password on page 2; any other value starts
        // on login, and goLogin sets curType to Type_Login.
        if (curType.equals(Type_CreateAccount)) {
            myTitleBar.setTitle(R.string.create_account);
            goCreateAccount();
        } else if (curType.equals(Type_Password)) {
            myTitleBar.setTitle(R.string.reset_password);
            goResetPassword();
        } else {
            myTitleBar.setTitle(R.string.gp_login_bt_text);
            goLogin();
        }
        // Created last; showLoadingWindow and the other loading-window helpers need it, so
        // fragments must not use them before initView runs.
        loadingWindow = new LoadingWindow(this);
        loadingWindow.setTips("Creating account...", "Creating account...");
    }

    @Override
    protected void back() {
        // On the login page back leaves the app entirely through exitApp.
        if (viewPager.getCurrentItem() == 0) {
            ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = mActivityManager.getRunningTasks(10);
            boolean isHaveMainorAdd = false;
            for (int i = 0; i < taskInfoList.size(); i++) {
                ActivityManager.RunningTaskInfo info = taskInfoList.get(i);
                if (info.baseActivity.getClassName().contains("MainActivity") || info.baseActivity.getClassName().contains("AddBulbActivity")) {
                    isHaveMainorAdd = true;
                    break;
                }
            }
            exitApp();
            return;
        }
        // Pages 1 and 2 finish the screen only when it was opened for that page; page 1 first
        // returns to MainActivity unless the user has logged out. Otherwise back goes to the login
        // page; for example a screen opened with Type_Login whose user moved to page 1 goes back
        // to page 0.
        if (viewPager.getCurrentItem() == 1 && curType.equals(Type_CreateAccount)) {
            if (!UserUtil.isIsLogout())
                startActivity(new Intent(this, MainActivity.class));
            finish();
        } else if (viewPager.getCurrentItem() == 2 && curType.equals(Type_Password)) {
            finish();
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    public void goCreateAccount() {
        viewPager.setCurrentItem(1);
        ((CreateAccountFragment) baseFragment[1]).clearText();
    }

    public void goLogin() {
        // Resetting curType means a later back from page 1 returns to login instead of finishing.
        curType = Type_Login;
        viewPager.setCurrentItem(0);
    }

    public String getCurType() {
        return curType;
    }

    public void goResetPassword() {
        viewPager.setCurrentItem(2);
    }

    /**
     * Casts rely on the login fragment being at index 0.
     */
    public String getLoginEmail() {
        return ((LoginFragment) baseFragment[0]).getEmail();
    }

    public void setLoginEmail(String email) {
        ((LoginFragment) baseFragment[0]).setEmailEdit(email);
    }

    /**
     * Dismisses a showing window first so it reappears with the new content; the back text is made
     * invisible while loading, and the window drops down from the title bar.
     */
    public void showLoadingWindow(String tips, String tips2, View.OnClickListener onClickListener) {
        if (loadingWindow.isShowing())
            loadingWindow.dismiss();
        cancelT.setVisibility(View.INVISIBLE);
        loadingWindow.setView(1);
        setTextTips(tips, tips2);
        setOKListener(onClickListener);
        loadingWindow.showAsDropDown(myTitleBar, 1, 0, 0);
    }

    public void hidLoadingWindow() {
        // Makes the back text visible again, whatever the page, and clears the success texts
        // before dismissing.
        cancelT.setVisibility(View.VISIBLE);
        loadingWindow.setSuccessTips("", "");
        loadingWindow.dismiss();
    }

    public void setLoadingWindowPager(int viewType) {
        loadingWindow.setView(viewType);
    }

    public void setTextTips(String tips, String tips2) {
        loadingWindow.setTips(tips, tips2);
    }

    public void setSuccessTips(String tips, String tips2) {
        loadingWindow.setSuccessTips(tips, tips2);
    }

    public void setOKListener(View.OnClickListener onClickListener) {
        loadingWindow.setOkListent(onClickListener);
    }

    public void showTermsAndConditionsDialog() {
        customDialog = CustomDialog.termsAndConditionsDialog(this,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        exitApp();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferencesUtil.keepShared("SHOW_TERMS_AND_CONDITIONS", true);
                        customDialog.dismiss();
                    }
                });
        // Neither back nor an outside touch closes the dialog, so the user must accept or decline.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    private void exitApp() {
        // Stops both background services, finishes this screen, tears down the app and the cloud
        // agent, then ends this process.
        stopService(new Intent(this, RefreshTokenService.class));
        stopService(new Intent(this, CheckLoginService.class));
        finish();
        MyApp.getApp().doDestroy();
        XlinkAgent.getInstance().stop();
        android.os.Process.killProcess(android.os.Process.myPid());
        ActivityManager activityMgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityMgr.killBackgroundProcesses(getPackageName());
        System.exit(0);
    }
}
