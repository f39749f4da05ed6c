/*
 * Hosts the setup step page for the voice flow. onCreate binds the views and adds a back button
 * that closes the screen. openStepFg then reads the TYPE extra to pick the title, shows a
 * StepFragment set to step 3, and makes its container visible. getType returns the type read
 * there, so it is 0 until openStepFg has run.
 */
package com.ge.daldemex.ui.voice.amazon;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.ui.hub.StepFragment;
import com.ge.daldemex.view.MyTitleBar;

public class VoiceControlStepActivity extends BaseFragmentActivity {

    @Bind(R.id.title_bar)
    MyTitleBar myTitleBar;

    public ImageView cancelButton;

    @Bind(R.id.realtabcontent)
    View realtabcontent;

    private StepFragment stepFragment;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlink_activity_main);
        ButterKnife.bind(this);
        initView();
        openStepFg();
    }


    private void initView() {
        cancelButton = myTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public BaseFragment openStepFg() {
        myTitleBar.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("TYPE", 0);
        // 3 gives the hub setup title and 2 the sol setup title; any other value leaves whatever
        // title the bar already has.
        if (type == 3) {
            myTitleBar.setTitle(getString(R.string.hub_setup_title));
        } else if (type == 2) {
            myTitleBar.setTitle(getString(R.string.sol_setup_title));
        }



        stepFragment = new StepFragment();
        stepFragment.setStep(3);
        // The fragment's class name is passed as the tag to replaceViewFragment2.
        replaceViewFragment2(stepFragment, stepFragment.getClass().getName());
        realtabcontent.setVisibility(View.VISIBLE);
        return stepFragment;
    }
    public int getType(){
        return type;
    }
}
