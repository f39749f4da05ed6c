/*
 * Shows the update-failure screen and hands the user's choice back to whoever registered an
 * UpdateFailListener. onCreateView inflates the layout once, detaches it from any earlier parent
 * and binds the fields to it; onDestroyView unbinds them. The fields are therefore usable only
 * between those two calls. Pressing back switches the host activity to its almost-done screen.
 */
package com.ge.daldemex.ui.hub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseFragment;

/**
 * Update Fail Fragment
 */

public class UpdateFailFragment extends BaseFragment {
    @Bind(R.id.btn_update_continue)
    Button btnUpdateContinue;
    View view;
    @Bind(R.id.bgView)
    View bgView;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tips1)
    TextView tips1;
    @Bind(R.id.tips2)
    TextView tips2;
    @Bind(R.id.tips3)
    TextView tips3;
    @Bind(R.id.tips4)
    TextView tips4;
    /**
     * Optional receiver of the retry or continue choice; while it is unset, both buttons do
     * nothing.
     */
    private UpdateFailListener listener;

    public void setListener(UpdateFailListener listener) {
        this.listener = listener;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fgt_upgrade_fail, container, false);
        }
        //缓存的viewpager需要判断,否则报错
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding on every call, even for a reused view, restores the fields that onDestroyView
        // cleared.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        // The title and all four tips share one theme color; only the background uses the page
        // color.
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        title.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        tips1.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        tips2.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        tips3.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        tips4.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_update_retry, R.id.btn_update_continue})

    public void onClick(View view) {
        // Retry calls resultRetry and continue calls resultContinue. Each call is skipped when no
        // listener has been set.
        switch (view.getId()) {
            case R.id.btn_update_retry:
                if (listener != null) {
                    listener.resultRetry();
                }
                break;
            case R.id.btn_update_continue:
                if (listener != null) {
                    listener.resultContinue();
                }
                break;
            default:
                break;
        }
    }

    public void setContinueGone() {
    }

    @Override
    public boolean back() {
        // Switches the host to its almost-done screen before the base class handles back.
        getAct().openAlmostDoneFg();
        return super.back();
    }

    private AddHubActivity getAct() {
        return (AddHubActivity) getActivity();
    }

    public interface UpdateFailListener {
        void resultContinue();

        void resultRetry();
    }

}
