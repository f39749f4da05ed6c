/*
 * Shows a share-mode screen with a tip text and two option buttons, and recolours them from the
 * current theme in changeSkin. Tapping the email button asks the hosting share activity to move to
 * another page. The root view is inflated once into mView and reused every time the fragment's
 * view is recreated.
 */
package com.ge.daldemex.ui.places;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseFragment;

public class ShareModeFragment extends BaseFragment {
    @Bind(R.id.fgt_share_mode_bg)
    View bgView;

    @Bind(R.id.fgt_share_mode_tips)
    TextView tips;

    @Bind(R.id.fgt_share_mode_email)
    Button sendEmail;

    @Bind(R.id.fgt_share_mode_msg)
    Button sendMsg;

    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only on the first call. Later calls return the same cached view,
        // so widget state carries over.
        if(mView==null) {
            mView = inflater.inflate(R.layout.fragment_share_mode, container, false);
        }
        // A reused view may still be attached to the container it was added to before, and a view
        // can have only one parent. It is detached here so the caller can add it again without an
        // error.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));

        tips.setTextColor(getThemeColor(R.color.theme_tips_color_1));

        sendEmail.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        sendEmail.setTextColor(getThemeColor(R.color.theme_cancel_text_color));

        sendMsg.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        sendMsg.setTextColor(getThemeColor(R.color.theme_cancel_text_color));

    }

    @Override
    protected void initData() {

    }

    /**
     * The cast assumes the host is a ShareActivity, and any other host throws ClassCastException.
     * The page index 1 is passed to changePager as is.
     */
    @OnClick(R.id.fgt_share_mode_email)
    void clickEmail(){
        ((ShareActivity)getActivity()).changePager(1);
        }
        }
