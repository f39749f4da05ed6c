/*
 * Declares the single method through which an EditLocationUserFragment receives its injected
 * members.
 */
package com.selrono.oneapp.users.edit;

public interface EditLocationUserFragment_GeneratedInjector {
  void injectEditLocationUserFragment(EditLocationUserFragment fragment);
}
