/*
 * Declares one method that takes a LocationSelectionFragment for field injection.
 */
package com.selrono.oneapp.location.selection;

public interface LocationSelectionFragment_GeneratedInjector {
  void injectLocationSelectionFragment(LocationSelectionFragment locationSelectionFragment);
}
