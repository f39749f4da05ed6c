/*
 * Shows one text step of a setup flow and sends the continue button to the next screen for that
 * step. The host activity calls setStep to choose the step. initData fills the text from the step
 * and the activity's device type, and initView wires the button, whose action depends on the same
 * curStep. The layout is inflated once and reused on every onCreateView, so the fragment keeps its
 * views when a pager asks for them again.
 */
package com.ge.daldemex.ui.hub;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.voice.SelectVoiceFragment;
import com.ge.daldemex.ui.voice.amazon.AmazonAlexaActivity;
import com.ge.daldemex.ui.voice.amazon.VoiceControlStepActivity;

/**
 * 介绍页
 */

public class StepFragment extends BaseFragment {

    @Bind(R.id.fragment_bg)
    View bgView;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.btn_continue)
    Button btnContinue;

    private View view;
    /**
     * Step number. Only 1 to 3 are handled; any other value leaves the text unchanged and makes
     * the button do nothing.
     */
    private int curStep;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the first inflated layout, so text set by earlier initData calls survives a
        // repeated onCreateView.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_add_dev_step, container, false);
        }
        //缓存的viewpager需要判断,否则报错
        ViewGroup parent = (ViewGroup) view.getParent();
        // A view can have only one parent, so returning it while it is still attached to the old
        // container would make the new container's addView throw.
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void initView(View view) {
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // curStep is read when the button is tapped, not when the listener is set, so a
                // later setStep changes where the button leads.
                switch (curStep) {
                    case 1:
                        getAddHubAct().openHubSetupFg("BEGIN_SETUP");
                        break;
                    case 2:
                        getAddHubAct().openSelectVoice();
                        break;
                    case 3:
                        Intent intent = new Intent(getContext(), AmazonAlexaActivity.class);
                        // Passes the voice type chosen on the select-voice screen, then finishes
                        // the current host activity so back does not return to this step.
                        intent.putExtra("TYPE",SelectVoiceFragment.type);
                        startActivity(intent);
                        getVoiceControlStepAct().finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

        switch (curStep) {
            case 1:
                // Device type 0 picks the hub text and 1 the sol text; any other type leaves the
                // text as it was.
                if (getAddHubAct().getAddDeviceType() == 0) {
                    content.setText(getString(R.string.add_hub_step1));
                } else if (getAddHubAct().getAddDeviceType() == 1) {
                    content.setText(getString(R.string.add_sol_step1));
                }
                break;
            case 2:
                if (getAddHubAct().getAddDeviceType() == 0) {
                    content.setText(getString(R.string.add_hub_step2));
                } else if (getAddHubAct().getAddDeviceType() == 1) {
                    content.setText(getString(R.string.add_sol_step2));
                }
                break;
            case 3:
                content.setText(getString(R.string.add_sol_step3));
                break;
            default:
                break;
        }
    }

    public void setStep(int step) {
        this.curStep = step;
        // Text is refreshed only while the fragment is attached; before that, the stored step
        // waits for the next initData call.
        if (isAdded()) {
            initData();
        }
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        content.setTextColor(SkinManager.getInstance().getColor(R.color.theme_more_item_text));
    }

    private AddHubActivity getAddHubAct() {
        return (AddHubActivity) getActivity();
    }
    private VoiceControlStepActivity getVoiceControlStepAct() {
        return (VoiceControlStepActivity) getActivity();
    }
}
