/*
 * Shows voice-control setup instructions, with a button that opens a companion app's store listing
 * and a help link that opens WebActivity. onCreate inflates the layout and binds the views through
 * ButterKnife. It then reads the TYPE extra in initData before initWidget uses it to set the texts
 * and decide how the bottom back button looks. Views registered with this activity as their click
 * listener are told apart by id in onClickListener. changeSkin recolors the backgrounds and texts
 * from the current theme.
 */
package com.ge.daldemex.ui.voice;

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
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.more.WebActivity;
import com.ge.daldemex.view.MyTitleBar;

public class GoogleAssistantActivity extends BaseActivity {

    @Bind(R.id.act_amazon_alexa_title)
    MyTitleBar myTitleBar;
    @Bind(R.id.fgt_updata_list_item2)
    View bgView;
    @Bind(R.id.fgt_updata_list_item3)
    View bgView2;
    @Bind(R.id.fgt_update_list_bg)
    View bgView3;
    @Bind(R.id.download_button)
    Button dl_btn;
    @Bind(R.id.fgt_update_tips_1)
    TextView fgt_update_tips_1;
    @Bind(R.id.fgt_update_tips_3)
    TextView fgt_update_tips_3;
    @Bind(R.id.fgt_update_tips_4)
    TextView fgt_update_tips_4;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.btn_back)
    Button btnBack;
    /**
     * Holds the caller's TYPE extra; a value of 1 hides btnBack in initWidget.
     */
    private int type;
    /**
     * Reads the same TYPE extra as type; a value of 2 relabels btnBack with the done text.
     */
    private int isAddSol = 0;  //默认不是来自添加sol界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amazon_alexa);
        // Binding must come before initWidget, because initWidget uses the bound fields, which are
        // null until bind runs.
        ButterKnife.bind(this);

        // initData runs first so that type is already set when initWidget checks it.
        initData();
        initWidget();
        SkinManager.getInstance().copyApkFromAssets("com.ge.daldemex.theme.dark");
    }

    private void initData() {
        type = getIntent().getIntExtra("TYPE", 0);
    }


    @Override
    public void changeSkin() {
        super.changeSkin();
        // The three background views share one theme color and the three tip texts share another,
        // so a theme switch changes each group together.
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        bgView2.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        bgView3.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));

        fgt_update_tips_1.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        fgt_update_tips_3.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        fgt_update_tips_4.setTextColor(getThemeColor(R.color.theme_tips_color_1));

        tvHelp.setTextColor(getThemeColor(R.color.blue_0099ff));

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void initWidget() {

        myTitleBar.setTitle(getString(R.string.enable_voice_control_text));
        // The title bar's back entry always finishes the activity, whatever TYPE was passed,
        // unlike btnBack, which may be hidden.
        myTitleBar.addBackTextButton("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dl_btn.setText(getString(R.string.download_google_home_text));
        dl_btn.setOnClickListener(this);
        // Looks up the same view that is bound to btnBack, so the activity is registered as the
        // click listener on that one button.
        findViewById(R.id.btn_back).setOnClickListener(this);

        fgt_update_tips_1.setText(getString(R.string.enable_voice_control_tips1));
        fgt_update_tips_3.setText(getString(R.string.google_bottom_text1));
        fgt_update_tips_4.setText(getString(R.string.google_bottom_text2));
        // Adds underline to the paint's existing flags, so the help text looks like a link.
        tvHelp.getPaint().setFlags(tvHelp.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvHelp.setText(getString(R.string.account_linking_help_text));
        tvHelp.setOnClickListener(this);

        // Example: TYPE 2 from the add-sol flow shows the done text and keeps btnBack visible.
        // TYPE 1 from settings keeps the default text but hides the button. TYPE 0 or 3 leaves the
        // button as it is.
        isAddSol = getIntent().getIntExtra("TYPE", 0);
        if (isAddSol == 2) {// 来自添加sol界面
            btnBack.setText(getString(R.string.done_text));
        }

        if (type == 1) { //来自setting界面
            btnBack.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClickListener(View v) {
        // Switches on the id of the clicked view; any id not listed falls through to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.download_button:
                // Tries the market scheme first. When no installed app handles it, startActivity
                // throws ActivityNotFoundException and the same listing opens as a web page
                // instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.google.android.apps.chromecast.app")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.chromecast.app")));
                }
                break;
            case R.id.tv_help:

                Intent intent2 = new Intent(GoogleAssistantActivity.this, WebActivity.class);
                // Passes the help-page constant under the WebActivity.Parameter key.
                intent2.putExtra(WebActivity.Parameter, WebActivity.GOOGLE_HOME_HELP);
                startActivity(intent2);
                break;

            default:
                break;
        }
    }

}
