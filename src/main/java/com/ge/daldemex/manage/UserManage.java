/*
 * Re-authenticates the saved user: it sends the stored account and password through
 * RetryHttpManage with up to three attempts. On a 200 response it stores the new access and
 * refresh tokens, saves the user id and authorize value as appid and appkey, refreshes places and,
 * if XlinkAgent is not connected, logs into it with those saved values. Any other code logs the
 * user out and shows the logged-in-elsewhere dialog.
 */
package com.ge.daldemex.manage;

import android.text.TextUtils;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.http.RetryHttpManage;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.utils.SharedPreferencesUtil;
import com.ge.daldemex.utils.UserUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.xlink.wifi.sdk.XlinkAgent;

import java.util.Map;

public class UserManage {
    // 使用本地保存的帐号密码重新登录，成功后更新token并登录xlink
    public static void initUser() {
        // Runs only when a saved user has both an account and a password; otherwise nothing is
        // sent and no callback fires.
        if (UserUtil.getUser() != null && !TextUtils.isEmpty(UserUtil.getUser().getAccount()) && !TextUtils.isEmpty(UserUtil.getUser().getPassword())) {
            LogUtil.LogXlink("now is outline,try to login!");
            // 重登接口 3次重登机会
            RetryHttpManage.getInstance().login(UserUtil.getUser().getAccount(), UserUtil.getUser().getPassword(), 3, new RetryHttpManage.ResultCallback<String>() {
                @Override
                public void onError() {
                    // 未登录时清空token
                    if (UserUtil.getUser() != null && !UserUtil.isLogin()) {
                        UserUtil.getUser().setAccessToken("");
                        UserUtil.updataUser();
                    }
                }

                @Override
                public void onRetry(int retryTime) {
                }

                @Override
                public void onResponse(int code, String msg) {
                    if (code == 200) {
                        if (UserUtil.getUser() != null) {
                            // The body is read as a flat string map, so numeric JSON fields such
                            // as user_id arrive as strings.
                            Map<String, String> result = new Gson().fromJson(msg, new TypeToken<Map<String, String>>() {
                            }.getType());
                            String accessToken = result.get("access_token");
                            String refreshToken = result.get("refresh_token");
                            UserUtil.getUser().setAccessToken(accessToken);
                            UserUtil.getUser().setRefreshToken(refreshToken);
                            UserUtil.updataUser();
                            String uid = result.get("user_id");
                            // Parsing through Double accepts both "12345" and "12345.0", and each
                            // becomes "12345" before it is stored as an int.
                            uid = "" + Double.valueOf(String.valueOf(uid)).intValue();
                            String authorize = String.valueOf(result.get("authorize"));
                            SharedPreferencesUtil.keepShared("appid", Integer.valueOf(uid));
                            SharedPreferencesUtil.keepShared("appkey", authorize);
                            DataToLocalManage.updataPlaces(null);
                            // XlinkAgent login reads appid and appkey back from preferences, so
                            // the two keepShared calls above must run first.
                            if (!XlinkAgent.getInstance().isConnectedOuterNet()) {
                                XlinkAgent.getInstance().login(SharedPreferencesUtil.queryIntValue("appid"), SharedPreferencesUtil.queryValue("appkey"));
                            }
                        }
                    } else {
                        // Every code other than 200, not only an authentication error, ends the
                        // local session.
                        LogUtil.LogXlink("login()->other code=" + code);
                        MyApp.getApp().logout();
                        MyApp.getApp().showLoginInOtherPlaceDialog();

                    }
                }
            });
        }
    }
}
