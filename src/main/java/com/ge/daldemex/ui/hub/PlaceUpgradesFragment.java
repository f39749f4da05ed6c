/*
 * Lists the current user's places that contain bulbs and lets the user choose one to upgrade.
 * initView queries places and their bulbs for the account and passes the non-empty type-0 places
 * to PlaceUpgradeAdapter. It keeps the upgrade button's look and enabled state in step with the
 * adapter's selection. Pressing the button reloads the selected place from the database and hands
 * it to AddHubActivity through setSelectUpgradePlace and then placeUpgrade. back opens the
 * almost-done page first.
 */
package com.ge.daldemex.ui.hub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ge.daldemex.R;
import com.ge.daldemex.adapter.PlaceUpgradeAdapter;
import com.ge.daldemex.bean.BulbBean;
import com.ge.daldemex.bean.greenDao.PlaceSort;
import com.ge.daldemex.database.newdatabase.daoutils.BulbDaoUtil;
import com.ge.daldemex.database.newdatabase.daoutils.PlaceDaoUtil;
import com.ge.daldemex.skin.SkinManager;
import com.ge.daldemex.ui.BaseFragment;
import com.ge.daldemex.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 灯组升级列表
 */
public class PlaceUpgradesFragment extends BaseFragment {
    @Bind(R.id.btn_upgrades)
    Button btn_upgrades;
    @Bind(R.id.list_place)
    ListView list_place;
    @Bind(R.id.place_upgrades_tips)
    TextView place_upgrades_tips;
    @Bind(R.id.fragment_place_upgrades_bg)
    View bgView;

    private PlaceUpgradeAdapter placeUpgradeAdapter;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_place_upgrades, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void initView(View view) {
        //查找有灯的组
        List<PlaceSort> haveBulbPlaceSortList = new ArrayList<>();
        // One query loads every place of the account. Each type-0 place then costs a further bulb
        // query, so 10 such places mean 10 bulb lookups on the main thread.
        List<PlaceSort> allPlaceSorts = PlaceDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount());
        for (PlaceSort placeSort : allPlaceSorts) {
            //只处理类型为0的place
            if (placeSort.getPlaceType().intValue() == 0) {
                List<BulbBean> allLightList = BulbDaoUtil.getInstance().loadAll(UserUtil.getUser().getAccount(), placeSort.getMeshAddress());
                // Only places with at least one bulb at their mesh address are kept, so an account
                // without bulbs gets an empty list.
                if (allLightList.size() > 0)
                    haveBulbPlaceSortList.add(placeSort);
            }
        }

        placeUpgradeAdapter = new PlaceUpgradeAdapter(getAct());
        placeUpgradeAdapter.setData(haveBulbPlaceSortList);
        list_place.setAdapter(placeUpgradeAdapter);

        placeUpgradeAdapter.setOnSelectChangeListener(new PlaceUpgradeAdapter.OnSelectChangeListener() {
            @Override
            public void onSelectChangeListener() {
                // getSelects holds the selected place id, with null meaning nothing is selected. A
                // selection enables the button with the dark background; no selection disables it
                // with the light one.
                if (placeUpgradeAdapter.getSelects() != null){
                    //换背景
                    btn_upgrades.setBackgroundResource(R.drawable.blue_radius_rectangle_bg);
                    btn_upgrades.setEnabled(true);
                } else {
                    //换背景
                    btn_upgrades.setBackgroundResource(R.drawable.light_blue_radius_rectangle_bg);
                    btn_upgrades.setEnabled(false);
                }
            }
        });

        //按钮点击事件
        btn_upgrades.setClickable(false);
        btn_upgrades.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //升级
                if (placeUpgradeAdapter.getSelects()!=null){
                    //获取数据库PlaceSort
                    PlaceSort selectPlaceSort = PlaceDaoUtil.getInstance().getPlaceByPlaceId(UserUtil.getUser().getAccount(),placeUpgradeAdapter.getSelects());

                    // The place is fetched again by its id. If it is no longer in the database,
                    // the press does nothing, and placeUpgrade is reached only after the place is
                    // stored on the activity.
                    if (selectPlaceSort != null) {
                        getAct().setSelectUpgradePlace(selectPlaceSort);
                        getAct().placeUpgrade();
                    }
                }
            }
        });
    }


    @Override
    public boolean back() {
        // Opens the almost-done page before delegating to BaseFragment's back, whose result is
        // returned unchanged.
        getAct().openAlmostDoneFg();
        return super.back();
    }

    @Override
    protected void initData() {
        // Only add-device types 0 and 1 set a tip; any other type keeps the layout text.
        if (getAct().getAddDeviceType() == 0) {
            place_upgrades_tips.setText(getString(R.string.place_upgrades_tips));
        } else if (getAct().getAddDeviceType() == 1) {
            place_upgrades_tips.setText(getString(R.string.sol_place_upgrades_tips));
        }
    }


    /**
     * The cast is unchecked, so the host must be AddHubActivity; getActivity() is null once
     * detached.
     */
    private AddHubActivity getAct() {
        return (AddHubActivity) getActivity();
    }

    @Override
    public void changeSkin() {
        super.changeSkin();
        bgView.setBackgroundColor(getThemeColor(R.color.theme_act_fgt_bg));
        // Only "Theme_Light" gets color_font1; every other skin uses theme_tips_color_1.
        if (SkinManager.getInstance().getmCurSkinName().equals("Theme_Light")){
            place_upgrades_tips.setTextColor(getResources().getColor(R.color.color_font1));
        } else {
            place_upgrades_tips.setTextColor(getResources().getColor(R.color.theme_tips_color_1));
        }
    }
}
