/*
 * Lists the actions that AccessLevel checks per role. Guests are allowed only GET_FIRMWARE_INFO
 * and EXECUTE_SCENE, so any new constant is denied to guests by default.
 */
package com.zalnorel.cbygekit.foundation.permission

/**
 * Describes application level user rights.
 */
enum class Permission {
    RENAME_MESH,
    DELETE_MESH,
    UPDATE_LOCATION,
    DELETE_LOCATION,
    SHARE_LOCATION,
    CREATE_GROUP,
    DELETE_GROUP,
    RENAME_GROUP,
    CREATE_SUBGROUP,
    DELETE_SUBGROUP,
    RENAME_SUBGROUP,
    CREATE_SCENE,
    DELETE_SCENE,
    UPDATE_SCENE,
    EXECUTE_SCENE,
    CREATE_SCHEDULE,
    DELETE_SCHEDULE,
    UPDATE_SCHEDULE,
    ADD_DEVICE,
    DELETE_DEVICE,
    RENAME_DEVICE,
    COMMISSION,
    PERFORM_UPDATE,
    GET_FIRMWARE_INFO
}
