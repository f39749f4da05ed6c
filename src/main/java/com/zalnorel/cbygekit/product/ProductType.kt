/*
 * Enumerates product types with their display strings and flags for wire-free and hub devices. It
 * also maps the two hub types to fixed product ID strings in both directions.
 */
package com.zalnorel.cbygekit.product

import com.zalnorel.cbygekit.product.serializers.ProductTypeSerializer

import kotlinx.serialization.json.Json

/**
 * isHub defaults to false; only CReach and Sol set it to true, and these are also the only types
 * with a product ID.
 */
public enum class ProductType(
    public val string: String,
    public val isWireFree: Boolean,
    public val isHub: Boolean = false,
) {
    Light("Light", isWireFree = false),
    LightStrip("Light Strip", isWireFree = false),
    Switch("Switch", isWireFree = false),
    CReach("C-Reach", isWireFree = false, isHub = true),
    Plug("Plug", isWireFree = false),
    WireFreeSensor("Wire-Free Sensor", isWireFree = true),
    WireFreeRemote("Wire-Free Remote", isWireFree = true),
    WireFreeSwitch("Wire-Free Switch", isWireFree = true),
    Sol("Sol", isWireFree = false, isHub = true),
    Camera("Camera", isWireFree = false),
    Thermostat("Thermostat", isWireFree = false),
    FanSpeedSwitch("Fan Speed Switch", isWireFree = false);

    public companion object {

        public fun toObject(stringValue: String): ProductType {
            return Json.decodeFromString(ProductTypeSerializer, stringValue)
        }

        internal fun getProductID(productType: ProductType): String? {
            return when (productType) {
                CReach -> "160fa2b07d45ba00160fa2b07d45ba01"
                Sol -> "160fa6b2279f03e9160fa6b2279f4801"
                else -> null // Other types have no product ID
            }
        }

        /**
         * Inverse of getProductID: the literals here must match those in getProductID, so that
         * getById(getProductID(Sol)!!) returns Sol; any other string yields null.
         */
        internal fun getById(productId: String): ProductType? = when (productId) {
            "160fa2b07d45ba00160fa2b07d45ba01" -> CReach
            "160fa6b2279f03e9160fa6b2279f4801" -> Sol
            else -> null // Unknown product ID
        }
    }
}
