/*
 * Sealed message set for the camera live view; CameraNotFound is its only case.
 */
package com.selrono.oneapp.camera

sealed class CameraLiveViewViewMessage {
  object CameraNotFound: CameraLiveViewViewMessage()
}
