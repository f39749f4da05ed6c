/*
 * Plain holder for numeric user id, email and password; equality is by reference.
 */
package com.zalnorel.cbygekit.services.devices.camera

class IPCDeviceUserCredentials(
    val userId: Int,

    val email: String,

    val password: String
)
