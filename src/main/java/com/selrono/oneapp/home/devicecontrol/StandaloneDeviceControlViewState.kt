/*
 * Holds the standalone device control screen's state: a name and a user role, each an async result
 * that starts as Uninitialized.
 */
package com.selrono.oneapp.home.devicecontrol

import com.selrono.oneapp.Async
import com.selrono.oneapp.BaseViewState
import com.selrono.oneapp.Uninitialized
import com.selrono.oneapp.domain.locations.UserRole

data class StandaloneDeviceControlViewState(
  val name: Async<String?, Throwable> = Uninitialized,
  val userRole: Async<UserRole?, Throwable> = Uninitialized
) : BaseViewState
