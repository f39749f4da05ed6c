package com.selrono.oneapp.control.lighting

/**
 * Alpha for disabled controls; 0.5 draws them half transparent.
 */
private const val DISABLED_STATE_OPACITY = 0.5f

/**
 * Status codes must stay distinct.
 */
private const val STATUS_NONE = 0
private const val STATUS_CONNECTING = 1
private const val STATUS_ERROR = 2
