/*
 * Declares one method that injects members into a BulbTypeFragment.
 */
package com.selrono.oneapp.devices.settings.bulbtype;

public interface BulbTypeFragment_GeneratedInjector {
  void injectBulbTypeFragment(BulbTypeFragment bulbTypeFragment);
}
