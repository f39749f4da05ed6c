/*
 * Runs a check that reschedules itself on the main thread for as long as the service lives. The
 * first run comes one period after onCreate, and onDestroy removes the waiting run, which ends the
 * loop.
 */
package com.ge.daldemex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ge.daldemex.http.HttpHelper;
import com.ge.daldemex.http.HttpManage;
import com.ge.daldemex.manage.UserManage;
import com.ge.daldemex.utils.UserUtil;

import okhttp3.Request;

/**
 * Checks every five minutes that the signed-in session still works. When the cloud refuses it
 * even after TokenInterceptor signed in again (password changed elsewhere, account gone),
 * UserManage.initUser signs out and tells the user.
 */
public class CheckLoginService extends Service {

    /**
     * 5 × 60 × 1000 = 300000 ms.
     */
    static final long PERIOD_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            // When no one is signed in the request is skipped, but the next check is still
            // scheduled.
            if (UserUtil.isLogin()) {
                HttpManage.getInstance().getUserMsg(UserUtil.getUser().getUid(), new HttpHelper.ResultCallback<String>() {
                    // Network errors are ignored, so being offline never signs the user out.
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(int code, String response) {
                        // Any reply other than 200 counts as a refused session.
                        if (code != 200) {
                            UserManage.initUser();
                        }
                    }
                });
            }
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(check, PERIOD_MS);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    /**
     * Binding is not supported; the service only runs when started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
