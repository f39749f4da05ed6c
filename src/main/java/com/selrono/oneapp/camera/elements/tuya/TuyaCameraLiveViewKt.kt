@file:JvmName("TuyaCameraLiveViewKt")

package com.selrono.oneapp.camera.elements.tuya

/**
 * Video view type passed to TuyaCameraView.createVideoView (P2P camera).
 */
internal const val CAMERA_P2P_TYPE = 4
