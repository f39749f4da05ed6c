/*
 * Lists the voice assistants a user can connect and opens the setup screen for the one tapped. The
 * TYPE extra read from the host activity's intent in initView decides which entries appear and
 * whether a skip button is shown. Tapping skip opens a confirmation dialog that either starts
 * MainActivity or closes the host activity. changeSkin recolors the tips text and the background
 * from the theme.
 */
package com.ge.daldemex.ui.voice;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.VoiceSelectAdapter;
import com.ge.daldemex.model.Places;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.ui.voice.amazon.AmazonAlexaActivity;
import com.ge.daldemex.ui.voice.amazon.LoginWithAmazonActivity;
import com.ge.daldemex.utils.UserUtil;
import com.ge.daldemex.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectVoiceFragment extends BaseFragment {

    /**
     * Values of the TYPE extra; 0 is the default when the extra is absent.
     */
    public final static int FROMSETTING = 1;
    public final static int FROM_ADD_SOL = 2;
    public final static int FROM_ADD_HUB = 3;
    public final static String TYPE = "TYPE";


    @Bind(R.id.list_device)
    ListView listView;
    @Bind(R.id.btn_back_home)
    Button btnBackHome;
    @Bind(R.id.select_item_tips)
    TextView selectItemTips;
    @Bind(R.id.bottom_layout)
    View bottomLayout;
    @Bind(R.id.act_select_bg)
    View bgView;

    private View view;
    private VoiceSelectAdapter voiceSelectAdapter;

    /**
     * Static, so every instance sees the value read by the most recent initView.
     */
    public static int type = 0; //0.正常，1.setting界面 ，2.添加sol界面 3.添加hub界面

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept across calls, so a recreated view hierarchy reuses the same
        // widgets.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_select_voice, container, false);
        }

        // A view can have only one parent, so a cached view still attached to an old container is
        // detached first; otherwise the framework throws when it adds the view again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }

        return view;


    }

    @Override
    public void initView(View view) {

        type = getAct().getIntent().getIntExtra(TYPE, 0);

        if (type == FROMSETTING) {
            //默认0.正常，1.setting界面 ，2.添加sol界面（显示skip），3.添加hub界面（显示skip）
            selectItemTips.setVisibility(View.GONE);
        }

        // The click handler switches on positions in this list: AmazonAlexa's entry is always at
        // position 0, and the google_assistant entry is at 1 when it is added.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.amazon_alexa));

        // Example: type 2 yields one row, so only case 0 can be tapped; types 0, 1 and 3 yield two
        // rows.
        if (type != FROM_ADD_SOL) {
            list.add(getString(R.string.google_assistant));
        }


        // In the add-sol and add-hub flows the bottom skip button appears and the tips are hidden.
        // Type 1 hides only the tips, and type 0 keeps the layout defaults.
        if (type == FROM_ADD_SOL || type == FROM_ADD_HUB) {
            btnBackHome.setText(getString(R.string.skip_voice_setup_text));
            bottomLayout.setVisibility(View.VISIBLE);
            selectItemTips.setVisibility(View.GONE);
        }


        voiceSelectAdapter = new VoiceSelectAdapter(getAct());
        voiceSelectAdapter.setData(list);
        listView.setAdapter(voiceSelectAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        // When the current place has place type 2, LoginWithAmazonActivity opens
                        // directly with TYPE 2. With no current place, or any other type,
                        // AmazonAlexaActivity opens.
                        if (null != Places.getInstance().getCurPlace() && Places.getInstance().getCurPlace().getPlaceType().intValue() == 2) {
                            startActivity(new Intent(getAct(), LoginWithAmazonActivity.class).putExtra("TYPE", 2));
                        } else {
                            startActivity(new Intent(getAct(), AmazonAlexaActivity.class));
                        }
                        break;

                    case 1:
                        Intent intent = new Intent(getAct(), GoogleAssistantActivity.class);
                        // Forwards this fragment's type, so GoogleAssistantActivity hides or
                        // relabels its back button to fit the flow.
                        intent.putExtra("TYPE", type);
                        startActivity(intent);

                        break;
                    default:
                        break;
                }
            }
        });

        btnBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showWarnDialog();

            }
        });

    }

    CustomDialog customDialog;

    private void showWarnDialog() {
        String content = null;
        // The add-hub flow gets its own warning text; every other type, including add-sol, gets
        // the general one.
        if (type == FROM_ADD_HUB) {
             content = getString(R.string.skill_voice_setup_tips1_for_creach);
        }else {
            content = getString(R.string.skill_voice_setup_tips1);
        }

        customDialog = CustomDialog.createWallTipsDialog(getActivity(),
                getString(R.string.warnning2),
                Gravity.CENTER,
                content,
                getString(R.string.skill_voice_setup_tips2),
                Gravity.CENTER,
                null, getString(R.string.cancel), getString(R.string.confirm2), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On confirm, a logged-in user gets MainActivity started without the host being
                // finished; otherwise the host activity is only finished.
                if (UserUtil.isLogin()) {
                    startActivity(new Intent(getAct(), MainActivity.class));
                } else {
                    getAct().finish();
                }
            }
        });

        customDialog.show();
    }


    @Override
    protected void initData() {

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Casts without checking, so this fragment must be attached only to SelectVoiceActivity.
     */
    private SelectVoiceActivity getAct() {
        return (SelectVoiceActivity) getActivity();
    }





    @Override
    public void changeSkin() {
        super.changeSkin();

        // The tips color comes straight from SkinManager, while the background uses the base
        // class's getThemeColor.
        selectItemTips.setTextColor(SkinManager.getInstance().getColor(R.color.theme_item_other_add_text));

        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));

    }

}
