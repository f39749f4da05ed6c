/*
 * Confirmation page shown after a share succeeds. It fills a tip with the place name read from the
 * hosting ShareActivity and closes that activity when its button is pressed. The view is inflated
 * once and reused across view recreation.
 */
package com.ge.daldemex.ui.places;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseFragment;

public class ShareDoneFragment extends BaseFragment {
    @Bind(R.id.fgt_share_done_bg)
    View bgView;

    @Bind(R.id.fgt_share_done_done_iamge)
    ImageView imageDone;

    @Bind(R.id.fgt_share_done_text)
    TextView textTips;

    @Bind(R.id.fgt_share_done_tips)
    TextView textTips1;

    @Bind(R.id.activity_group_delete_sure)
    Button sureButton;

    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //复用已创建的视图，并将其从原父布局中移除
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_share_done, container, false);
        }
        // A view that still has a parent cannot be added again, so returning it attached would
        // make the host's addView throw IllegalStateException.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    @Override
    protected void initView(View view) {
        // Casts the host to ShareActivity, so this fragment works only inside that activity;
        // placeSort must already be set, which ShareActivity.initData does before the adapter is
        // attached.
        textTips1.setText(getString(R.string.share_done_tips, ((ShareActivity) getActivity()).placeSort.getPlaceName()));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // Theme colors are reapplied on skin change, in the same way the revoke screen recolors
        // its views.
        textTips.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        textTips1.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
    }

    @OnClick(R.id.activity_group_delete_sure)
    void clickSure() {
        // Closing goes through the activity's finish, which ShareActivity overrides to add its
        // exit transition.
        getActivity().finish();
    }

}
