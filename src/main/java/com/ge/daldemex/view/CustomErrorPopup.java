/*
 * Full-screen popup that shows a failure page from view_update_fail_tips, with a title bar, top
 * image, subtitle, three tip lines, and retry and OK buttons. The constructor inflates and themes
 * the page. Callers then fill it through the setters or the returned views, attach click handlers
 * to the buttons, and call show.
 */
package com.ge.daldemex.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;

public class CustomErrorPopup extends PopupWindow {

    private Activity context;
    private View rootView;
    private MyTitleBar myTitleBar;
    private ImageView errorTopView;
    private TextView subTitleTv;
    private TextView tipsTv1;
    private TextView tipsErrorTv;
    private TextView tipsTv2;
    private Button retryBtn;
    private Button okBtn;
    private PopupWindow mPopupWindow;

    public CustomErrorPopup(Activity context) {
        super();
        this.context = context;
        initView();
        mPopupWindow = this;
    }

    /**
     * Width and height are MATCH_PARENT, so the popup covers the whole window it is shown in. Only
     * the root background and the subtitle color are themed here, and the other views keep their
     * layout styling.
     */
    private void initView() {
        View setFailView = LayoutInflater.from(context).inflate(R.layout.view_update_fail_tips, null);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setContentView(setFailView);
        rootView = setFailView.findViewById(R.id.update_fail_layout);
        rootView.setBackgroundColor(SkinManager.getInstance().getColor(R.color.theme_act_fgt_bg));
        myTitleBar = (MyTitleBar) setFailView.findViewById(R.id.update_fail_title_bar);
        errorTopView = (ImageView) setFailView.findViewById(R.id.update_fail_title_image);
        subTitleTv = (TextView) setFailView.findViewById(R.id.update_fail_name);
        subTitleTv.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_name_on_text));
        tipsTv1 = (TextView) setFailView.findViewById(R.id.update_fail_tips_1);
        tipsErrorTv = (TextView) setFailView.findViewById(R.id.update_fail_bulbs);
        tipsTv2 = (TextView) setFailView.findViewById(R.id.update_fail_tips_2);
        retryBtn = (Button) setFailView.findViewById(R.id.update_fail_retry);
        okBtn = (Button) setFailView.findViewById(R.id.update_fail_ok);

    }

    /**
     * Centers the popup over the window of parent. Any exception from showAtLocation is dropped,
     * so the popup stays hidden and the caller is not told.
     */
    public void show(View parent) {
        try {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }
    }

    public void setTitle(int resourceId) {
        myTitleBar.setTitle(resourceId);
    }

    public void setTitle(CharSequence title) {
        myTitleBar.setTitle(title);
    }

    public void setErrorTopImage(int resourceId) {
        errorTopView.setImageResource(resourceId);
    }

    public void setSubTitle(int resourceId) {
        subTitleTv.setText(resourceId);
    }

    public void setSubTitle(CharSequence text) {
        subTitleTv.setText(text);
    }

    /**
     * These getters hand out the page's views so callers can set tip text, change images or attach
     * listeners to retry and OK, since the popup adds no listeners of its own.
     */
    public ImageView getErrorTopView() {
        return errorTopView;
    }

    public TextView getSubTitleTv() {
        return subTitleTv;
    }

    public TextView getTipsTv1() {
        return tipsTv1;
    }

    public TextView getTipsTv2() {
        return tipsTv2;
    }

    public TextView getTipsErrorTv() {
        return tipsErrorTv;
    }

    public Button getRetryBtn() {
        return retryBtn;
    }

    public Button getOkBtn() {
        return okBtn;
    }
}
