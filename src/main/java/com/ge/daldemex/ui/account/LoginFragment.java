/*
 * Runs the email-and-password login screen hosted by CreateAccountActivity, reusing the
 * create-account layout with its name row hidden. A login click validates the input, and loginUser
 * then calls the retrying login request. On success it saves the ids and tokens, starts the Xlink
 * agent, stores a UserBean, and getUserMsg fetches the nickname. initPlaceData then clears
 * in-memory place data, hands any account-less places to the user and syncs places. It finishes
 * either by opening MainActivity or by running a data upgrade that ends in a fresh login. isClick
 * blocks overlapping logins, and isNetWorkError stops a sync that reported a network error from
 * moving on.
 */
package com.ge.daldemex.ui.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.bean.UserBean;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.eventbus.StringEvent;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.http.RetryHttpManage;
import com.ge.daldemex.manage.DataToLocalManage;
import com.ge.daldemex.manage.DataUpgradeManager;
import com.ge.daldemex.model.Groups;
import com.ge.daldemex.model.Lights;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.model.Scenes;
import com.ge.daldemex.model.Schedules;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.more.WebActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.SharedPreferencesUtil;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.utils.XlinkUtils;
import com.ge.daldemex.view.CustomDialog;
import com.ge.daldemex.view.CustomErrorPopup;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.xlink.wifi.sdk.XlinkAgent;

import java.util.List;
import java.util.Map;

public class LoginFragment extends BaseFragment {
    @Bind(R.id.fgt_creat_account_bg)
    View bg;
    @Bind(R.id.fgt_create_account_tips)
    TextView tips;
    @Bind(R.id.fgt_create_account_name_text)
    TextView nameView;
    @Bind(R.id.fgt_create_account_name_edit)
    EditText nameEdit;
    @Bind(R.id.fgt_create_account_email_text)
    TextView emailView;
    @Bind(R.id.fgt_create_account_email_edit)
    EditText emailEdit;
    @Bind(R.id.fgt_create_account_password_text)
    TextView passwordView;
    @Bind(R.id.fgt_create_account_password_edit)
    EditText passwordEdit;
    @Bind(R.id.fgt_create_account_button)
    Button button;
    @Bind(R.id.fgt_create_account_respassword)
    TextView resetPassword;
    @Bind(R.id.fgt_create_account_tips2)
    TextView tips2;
    @Bind(R.id.fgt_create_account_login)
    TextView creatAccount;
    @Bind(R.id.fgt_create_account_tips3)
    TextView tips3;
    @Bind(R.id.fgt_create_accout_password_v)
    LinearLayout showpasswordView;
    @Bind(R.id.fgt_creat_show_password_check)
    CheckBox checkBox;
    @Bind(R.id.fgt_creat_show_password_text)
    TextView showpasswordText;

    /**
     * The layout is inflated once and kept across onCreateView calls, so the same views and their
     * typed text survive the fragment's view being recreated.
     */
    private View mView;
    /**
     * This flag is set while a login request is pending, and loginUser ignores calls while it is
     * true. Both the login callbacks and the user-info callbacks clear it.
     */
    private boolean isClick = false;

    /**
     * These hold the last submitted credentials from ClickLogin. The email is trimmed, but the
     * password is kept as typed, so spaces count toward its length.
     */
    private String email;
    private String password;
    private int passwordErrorTimes = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only on the first call; later calls reuse the cached view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_create_account, container, false);
        }

        // A View can have only one parent, so the cached view is detached from the container it
        // was last added to. Adding a view that is still attached would throw.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    @Override
    protected void initView(View view) {
        // The layout is shared with account creation. The error banner starts hidden, the name row
        // is removed and the reset-password link is shown, and the texts are switched to their
        // login wording.
        tips.setVisibility(View.GONE);
        tips.setTextColor(Color.WHITE);
        nameEdit.setVisibility(View.GONE);
        nameView.setVisibility(View.GONE);
        resetPassword.setVisibility(View.VISIBLE);
        button.setText(getString(R.string.gp_login_bt_text));
        tips2.setText("New user?");
        creatAccount.setText(getString(R.string.create_account));
        passwordEdit.setHint("");
        // Prefills the saved account and password, so a returning user can log in with one tap.
        if (UserUtil.getUser() != null) {
            emailEdit.setText(UserUtil.getUser().getAccount());
            passwordEdit.setText(UserUtil.getUser().getPassword());
        }

        // Toggling the checkbox switches the password field between visible and masked text and
        // swaps the checkbox icon to match.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    checkBox.setBackgroundResource(R.mipmap.icon_checkmark_selected);
                } else {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    checkBox.setBackgroundResource(R.mipmap.icon_checkmark_unselected);
                }
            }
        });
    }

    /**
     * Reapplies theme colours and drawables. The three edit fields get the gray edit background,
     * and the three link-style texts get the bottom-line drawable and the tips colour.
     */
    @Override
    public void changeSkin() {
        super.changeSkin();
        int color = getThemeColor(R.color.theme_tips_color_1);
        int colorTitle = getThemeColor(R.color.theme_item_title_text);
        Drawable drawable = getThemeDrawable(R.drawable.edit_gray_bg);
        Drawable drawableLine = getThemeDrawable(R.drawable.account_bottom_line);
        bg.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        // The banner is recoloured here, but showErrorTips resets it to white text on red whenever
        // an error is shown.
        tips.setTextColor(getThemeColor(R.color.theme_more_item_text));
        nameView.setTextColor(colorTitle);
        emailView.setTextColor(colorTitle);
        passwordView.setTextColor(colorTitle);
        resetPassword.setBackground(drawableLine);
        creatAccount.setBackground(drawableLine);
        tips3.setBackground(drawableLine);

        nameEdit.setBackground(drawable);
        emailEdit.setBackground(drawable);
        passwordEdit.setBackground(drawable);

        tips2.setTextColor(color);
        creatAccount.setTextColor(color);
        tips3.setTextColor(color);
        showpasswordText.setTextColor(color);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.fgt_create_account_button)
    void ClickLogin() {
        // Checks run in order and only the first failure is shown: empty email, bad email format,
        // empty password, then a length outside 6 to 16 inclusive. For example, a 5-character
        // password and a 17-character password both show the same password tip, while a
        // 6-character one goes on to loginUser.
        email = emailEdit.getText().toString().trim();
        password = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(email)) {
            showErrorTips(getString(R.string.valid_email_empty_tips));
        } else if (!XlinkUtils.checkEmail(email)) {
            showErrorTips(getString(R.string.valid_email_tips));
        } else if (TextUtils.isEmpty(password)) {
            showErrorTips(getString(R.string.valid_password_tips));
        } else if (password.length() > 16 || password.length() < 6) {
            showErrorTips(getString(R.string.valid_password_tips));
        } else {
            loginUser(email, password);
        }
    }

    @OnClick(R.id.fgt_create_account_login)
    void ClickCeateAccount() {
        getCreateAccountActivity().goCreateAccount();
    }

    @OnClick(R.id.fgt_create_account_respassword)
    void ClickReset() {
        getCreateAccountActivity().goResetPassword();
    }

    @OnClick(R.id.fgt_create_account_tips3)
    void ClickTips3() {
        // Opens WebActivity with the page constant passed in the Parameter extra.
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra(WebActivity.Parameter, WebActivity.ABOUNT_GE);
        startActivity(intent);
    }

    /**
     * Casts the host activity. This returns null when the fragment is detached, which the three
     * loading helpers check before use.
     */
    private CreateAccountActivity getCreateAccountActivity() {
        return (CreateAccountActivity) getActivity();
    }

    private void showLoading() {
        if (getCreateAccountActivity() != null) {
            getCreateAccountActivity().showLoading();
        }
    }

    private void showLoading(String msg) {
        if (getCreateAccountActivity() != null) {
            getCreateAccountActivity().showLoading(msg);
        }
    }

    private void hideLoading() {
        if (getCreateAccountActivity() != null) {
            getCreateAccountActivity().hideLoading();
        }
    }

    public void loginUser(final String email, final String pwd) {
        // A call made while a request is pending returns without doing anything, so repeated taps
        // send only one login.
        if (!isClick) {
            isClick = true;
            showLoading();

            // onRetry does nothing, so only the final error or response from the retrying request
            // reaches the screen.
            RetryHttpManage.getInstance().login(email, pwd, 3, new RetryHttpManage.ResultCallback<String>() {
                @Override
                public void onRetry(int retryTime) {

                }

                @Override
                public void onError() {
                    hideLoading();
                    // getString needs an attached fragment, so the error tip is shown only while
                    // isAdded() holds. The loading indicator is hidden either way.
                    if (isAdded()) {
                        showErrorTips(getString(R.string.network_error));
                    }
                    isClick = false;
                }

                @Override
                public void onResponse(int statusCode, String responseString) {
                    // The flag is cleared before the early return, so a later tap can start a new
                    // login even if the activity is gone.
                    isClick = false;
                    if (getActivity() == null) {
                        return;
                    }
                    // The response carries tokens and keys, so only the status is logged
                    LogUtil.d("login response code: " + statusCode);
                    if (statusCode == 200) {
                        Gson gson = new Gson();
                        Map<String, Object> retMap = gson.fromJson(responseString,
                                new TypeToken<Map<String, Object>>() {
                                }.getType());
                        // Gson parses JSON numbers in an Object map as Double, so a user_id of
                        // 12345 arrives as 12345.0. It is turned into a string, parsed back,
                        // truncated with intValue and concatenated with "" to give the uid
                        // "12345".
                        String uid = "" + Double.valueOf(String.valueOf(retMap.get("user_id"))).intValue();
                        String authKey = String.valueOf(retMap.get("authorize"));
                        String access_token = String.valueOf(retMap.get("access_token"));
                        String refresh_token = String.valueOf(retMap.get("refresh_token"));
                        // The numeric id and the authorize key are saved to shared preferences
                        // first, because the Xlink login below reads both back from there after
                        // the agent is started.
                        SharedPreferencesUtil.keepShared("appid", Integer.valueOf(uid));
                        SharedPreferencesUtil.keepShared("appkey", authKey);
                        XlinkAgent.getInstance().start();
                        XlinkAgent.getInstance().login(SharedPreferencesUtil.queryIntValue("appid"),
                                SharedPreferencesUtil.queryValue("appkey"));
                        UserBean userBean = new UserBean();
                        userBean.setUid(uid);
                        userBean.setAuthKey(authKey);
                        userBean.setPassword(pwd);
                        // The account is stored lower-cased, while the password is kept exactly as
                        // typed.
                        userBean.setAccount(email.toLowerCase());
                        userBean.setAccessToken(access_token);
                        userBean.setRefreshToken(refresh_token);
                        UserUtil.setUser(userBean);
                        UserUtil.setGetAccessToken(true);
                        // getUserMsg continues the chain. The loading indicator stays up until
                        // that request or the place sync ends.
                        getUserMsg();
                    } else {
                        // On a non-200 status the body is parsed as an ErrorEntity. A body that is
                        // not valid JSON shows the network error at once. A null result, as Gson
                        // gives for an empty body, falls to the generic network error further
                        // down.
                        HttpManage.ErrorEntity error = null;
                        try {
                            Gson gson = new Gson();
                            error = gson.fromJson(responseString, HttpManage.ErrorEntity.class);
                        } catch (JsonSyntaxException e) {
                            LogUtil.LogXlink("JsonSyntaxException: " + e.getMessage());
                            if (isAdded()) {
                                showErrorTips(getString(R.string.network_error));
                            }
                        }
                        if (error != null) {
                            error.getMsg();
                            // Codes 4001007, 4001008 and 4041011 show the authentication error,
                            // and 4001061 shows the locked-account text. 5031001 shows the network
                            // error with the code appended, for example "<network error>
                            // (5031001)". Any other code gets the plain network error.
                            switch (error.getCode()) {
                            case 4001007:
                            case 4001008:
                                showErrorTips(getString(R.string.authentication_error));
                                break;
                            case 4001061:
                                showErrorTips(getString(R.string.authentication_locked));
                                break;
                            case 4041011:
                                showErrorTips(getString(R.string.authentication_error));
                                break;
                            case 5031001:
                                showErrorTips(getString(R.string.network_error) + " (" + error.getCode() + ")");
                                break;
                            default:
                                showErrorTips(getString(R.string.network_error));
                            }
                        } else if (isAdded()) {
                            showErrorTips(getString(R.string.network_error));
                        }
                    }
                }
            });
        }
    }

    public void getUserMsg() {
        // Without a stored user there is no uid to query, so the method returns without sending a
        // request.
        if (UserUtil.getUser() == null) {
            return;
        }
        String uid = "" + UserUtil.getUser().getUid();
        RetryHttpManage.getInstance().getUserMsg(uid, 3, new RetryHttpManage.ResultCallback<String>() {
            @Override
            public void onRetry(int retryTime) {

            }

            @Override
            public void onError() {
                isClick = false;
                if (isAdded()) {
                    showErrorTips(getString(R.string.network_error));
                }
                hideLoading();
            }

            @Override
            public void onResponse(int statusCode, String responseString) {
                // Nothing is updated once the fragment is detached, because both the views and
                // getString need it attached.
                if (!isAdded()) {
                    return;
                }
                isClick = false;

                if (statusCode == 200) {
                    tips.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    Map<String, Object> retMap = gson.fromJson(responseString,
                            new TypeToken<Map<String, Object>>() {
                            }.getType());
                    String name = String.valueOf(retMap.get("nickname"));
                    // The nickname is written into the cached user object, and UserUtil.updataUser
                    // runs before initPlaceData starts the place sync.
                    UserUtil.getUser().setName(name);
                    UserUtil.setGetAccessToken(true);

                    UserUtil.updataUser();
                    initPlaceData();
                } else {
                    // Any non-200 status shows the generic network error whatever the body holds;
                    // parsing only serves to log a malformed body.
                    HttpManage.ErrorEntity error = null;
                    try {
                        Gson gson = new Gson();
                        error = gson.fromJson(responseString, HttpManage.ErrorEntity.class);
                    } catch (JsonSyntaxException e) {
                        LogUtil.LogXlink("JsonSyntaxException: " + e.getMessage());
                    }
                    showErrorTips(getString(R.string.network_error));
                }
            }
        });
    }

    private void clearCurPlace() {
        Groups.getInstance().clear();
        Scenes.getInstance().clear();
        Lights.getInstance().clear();
        Places.getInstance().clear();
        Places.getInstance().setCurPlace(null);
        MyApp.getApp().clearLastMeshAddress();
    }

    /**
     * showDialog and showHintDialog share this field. A new dialog is built only when none is
     * showing, so a call made while one is visible is ignored.
     */
    CustomDialog customDialog;

    private void showDialog(String msg) {
        if (customDialog == null || !customDialog.isShowing()) {
            customDialog = CustomDialog.createTipsDialog(getActivity(), getString(R.string.try_again), msg,
                    getString(R.string.definite_text), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });

            customDialog.show();
        }
    }

    private void showHintDialog(String msg) {
        if (customDialog == null || !customDialog.isShowing()) {
            customDialog = CustomDialog.createTipsDialog(getActivity(), getString(R.string.hint), msg,
                    getString(R.string.definite_text), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customDialog.dismiss();
                        }
                    });

            customDialog.show();
        }
    }

    public String getEmail() {
        // Returns an empty string when the view is not bound, so callers can read it at any point
        // in the lifecycle.
        return emailEdit != null ? emailEdit.getText().toString() : "";
    }

    public void setEmailEdit(String email) {
        // Putting in a new email also clears the password field, so the old password is not sent
        // with the new address.
        emailEdit.setText(email);
        passwordEdit.setText("");
    }

    /**
     * Every error path goes through here, so it also hides the loading indicator. The banner is
     * restyled with the red background, white text and margin_dimen_10 padding on all sides,
     * overriding the colours set in changeSkin.
     */
    private void showErrorTips(String str) {
        if (tips.getVisibility() != View.VISIBLE) {
            tips.setVisibility(View.VISIBLE);
        }
        hideLoading();
        tips.setText(str);
        tips.setBackgroundResource(R.drawable.red_radius_bg);
        tips.setTextColor(Color.WHITE);
        int p = (int) getResources().getDimension(R.dimen.margin_dimen_10);
        tips.setPadding(p, p, p, p);
    }

    private void successFinish() {
        // Skipped when the fragment is detached, because building the intent and finishing both
        // need the host activity.
        if (getActivity() != null) {
            hideLoading();
            Intent intent = new Intent();
            intent.setClass(getAct(), MainActivity.class);
            intent.putExtra("change_to_home", 0);
            // The host's isLoginAndOpenSelectDevice value is forwarded to MainActivity unchanged.
            intent.putExtra(CreateAccountActivity.loginAndOpenSelectDevice, getAct().isLoginAndOpenSelectDevice);
            // NEW_TASK combined with CLEAR_TASK starts MainActivity as the root of a fresh task,
            // so pressing back does not return to the login screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            getAct().finish();

            // After the host finishes, a change_to_home event with this fragment as its sender is
            // also sent on the event bus.
            EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(this, "change_to_home", null));
        }
    }

    private void startUpdateData() {
        hideLoading();
        // The plain loading indicator from login is replaced with one showing the update text.
        showLoading(getString(R.string.update_data));
        DataUpgradeManager.getInstance().startUpgradeData(new DataUpgradeManager.OnUpgradeFinishListener() {
            @Override
            public void onFinish() {
                hideLoading();
                // If the upgrade list is empty after the run, loginUser is called again with the
                // saved account and password, which restarts the whole chain down to
                // initPlaceData. Otherwise the retry popup opens.
                if (DataUpgradeManager.getInstance().getUpgradeList().size() == 0) {
                    loginUser(UserUtil.getUser().getAccount(), UserUtil.getUser().getPassword());
                } else {
                    showPopupWindow();
                }

            }
        });
    }

    private CustomErrorPopup errorPopup;

    private void showDataError() {
        if (getActivity() != null) {
            // Setting isNetWorkError makes any later finishing message from the sync skip both the
            // upgrade and the navigation.
            isNetWorkError = true;
            hideLoading();
            showErrorTips(getString(R.string.network_error));
        }
    }

    /**
     * Reset at the start of every initPlaceData run.
     */
    private boolean isNetWorkError = false;

    public void initPlaceData() {
        isNetWorkError = false;
        // Groups, scenes, lights, schedules and places in memory are cleared unless a current
        // place exists whose master account is "no_master". The "" + prefix turns a null account
        // into "null", which does not match, so the data is cleared.
        if (Places.getInstance().getCurPlace() == null || !"no_master".equals("" + Places.getInstance().getCurPlace().getMasterAccount())) {
            Groups.getInstance().clear();
            Scenes.getInstance().clear();
            Lights.getInstance().clear();
            Schedules.getInstance().clear();
            Places.getInstance().clear();
            Places.getInstance().setCurPlace(null);
            MyApp.getApp().clearLastMeshAddress();
        }

        // Places created without an account are moved to the user before syncing
        List<PlaceSort> placeSorts = PlaceDaoUtil.getInstance().loadAll("no_master");
        // If account-less places exist, they are handed over first. Only a message with what 0 and
        // arg2 equal to Static_Finishing moves on to the place sync; any other message is ignored.
        if (placeSorts.size() > 0) {
            DataToLocalManage.addNoUserPlacesToUer(placeSorts, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0 && msg.arg2 == DataToLocalManage.Static_Finishing) {
                        LogUtil.e("updataPlaces");
                    } else {
                        return;
                    }
                    // A network error in arg1 takes priority over a finishing arg2 in the same
                    // message, and a finishing message that comes after an earlier error does
                    // nothing.
                    DataToLocalManage.updataPlaces(new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.arg1 == DataToLocalManage.Static_Network_Error) {
                                showDataError();
                            } else if (msg.arg2 == DataToLocalManage.Static_Finishing) {
                                if (!isNetWorkError) {
                                    // Pending upgrades go to startUpdateData before the app is
                                    // entered; with none, successFinish completes the login.
                                    if (DataUpgradeManager.getInstance().getUpgradeList().size() > 0) {
                                        LogUtil.LogXlink("getUpgradeList().size(->" + DataUpgradeManager.getInstance().getUpgradeList().size());
                                        startUpdateData();
                                    } else {
                                        successFinish();
                                    }
                                }
                            }

                        }
                    });
                }
            });
        } else {
            // With no account-less places, the place sync starts directly, using the same handling
            // as the branch above.
            DataToLocalManage.updataPlaces(new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.arg1 == DataToLocalManage.Static_Network_Error) {
                        showDataError();
                    } else if (msg.arg2 == DataToLocalManage.Static_Finishing) {
                        if (!isNetWorkError) {
                            if (DataUpgradeManager.getInstance().getUpgradeList().size() > 0) {
                                LogUtil.LogXlink("getUpgradeList().size(->" + DataUpgradeManager.getInstance().getUpgradeList().size());
                                startUpdateData();
                            } else {
                                successFinish();
                            }
                        }
                    }

                }
            });
        }
    }

    private void showPopupWindow() {
        // The popup is built once and reused; later calls only show it again, anchored on bg.
        if (errorPopup == null) {
            errorPopup = new CustomErrorPopup(getActivity());
            errorPopup.setTitle(getString(R.string.data_upgrade_title));
            errorPopup.getTipsTv1().setVisibility(View.INVISIBLE);
            errorPopup.getTipsTv2().setVisibility(View.INVISIBLE);
            errorPopup.getTipsErrorTv().setVisibility(View.INVISIBLE);
            errorPopup.getOkBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorPopup.dismiss();
                }
            });
            errorPopup.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before retrying, so it can be shown again if the next
                    // upgrade run still leaves items.
                    errorPopup.dismiss();
                    startUpdateData();
                }
            });

        }
        errorPopup.show(bg);
    }

    private CreateAccountActivity getAct() {
        return (CreateAccountActivity) getActivity();
    }

    /**
     * Logs the SSID carried by Wi-Fi network-state broadcasts; it reads nothing else and changes
     * no state.
     */
    private class NetworkConnectChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                final WifiInfo wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                if (wifiInfo != null) {
                    Log.e("test", "ssid connected:" + wifiInfo.getSSID());
                }

            }
        }
    }


}
