/*
 * Describes a device record decoded from JSON with kotlinx.serialization, decoded as a subtype of
 * Response. Required fields have no defaults, so a payload missing any of them fails to decode.
 * Optional fields default to null, so absent keys are tolerated. The isLocation check classifies
 * the record by its product id.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.http.Response
import com.zalnorel.cbygekit.product.DeviceType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case JSON keys onto camelCase properties, while properties such as
 * gateway_id keep the key as their own name; name is the only var, so it can be changed after
 * decoding.
 */
@Serializable
data class LocationRemote(
    val id: Int,
    var name: String,
    val mac: String,
    @SerialName("product_id") val productId: String,
    @SerialName("access_key") val accessKey: Int,
    @SerialName("active_date") val activeDate: String,
    @SerialName("firmware_version") val firmwareVersion: Int,
    @SerialName("is_online") val isOnline: Boolean,
    @SerialName("is_active") val isActive: Boolean,
    @SerialName("mcu_version") val mcuVersion: Int,
    @SerialName("mcu_mod") val mcuMod: String? = null,
    @SerialName("firmware_mod") val firmwareMod: String? = null,
    @SerialName("sn") val serialNumber: String? = null,
    val gateway_id: Int? = null,
    val last_login_ip: String? = null,
    val create_time: String? = null,
    val creator_type: Int? = null,
    val creator_id: String? = null,
    val region_id: Int? = null,
    val active_ip: String? = null,
    val corp_id: String? = null,
    val online_count: Int? = null,
    val last_reset: String? = null,
    val role: Int? = null,
    val groups: String? = null,
    val source: Int? = null,
    @SerialName("active_code") val activeCode: String? = null,
    @SerialName("subscribe_date") val subscribeDate: String? = null,
    @SerialName("authorize_code") val authorizeCode: String? = null
): Response() {
    /**
     * True only when productId equals the otaProductId of CReach, SolGenIStandalone or
     * CLifeA19GenIStandalone. It is recomputed on each read and has no backing field, so it is not
     * serialized.
     */
    internal val isLocation: Boolean
        get() = productId == DeviceType.CReach.otaProductId ||
            productId == DeviceType.SolGenIStandalone.otaProductId ||
            productId == DeviceType.CLifeA19GenIStandalone.otaProductId
}
