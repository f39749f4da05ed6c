/*
 * Builds and updates the view state of a scenes list and runs actions to execute and delete
 * scenes. The init block starts five collectors in viewModelScope. Each collector writes one field
 * of the state through setState or updateState, and all of them stop when that scope is cancelled.
 * Scene images come from pairing the current location id with the current set of scene ids and
 * observing one image per scene. Deletions are tracked per scene id, so a repeated request for a
 * scene whose deletion is still running is ignored.
 */
package com.selrono.oneapp.home.scenes.list

import androidx.lifecycle.viewModelScope
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.Complete
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.images.ObserveImageUseCase
import com.selrono.oneapp.domain.images.SceneImageRequest
import com.selrono.oneapp.domain.locations.ObserveOutOfHomeUseCase
import com.selrono.oneapp.domain.locations.ObserveUserLocationUseCase
import com.selrono.oneapp.domain.locations.ObserveUserPermissionsUseCase
import com.selrono.oneapp.domain.scenes.DeleteSceneUseCase
import com.selrono.oneapp.domain.scenes.ExecuteSceneUseCase
import com.selrono.oneapp.domain.scenes.ObserveScenesUseCase
import com.selrono.oneapp.home.scenes.SceneEditViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class ScenesListViewModel(
    initialState: ScenesListViewState,
    private val observeScenesUseCase: ObserveScenesUseCase,
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    private val observeUserLocationUseCase: ObserveUserLocationUseCase,
    val observeImageUseCase: ObserveImageUseCase,
    private val deleteSceneUseCase: DeleteSceneUseCase,
    private val executeSceneUseCase: ExecuteSceneUseCase,
    private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
    private val observeOutOfHomeUseCase: ObserveOutOfHomeUseCase
) : BaseViewModel<ScenesListViewState, Unit>(initialState) {

    /**
     * Maps each scene id to its deletion job. An entry is removed when its job ends, whether it
     * succeeded, failed or was cancelled, so the scene can be deleted again later.
     */
    private val sceneDeletionJobs = mutableMapOf<String, Job>()

    init {
        observeScenes()
        observeDevices()
        observeImages()
        observeCurrentUserPermissions()
        observeOutOfHome()
    }

    fun executeScene(sceneId: String) {
        viewModelScope.launch {
            val result = executeSceneUseCase(ExecuteSceneUseCase.Params(sceneId))
            // Only failures are handled here, by logging. A success does not change the state.
            if (result is com.github.michaelbull.result.Err) {
                Timber.e(result.error, "Failed to execute scene ($sceneId)")
            }
        }
    }

    fun deleteScene(sceneId: String) {

        // A deletion for this scene is already running
        if (sceneDeletionJobs[sceneId]?.isActive == true) {
            // Drops the call without queuing it, so two taps on the same scene start only one
            // deletion.
            return
        }

        val job = viewModelScope.launch {
            val result = deleteSceneUseCase(DeleteSceneUseCase.Params(sceneId))
            if (result is com.github.michaelbull.result.Err) {
                Timber.e(result.error, "Failed to delete scene ($sceneId)")
            }
        }

        // If the job has already finished when this handler is attached, the handler runs at once
        // and the entry stored on the next line is inactive. The isActive check above still lets a
        // later call through.
        job.invokeOnCompletion { sceneDeletionJobs.remove(sceneId) }
        sceneDeletionJobs[sceneId] = job
    }

    private fun observeScenes() {
        observeScenesUseCase.observe()
            .catch { error -> Timber.e(error, "Failed to load scenes") }
            .onEach { scenes -> setState { it.copy(scenes = scenes) } }
            .launchIn(viewModelScope)
    }

    private fun observeDevices() {
        // Reuses the scene editor's device predicate, so the list holds only the devices that
        // filter accepts.
        val params = ObserveDevicesUseCase.Params(predicate = SceneEditViewModel.SCENE_DEVICE_FILTER)
        observeDevicesUseCase.observe(params)
            .catch { error -> Timber.e(error, "Failed to observe devices for scenes list") }
            .onEach { devices -> setState { it.copy(devices = devices) } }
            .launchIn(viewModelScope)
    }

    private fun observeOutOfHome() {
        observeOutOfHomeUseCase.observe()
            .catch { error -> Timber.e(error, "Failed to observe out of home state") }
            .onEach { outOfHome -> setState { it.copy(isOutOfHome = outOfHome) } }
            .launchIn(viewModelScope)
    }

    /**
     * The catch sits after onEach, so an error from upstream or from setState is logged and ends
     * this whole collection. After that, images stop updating.
     */
    private fun observeImages() {
        // Null locations are dropped and repeated ids are suppressed, so image requests restart
        // only when the location id really changes.
        val locationIdsFlow = observeUserLocationUseCase
            .observe()
            .filterNotNull()
            .map { it.id }
            .distinctUntilChanged()

        // Scene ids become a set, so reordering scenes or editing other scene fields does not
        // restart image observation.
        val scenesIdsFlow = observeScenesUseCase
            .observe()
            .map { scenes -> scenes.map { it.id }.toSet() }
            .distinctUntilChanged()

        // Combine waits until both flows have emitted. For example, location L1 with scenes {a, b}
        // gives two List requests, and flatMapLatest cancels the old image flows on every new
        // pair.
        locationIdsFlow
            .combine(scenesIdsFlow) { locationId, scenesIds ->
                scenesIds.map { SceneImageRequest(it, locationId, SceneImageRequest.Type.List) }
            }
            .flatMapLatest { requests ->
                val requestFlows = requests.map { request ->
                    observeImageUseCase.observe(request)
                        .map { request.sceneId to it }
                }
                (if (requestFlows.isEmpty()) {
                    // Combining an empty list of flows would emit nothing, so an empty list is
                    // emitted instead and sceneImages is cleared.
                    flowOf(emptyList<Pair<String, Image>>())
                } else {
                    // Emits only after every scene's image flow has emitted once. After that, any
                    // single image update re-emits the full list, keyed by scene id.
                    combine(requestFlows) { it.toList() }
                })
                .map { it.toMap() }
            }
            .onEach { images ->
                setState { it.copy(sceneImages = images) }
            }
            .catch { error -> Timber.e(error, "Failed to observe scene images") }
            .launchIn(viewModelScope)
    }

    /**
     * Null permissions are skipped, so userRole keeps its previous value.
     */
    private fun observeCurrentUserPermissions() {
        val params = ObserveUserPermissionsUseCase.Params()
        observeUserPermissionsUseCase.observe(params)
            .catch { error ->
                Timber.e(error, "Failed to load current user permissions")
                // The role is marked as failed, and the collection then ends, so later permission
                // changes are not seen.
                updateState { it.copy(userRole = Complete.withError(error)) }
            }
            .filterNotNull()
            .onEach { permissions -> updateState { it.copy(userRole = Complete.withSuccess(permissions.role)) } }
            .launchIn(viewModelScope)
    }

    class Factory @Inject constructor(
        private val observeScenesUseCase: ObserveScenesUseCase,
        private val observeDevicesUseCase: ObserveDevicesUseCase,
        private val observeUserLocationUseCase: ObserveUserLocationUseCase,
        private val observeImageUseCase: ObserveImageUseCase,
        private val deleteSceneUseCase: DeleteSceneUseCase,
        private val executeSceneUseCase: ExecuteSceneUseCase,
        private val observeUserPermissionsUseCase: ObserveUserPermissionsUseCase,
        private val observeOutOfHomeUseCase: ObserveOutOfHomeUseCase
    ) {
        /**
         * Each model starts from a fresh default state.
         */
        fun create(): ScenesListViewModel = ScenesListViewModel(
            ScenesListViewState(), observeScenesUseCase, observeDevicesUseCase,
            observeUserLocationUseCase, observeImageUseCase, deleteSceneUseCase,
            executeSceneUseCase, observeUserPermissionsUseCase, observeOutOfHomeUseCase
        )
    }
}
