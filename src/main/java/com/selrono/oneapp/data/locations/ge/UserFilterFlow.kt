/*
 * Narrows the wrapped flow of user lists to the single user with userId through
 * UserFilterCollector.
 */
package com.selrono.oneapp.data.locations.ge

import com.selrono.oneapp.domain.users.LocationUser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFilterFlow(
  private val flow: Flow<List<LocationUser>>,
  private val userId: String
) : Flow<LocationUser> {

  override suspend fun collect(collector: FlowCollector<LocationUser>) {
    flow.collect(UserFilterCollector(collector, userId))
  }
}
