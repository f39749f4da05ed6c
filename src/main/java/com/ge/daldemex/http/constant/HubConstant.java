/*
 * Holds the fixed values and shared state used to build and read messages in a byte-level command
 * protocol: frame flag bytes, a vendor identifier, one-byte command codes grouped by feature in
 * WifiCmdCode, and string keys naming results and updates. Several fields are plain mutable
 * statics (msgId, version, Sequcne_NO, Src, PRODUCTID), so every class that uses them reads and
 * changes one process-wide copy. No methods are declared, so nothing here enforces an order of
 * use.
 */
package com.ge.daldemex.http.constant;

public class HubConstant {
    /**
     * The only final field at this level, so it is a compile-time constant that callers inline;
     * every other top-level field can be reassigned at runtime.
     */
    public static final int DEFAULT_PASS = 12345678;

    /**
     * Starts at 100 and is shared by the whole process; nothing here guards concurrent changes, so
     * an increment from several threads needs synchronisation by the caller.
     */
    public static int msgId = 100;

    public static short version = 1;

    /**
     * Three bytes, all zero until a caller writes into the array; writing an element changes it
     * for every user, and assigning a new array replaces it for everyone.
     */
    public static byte[] Sequcne_NO = new byte[3];
    /**
     * Two bytes, zero until written, shared in the same way as the sequence array.
     */
    public static byte[] Src = new byte[2];
    /**
     * The final keyword is absent and arrays stay writable, so these two bytes hold only as long
     * as no caller overwrites them.
     */
    public static byte[] Vendor_ID = new byte[]{0x11, 0x02};

    /**
     * The cast is needed because 0xf8 (248) is outside byte's range of -128 to 127; it is stored
     * as -8, and likewise 0xf9 as -7 and 0xfa as -6, so compare against bytes, or mask an int with
     * 0xFF first.
     */
    public static byte DOWN_FLAG = (byte) 0xf8;
    public static byte UP_FLAG = (byte) 0xf9;
    public static byte ACTIVE_FLAG = (byte) 0xfa;

    public static String PRODUCTID = "";

    /**
     * One-byte command codes, all distinct, so they can share one switch as case labels. Codes
     * above 0x7F need the (byte) cast and are negative at runtime, e.g. 0xD0 becomes -48.
     */
    public static final class WifiCmdCode {
        /*Manage lights and hub*/
        public static final byte D_SEARCH_DEVICE = 0x06;//Search device, not include hub
        public static final byte D_SET_LIGHT_NAME = 0x02;//set device name

        public static final byte D_SET_LIGHT_STATUS = (byte) 0xD0;//Set light on/off status
        public static final byte D_SET_LIGHT_LUM = (byte) 0xD2;//Adjust luminance
        public static final byte D_SET_LIGHT_CT = (byte) 0xE2;//Adjust color temperature
        public static final byte D_GET_DEVICE_STATUS = (byte) 0xDB;//Get device status
        public static final byte D_DEL_DEVICE = (byte) 0xE3;//Delete device from hub
        public static final byte D_SET_HUB_TIME = 0x40;//Config time to hub
        public static final byte D_RESET_HUB = 0x43;
        public static final byte D_CHECK_UPDATE = 0x49;//查询升级，hub回复是否有升级，有的话会回复版本号

        /*Manage groups*/
        public static final byte D_CREATE_GROUP = 0x30;//添加group
        public static final byte D_EDIT_GROUP = 0x31;//编辑group信息
        public static final byte D_DELETE_GROUP = 0x32;//删除group
        public static final byte D_QUERY_GROUP = 0x56;
        public static final byte D_ADD_DEV_TO_GROUP = (byte) 0xD7;//添加灯到group里面

        /*Manage scenes*/
        public static final byte D_CREATE_SCENE = 0x10;//添加scene
        public static final byte D_EDIT_SCENE = 0x11;//编辑scene信息
        public static final byte D_DELETE_SCENE = 0x1F;//删除scene
        public static final byte D_QUERY_SCENE = 0x5A;//获取scene信息
        public static final byte D_QUERY_SCENE_DETAIL = 0x5D;//获取scene详细信息
        public static final byte D_EXECUTE_SCENE = 0x1E;
        public static final byte D_CREATE_GROUP_SCENE = 0x12;//添加group里面的scene
        public static final byte D_ADD_DEV_TO_SCENE = (byte) 0xEE;//添加灯到scene里面

        /*wifi config*/
        public static final byte D_WIFI_CONFIGURE = 0x47;//配置wifi信息

        /**
         * The schedule commands fill the contiguous range 0x90 to 0x97, with the two queries at
         * 0x90 and 0x91 and the changes from 0x92 up.
         */
        public static final byte D_CREATE_SCHEDULE = (byte) 0x92;
        public static final byte D_EDIT_SCHEDULE = (byte) 0x93;
        public static final byte D_DELETE_SCHEDULE = (byte) 0x94;
        public static final byte D_ADD_ACTION_TO_SCHEDULE = (byte) 0x95;
        public static final byte D_EDIT_ACTION_TO_SCHEDULE = (byte) 0x96;
        public static final byte D_DELETE_ACTION_TO_SCHEDULE = (byte) 0x97;

        public static final byte D_QUERY_SCHEDULE = (byte) 0x90;
        public static final byte D_QUERY_SCHEDULE_DETAIL = (byte) 0x91;

        /*升级接口*/
        public static final byte D_GET_HUB_INFO = 0x4B;//获取Hub信息
        public static final byte D_PLACE_UPGRADE = 0x45;//通知灯升级
        public static final byte D_GET_CUR_VERSION = 0x4E;//检测升级状态或版本
        public static final byte D_ENSURE_UPDATE = 0x4F;//Hub给app回复

        public static final byte D_GET_DEVICE_INFO = 0x51;//获取灯的信息
        public static final byte D_UP_DEVICE_STATUS = 0x52;

        /**
         * Codes 0xA1 to 0xA6 form one block, shared by these AVS commands and the system version
         * query.
         */
        public static final byte D_QUERY_AVS_PRODUCTDSN = (byte) 0xA1;

        public static final byte D_SET_AVS_ACCESSTOKEN = (byte) 0xA2;
        public static final byte D_SET_AVS_FRESHTOKEN = (byte) 0xA3;
        public static final byte D_SET_AVS_EXPIRETIME = (byte) 0xA4;
        public static final byte D_LOGIN_OUT_AVS = (byte) 0xA5;

        /**
         * The query code 0xAD sits one above its setting code 0xAC.
         */
        public static final byte D_QUERY_SOL_OTHER_SETTING = (byte) 0xAD;
        public static final byte D_SOL_OTHER_SETTING = (byte) 0xAC;

        public static final byte D_QUERY_SYSTEM_VERSION = (byte) 0xA6;

    }

    /**
     * Each key's text equals its field name. These fields are not final, so they are not
     * compile-time constants and cannot be case labels in a switch on a String; compare them with
     * equals instead.
     */
    public static String HUB_GET_DEVICE_INFO = "HUB_GET_DEVICE_INFO";
    public static String HUB_SEARCH_DEVICE = "HUB_SEARCH_DEVICE";
    public static String HUB_SEARCH_DEVICE_FINISH = "HUB_SEARCH_DEVICE_FINISH";

    public static String HUB_CREATE_GROUP_FINISH = "HUB_CREATE_GROUP_FINISH";
    public static String HUB_ADD_DEVICE_GROUP_FINISH = "HUB_ADD_DEVICE_GROUP_FINISH";
    public static String HUB_EDIT_GROUP_FINISH = "HUB_EDIT_GROUP_FINISH";
    public static String HUB_DELETE_GROUP_FINISH = "HUB_DELETE_GROUP_FINISH";
    public static String HUB_DELETE_DEVICE_FINISH = "HUB_DELETE_DEVICE_FINISH";

    public static String HUB_CREATE_SCENE_FINISH = "HUB_CREATE_SCENE_FINISH";
    public static String HUB_DELETE_SCENE_FINISH = "HUB_DELETE_SCENE_FINISH";
    public static String HUB_EDIT_SCENE_FINISH = "HUB_EDIT_SCENE_FINISH";
    public static String HUB_UPDATE_SCENE = "HUB_UPDATE_SCENE";
    public static String HUB_ADD_DEVICE_SCENE_FINISH = "HUB_ADD_DEVICE_SCENE_FINISH";
    public static String HUB_DELETE_DEVICE_SCENE_FINISH = "HUB_DELETE_DEVICE_SCENE_FINISH";

    public static String HUB_WIFI_CONFIGURE_FINISH = "HUB_WIFI_CONFIGURE_FINISH";
    public static String HUB_CHANGE_WIFI_SUCCESS = "HUB_CHANGE_WIFI_SUCCESS";

    public static String HUB_CREATE_SCHEDULE_FINISH = "HUB_CREATE_SCHEDULE_FINISH";
    public static String HUB_EDIT_SCHEDULE_FINISH = "HUB_EDIT_SCHEDULE_FINISH";
    public static String HUB_DELETE_SCHEDULE_FINISH = "HUB_DELETE_SCHEDULE_FINISH";
    public static String HUB_ADD_ACTION_SCHEDULE_FINISH = "HUB_ADD_ACTION_SCHEDULE_FINISH";
    public static String HUB_EDIT_ACTION_SCHEDULE_FINISH = "HUB_EDIT_ACTION_SCHEDULE_FINISH";
    public static String HUB_DELETE_ACTION_SCHEDULE_FINISH = "HUB_DELETE_ACTION_SCHEDULE_FINISH";

    public static String HUB_UPGRADE_REPLY = "HUB_UPGRADE_REPLY";
    public static String HUB_UPGRADE_REPORT = "HUB_UPGRADE_REPORT";

    /**
     * The mixed case is part of the text, and String equality is case-sensitive, so a key spelled
     * in another case will not match.
     */
    public static String HUB_Query_OTA_REPLY = "HUB_Query_OTA_REPLY";
    public static String HUB_Query_OTA_REPORT = "HUB_Query_OTA_REPORT";

    public static String HUB_ENSURE_OTA_REPLY = "HUB_ENSURE_OTA_REPLY";
    public static String HUB_ENSURE_OTA_REPORT = "HUB_ENSURE_OTA_REPORT";

    public static String HUB_OTA_LIST_UPDATE = "HUB_OTA_LIST_UPDATE";

    public static String HUB_SEND_AVS_ACCESSTOKEN = "HUB_SEND_AVS_ACCESSTOKEN";
    public static String HUB_SEND_AVS_REFASHTOKEN = "HUB_SEND_AVS_REFASHTOKEN";
    public static String HUB_SEND_AVS_EXPIRETIME = "HUB_SEND_AVS_EXPIRETIME";
    public static String HUB_AVS_LOGIN_PAGE_FINISH = "HUB_AVS_LOGIN_PAGE_FINISH";
    public static String HUB_AVS_LOGIN_STATE_UPDATE = "HUB_AVS_LOGIN_STATE_UPDATE";


    public static String SOL_OTHER_SETTING_UPDATE = "SOL_OTHER_SETTING_UPDATE";

    public static String GET_SYSTEM_VERSION_SUCCESS = "GET_SYSTEM_VERSION_SUCCESS";

    /**
     * Like the keys above, this can be reassigned, so code comparing against it sees whatever
     * value was last stored.
     */
    public static String LOG_UPDATE = "LOG_UPDATE";


}
