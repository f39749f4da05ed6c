/*
 * Declares a single method that takes a CommissionHubFragment to fill in.
 */
package com.selrono.oneapp.commissioning.hub.commission;

public interface CommissionHubFragment_GeneratedInjector {
  void injectCommissionHubFragment(CommissionHubFragment commissionHubFragment);
}
