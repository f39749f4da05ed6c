/*
 * Picks the user with userId out of each emitted list and forwards that single user.
 */
package com.selrono.oneapp.data.locations.ge

import com.selrono.oneapp.domain.UserNotFound
import com.selrono.oneapp.domain.users.LocationUser

import kotlinx.coroutines.flow.FlowCollector

class UserFilterCollector(
  private val collector: FlowCollector<LocationUser>,
  private val userId: String
) : FlowCollector<List<LocationUser>> {

  override suspend fun emit(value: List<LocationUser>) {
    // A list without that id, even an empty one, throws UserNotFound, which ends collection with
    // that error.
    collector.emit(value.firstOrNull { it.id == userId } ?: throw UserNotFound())
  }
}
