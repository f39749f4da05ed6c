/*
 * Declares the hook that injects dependencies into a UsersFragment.
 */
package com.selrono.oneapp.users;

public interface UsersFragment_GeneratedInjector {
  void injectUsersFragment(UsersFragment usersFragment);
}
