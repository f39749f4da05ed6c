package com.selrono.oneapp.data.locations.ge

import com.zalnorel.cbygekit.services.locationShare.LocationShare as LocationShareNetworkModel
import com.zalnorel.cbygekit.services.locationShare.LocationShareState
import com.zalnorel.cbygekit.services.locations.LocationModel
import com.selrono.oneapp.data.devices.ge.GEConnectionInfo
import com.selrono.oneapp.domain.locations.Location
import com.selrono.oneapp.domain.locations.LocationShare
import com.selrono.oneapp.domain.users.LocationUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class GELocationDataSource {

  inner class LocationFlow(private val flow: Flow<LocationModel?>): Flow<Location?> {
    override suspend fun collect(collector: FlowCollector<Location?>) {
      // A null model still reaches the mapper, so the mapper decides what a missing location
      // emits.
      flow.collect { collector.emit(locationMapper.map(it)) }
    }
  }

  inner class LocationListFlow(private val flow: Flow<List<LocationModel>>): Flow<List<Location>?> {
    override suspend fun collect(collector: FlowCollector<List<Location>?>) {
      flow.collect { collector.emit(it.map { locationMapper.map(it) }) }
    }
  }

  // Keeps only the shares sent to the given user that are pending or accepted
  inner class LocationShareListFlow(private val flow: Flow<List<LocationShareNetworkModel>>, private val userId: String): Flow<List<LocationShare>> {
    override suspend fun collect(collector: FlowCollector<List<LocationShare>>) {
      flow.collect {
        val filtered = it.filter {
          // The id is turned into a string before comparing, so userId must use that same text
          // form or nothing matches.
          it.toUser.id.toString() == userId && (it.state == LocationShareState.PENDING || it.state == LocationShareState.ACCEPT)
        }
        collector.emit(locationShareListMapper.map(filtered))
      }
    }
  }

  inner class OutOfHomeFlow(private val flow: Flow<List<GEConnectionInfo>>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
      // Recomputed for every new connection list.
      flow.collect { collector.emit(isOutOfHome(it)) }
    }
  }

  private class UserNameComparator<T> : Comparator<LocationUser> {
    /**
     * compareValues places a null name before any non-null one.
     */
    override fun compare(a: LocationUser, b: LocationUser): Int = compareValues(a.name, b.name)
  }

  // Emits the latest connection info of every flow as one list
  private class CombinedConnectionInfoFlow(private val flows:Array<Flow<GEConnectionInfo>>) : Flow<List<GEConnectionInfo>> {
    override suspend fun collect(collector: FlowCollector<List<GEConnectionInfo>>) {
      // Nothing is emitted until every flow has emitted at least once; after that, any single
      // update re-emits the whole list, in the same order as the array.
      combine(*flows) { it.toList() }.collect(collector)
    }
  }
}
