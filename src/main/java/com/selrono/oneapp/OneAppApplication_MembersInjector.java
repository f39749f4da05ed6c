/*
 * Hands the application object its StrictMode thread and VM policies. Providers for both are
 * captured at construction, and injectMembers fetches each one once and stores it through a static
 * setter.
 */
package com.selrono.oneapp;

import android.os.StrictMode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneAppApplication_MembersInjector implements MembersInjector<OneAppApplication> {
  private final Provider<StrictMode.ThreadPolicy> threadPolicyProvider;

  private final Provider<StrictMode.VmPolicy> vmPolicyProvider;

  public OneAppApplication_MembersInjector(Provider<StrictMode.ThreadPolicy> threadPolicyProvider,
      Provider<StrictMode.VmPolicy> vmPolicyProvider) {
    this.threadPolicyProvider = threadPolicyProvider;
    this.vmPolicyProvider = vmPolicyProvider;
  }

  public static MembersInjector<OneAppApplication> create(
      Provider<StrictMode.ThreadPolicy> threadPolicyProvider,
      Provider<StrictMode.VmPolicy> vmPolicyProvider) {
    return new OneAppApplication_MembersInjector(threadPolicyProvider, vmPolicyProvider);
  }

  @Override
  public void injectMembers(OneAppApplication instance) {
    // Only the fields are set here. These policies take effect only if the application later
    // passes them to StrictMode, which this class does not do.
    injectThreadPolicy(instance, threadPolicyProvider.get());
    injectVmPolicy(instance, vmPolicyProvider.get());
  }

  public static void injectThreadPolicy(OneAppApplication instance,
      StrictMode.ThreadPolicy threadPolicy) {
    instance.threadPolicy = threadPolicy;
  }

  public static void injectVmPolicy(OneAppApplication instance, StrictMode.VmPolicy vmPolicy) {
    instance.vmPolicy = vmPolicy;
  }
}
