/*
 * Declares one method that injects members into a TrueImageAlignmentCheckFragment.
 */
package com.selrono.oneapp.trueimage;

public interface TrueImageAlignmentCheckFragment_GeneratedInjector {
  void injectTrueImageAlignmentCheckFragment(
      TrueImageAlignmentCheckFragment trueImageAlignmentCheckFragment);
}
