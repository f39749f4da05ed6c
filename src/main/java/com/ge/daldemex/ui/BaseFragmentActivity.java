/*
 * Base activity for the app's screens. It locks portrait orientation, drops the title bar and
 * registers itself with MyApp's activity list and current-activity slot. It switches fragments
 * inside the R.id.realtabcontent container and tracks the visible one in currentViewFr. It also
 * sends activity results down to nested fragments, hides the soft keyboard on touches outside a
 * focused EditText, keeps a single loading dialog, and logs device send results in pipeListener
 * before passing them on. Subclasses must call super.onCreate before setContentView, and
 * super.onDestroy so the registrations made in onCreate are undone.
 */
package com.ge.daldemex.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.module.SendPipeCallbackListener;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.account.AccountActivity;
import com.ge.daldemex.ui.account.CreateAccountActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.LogUtil;
import com.ge.daldemex.view.CustomDialog;
import com.telink.util.Event;
import com.telink.util.EventListener;

import io.xlink.wifi.sdk.XDevice;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseFragmentActivity extends FragmentActivity  implements EventListener<String> {

    /**
     * Set in onCreate. Every fragment-switching method uses it, so none of them may run before
     * onCreate.
     */
    private FragmentManager fargmentManager;
    /**
     * The fragment most recently shown by a switching method. It is compared against to skip
     * redundant switches and is hidden before another is shown. removeFragment does not clear it.
     */
    public Fragment currentViewFr;
    /**
     * Request code passed to requestPermissions in checkBluetoothPermission.
     */
    private final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 0;
    final String TAG = getClass().getSimpleName();

    /**
     * When true, only replaceViewFragment(Fragment, String) fades between fragments. The other
     * switching methods set their own animations or none.
     */
    public boolean isAnim = false;
    /**
     * Guard checked by replaceViewFragment(Fragment, String). It is set and cleared within the
     * same call.
     */
    boolean isClick = false;
    /**
     * Holds the single loading dialog, so showLoading can dismiss the previous one before creating
     * another.
     */
    Dialog customLoading;

    /**
     * Starts true, is set again by the ChangeSkinEvent listener, and is cleared by changeSkin on
     * each onResume.
     */
    protected boolean isChangeSkin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Paired with the removal in onDestroy, so MyApp's list holds only activities that are not
        // yet destroyed.
        MyApp.getApp().getAllActivity().add(this);
        // requestWindowFeature must run before any content is set, so subclasses call
        // setContentView only after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Also refreshed in onResume, so MyApp points to whichever activity came to the foreground
        // last.
        MyApp.getApp().setCurrentActivity(this);
        fargmentManager = getSupportFragmentManager();
        // The anonymous listener is registered here, not this activity. onDestroy removes the same
        // instance.
        EventBusUtils.getInstance().addEventListener("ChangeSkinEvent", eventListener);
    }



    /**
     * 换肤监听
     */
    private EventListener eventListener = new EventListener() {
        @Override
        public void performed(Event event) {
            // Only events of type ChangeSkinEvent raise the flag. The next onResume then passes
            // through changeSkin with it set.
            if (event.getType().equals("ChangeSkinEvent")) {
                isChangeSkin = true;
            }
        }
    };


    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to every view inflated in
        // this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    public void Log(final String msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // The back key is always consumed and never reaches super. back() runs only for the first
        // down event, because holding the key produces events with a repeat count above zero.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                back();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * By default back simply finishes. Subclasses override it to change what the back key does.
     */
    protected void back() {
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApp.getApp().setCurrentActivity(this);
        // Runs after MyApp's current activity is updated, on every return to the foreground.
        changeSkin();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentManager fm = getSupportFragmentManager();
        // The support library stores the requesting fragment's index plus one in the upper 16 bits
        // of the request code, so only nonzero values are dispatched here. Example: 0x00020005
        // gives 2, decremented to 1, so the fragment at position 1 receives code 5.
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            // An index outside the manager's fragment list is logged with the raw code and the
            // result is dropped.
            if (fm.getFragments() == null || index < 0 || index >= fm.getFragments().size()) {
                Log.w(TAG, "Activity result fragment index out of range: 0x"
                        + Integer.toHexString(requestCode));
                return;
            }
            Fragment frag = fm.getFragments().get(index);
            if (frag == null) {
                Log.w(TAG, "Activity result no fragment exists for index: 0x"
                        + Integer.toHexString(requestCode));
            } else
                handleResult(frag, requestCode, resultCode, data);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getApp().getAllActivity().remove(this);
        // Removes the same listener instance that onCreate added, so the event bus keeps no
        // reference to a destroyed activity.
        EventBusUtils.getInstance().removeEventListener(eventListener);
    }

    @Override
    public void finish() {
        super.finish();

    }

    /**
     * 递归调用，对所有的子Fragment生效
     *
     * @param frag
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void handleResult(Fragment frag, int requestCode, int resultCode,
                              Intent data) {
        // Masking with 0xffff gives each fragment the code it originally passed. The recursion
        // passes the full code on so every level masks it again, and null child entries are
        // skipped.
        frag.onActivityResult(requestCode & 0xffff, resultCode, data);
        List<Fragment> frags = frag.getChildFragmentManager().getFragments();
        if (frags != null) {
            for (Fragment f : frags) {
                if (f != null)
                    handleResult(f, requestCode, resultCode, data);
            }
        }
    }

    public void replaceViewFragment(Fragment viewFr, String tag) {
        // Nothing happens when viewFr is already current or the isClick guard is set.
        if (viewFr != currentViewFr && !isClick) {
            isClick = true;
            Log.e("", "切换fragment " + tag);
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The decor view's token hides the keyboard no matter which view has focus.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            // If the manager already holds a fragment under this tag, viewFr is shown rather than
            // added a second time. Otherwise it is added to the container with the tag, unless it
            // is already added.
            Fragment tagFragment = fargmentManager.findFragmentByTag(tag);
            FragmentTransaction mFragmentTransaction = fargmentManager.beginTransaction();

            if (isAnim) {
                mFragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            if (currentViewFr != null) {
                // Hiding rather than removing keeps the previous fragment's view and state, so a
                // later switch can simply show it again.
                mFragmentTransaction.hide(currentViewFr);
            }

            if (tagFragment != null) {
                mFragmentTransaction.show(viewFr);
            } else {
                if (viewFr.isAdded()) {
                    mFragmentTransaction.show(viewFr);
                } else {
                    mFragmentTransaction.add(R.id.realtabcontent, viewFr, tag).show(viewFr);
                }
            }
            currentViewFr = viewFr;
            // Uses commit, while the other switching methods use commitAllowingStateLoss.
            mFragmentTransaction.commit();
            isClick = false;
        }
    }

    public void replaceViewFragment2(Fragment viewFr, String tag) {
        if (viewFr != currentViewFr) {
            // replace removes every fragment currently in the container before adding viewFr, and
            // the slide animations run in both directions. commitAllowingStateLoss lets this run
            // even after the activity state is saved.
            fargmentManager.beginTransaction().setCustomAnimations(android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right)
                    .replace(R.id.realtabcontent, viewFr).commitAllowingStateLoss();
            currentViewFr = viewFr;
        }
    }

    public void removeFragment(Fragment fragment) {
        // currentViewFr is left unchanged, even when it is the fragment being removed.
        FragmentTransaction mFragmentTransaction = fargmentManager.beginTransaction();
        mFragmentTransaction.remove(fragment);
        mFragmentTransaction.commitAllowingStateLoss();
    }

    public void replaceViewFragment(Fragment viewFr, String tag, boolean isClear) {

        Log.e("", "切换fragment " + tag);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        // The keyboard is hidden even when the method returns early because viewFr is already
        // current.
        if (viewFr == currentViewFr) {
            return;
        }


        FragmentTransaction mFragmentTransaction = fargmentManager.beginTransaction();


        mFragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);

        if (currentViewFr != null) {
            mFragmentTransaction.hide(currentViewFr);
        }
        // The existing instance is shown only when it is already added and isClear is true.
        // Otherwise replace removes everything in the container, including the fragment just
        // hidden.
        if (viewFr.isAdded() && isClear) {
            mFragmentTransaction.show(viewFr);
        } else {
            mFragmentTransaction.replace(R.id.realtabcontent, viewFr, tag);
        }

        currentViewFr = viewFr;
        mFragmentTransaction.commitAllowingStateLoss();

    }

    public void replaceViewFragmentToBackStack(Fragment viewFr, String tag) {
        Log.e("", "切换fragment " + tag);
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        FragmentTransaction mFragmentTransaction = fargmentManager.beginTransaction();


        mFragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);

        if (currentViewFr != null) {
            mFragmentTransaction.hide(currentViewFr);
        }

        // Only a newly placed fragment is pushed to the back stack, so back pops that replace.
        // Popping does not change currentViewFr.
        if (viewFr.isAdded()) {
            mFragmentTransaction.show(viewFr);
        } else {
            mFragmentTransaction.replace(R.id.realtabcontent, viewFr, tag).addToBackStack(null);

        }
        currentViewFr = viewFr;
        mFragmentTransaction.commitAllowingStateLoss();
    }

    protected void openActivity(Class<?> pClass) {
        Log.e(getClass().getSimpleName(), "openActivity：：" + pClass.getSimpleName());
        // Delegates with no extras, after logging the target class.
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        // Explicit intent to the given class. Extras are attached only when a bundle is supplied.
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> pClass, Bundle pBundle, int code) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, code);


    }

    protected void openActivityForResult(Class<?> pClass, int code) {
        Log.e(getClass().getSimpleName(), "openActivity：：" + pClass.getSimpleName());
        openActivityForResult(pClass, null, code);
    }

    protected void openActivity(String pAction) {
        openActivity(pAction, null);
    }

    public void openActivity(String pAction, Bundle pBundle) {
        // Implicit intent resolved by action string, so the system chooses the receiving activity.
        Intent intent = new Intent(pAction);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public Dialog createProgressDialog(String title, String content) {
        // Builds the dialog on MyApp's current activity rather than on this one and makes it
        // non-cancelable. The caller must show it.
        Dialog dialog = CustomDialog.createProgressDialog(MyApp.getApp().getCurrentActivity(), title, content);
        dialog.setCancelable(false);
        return dialog;
    }

    public CustomDialog createTipsDialog(String title, String message) {
        // Built with the application object as context and shown at once. The dialog is also
        // returned to the caller.
        CustomDialog mCustomDialog = CustomDialog.createErrorDialog(MyApp.getApp(), title, message, null);
        mCustomDialog.show();

        return mCustomDialog;
    }

    public void showLoading(String text) {
        // hideLoading runs first, so an earlier dialog is dismissed before its reference is
        // overwritten.
        hideLoading();
        customLoading = CustomDialog.createProgressDialog(this, "", text);
        customLoading.show();
    }

    public void showLoading() {
        hideLoading();
        customLoading = CustomDialog.createProgressDialog(this, "", getString(R.string.loading));
        customLoading.show();
    }

    public void hideLoading() {
        // customLoading is null before the first showLoading. The reference is kept after
        // dismissal, so repeated calls dismiss the same dialog again.
        if (customLoading != null)
            customLoading.dismiss();
    }

    public void delayHideLoading() {
        // The Handler uses the calling thread's looper. After 6000 ms it dismisses whatever dialog
        // customLoading holds then, which may be a newer one from a later showLoading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 6 * 1000);
    }

    public void changeSkin() {
        // Clears the flag raised by the ChangeSkinEvent listener. It is called from every
        // onResume.
        if (isChangeSkin) {
            isChangeSkin = false;
        }
    }
    TranslateAnimation mShowAction;
    TranslateAnimation mHiddenAction;
    public int getThemeColor(int id){
        // Color and drawable lookups go through the SkinManager singleton by resource id.
        return SkinManager.getInstance().getColor(id);
    }
    public Drawable getThemeDrawable(int id){
        return SkinManager.getInstance().getDrawable(id);
    }

    @Override
    public void performed(Event<String> event) {

    }

    public void closeInputMethod(Activity context) {
        // Any exception is swallowed, including the one raised when nothing has focus and
        // getCurrentFocus returns null.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }

    }


    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture is judged once at its start. The event
        // always goes on to super, so the touch still reaches the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Example: an EditText at left 20, top 100, width 200 and height 50 keeps the keyboard
        // only for x strictly between 20 and 220 and y strictly between 100 and 150. Touches on
        // its edge count as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        // A null token, as from a view with no window, skips hiding.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }




    /**
     * 接收全局SDK回调
     */
    public SendPipeCallbackListener pipeListener = new SendPipeCallbackListener() {
        @Override
        public void onSendLocalPipeData(XDevice xDevice, int status, int msgid) {
            // Each status only selects a log message. 0 logs nothing, and 10 also marks MyApp's
            // current place offline.
            switch (status) {
                case 0:
                    break;
                case 5:
                    LogUtil.LogXlink("控制设备失败,当前帐号未订阅此设备，请重新订阅");
                    break;
                case -100:
                    LogUtil.LogXlink("发送数据,msgId:" + msgid + "超时");
                    break;
                case 10://设备下线
                    LogUtil.LogXlink("设备不在线");
                    MyApp.getApp().setCurrentPlaceOffline();
                    break;
                default:
                    LogUtil.LogXlink("控制设备其他错误码:" + status);
                    break;
            }
            // Every status, success included, is then forwarded to the listener from getCallback
            // when one is present.
            if (getCallback() != null) {
                getCallback().onSendLocalPipeData(xDevice, status, msgid);
            }
        }
    };

    public void checkBluetoothPermission() {
        // No request is made without a current activity, on the two account screens, or below API
        // 23, where permissions are granted at install time.
        if (MyApp.getApp().getCurrentActivity() == null
                || MyApp.getApp().getCurrentActivity() instanceof CreateAccountActivity
                || MyApp.getApp().getCurrentActivity() instanceof AccountActivity
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Only coarse location is checked. When it is missing, the whole list is requested at once
        // with request code 0.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.CHANGE_WIFI_MULTICAST_STATE,
                            Manifest.permission.INTERNET,
                            Manifest.permission.BLUETOOTH,
                            Manifest.permission.BLUETOOTH_ADMIN,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_NETWORK_STATE},
                    MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION
            );
        } else {
            Log.v("cjh", "具有权限");
        }

    }

}
