/*
 * Declares the hook through which the component injects a SelectGroupFragment's dependencies.
 */
package com.selrono.oneapp.groups.select;

public interface SelectGroupFragment_GeneratedInjector {
  void injectSelectGroupFragment(SelectGroupFragment selectGroupFragment);
}
