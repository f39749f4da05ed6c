/*
 * Summarises the combined power state of several devices: all on, all off or mixed.
 */
package com.selrono.oneapp.home.adapter

enum class MultiDevicePowerState {
    AllOn,
    AllOff,
    Mixed
}
