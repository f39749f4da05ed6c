package com.selrono.oneapp.elements.daypicker;

import com.selrono.oneapp.BaseFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_DayPickerFragment extends BaseFragment {
  private boolean injected;

  protected Hilt_DayPickerFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DayPickerFragment_GeneratedInjector) generatedComponent()).injectDayPickerFragment((DayPickerFragment) this);
    }
  }
}
