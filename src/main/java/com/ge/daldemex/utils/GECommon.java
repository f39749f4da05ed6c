/*
 * Collects constants shared across the app: storage keys, intent extra names, list item type
 * codes, schedule kinds, connection modes and device type codes. Two helpers build per-user and
 * per-place identifier strings, each falling back to NO_MASTER when no user or current place is
 * set.
 */
package com.ge.daldemex.utils;

import com.ge.daldemex.model.Places;

public class GECommon {
    public static final String CURUSER = "CURUSER";
    public static final String GROUPLIGHTLIST = "GROUPLIGHTLIST";
    public static final String FTSLIST = "FTSLIST";
    public static final String SCHEDULE = "SCHEDULE";
    public static final String SCENELIGHTLIST = "CENELIGHTLIST";

    public static final String LIGHTLIST = "灯列表";
    public static final String GROUPLIST = "分组列表";
    public static final String SCENELIST = "情景列表列表";
    public static final String HOMELIGHTLIST = "HOME灯列表";
    public static final String HOMEGROUPLIST = "HOME分组列表";
    public static final String HOMESCENELIST = "HOME情景列表";
    public static final String PLACESLIST = "PLACE列表";

    public static final String EXTRA_DATA = "extra_data";
    public static final String EXTRA_MESH_ADDRESS = "extra_mesh_address";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_SCENE_NAME = "extra_scene_name";
    public static final String EXTRA_SCHEDULE_TYPE = "extra_schedule_type";
    public static final String EXTRA_IS_NEW = "extra_is_new";

    /**
     * 添加灯
     */
    public static final int Add_Light_Type = 4;
    /**
     * 添加群组
     */
    public static final int Add_Group_Type = 3;
    /**
     * The item type codes from Light_Type to Add_Schedule_Type take each value from 0 to 6 exactly
     * once, so each can be told apart in a switch.
     */
    public static final int Text_Type = 2;
    /**
     * 灯
     */
    public static final int Light_Type = 0;
    /**
     * 分组
     */
    public static final int Group_Type = 1;
    /**
     * 定时
     */
    public static final int Schedule_Type = 5;
    public static final int Add_Schedule_Type = 6;



    /**
     * schedule type
     */
    public static final int SCHEDULE_SCENE = 0;
    public static final int SCHEDULE_GROUP = 1;
    /**
     * alarm item
     */
    public static final String ALARM_ITEM = "ALARM_ITEM";
    public static final String SCHEDULE_ITEM = "SCHEDULE_ITEM";

    /**
     * mode
     */
    public static final int BLE_MODE = 0;
    public static final int WIFI_MODE = 1;

    /**
     * has no master
     */
    public static final String NO_MASTER = "no_master";
    /**
     * @return 当前用户的account
     */
    public static String getCurUserDbSub(){
       // Calls UserUtil.getUser twice and returns that user's account, or NO_MASTER when there is
       // no user.
       return UserUtil.getUser()!=null?UserUtil.getUser().getAccount():NO_MASTER;
    }

    /**
     * 获取当前的placeDBId
     * @return 当前place的mesh or "no_master"
     */
    public static String getCurPlaceDbSub() {
        // Returns the current place's mesh address, or NO_MASTER when Places has no current place.
        return Places.getInstance().getCurPlace() != null ? Places.getInstance().getCurPlace().getMeshAddress() : NO_MASTER;
    }

    /**
     * Device type codes; the fixed-colour types use 80, 81, 82 and 85 while TYPE_SOL_LOOP_ID is
     * 50, so compare by value rather than by the number in a constant's name.
     */
    public static final int TYPE_DIM_NORMAL_1 = 1;//单色调光
    public static final int TYPE_CCT_NORMAL_5 = 5;//双色调光
    public static final int TYPE_SOL_NORMAL_50 = 80;//单色固定颜色 正常
    public static final int TYPE_SOL_LOOP_ID = 50;
    public static final int TYPE_CCT_NORMAL_52 = 82;//双色固定颜色 变色状态
    public static final int TYPE_CCT_NORMAL_55 = 85;//双色固定颜色 正常状态
    public static final int TYPE_DIM_NORMAL_51 = 81;//单色固定颜色 变色状态

}
