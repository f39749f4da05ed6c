/*
 * Wraps the receiver unchanged, so 40.toHumidity() equals Humidity(40).
 */
package com.zalnorel.cbygekit.foundation.model

fun Int.toHumidity(): Humidity = Humidity(this)
