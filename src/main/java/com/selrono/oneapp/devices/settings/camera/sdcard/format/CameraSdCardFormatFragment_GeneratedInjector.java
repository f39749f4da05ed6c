/*
 * Declares the hook a component calls to fill dependencies of a CameraSdCardFormatFragment
 * instance.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard.format;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface CameraSdCardFormatFragment_GeneratedInjector {
  void injectCameraSdCardFormatFragment(CameraSdCardFormatFragment cameraSdCardFormatFragment);
}
