/*
 * Runs a two-page flow that shares a place, found by the mesh address in the launching intent,
 * with another account. Page 0 holds ShareWithFragment, where the email is typed. The title bar's
 * send button checks that the device is online and then validates the email against format, the
 * signed-in account and the list of accounts passed in before calling shareWith; a 200 response
 * moves the pager to ShareDoneFragment. The isClick flag lets only one send run at a time, and
 * every dialog path and every callback on a live activity clears it. The left button steps back a
 * page, or closes the screen from page 0.
 */
package com.ge.daldemex.ui.places;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.adapter.MyFragmentPagerAdapter;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.manage.DevicePropertyManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.MyTitleBar;
import com.ge.daldemex.view.viewpager.IndexViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;

import okhttp3.Request;

public class ShareActivity extends BaseFragmentActivity {
    @Bind(R.id.act_share_mytitlebar)
    MyTitleBar myTitleBar;

    @Bind(R.id.act_share_viewvager)
    IndexViewPager viewPager;

    private MyFragmentPagerAdapter pagersAdapter;
    private ShareWithFragment shareWithFragment;
    private ShareDoneFragment shareDoneFragment;
    private BaseFragment[] baseFragment;

    private TextView cancel;
    private TextView send;


    /**
     * Public so ShareDoneFragment can read the place name from its host activity; initData fills
     * it by mesh address.
     */
    public PlaceSort placeSort;
    private String mesh;
    /**
     * Accounts that already have access, taken from the intent; it may be null when the extra is
     * absent, and isHadShare then treats the list as empty.
     */
    private ArrayList<String> shareAccounts;
    /**
     * Set when a send starts and cleared by the dialog helpers and the shareWith callbacks, so
     * taps in between are ignored.
     */
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * 设置左右切换样式
     */
    @Override
    public void finish() {
        super.finish();
        // ShareDoneFragment closes the flow through getActivity().finish(), so that path also gets
        // this exit transition.
        overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
    }

    private void initData() {
        shareWithFragment = new ShareWithFragment();
        shareDoneFragment = new ShareDoneFragment();
        baseFragment = new BaseFragment[]{shareWithFragment, shareDoneFragment};

        // The adapter is built here but attached at the end of initView, after the page listener
        // is registered.
        pagersAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), baseFragment);
        Intent intent = getIntent();
        mesh = intent.getStringExtra("Type_Place_Mesh");
        shareAccounts = intent.getStringArrayListExtra("Type_Place_share_Account_list");
        placeSort = Places.getInstance().getByMeshAddress(mesh);
    }

    private void initView() {
        myTitleBar.setTitle(getString(R.string.share_control));
        //添加左右按钮
        cancel = myTitleBar.addBackTextNoImage(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From the done page (index 1) this goes back to page 0; only on page 0 does it
                // close the activity.
                if (viewPager.getCurrentItem() == 0) {
                    finish();
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        });
        send = myTitleBar.addRightTextButton(getString(R.string.send), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The offline check runs before isClick is touched, so an offline device leaves
                // the flag unchanged.
                if (!DevicePropertyManage.getInstance().getdevicePropertyState(placeSort.getMeshAddress())) {
                    MyApp.getApp().showOfflineCantControlDialog();
                    return;
                }
                //执行收键盘动作
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // While a send is in progress, further taps do nothing until a dialog or a
                // callback resets isClick.
                if (!isClick) {
                    isClick = true;
                    String email = shareWithFragment.getAccountText();
                    if (TextUtils.isEmpty(email)) {
                        showOwnDialog(getString(R.string.valid_ge_email_tips));
                    } else if (!XlinkUtils.checkEmail(email)) {
                        showOwnDialog(getString(R.string.valid_ge_email_tips));
                    } else if (email.toLowerCase().equals(UserUtil.getUser().getAccount().toLowerCase())) {
                        showDialog("Unable to Share", getString(R.string.share_contril_share_own_tips), getString(R.string.ok));
                    } else {
                        if (isHadShare(email)) {
                            showOwnDialog(getString(R.string.had_share, email));
                        } else {
                            // isClick stays true here until a shareWith callback resets it.
                            shareWith(email);
                        }
                    }
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The send button is visible only on page 0, where the email is entered.
                if (position == 0) {
                    myTitleBar.setTitle(getString(R.string.share_with));
                    send.setVisibility(View.VISIBLE);
                } else {
                    myTitleBar.setTitle(getString(R.string.share_control));
                    send.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        viewPager.setAdapter(pagersAdapter);
    }

    public void changePager(int item) {
        viewPager.setCurrentItem(item);
    }

    public void shareWith(String account) {
        HttpManage.getInstance().shareWith(placeSort.getPlaceId(), account, new HttpHelper.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The callback can arrive after the activity is gone, so no dialog is created for
                // a destroyed activity.
                if (!isDestroyed()){
                    isClick = false;
                    showOwnDialog(getString(R.string.network_error));
                }
            }

            @Override
            public void onResponse(int code, String json) {
                if (isDestroyed()) {
                    return;
                }
                if (code == 200) {
                    // Moves from the entry page (0) to the done page (1).
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                } else {
                    // If the error body does not parse, err stays null and no dialog is shown, but
                    // isClick is still cleared below.
                    HttpManage.ErrorEntity err = null;
                    try {
                        err = new Gson().fromJson(json, HttpManage.ErrorEntity.class);  //解析错误信息
                    } catch (JsonParseException e) {
                    }
                    if (err != null) {
                        err.getMsg();
                        // Error codes map to string resources: 4041011 shows the email tip,
                        // 4031003 shows the login-state message, and any other code shows the
                        // network error.
                        if (err.getCode() == 5031001) {
                            showOwnDialog(getString(R.string.network_error));
                        } else if (err.getCode() == 5031001) {
                            showOwnDialog(getString(R.string.network_error));
                        } else if (err.getCode() == 4041011) {
                            showOwnDialog(getString(R.string.valid_ge_email_tips));
                        } else if (err.getCode() == 4031003) {
                            showOwnDialog(getString(R.string.login_state_error));
                        } else {
                            showOwnDialog(getString(R.string.network_error));
                        }
                    }
                }
                // Runs after both success and error responses, so the send button works again.
                isClick = false;
            }
        });
    }

    /**
     * Matches exactly and is case-sensitive; a null list returns false.
     */
    public boolean isHadShare(String email) {
        if (shareAccounts != null) {
            for (int i = 0; i < shareAccounts.size(); i++) {
                if (shareAccounts.get(i).equals(email)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    CustomDialog customDialog;

    /**
     * Resets isClick so the user can retry once the warning is shown; each call builds a new
     * warning dialog.
     */
    private void showOwnDialog(String msg) {
        isClick = false;
        customDialog = CustomDialog.createWarnDialog(this, msg);
        customDialog.show();
    }

    private CustomDialog dialog;

    private void showDialog(String title, String msg, String rightButton) {
        isClick = false;
        // Any tips dialog still showing is dismissed first, so only one is on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = CustomDialog.createTipsDialog(this, title, msg, rightButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
