/*
 * Registers each screen with MyApp while it lives and marks it current on create and resume. It
 * also keeps a flag saying the skin should be reapplied. A ChangeSkinEvent sets the flag, and
 * onResume calls changeSkin, which clears it. Subclasses supply initWidget and onClickListener,
 * and onClick forwards every click to onClickListener. pipeListener logs hub send results and
 * marks the current place offline when the hub is unreachable.
 */
package com.ge.daldemex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.module.SendPipeCallbackListener;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.view.CustomDialog;
import com.telink.util.Event;
import com.telink.util.EventListener;

import io.xlink.wifi.sdk.XDevice;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base for the app's plain activities, the counterpart of BaseFragmentActivity: portrait with no
 * title, registered in MyApp's activity list, Calligraphy fonts, skin colours, a loading dialog,
 * and clicks of views given setOnClickListener(this) handed to onClickListener.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener, EventListener<String> {

    protected final String TAG = getClass().getSimpleName();
    /**
     * True on creation and after each ChangeSkinEvent, and cleared by the next changeSkin. A
     * subclass overriding changeSkin can check it before calling super to tell whether recolouring
     * is due.
     */
    protected boolean isChangeSkin = true;
    /** Set once onDestroy has run. */
    protected boolean isDestroy = false;
    private Dialog customLoading;

    /**
     * Registered only for ChangeSkinEvent. An activity in the back stack just sets the flag and
     * recolours when it is next resumed.
     */
    private final EventListener skinListener = new EventListener() {
        @Override
        public void performed(Event event) {
            if ("ChangeSkinEvent".equals(event.getType())) {
                isChangeSkin = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature must come before content is set, so subclasses call setContentView
        // after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyApp.getApp().getAllActivity().add(this);
        // The screen is marked current again in onResume, because returning from another screen
        // skips onCreate.
        MyApp.getApp().setCurrentActivity(this);
        EventBusUtils.getInstance().addEventListener("ChangeSkinEvent", skinListener);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context is what lets Calligraphy apply its fonts to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getApp().setCurrentActivity(this);
        changeSkin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        // Unregistering here keeps the event bus and MyApp's list from holding on to the destroyed
        // activity.
        EventBusUtils.getInstance().removeEventListener(skinListener);
        MyApp.getApp().getAllActivity().remove(this);
    }

    /** Hub replies to this screen's pipe commands: status 0 sent, 10 the hub is offline. */
    public SendPipeCallbackListener pipeListener = new SendPipeCallbackListener() {
        @Override
        public void onSendLocalPipeData(XDevice xDevice, int status, int msgid) {
            // Status 0 is a successful send and needs no action; every other status is logged.
            switch (status) {
                case 0:
                    break;
                case 10:
                    LogUtil.LogXlink("device offline, msgId " + msgid);
                    // Offline is recorded for the whole current place, not just this device.
                    MyApp.getApp().setCurrentPlaceOffline();
                    break;
                default:
                    LogUtil.LogXlink("send pipe data failed, status " + status + ", msgId " + msgid);
                    break;
            }
        }
    };

    public abstract void initWidget();

    public abstract void onClickListener(View v);

    @Override
    public void onClick(View v) {
        onClickListener(v);
    }

    @Override
    public void performed(Event<String> event) {
    }

    public void changeSkin() {
        // Only clears the flag; recolouring is left to overrides.
        if (isChangeSkin) {
            isChangeSkin = false;
        }
    }

    public int getThemeColor(int id) {
        return SkinManager.getInstance().getColor(id);
    }

    public Drawable getThemeDrawable(int id) {
        return SkinManager.getInstance().getDrawable(id);
    }

    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void showLoading() {
        showLoading(getString(R.string.loading));
    }

    public void showLoading(String text) {
        // Hiding first keeps one loading dialog at a time; a call with new text replaces the old
        // dialog.
        hideLoading();
        customLoading = CustomDialog.createProgressDialog(this, "", text);
        customLoading.show();
    }

    public void hideLoading() {
        if (customLoading != null) {
            customLoading.dismiss();
        }
    }

    public void closeInputMethod(Activity context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            // The call throws when no view holds focus, and the catch turns that into a no-op.
            imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            // nothing has focus
        }
    }
}
