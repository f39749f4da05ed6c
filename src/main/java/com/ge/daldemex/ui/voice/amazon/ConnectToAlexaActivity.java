/*
 * Runs a two-stage flow. A first page shows text with a link to an external app; the continue
 * button then swaps in a privacy page, and a later press moves on to a setup step screen or to the
 * install screen. isFirst holds the stage: initWidget sets it true, and onClickContinue clears it
 * on the first press and navigates on later presses, picking the target from SelectVoiceFragment's
 * static type. The inner clickableSpan launches the app if it is installed, or its store page
 * otherwise.
 */
package com.ge.daldemex.ui.voice.amazon;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseActivity;
import com.ge.daldemex.ui.voice.SelectVoiceFragment;
import com.ge.daldemex.utils.ThirdPartyUtil;
import com.ge.daldemex.view.MyTitleBar;

import pl.droidsonroids.gif.GifImageView;

public class ConnectToAlexaActivity extends BaseActivity {

    @Bind(R.id.activity_connect_to_alexa_title)
    MyTitleBar myTitleBar;
    @Bind(R.id.lay_deleteing_gif)
    GifImageView gifImageView;
    @Bind(R.id.lay_deleteing)
    View layDeleteIng;
    @Bind(R.id.tv_deleteing)
    TextView tvDeleteing;

    @Bind(R.id.connect_to_alexa_text2)
    TextView tvConnectToAlexa;

    @Bind(R.id.text_log_out)
    TextView logOutText;

    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_to_alexa);
        ButterKnife.bind(this);
        initWidget();
    }


    @Override
    public void initWidget() {
        myTitleBar.setTitle(getString(R.string.connect_to_alexa));

        String str=getString((R.string.connect_to_alexa_tips8));
        SpannableString spannableString=new SpannableString(str);
        // For a 40-character string, the span set below covers indices 31 to 39 (start 31,
        // exclusive end 40). A string shorter than nine characters gives a negative start, and
        // setSpan throws.
        clickableSpan clickableSpan1=new clickableSpan(str,this);

        // the last 9 characters open the Alexa app
        spannableString.setSpan(clickableSpan1,str.length()-9,str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvConnectToAlexa.setText(spannableString);
        // LinkMovementMethod is what lets taps on the ClickableSpan reach its onClick; without it
        // the tail shows in link color but does nothing.
        tvConnectToAlexa.setMovementMethod(LinkMovementMethod.getInstance());

        // Reuses the same SpannableString, so the log-out text shows the same words and the same
        // link as the text above.
        logOutText.setText(spannableString);
        logOutText.setMovementMethod(LinkMovementMethod.getInstance());

        isFirst = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    @Override
    public void changeSkin() {
        super.changeSkin();
        findViewById(R.id.activity_connect_to_alexa_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView) findViewById(R.id.connect_to_alexa_tips1)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) findViewById(R.id.connect_to_alexa_text2)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) findViewById(R.id.connect_to_alexa_title_text2)).setTextColor(getThemeColor(R.color.theme_tips_color_1));

        ((TextView) findViewById(R.id.connect_to_alexa_tips3)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) findViewById(R.id.connect_to_alexa_tips3)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) findViewById(R.id.tv_top_of_sol)).setTextColor(getThemeColor(R.color.theme_tips_color_1));
        ((TextView) findViewById(R.id.text_log_out)).setTextColor(getThemeColor(R.color.theme_tips_color_1));

        // Any skin name other than Theme_Light gets the dark loading animation.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light")) {
            gifImageView.setImageResource(R.drawable.light_load);
        } else {
            gifImageView.setImageResource(R.drawable.dark_load);
        }
        findViewById(R.id.lay_deleteing).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        ((TextView) findViewById(R.id.tv_deleteing)).setTextColor(getThemeColor(R.color.theme_tips_color_1));

    }

    @Override
    public void onClickListener(View view) {

    }

    @OnClick(R.id.activity_connect_to_alexa_button)
    void onClickContinue() {
        if (!isFirst) {
            // Types 2 and 3 go to the step screen and leave this activity on the back stack. Every
            // other type, including the default 0, opens the install screen and finishes this one.
            if (SelectVoiceFragment.type == 2 || SelectVoiceFragment.type == 3) {
                Intent intent = new Intent(this, VoiceControlStepActivity.class);
                intent.putExtra("TYPE", SelectVoiceFragment.type);//区分是sol还是hub
                startActivity(intent);

            } else {
                Intent intent = new Intent(this, AmazonAlexaActivity.class);
                intent.putExtra("TYPE", SelectVoiceFragment.type);
                startActivity(intent);
                finish();
            }
        } else {
            // On the first press, swap to the privacy page, retitle it and hide the log-out link,
            // then clear isFirst so the next press takes the navigation branch.
            myTitleBar.setTitle(getString(R.string.privacy_statement_text));
            isFirst = false;
            findViewById(R.id.layout_first).setVisibility(View.GONE);
            findViewById(R.id.layout_second).setVisibility(View.VISIBLE);
            findViewById(R.id.text_log_out).setVisibility(View.GONE);
        }
    }

    /**
     * Link span that paints its text blue and, on tap, opens the external app by package name.
     */
    public class clickableSpan extends ClickableSpan {
        String string;
        Context context;

        public clickableSpan(String str, Context context) {
            string = str;
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only sets the color; because the parent's updateDrawState is not called, the default
            // link underline is not applied.
            ds.setColor(ContextCompat.getColor(context, R.color.text_blue));
        }

        @Override
        public void onClick(View widget) {
            // If the app is installed, its launcher intent is started; otherwise the same
            // market-then-https fallback used on the install screen applies.
            if (ThirdPartyUtil.isAmazonAvilible(ConnectToAlexaActivity.this)) {
                Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage("com.amazon.dee.app");
                startActivity(LaunchIntent);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.amazon.dee.app")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.amazon.dee.app")));
                }
            }
        }
    }
}
