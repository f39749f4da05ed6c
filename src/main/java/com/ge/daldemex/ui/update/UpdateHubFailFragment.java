/*
 * Shows the failed hub update screen and turns its two button taps into calls on a listener the
 * host sets. The inflated view is kept across view recreation, and its bindings are redone in each
 * onCreateView and released in onDestroyView. The continue button's label depends on the current
 * place's type, and back from this screen sends the host to UpdateDeviceFragment.
 */
package com.ge.daldemex.ui.update;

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
import com.ge.daldemex.model.Places;
import com.ge.daldemex.ui.BaseFragment;

public class UpdateHubFailFragment extends BaseFragment {

    @Bind(R.id.btn_update_continue)
    Button btnUpdateContinue;
    /**
     * Cached root view, reused on every onCreateView instead of inflating again.
     */
    View view;

    @Bind(R.id.bgView)
    View viewBg;
    @Bind(R.id.title)
    TextView tvTitle;
    @Bind(R.id.tips)
    TextView tvTips;
    private UpdateFailListener listener;

    public void setListener(UpdateFailListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fgt_upgrade_hub_fail, container, false);
        }

        // A view can belong to only one parent, so the cached view is detached from its old
        // container before it is returned to be attached again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);

        // Rebinds on every creation because onDestroyView unbinds and nulls the fields.
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        viewBg.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tvTitle.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        tvTips.setTextColor(getThemeColor(R.color.theme_tips_color_1));
    }

    @Override
    protected void initData() {
        // Types 1 and 2 get their own labels; with no place or any other type the button keeps its
        // layout text.
        if (Places.getInstance().getCurPlace() != null) {
            if (Places.getInstance().getCurPlace().getPlaceType() == 1)
                btnUpdateContinue.setText(getText(R.string.c_reach_upgrape_back));
            else if (Places.getInstance().getCurPlace().getPlaceType() == 2)
                btnUpdateContinue.setText(getText(R.string.sol_upgrape_fail));
        }
    }


    @OnClick({R.id.btn_update_retry, R.id.btn_update_continue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update_retry:
                // With no listener set, taps do nothing.
                if (listener != null)
                    listener.resultRetry();
                break;
            case R.id.btn_update_continue:
                if (listener != null)
                    listener.resultContinue();
                break;
        }
    }

    public void setContinueGone() {
    }

    @Override
    public boolean back() {
        // Switches the host to UpdateDeviceFragment before the base back handling runs.
        getAct().openUpdateListFg();
        return super.back();
    }

    public interface UpdateFailListener {
        void resultRetry();

        void resultContinue();
    }


    private UpdateActivity getAct() {
        return (UpdateActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);
    }
}
