package com.selrono.oneapp.home.scenes.devices

/**
 * Row view types share one number space; section rows take 0 and 1.
 */
private const val DIMMABLE = 2
private const val TOGGLE = 3
private const val FAN_SPEED = 4

private const val HEADER = 0
private const val SPACER = 1

private const val STATUS_NONE = 0
private const val STATUS_ERROR = 2

private const val DISABLED_STATE_OPACITY = 0.5f
