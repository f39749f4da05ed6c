/*
 * Declares the common shape of a device status notification: its kind, the mesh address it came
 * from, an optional message id, and whether it was unsolicited or a reply.
 */
package com.zalnorel.cbygekit.services.devices.model.notification

import com.zalnorel.cbygekit.product.MeshAddress

interface StatusNotification {
    /**
     * The trailing comments mark ordinals 0, 4, 10, 15, 20, 25 and 30, so SOL_CONFIG is 31 and
     * SET_AMAZON_TOKEN 32. Inserting or reordering constants shifts every later ordinal and makes
     * those markers wrong.
     */
    enum class Type {
        DEVICE_TYPE_AND_VERSION,  // 0
        DEVICE_GROUP,
        MESH_ADDRESS,
        MESH_STATUS,
        SWITCH_SETTINGS,  // 4
        RGB_STATUS,
        WIFI_MULTIPART,
        WIFI_LIST,
        WIFI_CONNECTION_STATUS,
        WIFI_CONNECTION_AND_KEYS,
        WIFI_RSSI_AND_IP,  // 10
        SET_WIFI_RESULT,
        FIRMWARE_VERSION,
        OTA_UPDATE_STATUS,
        MOTION_SENSOR_SETTINGS,
        MOTION_SENSOR_SCHEDULE_MULTIPART,  // 15
        MOTION_SENSOR_SCHEDULE,
        DEVICE_SCENE,
        AUTOMATION,
        HUB_INFO,
        HUB_MESH_NAME_AND_PASSWORD,  // 20
        HUB_LOCATION_UPGRADE,
        HUB_DEVICE_INFO_LIST,
        HUB_CREATE_GROUP,
        HUB_CREATE_SCENE,
        HUB_CREATE_SCHEDULE,  // 25
        HUB_COMMAND_RESULT,
        HUB_FIRMWARE_UPDATES,
        HUB_FIRMWARE_UPDATE_STATUS,
        HUB_DEVICE_SEARCH_STATUS,
        DEVICE_TIME,  // 30
        SOL_CONFIG,
        /**
         * 设置AMAZON token
         */
        SET_AMAZON_TOKEN
    }

    /**
     * Whether the notification is part of an unsolicited announcement or a reply to an explicit
     * request.
     */
    val isAnnounce: Boolean?
    val messageId: Any?
    val sourceAddress: MeshAddress
    /**
     * The notification classes shown return a fixed constant here, such as SET_WIFI_RESULT or
     * SOL_CONFIG.
     */
    val type: Type
}
