/*
 * Shows how many bulbs a scan found and offers two ways on: name the bulbs, or use them as they
 * are. Both handlers read and change the host activity's scanLights list. getAct casts the host,
 * so the fragment only works inside AddBulbActivity.
 */
package com.ge.daldemex.ui.bulbs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ge.daldemex.MyApp;
import com.ge.daldemex.R;
import com.ge.daldemex.eventbus.StringEvent;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.ui.MainActivity;
import com.ge.daldemex.utils.EventBusUtils;

public class FindBulbFragment extends BaseFragment {

    @Bind(R.id.tv_found_bulbs_qty)
    TextView tvFoundBulbsQty;
    @Bind(R.id.tv_found_bulbs_tips1)
    TextView tips1;
    @Bind(R.id.view_guide_found_new_name)
    Button nameButton;
    @Bind(R.id.view_guide_found_new_start)
    Button startButton;
    @Bind(R.id.tv_found_bulbs_or)
    TextView or;

    private View view;

    /**
     * The inflated view is cached across calls. Detaching it from any earlier parent lets the same
     * view be returned again without an already-has-parent error.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.view_guide_found, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getAct().showCancelButton();
    }

    @OnClick(R.id.view_guide_found_new_name)
    void reNameBulbs() {
        // Does nothing when no bulbs were found. Otherwise the naming screen opens at once and
        // autoConnect runs 1000 ms later.
        if (getAct().scanLights.size() > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MyApp.getApp().autoConnect();
                }
            }, 1000);
            getAct().openAddBulbsFg(0);
        }
    }

    @OnClick(R.id.view_guide_found_new_start)
    void usingBulbs() {
        //直接使用Light名字
        getAct().scanLights.clear();
        openActivity(MainActivity.class);
        EventBusUtils.getInstance().dispatchEvent(StringEvent.newInstance(getAct(), "StringEvent", "FINISH_SELECT_DEVICE"));
        getAct().finish();
    }

    private AddBulbActivity getAct() {
        return (AddBulbActivity) getActivity();
    }

    @Override
    protected void initView(View view) {

    }


    @Override
    public void changeSkin() {
        super.changeSkin();
        view.findViewById(R.id.view_guide_found_bg).setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        tvFoundBulbsQty.setTextColor(getThemeColor(R.color.theme_more_item_text));
        tips1.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        or.setTextColor(getThemeColor(R.color.theme_tips_color_1));
        nameButton.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        startButton.setBackground(getThemeDrawable(R.drawable.item_white_radius_gray_stroke_bg));
        nameButton.setTextColor(getThemeColor(R.color.theme_cancel_text_color));
        startButton.setTextColor(getThemeColor(R.color.theme_cancel_text_color));




    }

    @Override
    protected void initData() {
        // The plural word is used only for more than one bulb: 3 gives "3 bulbs", 1 gives "1
        // bulb", and 0 also gives "0 bulb".
        if (getAct().scanLights.size() > 1) {
            tvFoundBulbsQty.setText(getString(R.string.found_bulbs_qty_text, getAct().scanLights.size()+" " +"bulbs"));
        } else {
            tvFoundBulbsQty.setText(getString(R.string.found_bulbs_qty_text, getAct().scanLights.size()+" " +"bulb"));
        }

    }

    @Override
    public boolean back() {
        // Back closes the whole host activity before the base class handles it.
        getAct().finish();
        return super.back();
    }

}
