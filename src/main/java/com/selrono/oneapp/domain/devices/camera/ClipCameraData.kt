/*
 * Empty marker interface for clip camera data, with no members.
 */
package com.selrono.oneapp.domain.devices.camera

interface ClipCameraData
