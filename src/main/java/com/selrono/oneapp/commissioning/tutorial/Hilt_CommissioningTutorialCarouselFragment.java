package com.selrono.oneapp.commissioning.tutorial;

import com.selrono.oneapp.commissioning.CommissioningFragment;

/** Hand-written stand-in for the class Hilt's processor would generate (no annotation processing in this build). */
public abstract class Hilt_CommissioningTutorialCarouselFragment extends CommissioningFragment {
  private boolean injected;

  protected Hilt_CommissioningTutorialCarouselFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CommissioningTutorialCarouselFragment_GeneratedInjector) generatedComponent()).injectCommissioningTutorialCarouselFragment((CommissioningTutorialCarouselFragment) this);
    }
  }
}
