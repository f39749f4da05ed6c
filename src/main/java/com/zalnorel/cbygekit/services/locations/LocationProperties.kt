/*
 * Models a location's stored state, including its admin, system info, devices, scenes, schedules
 * and groups, as one serializable data class. It extends Response so it can be decoded from a
 * reply, and implements Request so it can be sent back encoded.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.Response
import com.zalnorel.cbygekit.foundation.http.encode
import com.zalnorel.cbygekit.product.serializers.ScheduleItemListSafeSerializer
import com.zalnorel.cbygekit.product.serializers.SystemSerializer
import com.zalnorel.cbygekit.services.user.User
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON decode to defaults, for example
 * version becomes "NA". Several keys differ from the property names, such as "bulbsArray" for
 * deviceItems.
 */
@Serializable
data class LocationProperties(
    internal val admin: Admin? = null,
    @Serializable(SystemSerializer::class)
    internal val system: System? = null,
    internal val version: String = "NA",
    internal var placeName: String? = null,
    @SerialName("bulbsArray")
    internal var deviceItems: List<@Serializable(BaseDeviceItemSerializer::class) BaseDeviceItem> = listOf(),
    @SerialName("standaloneDevicesArray")
    val standaloneDeviceItems: List<StandaloneDeviceItem> = emptyList(),
    @SerialName("sceneArray")
    internal var scenesArray: List<SceneItem> = listOf(),
    @SerialName("schedules")
    @Serializable(ScheduleItemListSafeSerializer::class)
    internal var schedulesArray: List<ScheduleItem> = emptyList(),
    internal var groupsArray: MutableList<GroupItem> = mutableListOf(),
    internal val deviceIdRecord: Int = 0,
    internal val switchIsAutoUpdate: Boolean = false,
    internal val ftsModel: FtsModel? = null,
    internal val createDate: String? = null,
    internal val lastUseDate: String? = null,
) : Response(), Request {

    /**
     * Encoding runs again on each access, so any change to the var properties shows up in the next
     * request body.
     */
    override val encoded: TextContent
        get() = encode(LocationProperties.serializer(), this)

    /**
     * Builds a new location whose createDate and lastUseDate share the same now value, with
     * version "1.0" and empty device, scene and schedule lists.
     */
    constructor(
        user: User, groupsArray: MutableList<GroupItem> = mutableListOf(),
        now: String
    ) : this(
        admin = Admin(user, now),
        system = System.current,
        version = "1.0",
        groupsArray = groupsArray,
        createDate = now,
        lastUseDate = now
    )
}
