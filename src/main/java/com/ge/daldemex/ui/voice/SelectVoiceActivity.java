/*
 * Hosts SelectVoiceFragment under a title bar. onCreate reads the TYPE extra into a static field
 * and adds a back button only outside the add-sol and add-hub flows. It then calls
 * openSelectVoiceFg, which sets the title to match the flow and shows the fragment. openAddBulbAct
 * starts AddBulbActivity with the chosen bulb type.
 */
package com.ge.daldemex.ui.voice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ge.daldemex.R;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.BaseFragmentActivity;
import com.ge.daldemex.ui.bulbs.AddBulbActivity;
import com.ge.daldemex.utils.EventBusUtils;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.MyTitleBar;

public class SelectVoiceActivity extends BaseFragmentActivity {
    private MyTitleBar myTitleBar;


    public TextView cancelButton;


    private SelectVoiceFragment selectVoiceFragment;
    /**
     * Static, so the value last read in onCreate is shared by every instance and is kept after
     * this activity finishes.
     */
    public static int type = 0; //0.正常，1.setting界面 ，2.添加sol界面 3.添加Hub界面


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlink_activity_main);
        ButterKnife.bind(this);

        EventBusUtils.getInstance().addEventListener("StringEvent", this);

        myTitleBar = (MyTitleBar) findViewById(R.id.title_bar);

        type = getIntent().getIntExtra(SelectVoiceFragment.TYPE, 0);


        // For add-sol (2) and add-hub (3) the title bar gets no back button; every other type gets
        // one that finishes the activity.
        if (type != SelectVoiceFragment.FROM_ADD_SOL && type != SelectVoiceFragment.FROM_ADD_HUB) {
            myTitleBar.addBackButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  finish();
                }
            });
        }

        openSelectVoiceFg();

    }


    @Override
    public void finish() {
        super.finish();
        // Applies the exit animation right after finishing. The title bar's back button also goes
        // through this override and gets the same animation.
        overridePendingTransition(R.anim.activity_anim, R.anim.activity_hide_anim);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public BaseFragment openSelectVoiceFg() {

        myTitleBar.setVisibility(View.VISIBLE);

        if (type == SelectVoiceFragment.FROM_ADD_SOL || type == SelectVoiceFragment.FROM_ADD_HUB) {
            myTitleBar.setTitle(getString(R.string.connect_voice_assistant_title2));
        } else {
            myTitleBar.setTitle(getString(R.string.connect_voice_assistant_title));

        }

        // Reuses one fragment per activity instance, so repeated calls place the same object in
        // the container instead of building a new one.
        if (null == selectVoiceFragment) {
            selectVoiceFragment = new SelectVoiceFragment();
        }
        replaceViewFragment2(selectVoiceFragment, selectVoiceFragment.getClass().getName());
        return selectVoiceFragment;
    }

    public void openAddBulbAct(int type) {
        Intent intent = new Intent(this, AddBulbActivity.class);
        // A null user adds the Operation_Label extra; for a logged-in user only the bulb type is
        // sent.
        if (UserUtil.getUser() == null) {//判断是否是guide page界面过来的
            intent.putExtra("Operation_Label", "GUIIDE_PAGE");
        }
        // Uses the parameter type, which shadows the static field of the same name.
        intent.putExtra("Add_Bulb_Type", type);
        startActivity(intent);
    }

}
