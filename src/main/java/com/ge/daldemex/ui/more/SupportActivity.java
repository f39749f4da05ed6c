/*
 * Shows the support screen: rows that open the phone dialer, an e-mail chooser, a web page or
 * further help screens, plus the app version. onCreate inflates the layout, binds the view fields
 * through ButterKnife, fills the texts in initWidget and registers for a hub Wi-Fi change event;
 * when that event reaches performed, the screen closes. Tapping the version row six times within
 * five seconds of the first tap opens SystemVersionActivity. clickTime, startOverTime and mHandler
 * hold that counting state, and onDestroy unbinds, unregisters and cancels any pending reset.
 */
package com.ge.daldemex.ui.more;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.more.SolSupport.SolSupportActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.util.Event;

public class SupportActivity extends BaseActivity {
    @Bind(R.id.act_support_title)
    MyTitleBar myTitleBar;
    @Bind(R.id.act_support_tips_bg)
    View tipsBg;
    @Bind(R.id.act_support_item_version)
    View versionBg;
    @Bind(R.id.act_support_item_version_name)
    TextView versionName;
    @Bind(R.id.act_support_item_version_builb)
    TextView builbName;

    @Bind(R.id.act_support_tips1)
    TextView tips;
    @Bind(R.id.act_support_phone)
    TextView phoneTips;
    @Bind(R.id.act_support_xlink)
    TextView xlinkTips;
    @Bind(R.id.act_support_twitter)
    TextView twitter;
    @Bind(R.id.act_support_twitter_tips)
    TextView twitterTips;

    @Bind(R.id.act_support_item_bg)
    View itemBg;
    @Bind(R.id.act_support_item_name)
    TextView itemName;
    @Bind(R.id.act_support_item_image)
    ImageView itemImage;
    @Bind(R.id.act_suppport_menu_icon)
    ImageView menuIcon1;
    @Bind(R.id.act_suppport_menu_icon2)
    ImageView menuIcon2;

    @Bind(R.id.act_support_item_reset)
    View resetBg;
    @Bind(R.id.act_suppport_reset_icon2)
    ImageView resetIcon;
    @Bind(R.id.act_support_reset_name)
    TextView resetText;
    @Bind(R.id.act_support_reset_image)
    ImageView resetImage;

    @Bind(R.id.act_support_item_hub)
    View cReachSportBg;
    @Bind(R.id.act_suppport_hub_icon)
    ImageView cReachSportIcon;
    @Bind(R.id.act_support_hub)
    TextView cReachSportText;
    @Bind(R.id.act_support_hub_image)
    ImageView cReachSportImage;

    @Bind(R.id.act_support_item_sol)
    View solSportBg;
    @Bind(R.id.act_suppport_sol_icon)
    ImageView solSportIcon;
    @Bind(R.id.act_support_sol)
    TextView solSportText;
    @Bind(R.id.act_support_sol_image)
    ImageView solSportImage;

    @Bind(R.id.act_support_item_fts)
    View ftsSportBg;
    @Bind(R.id.act_suppport_fts_icon)
    ImageView ftsSportIcon;
    @Bind(R.id.act_support_fts)
    TextView ftsSportText;
    @Bind(R.id.act_support_fts_image)
    ImageView ftsSportImage;
    @Bind(R.id.verison_layout)
    View versionLayout;

    /**
     * Number of version-row taps in the current window. It goes back to 0 when the timeout message
     * fires or when the sixth tap opens SystemVersionActivity.
     */
    private int clickTime = 0;
    /**
     * True while a 5000 ms reset message is pending, so later taps count inside the same window
     * instead of restarting it.
     */
    private boolean startOverTime;
    /**
     * Built without a Looper argument, so it is tied to the thread that creates the activity, and
     * handleMessage runs there. The click handlers run on that same thread, so clickTime and
     * startOverTime are never changed from two threads.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the window timeout posted by OnClickSystemVersion. For example, five
            // taps followed by a pause leave clickTime at 0, and the next tap starts a fresh
            // window.
            if(msg.what == 0){
                Log.v("cjh","倒计时结束");
                startOverTime = false;
                clickTime = 0;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding requires every view to
        // exist. initWidget runs after bind because it writes to the bound fields.
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);
        initData();
        initWidget();

        // performed closes the screen when this event arrives, and onDestroy removes the
        // registration again.
        EventBusUtils.getInstance().addEventListener(HubConstant.HUB_CHANGE_WIFI_SUCCESS,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Repaints the bound views with colors and drawables from getThemeColor and getThemeDrawable.
     * It dereferences the bound fields, so it only works after bind.
     */
    @Override
    public void changeSkin() {
        super.changeSkin();
        // The root background is looked up by id here instead of through a bound field.
        findViewById(R.id.act_support_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tipsBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        tips.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        phoneTips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        // xlinkTips and twitterTips take a fixed resource color rather than a theme color, so they
        // keep the same blue under every theme.
        xlinkTips.setTextColor(getResources().getColor(R.color.blue_0099ff));
        twitter.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        twitterTips.setTextColor(getResources().getColor(R.color.blue_0099ff));

        itemBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        itemName.setTextColor(getThemeColor(R.color.theme_item_title_text));
        itemImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        versionBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        versionName.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        builbName.setTextColor(getThemeColor(R.color.theme_tips_color_1));

        resetBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        resetText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        resetImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        cReachSportBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        cReachSportText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        cReachSportImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        solSportBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        solSportText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        solSportImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        ftsSportBg.setBackground(getThemeDrawable(R.drawable.gray_bottom_line_thick_1dp));
        ftsSportText.setTextColor(getThemeColor(R.color.theme_item_title_text));
        ftsSportImage.setImageDrawable(getThemeDrawable(R.mipmap.icon_toggle_rightarrow));

        menuIcon1.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        menuIcon2.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        resetIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        cReachSportIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        solSportIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
        ftsSportIcon.setImageDrawable(getThemeDrawable(R.mipmap.icon_menu));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, so no code may use them past this point.
        ButterKnife.unbind(this);
        EventBusUtils.getInstance().removeEventListener(this);
        // Cancels a pending window timeout so the handler does not reset state for an activity
        // that is already gone.
        mHandler.removeMessages(0);
    }

    private void initData() {

    }

    @Override
    public void initWidget() {
        myTitleBar.setTitle(getString(R.string.more_support_text));
        itemName.setText(getString(R.string.daldemex_support));
        resetText.setText(getString(R.string.support_reset_help_title));
        cReachSportText.setText(getString(R.string.device_support));
        solSportText.setText(getString(R.string.sol_support));
        ftsSportText.setText(getString(R.string.fts_support));
        // The back button has an empty label and simply finishes the activity.
        myTitleBar.addBackTextButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getVersion returns an empty string when the package lookup fails, and the formatted text
        // then shows no version value.
        versionName.setText(getString(R.string.app_version, getVersion()));
    }

    @Override
    public void onClickListener(View v) {

    }

    @OnClick(R.id.verison_layout)
    void OnClickSystemVersion(){
        // With no current place, or a place type of 0, the tap is ignored completely: nothing is
        // counted and no window starts.
        if(Places.getInstance().getCurPlace() == null || Places.getInstance().getCurPlace().getPlaceType().intValue() == 0){
            return;
        }
        // Only the first tap of a window posts the timeout, so the five seconds are measured from
        // that tap and not from the latest one.
        if(!startOverTime) {
            //点击发送延期
            //延期是为了判断在规定时间内是不是点击了规定次数
            Log.v("cjh","开始倒计时");
            startOverTime = true;
            mHandler.sendEmptyMessageDelayed(0, 5000);
        }

        ++clickTime;
        Log.v("cjh","clickTime->"+clickTime);
        //倒计时之内 累计数够规定数则跳转
        if(clickTime == 6){
            Log.v("cjh","打开隐藏界面");
            clickTime = 0;
            startOverTime = false;
            openActivity(SystemVersionActivity.class);
            // The pending timeout is removed after the reset. Otherwise a new window started by
            // the next tap would be cleared early when this old message fired.
            mHandler.removeMessages(0);
        }

    }

    @OnClick(R.id.act_support_phone)
    void OnClickPhone() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Uri telUri = Uri.parse("tel:5555550100");
        Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
        startActivity(intent);
    }

    @OnClick(R.id.act_support_xlink)
    void OnClickSupport() {
        // The recipient address comes from R.string.support_web and is passed as a one-element
        // array under EXTRA_EMAIL. The chooser, which has an empty title, lets the user pick the
        // app.
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("plain/text");
        String[] emailReciver = {getString(R.string.support_web)};

        email.putExtra(Intent.EXTRA_EMAIL, emailReciver);

        startActivity(Intent.createChooser(email, ""));
    }

    @OnClick(R.id.act_support_item_bg)
    void clickSupport() {
        Intent intent = new Intent(this, WebActivity.class);
        // Passes WebActivity.GESupport under the WebActivity.Parameter key; WebActivity reads this
        // value to decide what to load.
        intent.putExtra(WebActivity.Parameter, WebActivity.GESupport);
        startActivity(intent);
    }

    @OnClick(R.id.act_support_item_reset)
    void clickReset() {
        openActivity(ResetHelpActivity.class);
    }

    /**
     * Reads this package's versionName from PackageManager. Any exception is printed and
     * swallowed, so the method returns an empty string instead of throwing.
     */
    public String getVersion() {
        String version = "";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    @OnClick(R.id.act_support_item_hub)
    public void openHubSupport(){
        openActivity(DeviceSupportActivity.class);
    }
    @OnClick(R.id.act_support_item_sol)
    public void openSolSupport() {
        openActivity(SolSupportActivity.class);
    }
    @OnClick(R.id.act_support_item_fts)
    public void openFtsSupport(){
        openActivity(FtsWithSchedulingActivity.class);
    }

    @Override
    public void performed(Event event) {
        super.performed(event);
        if (event.getType().equals(HubConstant.HUB_CHANGE_WIFI_SUCCESS)) {
            finish();
        }
    }
}
