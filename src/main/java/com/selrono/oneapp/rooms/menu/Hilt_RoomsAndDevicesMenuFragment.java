package com.selrono.oneapp.rooms.menu;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_RoomsAndDevicesMenuFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_RoomsAndDevicesMenuFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RoomsAndDevicesMenuFragment_GeneratedInjector) generatedComponent()).injectRoomsAndDevicesMenuFragment((RoomsAndDevicesMenuFragment) this);
    }
  }
}
