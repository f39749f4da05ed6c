/*
 * Request for a location image whose key adds "/location/" and the type to the inherited base key;
 * its scope is its own location.
 */
package com.selrono.oneapp.domain.images

data class LocationImageRequest(
    val locationId: String,
    val type: Type
) : BaseLocationImageRequest(locationId) {
    override val key: String = "$baseKey/location/${type.key}"
    override val scope = ImageRequestScope.Location(locationId)

    enum class Type(val key: String) {
        Home("home");
    }
}
