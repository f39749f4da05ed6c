/*
 * Enumerates the one-byte command codes carried at offset 6 of a frame, with each case holding its
 * wire byte. Frame.pack writes that byte directly. Frame.fromUnescaped turns a received byte back
 * into a case through Factory.from, which looks it up in a map built once from all cases; a byte
 * with no case yields null and the frame is dropped. Codes of 0x80 and above are stored as
 * negative Kotlin bytes via toByte().
 */
package com.zalnorel.cbygekit.services.devices.xlink.legacy

enum class HubCommandCode(val byte: Byte) {
    SET_POWER_STATE(0xD0.toByte()),             // 设置电源开关
    SET_BRIGHTNESS(0xD2.toByte()),              // 设置设备亮度
    SET_COLOR(0xE2.toByte()),                   // 设置颜色
    DELETE_DEVICE(0xE3.toByte()),               // 删除设备
    SEARCH_DEVICES(0x06),                       //搜索设备
    QUERY_DEVICE_STATUS(0xDA.toByte()),         // 单路查询设备状态
    DEVICE_STATUS(0xDB.toByte()),               // 上报单路设备状态
    SET_DEVICE_NAME(0x02),                      //设置设备名称

    COMBO_CONTROL (0xF0.toByte()),              // 组合控制

    CREATE_GROUP(0x30),                         // 创建分组
    EDIT_GROUP(0x31),                           // 编辑分组
    DELETE_GROUP(0x32),                         // 删除分组
    CONTROL_DEVICE_GROUP(0xD7.toByte()),        // 控制设备组
    GROUP_QUERY_DEVICE_STATUS(0x37),            // 查询设备mesh组状态

    CREATE_SCENE(0x10),                         // 创建scene
    CREATE_GROUP_SCENE(0x12),                   // 创建组scene
    EDIT_SCENE(0x11),                           // 编辑scene
    EXECUTE_SCENE(0x1E),                        // 执行scene
    DELETE_SCENE(0x1F),                         // 删除scene
    ADD_DEV_TO_SCENE(0xEE.toByte()),            // 添加设备到scene

    QUERY_SCHEDULE(0x90.toByte()),
    QUERY_SCHEDULE_DETAIL(0x91.toByte()),
    CREATE_SCHEDULE(0x92.toByte()),             // 创建定时
    EDIT_SCHEDULE(0x93.toByte()),               // 编辑定时
    DELETE_SCHEDULE(0x94.toByte()),             // 删除定时
    ADD_ACTION_TO_SCHEDULE(0x95.toByte()),      // 添加操作到定时中
    EDIT_ACTION_TO_SCHEDULE(0x96.toByte()),     // 编辑定时的操作
    DELETE_ACTION_TO_SCHEDULE(0x97.toByte()),   // 删除定时的操作

    QUERY_AVS_PRODUCT_DSN(0xA1.toByte()),       // 查询amazon产品号和序列号
    SET_AVS_ACCESS_TOKEN(0xA2.toByte()),        // 设置amazon token
    SET_AVS_REFRESH_TOKEN(0xA3.toByte()),
    SET_AVS_EXPIRE_TIME(0xA4.toByte()),
    LOGIN_OUT_AVS(0xA5.toByte()),               // 设置登陆状态

    SET_HUB_TIME(0x40),                         //设置hub时间
    HUB_RESTART(0x42),                          // 重启hub
    RESET_HUB(0x43),                            // 重置hub
    BACKUP_SETTINGS(0x44),                      // 备份配置
    PLACE_UPGRADE(0x45),                        // hub固件升级
    TIME_QUERY(0x46),                           // 获取网关时间
    WIFI_CONFIGURE(0x47),                       // 设置网关wifi名称密码
    GET_CUR_VERSION(0x4E),                      // 获取当前版本信息
    DISABLE_INDICATOR_PERIOD_SET(0x4C),         // 设置 Mesh 灯的指示灯阈值
    DISABLE_INDICATOR_PERIOD_GET(0x4D),         // 获取 Mesh 灯的指示灯阈值
    QUERY_HUB_INFO(0x4B),                       // 获取 Hub信息
    /**
     * Shares 0x4C with DISABLE_INDICATOR_PERIOD_SET. Because associateBy keeps the last case for a
     * repeated key, from(0x4C) returns this case, and parsing never produces the other one, though
     * either can still be packed.
     */
    TEST_MODE_EXIT(0x4C),                       // 测试模块退出测试模式
    OTA_SERVER_SET(0x41),                       // 设置 OTA 服务器地址
    OTA_SERVER_GET(0x48),                       // 获取 OTA 服务器地址
    CHECK_UPDATE(0x49),                         // 检查是否有新固件（请求）
    ENSURE_UPDATE(0x4F),                        // 确认或取消固件升级

    WIFI_LIST(0xA0.toByte()),                   // 获取WiFi列表
    QUERY_SYSTEM_VERSION(0xA6.toByte()),        // 版本信息
    SET_SOL_LED_CONFIG(0xAC.toByte()),          // 灯带灯珠数
    GET_SOL_LED_CONFIG(0xAD.toByte()),          // 获取灯珠数
    QUERY_HUB_MESH_NAME_AND_PASSWORD(0x8A.toByte()), // 获取Hub mesh名字和密码

    QUERY_DEVICE_INFO_PAGES(0x51),              // 批量查询设备
    QUERY_DEVICE_STATUS_PAGES(0x52),            // 查询设备状态
    QUERY_GROUP(0x56),                          // 查询分组
    QUERY_SCENE(0x5A),                          // 查询 scene
    QUERY_SCENE_DETAIL(0x5D),                   // 查询 scene 详情
    DEVICE_PASS_THROUGH_8C(0x8C.toByte()),      // 设备透传通信
    DEVICE_PASS_THROUGH_8E(0x8E.toByte()),      // 设备透传通信
    QUERY_SWITCH_PARM(0x53),                    // 查询第三方开关参数信息
    QUERY_SWITCH_STATUS(0x54),                  // 查询第三方开关状态
    QUERY_SWITCH_SCHEDULE(0x55),                // 查询第三方开关时间
    SET_SWITCH_INFO(0x8B.toByte()),            // 设置第三方开关信息
    START_ADD_SWITCH(0x8D.toByte());          //开启添加开关

    /**
     * Appends the code in hex to the case name; Formatter treats a negative Byte as unsigned for
     * %X, so SET_POWER_STATE prints as SET_POWER_STATE(0xD0) rather than as a negative number.
     */
    override fun toString(): String = "${super.toString()}(${"0x%02X".format(byte)})"

    companion object Factory {
        /**
         * Built once when the companion initialises; keys are boxed Byte values, so a lookup with
         * the signed byte read from a frame matches directly.
         */
        private val byteToCase : Map<Byte, HubCommandCode> =
            values().associateBy(HubCommandCode::byte)

        /**
         * Returns null for any byte without a case, for example 0x01.
         */
        fun from(byte: Byte) = byteToCase[byte]
    }
}
