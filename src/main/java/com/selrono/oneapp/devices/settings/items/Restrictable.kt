/*
 * Marks settings rows that can be restricted; unless overridden, a row is unrestricted.
 */
package com.selrono.oneapp.devices.settings.items

interface Restrictable {
    val restricted: Boolean get() = false
}
