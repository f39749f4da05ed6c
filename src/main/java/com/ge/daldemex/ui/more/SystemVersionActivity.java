/*
 * Shows version details for the current place. For place type 2 it sends a version query through
 * WifiCmdManage, covers the screen with a loading overlay and lets the handler resend the query on
 * a 3-second timeout. A GET_SYSTEM_VERSION_SUCCESS event reaching performed fills seven text rows
 * and hides the overlay. The second timeout instead opens an error popup offering retry or back.
 * For place type 1 it hides four rows and fills the rest from the place and from Constant.
 */
package com.ge.daldemex.ui.more;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.http.constant.Constant;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.manage.WifiCmdManage;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.TypefaceUtils;
import com.ge.daldemex.view.CustomErrorPopup;
import com.ge.daldemex.view.MyTitleBar;
import com.telink.util.Event;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * SystemVersionActivity   系统版本号
 */
public class SystemVersionActivity extends BaseActivity {
    /**
     * what code of the timeout message; it is both posted and removed under this value, so the two
     * must match.
     */
    public static final int TYPE_GET_SYSTEM_VERSION_OVERTIME = 1;
    /**
     * Current place, set in initData and passed to every version query, including retries.
     */
    private PlaceSort placeSort;
    /**
     * Built on the first timeout and reused for later ones.
     */
    private CustomErrorPopup errorPopup;
    @Bind(R.id.act_system_version_bg)
    View bgView;
    @Bind(R.id.act_system_version_title)
    MyTitleBar myTitleBar;

    @Bind(R.id.lay_deleteing_gif)
    GifImageView gifImageView;
    @Bind(R.id.lay_deleteing)
    View layDeleteIng;
    @Bind(R.id.tv_deleteing)
    TextView tvDeleteing;
    @Bind(R.id.act_system_version_text_tips1)
    TextView tvSolApp;
    @Bind(R.id.act_system_version_text_tips2)
    TextView tvA31;
    @Bind(R.id.act_system_version_text_tips3)
    TextView tvDsp;
    @Bind(R.id.act_system_version_text_tips4)
    TextView tvBle;
    @Bind(R.id.act_system_version_text_tips5)
    TextView tvMcu;
    @Bind(R.id.act_system_version_text_tips6)
    TextView tvMac;
    @Bind(R.id.act_system_version_text_tips7)
    TextView tvSpeaker;

    /**
     * Timeouts counted since the last query round began; initData and retry reset it to 0.
     */
    private int getSystemVersionCount;
    /**
     * Created on the main thread, so timeouts run on the UI thread alongside performed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TYPE_GET_SYSTEM_VERSION_OVERTIME:
                    getSystemVersionCount++;
                    // Trace: the query is sent at 0 s; at 3 s the count becomes 1, so the query is
                    // resent and rescheduled; at 6 s it becomes 2, so the popup appears and
                    // nothing more is scheduled.
                    if (getSystemVersionCount == 2) {
                        showErrorPopupWindow();
                    } else {
                        WifiCmdManage.getInstance().CMDQueryDevSystemVersion(placeSort, pipeListener);
                        handler.sendEmptyMessageDelayed(TYPE_GET_SYSTEM_VERSION_OVERTIME, 3000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_system_version);
        // Binding must come first, because initWidget and initData both use the bound fields.
        ButterKnife.bind(this);
        initWidget();
        initData();
    }

    /**
     * Init data
     */
    private void initData() {
        // With no current place there is nothing to query, so the screen closes at once.
        placeSort = Places.getInstance().getCurPlace();
        if (placeSort == null) {
            finish();
            return;
        }
        // Type 2 reads versions from the device; any type other than 1 or 2 leaves every row as
        // laid out.
        if (placeSort.getPlaceType() == 2) {
            layDeleteIng.setVisibility(View.VISIBLE);
            tvDeleteing.setText(getString(R.string.initializing_text));
            getSystemVersionCount = 0;
            WifiCmdManage.getInstance().CMDQueryDevSystemVersion(placeSort, pipeListener);
            // Arms the first timeout; performed cancels it when the reply arrives.
            handler.sendEmptyMessageDelayed(TYPE_GET_SYSTEM_VERSION_OVERTIME, 3000);
            // Registers this activity for the reply event, which is delivered to performed.
            EventBusUtils.getInstance().addEventListener(HubConstant.GET_SYSTEM_VERSION_SUCCESS, this);
        } else if (placeSort.getPlaceType() == 1) {
            TextView tvTitle = (TextView) findViewById(R.id.act_system_version_text_title1);
            tvTitle.setText(getString(R.string.hub_title));
            findViewById(R.id.ly_a31).setVisibility(View.GONE);
            findViewById(R.id.ly_dsp).setVisibility(View.GONE);
            findViewById(R.id.ly_mcu).setVisibility(View.GONE);
            findViewById(R.id.ly_speaker).setVisibility(View.GONE);
            tvMac.setText(placeSort.getMeshAddress());
            tvSolApp.setText(Constant.deviceVersion);
            tvBle.setText(Constant.bleVersion);
        }
    }

    /**
     * Init widget
     */
    @Override
    public void initWidget() {
        myTitleBar.setTitle(getString(R.string.system_version_text));
        myTitleBar.addBackTextButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Typeface 2 is applied to each of the seven value fields.
        tvSolApp.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        tvA31.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        tvDsp.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        tvBle.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        tvMcu.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        tvMac.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
        tvSpeaker.setTypeface(TypefaceUtils.getInstance().getTypeface(2));
    }

    /**
     * On click listener
     *
     * @param v v
     */
    @Override
    public void onClickListener(View v) {

    }

    /**
     * On destroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the listener and the pending timeout stops a late reply or timeout from
        // touching a destroyed screen.
        EventBusUtils.getInstance().removeEventListener(this);
        handler.removeMessages(TYPE_GET_SYSTEM_VERSION_OVERTIME);
    }

    /**
     * Performed
     *
     * @param event event
     */
    @Override
    public void performed(Event event) {
        super.performed(event);
        // Other event types pass only to the base class handling above.
        if (event.getType().equals(HubConstant.GET_SYSTEM_VERSION_SUCCESS)) {
            // Cancels the pending resend or popup as soon as any reply of this type arrives.
            handler.removeMessages(TYPE_GET_SYSTEM_VERSION_OVERTIME);
            // The sender carries the version strings in a fixed order: index 0 is MAC, then A31,
            // DSP, app, BLE, MCU and speaker.
            List<String> retData = (List<String>) event.getSender();
            // A null list or one with fewer than seven entries sets no rows and leaves the overlay
            // as it is.
            if (retData != null && retData.size() >= 7) {
                tvMac.setText(retData.get(0));
                tvA31.setText(retData.get(1));
                tvDsp.setText(retData.get(2));
                tvSolApp.setText(retData.get(3));
                tvBle.setText(retData.get(4));
                tvMcu.setText(retData.get(5));
                tvSpeaker.setText(retData.get(6));
                layDeleteIng.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Change skin
     */
    @Override
    public void changeSkin() {
        // Recolours the background, the seven title rows, the seven value rows and the loading
        // text from the active skin.
        super.changeSkin();
        findViewById(R.id.act_system_version_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView)findViewById(R.id.act_system_version_text_title1)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)findViewById(R.id.act_system_version_text_title2)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)findViewById(R.id.act_system_version_text_title3)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)findViewById(R.id.act_system_version_text_title4)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)findViewById(R.id.act_system_version_text_title5)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)findViewById(R.id.act_system_version_text_title6)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)findViewById(R.id.act_system_version_text_title7)).setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        tvSolApp.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        tvA31.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        tvDsp.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        tvBle.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        tvMcu.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        tvMac.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        tvSpeaker.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
        ((TextView)findViewById(R.id.tv_deleteing)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        // The light skin gets the light loading animation; every other skin name gets the dark
        // one.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        layDeleteIng.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        // setLoopCount(0) makes the animation loop without end.
        GifDrawable gifDrawable = (GifDrawable) gifImageView.getDrawable();
        gifDrawable.setLoopCount(0);
    }

    /**
     * Show error popup window
     */
    private void showErrorPopupWindow() {
        // The popup and its listeners are built only once; later timeouts show the same instance
        // again.
        if (errorPopup == null) {
            errorPopup = new CustomErrorPopup(this);
            errorPopup.setTitle(R.string.get_system_version_timeout_tips);
            errorPopup.getSubTitleTv().setText(R.string.error);
            errorPopup.getOkBtn().setText(R.string.back);
            errorPopup.getTipsTv1().setText(getString(R.string.get_system_version_timeout_title));
            errorPopup.getOkBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorPopup.dismiss();
                    finish();
                }
            });
            // Retry repeats what initData does for type 2: it resets the count, sends the query
            // and arms a new 3-second timeout.
            errorPopup.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorPopup.dismiss();
                    layDeleteIng.setVisibility(View.VISIBLE);
                    tvDeleteing.setText(getString(R.string.get_system_version));
                    getSystemVersionCount = 0;
                    WifiCmdManage.getInstance().CMDQueryDevSystemVersion(placeSort, pipeListener);
                    handler.sendEmptyMessageDelayed(TYPE_GET_SYSTEM_VERSION_OVERTIME, 3000);
                }
            });
        }
        // Shown against bgView, which is bound in onCreate, so the view is present here.
        errorPopup.show(bgView);
    }
}
