/*
 * Holds the bulb type choices and a loading flag that starts true.
 */
package com.selrono.oneapp.devices.settings.bulbtype

import com.selrono.oneapp.BaseViewState

data class BulbTypeViewState(
    val selections: List<BulbTypeSelection.Item>,
    val loading: Boolean = true
) : BaseViewState
