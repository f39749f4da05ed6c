package com.ge.daldemex.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ge.daldemex.manage.UserManage;
import com.ge.daldemex.utils.UserUtil;

/**
 * Keeps the cloud tokens fresh while the app runs: every hour the saved account signs in again
 * (UserManage.initUser), before the access token's two hours run out.
 */
public class RefreshTokenService extends Service {

    static final long PERIOD_MS = 60 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (UserUtil.isLogin()) {
                UserManage.initUser();
            }
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler.postDelayed(refresh, PERIOD_MS);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(refresh);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
