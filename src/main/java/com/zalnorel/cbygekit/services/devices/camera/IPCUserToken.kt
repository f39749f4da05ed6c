/*
 * Value class pairing a user token with integer supplier and string user id.
 */
package com.zalnorel.cbygekit.services.devices.camera

data class IPCUserToken(
    val userToken: String,
    val supplier: Int,
    val userId: String
)
