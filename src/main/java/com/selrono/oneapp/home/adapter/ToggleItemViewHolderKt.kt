/*
 * Private file-level constants: a dimmed opacity, a rotation limit and three status-indicator
 * child indexes.
 */
@file:JvmName("ToggleItemViewHolderKt")

package com.selrono.oneapp.home.adapter

private const val DISABLED_STATE_OPACITY = 0.5f

private const val MAX_ROTATION = 180

private const val STATUS_NONE = 0

private const val STATUS_CONNECTING = 1

private const val STATUS_ERROR = 2
