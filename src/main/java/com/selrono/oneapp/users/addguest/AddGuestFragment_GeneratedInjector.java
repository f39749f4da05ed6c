/*
 * Declares the hook that injects dependencies into an AddGuestFragment.
 */
package com.selrono.oneapp.users.addguest;

public interface AddGuestFragment_GeneratedInjector {
  void injectAddGuestFragment(AddGuestFragment addGuestFragment);
}
