/*
 * Wraps the Int key so device ids compare by value as a data class.
 */
package com.zalnorel.cbygekit.foundation.wifi

data class WifiDeviceId(val value: Int)
