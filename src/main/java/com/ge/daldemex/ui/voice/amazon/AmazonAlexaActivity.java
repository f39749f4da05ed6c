/*
 * Shows a voice-control setup screen with three actions: a download button that opens a store
 * listing for an external app, an underlined help link that opens a web page, and a back button
 * that closes the screen. onCreate binds the views, then initWidget wires the title bar, the
 * buttons and the help link and reads the TYPE extra. Clicks on the help text, the back button and
 * the download button are handled in onClickListener, which picks the action by view id.
 * changeSkin repaints the backgrounds and tip text with the current theme colors.
 */
package com.ge.daldemex.ui.voice.amazon;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.eventbus.StringEvent;
import com.ge.daldemex.http.constant.HubConstant;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.more.WebActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.MyTitleBar;

public class AmazonAlexaActivity extends BaseActivity {

    @Bind(R.id.fgt_updata_list_item2)
    View bgView;
    @Bind(R.id.fgt_updata_list_item3)
    View bgView2;
    @Bind(R.id.fgt_update_list_bg)
    View bgView3;
    @Bind(R.id.fgt_update_tips_1)
    TextView fgt_update_tips_1;
    @Bind(R.id.fgt_update_tips_3)
    TextView fgt_update_tips_3;
    @Bind(R.id.fgt_update_tips_4)
    TextView fgt_update_tips_4;

    @Bind(R.id.tv_help)
    TextView tvHelp;
    /**
     * Copy of the TYPE intent extra, 0 when the extra is absent; it is read in initWidget.
     */
    private int type;

    @Bind(R.id.act_amazon_alexa_title)
    MyTitleBar myTitleBar;

    @Bind(R.id.download_button)
    Button dl_btn;
    @Bind(R.id.btn_back)
    Button btnBack;
    /**
     * Also taken from the TYPE extra; the value 2 switches the back button's label to the done
     * text, and any other value keeps the layout's label.
     */
    private int isAddSol = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amazon_alexa);
        ButterKnife.bind(this);
        initWidget();
        //copy dark theme skin
        SkinManager.getInstance().copyApkFromAssets("com.ge.daldemex.theme.dark");
    }

    @Override
    public void changeSkin() {
        super.changeSkin();

        // Reads fields bound in onCreate, so this repaint works only after ButterKnife.bind has
        // run; before that the fields are null.
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        bgView2.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        bgView3.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        fgt_update_tips_1.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        fgt_update_tips_3.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        fgt_update_tips_4.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void initWidget() {
        myTitleBar.setTitle(getString(R.string.enable_voice_control_text));
        myTitleBar.addBackTextButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dl_btn.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        type = getIntent().getIntExtra("TYPE", 0);
        isAddSol = getIntent().getIntExtra("TYPE", 0);
        if (isAddSol == 2) {
            btnBack.setText(getString(R.string.done_text));
        }
        // ORs the underline bit into the current paint flags, so any flags already set stay in
        // place.
        tvHelp.getPaint().setFlags(tvHelp.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvHelp.setOnClickListener(this);
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tv_help:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra(WebActivity.Parameter, WebActivity.ALEXA_HELP);
                startActivity(intent);
                break;
            case R.id.btn_back:
                // finish only schedules the close, so the event dispatch and the MainActivity
                // launch below still run. They happen only for a logged-in user; otherwise the
                // screen just closes.
                finish();
                if (UserUtil.isLogin()) {
                    EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance("", HubConstant.HUB_AVS_LOGIN_PAGE_FINISH, ""));
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
            case R.id.download_button:
                try {
                    // Tries the store app through the market: scheme first. If no activity handles
                    // it, the ActivityNotFoundException branch falls back to the https store page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.amazon.dee.app")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.amazon.dee.app")));
                }
                break;

        }

    }
}
