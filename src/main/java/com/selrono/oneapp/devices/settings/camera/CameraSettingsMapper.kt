/*
 * Turns a Device and the current video quality into the ordered list of rows for the camera
 * settings screen. The header and video quality rows are always added. Each other row is added
 * only when the device has that component. Every row, except the header, carries the device's
 * isSettingRestricted result for its component key. Rows are added in display order.
 */
package com.selrono.oneapp.devices.settings.camera

import com.selrono.oneapp.domain.devices.camera.VideoQuality
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.isSettingRestricted
import javax.inject.Inject

class CameraSettingsMapper @Inject constructor() {

    fun map(device: Device, quality: VideoQuality): List<CameraSettings> = mutableListOf<CameraSettings>().apply {
        add(CameraSettings.HeaderItem)
        // The quality comes from the caller, not the device, and this row is added even when the
        // device lacks a CameraVideoQuality component.
        add(CameraSettings.LiveVideoQualityItem(quality, device.isSettingRestricted(Component.CameraVideoQuality.Key)))
        // Indexing the device by key gives null when the component is absent, so ?.let leaves that
        // row out.
        device[Component.CameraStatusLED.Key]?.let {
            add(CameraSettings.StatusLedItem(it.enabled, device.isSettingRestricted(Component.CameraStatusLED.Key)))
        }
        device[Component.CameraFlipVideo.Key]?.let {
            add(CameraSettings.FlipVideoItem(it.enabled, device.isSettingRestricted(Component.CameraFlipVideo.Key)))
        }
        device[Component.CameraTimeWatermark.Key]?.let {
            add(CameraSettings.TimeWatermarkItem(it.enabled, device.isSettingRestricted(Component.CameraTimeWatermark.Key)))
        }
        device[Component.CameraIrNightVision.Key]?.let {
            // This row takes the component's irNightVision mode instead of an enabled flag.
            add(CameraSettings.IrNightVisionItem(it.irNightVision, device.isSettingRestricted(Component.CameraIrNightVision.Key)))
        }
        device[Component.CameraRecordAudio.Key]?.let {
            add(CameraSettings.RecordAudioItem(it.enabled, device.isSettingRestricted(Component.CameraRecordAudio.Key)))
        }
        device[Component.ExternalStorage.Key]?.let {
            // Only the presence of the component matters here, and the row holds just the
            // restriction flag.
            add(CameraSettings.SdCardItem(device.isSettingRestricted(Component.ExternalStorage.Key)))
        }
    }
}
