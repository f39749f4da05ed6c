/*
 * Hosts the sol support screens in one content area that switches between a list fragment and
 * several topic fragments. Each open method creates its fragment on first use, keeps it in a field
 * and passes it to replaceViewFragment2, tagged with its class name, so later opens reuse the same
 * instance. Both the title bar back button and the activity back delegate to whichever fragment
 * currentViewFr holds. ClockFuntionFragment's back, for example, returns here through
 * openDeviceSupportListFg. Views must be bound in onCreate before titleBar is used.
 */
package com.ge.daldemex.ui.more.SolSupport;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.view.MyTitleBar;

public class SolSupportActivity extends BaseFragmentActivity {

    /**
     * Set by the generated binder during ButterKnife.bind and cleared by its unbind.
     */
    @Bind(R.id.act_device_support_title_bar)
    MyTitleBar titleBar;

    private ImageView cancelButton;

    /**
     * One cached instance per screen, null until its open method first runs.
     */
    private SolSupportListFragment supportListFragment;
    private ClockFuntionFragment clockFuntionFragment;
    private SolVoiceCommandsFragment solVoiceCommandsFragment;
    private SupportMicrophoneFragment supportMicrophoneFragment;
    private SupportInnerRingFragment supportInnerRingFragment;
    private SupportOuterRingFragment supportOuterRingFragment;
    private SupportSolChangeWifiFragment supportChangeWifiFragment;
    private SupportSolFactoryResetFragment supportFactoryResetFragment;
    private SupportAmazonFragment supportAmazonFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_device_support);
        // Must follow setContentView, because the binder looks up the title bar in the inflated
        // layout. It must also precede the next line, which uses titleBar.
        ButterKnife.bind(this);

        // Back presses go to the visible fragment; anything in currentViewFr that is not a
        // BaseFragment would make the cast throw.
        cancelButton = titleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseFragment) currentViewFr).back();
            }
        });
        // The activity starts on the support list.
        openDeviceSupportListFg();

    }

    /**
     * System back is routed the same way as the title bar button, to the current fragment.
     */
    @Override
    protected void back() {
        ((BaseFragment) currentViewFr).back();
    }

    /**
     * 打开支持列表
     */
    public BaseFragment openDeviceSupportListFg() {
        // Only this open method sets the title; the other open methods here leave it unchanged.
        titleBar.setTitle(getString(R.string.sol_support));

        if (supportListFragment == null) {
            supportListFragment = new SolSupportListFragment();
        }
        // The class name as tag gives each screen its own distinct tag.
        replaceViewFragment2(supportListFragment, supportListFragment.getClass().getName());
        return supportListFragment;
    }

    /**
     * Same lazy pattern as the list: the first call creates the fragment, and a second call passes
     * that same instance to replaceViewFragment2 again.
     */
    public BaseFragment openClockFunctionFg() {

        if (clockFuntionFragment == null) {
            clockFuntionFragment = new ClockFuntionFragment();
        }

        replaceViewFragment2(clockFuntionFragment, clockFuntionFragment.getClass().getName());
        return clockFuntionFragment;
    }

    public BaseFragment openSolVoiceCommandsFg() {

        if (solVoiceCommandsFragment == null) {
            solVoiceCommandsFragment = new SolVoiceCommandsFragment();
        }

        replaceViewFragment2(solVoiceCommandsFragment, solVoiceCommandsFragment.getClass().getName());
        return solVoiceCommandsFragment;
    }

    public BaseFragment openMicrophoneFg() {

        if (supportMicrophoneFragment == null) {
            supportMicrophoneFragment = new SupportMicrophoneFragment();
        }

        replaceViewFragment2(supportMicrophoneFragment, supportMicrophoneFragment.getClass().getName());
        return supportMicrophoneFragment;
    }

    public BaseFragment openInnerRingFg() {

        if (supportInnerRingFragment == null) {
            supportInnerRingFragment = new SupportInnerRingFragment();
        }

        replaceViewFragment2(supportInnerRingFragment, supportInnerRingFragment.getClass().getName());
        return supportInnerRingFragment;
    }

    public BaseFragment openOuterRingFg() {

        if (supportOuterRingFragment == null) {
            supportOuterRingFragment = new SupportOuterRingFragment();
        }

        replaceViewFragment2(supportOuterRingFragment, supportOuterRingFragment.getClass().getName());
        return supportOuterRingFragment;
    }

    public BaseFragment openChangeWifiFg() {
        if (supportChangeWifiFragment == null) {
            supportChangeWifiFragment = new SupportSolChangeWifiFragment();
        }
        replaceViewFragment2(supportChangeWifiFragment, supportChangeWifiFragment.getClass().getName());
        return supportChangeWifiFragment;
    }

    public BaseFragment openFactoryResetFg() {
        if (supportFactoryResetFragment == null) {
            supportFactoryResetFragment = new SupportSolFactoryResetFragment();
        }
        replaceViewFragment2(supportFactoryResetFragment, supportFactoryResetFragment.getClass().getName());
        return supportFactoryResetFragment;
    }

    /**
     * Last screen, following the same create-once, reuse-after pattern as the other open methods.
     */
    public BaseFragment openSupportAmazonFg(){

        if (supportAmazonFragment == null) {
            supportAmazonFragment = new SupportAmazonFragment();
        }

        replaceViewFragment2(supportAmazonFragment, supportAmazonFragment.getClass().getName());
        return supportAmazonFragment;
    }

}
