/*
 * Shows a full-screen popup with two panels, themed through SkinManager: a looping loading
 * animation, or a success message with a button. The constructor inflates the layout and sizes the
 * window. Callers then set texts and the button listener, pick a panel with setView, and open the
 * window with a show method, which slides the content in over 250 ms. myDismiss slides the content
 * out and only then dismisses the window.
 */
package com.ge.daldemex.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LoadingWindow extends PopupWindow {
    private Context mContext;
    private View view;
    private GifImageView gifView;
    private TextView loadingText;
    private TextView successText;
    private TextView successTips1;
    private TextView successTips2;
    private View successView;
    private View loadingView;
    private Button successButton;
    private View bg;
    /**
     * Selects slide direction: 1 slides from above, any other value from below; it starts at 0.
     */
    private int style = 0;

    public LoadingWindow(Activity activity) {
        super();
        init(activity);
    }

    private WindowManager mWindowManager;

    private PopupWindow popupWindow;

    private void init(Activity activity) {
        initView(activity);
        if (view != null) {
            mContext = view.getContext();
            mWindowManager = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
        }
        // The window matches its parent in both directions and does not take input focus.
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(false);

        popupWindow = LoadingWindow.this;
    }

    private void initView(Activity activity) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_loading, null);
        bg = view.findViewById(R.id.view_loading);
        loadingView = view.findViewById(R.id.view_loading_view);
        successView = view.findViewById(R.id.view_loading_success);
        successTips1 = (TextView) view.findViewById(R.id.view_loading_success_tips1);
        successTips2 = (TextView) view.findViewById(R.id.view_loading_success_tips2);
        gifView = (GifImageView) view.findViewById(R.id.view_loading_view_gif);
        loadingText = (TextView) view.findViewById(R.id.view_loading_view_text);
        successText = (TextView) view.findViewById(R.id.view_loading_success_text);
        successButton = (Button) view.findViewById(R.id.view_loading_success_button);
        // The gif is picked by the current skin name; any skin other than Theme_Light gets the
        // dark one.
        if (SkinManager.getInstance().getSkin().equals("Theme_Light"))
            gifView.setImageResource(R.drawable.light_load);
        else {
            gifView.setImageResource(R.drawable.dark_load);
        }
        // The cast holds because GifImageView decodes the gif resource into a GifDrawable; a loop
        // count of 0 makes it repeat without end.
        GifDrawable gifDrawable = (GifDrawable) gifView.getDrawable();
        gifDrawable.setLoopCount(0);
        SkinManager.getInstance().getColor(R.color.theme_act_fgt_bg);
        bg.setBackgroundColor(SkinManager.getInstance().getColor(R.color.theme_act_fgt_bg));
        loadingText.setTextColor(SkinManager.getInstance().getColor(R.color.theme_tips_color_1));
        successText.setTextColor(SkinManager.getInstance().getColor(R.color.theme_tips_color_1));
        successTips1.setTextColor(SkinManager.getInstance().getColor(R.color.theme_tips_color_1));
        successTips2.setTextColor(SkinManager.getInstance().getColor(R.color.theme_tips_color_1));
    }

    /**
     * Starts the slide-in on the content just before the window shows: from one full height below,
     * or from above when style is 1.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Animation listShow;
        if (style == 1) {
            listShow = getTranslateAnimation(-1, 0);
        } else {
            listShow = getTranslateAnimation(1, 0);
        }
        view.startAnimation(listShow);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Parameters come in the order gravity, then offsets. They are passed to the platform's
     * anchor, xoff, yoff, gravity form, which exists from API 19; below that, gravity is dropped.
     */
    @Override
    public void showAsDropDown(View parent, int gravity, int x, int y) {
        Animation listShow;
        if (style == 1) {
            listShow = getTranslateAnimation(-1, 0);
        } else {
            listShow = getTranslateAnimation(1, 0);
        }
        view.startAnimation(listShow);
        if (Build.VERSION.SDK_INT > 18) {
            super.showAsDropDown(parent, x, y, gravity);
        } else {
            super.showAsDropDown(parent, x, y);
        }
    }

    /**
     * Slides the content out and dismisses only in onAnimationEnd; calling dismiss() directly
     * removes the window without the slide.
     */
    public void myDismiss() {
        Animation listHide;
        if (style == 1) {
            listHide = getTranslateAnimation(0, -1);
        } else {
            listHide = getTranslateAnimation(0, 1);
        }

        listHide.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });

        view.startAnimation(listHide);
    }

    /**
     * Moves vertically only, with start and end as fractions of the view's own height: (1, 0)
     * enters from below and (0, 1) leaves downward.
     */
    public Animation getTranslateAnimation(float start, float end) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, start,
                TranslateAnimation.RELATIVE_TO_SELF, end);

        translateAnimation.setDuration(250);
        return translateAnimation;
    }

    /**
     * Fade helper with the same 250 ms duration; alpha runs from 0 (transparent) to 1 (opaque).
     */
    public Animation getAlphaAnimation(float start, float end) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(start, end);
        alphaAnimation.setDuration(250);
        return alphaAnimation;
    }


    /**
     * Attaches the listener to the success panel's button.
     */
    public void setOkListent(View.OnClickListener okListent) {
        successButton.setOnClickListener(okListent);
    }

    /**
     * Texts for the loading panel and the success heading; both can be set before either panel is
     * shown.
     */
    public void setTips(String loadingTips, String success) {
        loadingText.setText(loadingTips);
        successText.setText(success);
    }

    public void setSuccessTips(String successtips1, String successtips2) {
        successTips1.setText(successtips1);
        successTips2.setText(successtips2);
    }

    /**
     * Hides both panels, then shows one: type 1 shows the loading panel and any other value the
     * success panel, so exactly one is visible.
     */
    public void setView(int type) {
        loadingView.setVisibility(View.GONE);
        successView.setVisibility(View.GONE);
        if (type == 1) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            successView.setVisibility(View.VISIBLE);
        }
    }
}
