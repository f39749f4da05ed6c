/*
 * Declares file-private constants: an opacity fraction and three status flag values.
 */
package com.selrono.oneapp.home.adapter

private const val DISABLED_STATE_OPACITY = 0.5f

private const val STATUS_NONE = 0x0

private const val STATUS_CONNECTING = 0x01

private const val STATUS_ERROR = 0x02
