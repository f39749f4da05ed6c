/*
 * Declares the injection hook a component uses to fill a CameraSdCardFragment's dependencies.
 */
package com.selrono.oneapp.devices.settings.camera.sdcard;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface CameraSdCardFragment_GeneratedInjector {
  void injectCameraSdCardFragment(CameraSdCardFragment cameraSdCardFragment);
}
