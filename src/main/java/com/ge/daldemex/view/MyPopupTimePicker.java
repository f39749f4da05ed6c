/*
 * Shows a full-screen popup holding a TimePicker with save and cancel buttons, built from the
 * view_pop_timepicker layout. A caller creates it with a click listener for save and then calls
 * show. show opens the window at the bottom of the parent, slides the picker panel up over 200 ms
 * while fading the backdrop in, and then sets the picker's hour and minute. Cancel, or a tap on
 * the root view, runs myDismiss, which plays the reverse slide and fade and hides the window only
 * when the slide ends. The chosen time is read back through getCurrentHour and getCurrentMinute.
 */
package com.ge.daldemex.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ge.daldemex.R;

import java.util.ArrayList;
import java.util.List;

public class MyPopupTimePicker extends PopupWindow {

    private PopupWindow          popupWindow;
    private WindowManager        mWindowManager;
    private View                 view;
    private View                 mTimeView;
    private View                 bg;

    private TextView             mSave;
    private TextView             mCancel;

    private TimePicker           timePicker;

    /**
     * Upper and lower hour/minute bounds. Each is -1 until show stores the caller's values.
     */
    private int                  upLimitHours = -1;
    private int                  upLimitMin = -1;

    private int                  doLimitHours = -1;
    private int                  doLimitMin = -1;

    private List<String>               hours  = new ArrayList<>();
    private List<String>               mins  = new ArrayList<>();
    private List<String>               days = new ArrayList<>();

    private Context mContext;

    /**
     * init must run first, because the content view, the context and the window manager all come
     * from the inflated root. The window then fills its parent in both directions, so the backdrop
     * covers the whole screen.
     */
    public MyPopupTimePicker(Activity context, View.OnClickListener onClickListener) {
        init(context, onClickListener);

        if (view != null) {
            mContext = view.getContext();
            mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        }

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The popup is not focusable, so it does not take key focus from the activity underneath.
        setFocusable(false);

        popupWindow = this;
    }

    private void init(Activity context, View.OnClickListener onClickListener) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.view_pop_timepicker, null);

        bg = view.findViewById(R.id.view_popwindow_bg);
        mTimeView = view.findViewById(R.id.view_popwindow_view);
        mSave = (TextView) view.findViewById(R.id.view_pop_timepicker_save);
        mCancel = (TextView) view.findViewById(R.id.view_pop_timepicker_cancel);
        timePicker = (TimePicker) view.findViewById(R.id.view_pop_timepicker);

        // A tap that reaches the root view, the area around the panel, closes the popup with the
        // same animation as cancel.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDismiss();
            }
        });

        // Save gets only the caller's listener, so nothing in this class hides the popup on save.
        mSave.setOnClickListener(onClickListener);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDismiss();
            }
        });

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // fromY 1 means one full panel height below its resting place. For a 600 px panel it
        // starts 600 px lower and slides up to 0 over 200 ms.
        Animation listShow = getTranslateAnimation(1, 0);
        mTimeView.startAnimation(listShow);
        this.bg.startAnimation(getAlphaAnimation(0, 1));
        super.showAtLocation(parent, gravity, x, y);
    }

    public void set() {

    }

    public void myDismiss() {
        // This reverses the show animation: the panel slides from its resting place down by its
        // own height.
        Animation listHide = getTranslateAnimation(0, 1);
        listHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the window waits for the slide to end. Calling dismiss at once would cut
                // off the animation.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTimeView.startAnimation(listHide);
        // The fade has no listener of its own. Both animations last 200 ms, so they finish
        // together.
        bg.startAnimation(getAlphaAnimation(1, 0));
    }

    public void show(View parent, int curhours, int curMin, int doLimitHours, int doLimitMin, int upLimitHours, int upLimitMin) {
        // The window is opened before the limits and the picker's hour and minute are set. The
        // window fills the parent, so gravity and offsets only anchor it.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        this.upLimitHours = upLimitHours;
        this.upLimitMin = upLimitMin;
        this.doLimitHours = doLimitHours;
        this.doLimitMin = doLimitMin;

        timePicker.setCurrentHour(curhours);
        timePicker.setCurrentMinute(curMin);
    }

    public Animation getTranslateAnimation(float fromY, float toY) {
        // The Y values are fractions of the view's own height, and X stays at 0, so the view only
        // moves vertically.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        translateAnimation.setDuration(200);
        return translateAnimation;
    }

    public Animation getAlphaAnimation(float fromAlpha, float toAlpha) {
        Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(200);
        return alphaAnimation;
    }

    public int getBaseline() {
        return timePicker.getBaseline();
    }

    /**
     * The picker returns an Integer, which is unboxed to int here.
     */
    public int getCurrentHour() {
        return timePicker.getCurrentHour();
    }

    public int getCurrentMinute() {
        return timePicker.getCurrentMinute();
    }
}
