/*
 * Builds the body of a request that deletes a location, sending its id under the device_id key.
 */
package com.zalnorel.cbygekit.services.locations

import com.zalnorel.cbygekit.foundation.http.Request
import com.zalnorel.cbygekit.foundation.http.encode
import io.ktor.http.content.TextContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationDeleteRequest(
  @SerialName("device_id")
  val locationId: Int,
) : Request {
  /**
   * Recomputed on every access from this object's generated serializer.
   */
  override val encoded: TextContent
    get() = encode(serializer(), this)
}
