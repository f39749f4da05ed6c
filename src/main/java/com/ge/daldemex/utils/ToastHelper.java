/*
 * Shows a text banner across the top of the screen by adding a view straight to the WindowManager
 * with toast-type window parameters. Each static makeText builds a new instance and sets duration
 * and text. Every overload except the resource-id one then calls show, which adds the view and
 * posts timerRunnable to remove it after the duration. Each instance owns its view and handler, so
 * separate makeText calls do not remove each other's banners.
 */
package com.ge.daldemex.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.ge.daldemex.MyApp;

public class ToastHelper {

    private String mToastContent = "";
    private int duration = 0;

    private Context mContext;

    private View toastView;

    private WindowManager mWindowManager;
    private LayoutParams mWindowParams;
    private Handler mHandler;
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            removeView();
        }
    };

    private ToastHelper(Context context) {

        // Prefer the ApplicationContext; fall back to the given Context if it is missing.
        Context ctx = context.getApplicationContext();
        if (ctx == null) {
            ctx = context;
        }

        mContext = ctx;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        init();
    }

    private void init() {
        mWindowParams = new LayoutParams();

        // Initialise defaults, the same as the Toast params
        mWindowParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE
                | LayoutParams.FLAG_KEEP_SCREEN_ON;
        mWindowParams.width = LayoutParams.MATCH_PARENT;
        // Sets the banner to one twelfth of the screen height, for example 160 px on a 1920 px
        // tall display, spanning the full width.
        mWindowParams.height = mContext.getResources().getDisplayMetrics().heightPixels / 12;
        mWindowParams.gravity = Gravity.TOP;
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        mWindowParams.type = LayoutParams.TYPE_TOAST;
        mWindowParams.setTitle(this.getClass().getSimpleName());
        mWindowParams.packageName = mContext.getPackageName();

        mWindowParams.y = 0;
    }

    private View getDefaultToastView() {
        TextView mToastView = new TextView(mContext);
        mToastView.setTextSize(18);
        mToastView.setText(mToastContent);
        mToastView.setFocusable(false);
        mToastView.setClickable(false);
        mToastView.setGravity(Gravity.CENTER);
        mToastView.setFocusableInTouchMode(false);
        mToastView.setTextColor(Color.WHITE);
        mToastView.setBackgroundColor(Color.BLACK);
        return mToastView;
    }

    /**
     * can use {@link #setDuration(int)} to set the have seen duration
     */
    public void show() {
        // The default view captures mToastContent when first built; a later setContent does not
        // change a view that already exists, and a view passed to setView is used as is.
        if (toastView == null) {
            toastView = getDefaultToastView();
        }
        mWindowParams.gravity = GravityCompat.getAbsoluteGravity(
                 Gravity.TOP | Gravity.CENTER_HORIZONTAL, ViewCompat.getLayoutDirection(toastView)
        );

        // Removing first keeps a second show on the same instance from adding an already attached
        // view, and cancels that view's pending timer.
        removeView(); // remove last toast, if have no complete fading or delaying
        mWindowManager.addView(toastView, mWindowParams);
        // Created on the first show, on the calling thread's looper, so show must run on a thread
        // with a looper, such as the main thread.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(timerRunnable, duration);
    }

    public void removeView() {
        // Acts only while the view is attached, and then also cancels the pending timed removal.
        if (toastView != null && toastView.getParent() != null) {
            mWindowManager.removeView(toastView);
            mHandler.removeCallbacks(timerRunnable);
        }
    }

    public static ToastHelper makeText(Context context, String msg) {
        ToastHelper toast = new ToastHelper(context);
        toast.setDuration(1200);
        toast.setContent(msg);
        toast.show();
        return toast;
    }

    public static ToastHelper makeText(String msg) {
        ToastHelper toast = new ToastHelper(MyApp.getApp().getCurrentActivity());
        toast.setDuration(1200);
        toast.setContent(msg);
        toast.show();
        return toast;
    }

    public static ToastHelper makeText(String msg, int duration) {
        ToastHelper toast = new ToastHelper(MyApp.getApp().getCurrentActivity());
        toast.setDuration(duration);
        toast.setContent(msg);
        toast.show();
        return toast;
    }

    /**
     * Unlike the other overloads, this one does not call show; the caller must do so.
     */
    public static ToastHelper makeText(Context context, int msgId) {
        ToastHelper toast = new ToastHelper(context);
        toast.setDuration(1200);
        toast.setContent(context.getString(msgId));
        return toast;
    }

    public ToastHelper setContent(String toastContent) {
        mToastContent = toastContent;
        return this;
    }

    public ToastHelper setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ToastHelper setView(View view) {
        toastView = view;
        return this;
    }

}
