/*
 * Backs the screen that creates or edits a scene. User edits go through small update objects
 * passed to updateState, and async results go through setState, all acting on one
 * SceneEditViewState. On construction it starts loading the scene when an id is given, and
 * observes scene names and devices. saveScene launches a job that creates the scene when sceneId
 * is null and updates it otherwise, then uploads the chosen photo and sends a SceneEditMessage.
 * cancelSave cancels that job and resets loading itself.
 */
package com.selrono.oneapp.home.scenes

import androidx.lifecycle.viewModelScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.selrono.oneapp.BaseViewModel
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.colors.model.ColorControlMode
import com.selrono.oneapp.domain.devices.ObserveDevicesUseCase
import com.selrono.oneapp.domain.devices.model.Component
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.FanSpeed
import com.selrono.oneapp.domain.images.Image
import com.selrono.oneapp.domain.images.ObserveImageUseCase
import com.selrono.oneapp.domain.images.SceneImageRequest
import com.selrono.oneapp.domain.images.UpdateImageUseCase
import com.selrono.oneapp.domain.locations.GetUserLocationUseCase
import com.selrono.oneapp.domain.reviews.IncrementReviewTriggerCounterUseCase
import com.selrono.oneapp.domain.reviews.ReviewTrigger
import com.selrono.oneapp.domain.scenes.CreateSceneUseCase
import com.selrono.oneapp.domain.scenes.GetSceneUseCase
import com.selrono.oneapp.domain.scenes.ObserveScenesUseCase
import com.selrono.oneapp.domain.scenes.SceneDeviceState
import com.selrono.oneapp.domain.scenes.UpdateSceneUseCase
import com.selrono.oneapp.domain.time.WeekDay
import com.selrono.oneapp.home.devicecontrol.DeviceControlFilter
import com.selrono.oneapp.home.devicecontrol.getColorControlMode
import com.selrono.oneapp.home.scenes.photo.ScenePhoto
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * A null sceneId means a new scene is being created; a non-null one means that scene is being
 * edited. This choice fixes both the init path and the save path.
 */
class SceneEditViewModel(
    initialState: SceneEditViewState,
    private val sceneId: String?,
    private val observeScenesUseCase: ObserveScenesUseCase,
    private val observeDevicesUseCase: ObserveDevicesUseCase,
    private val createSceneUseCase: CreateSceneUseCase,
    private val updateSceneUseCase: UpdateSceneUseCase,
    private val getSceneUseCase: GetSceneUseCase,
    private val updateImageUseCase: UpdateImageUseCase,
    private val observeImageUseCase: ObserveImageUseCase,
    private val getUserLocationUseCase: GetUserLocationUseCase,
    private val incrementReviewTriggerCounterUseCase: IncrementReviewTriggerCounterUseCase
) : BaseViewModel<SceneEditViewState, SceneEditMessage>(initialState) {

    /**
     * Only edit mode loads an existing scene. The name and device observations start in both
     * modes, each in its own coroutine, so their first emissions can arrive in any order relative
     * to the loaded scene.
     */
    init {
        sceneId?.let { loadScene(it) }
        observeSceneNames()
        observeDevices()
    }

    fun onNameChanged(name: String) = updateState { SceneNameUpdate(name)(it) }

    /**
     * By default only include connected devices.
     */
    fun includeDevices(
        filter: (Device) -> Boolean,
        includeDisconnected: Boolean = false
    ) = updateState { IncludeDevicesUpdate(filter, includeDisconnected, this@SceneEditViewModel)(it) }

    /**
     * The predicate picks which devices leave the scene; how that is applied is left to
     * ExcludeDevicesUpdate.
     */
    fun excludeDevices(predicate: (Device) -> Boolean) = updateState { ExcludeDevicesUpdate(predicate)(it) }

    /**
     * The reducer is run on the SceneDeviceState of each device the predicate matches. This view
     * model is passed along with it to DeviceStateUpdate.
     */
    fun updateDeviceState(
        predicate: (Device) -> Boolean,
        reducer: SceneDeviceState.() -> SceneDeviceState
    ) = updateState { DeviceStateUpdate(predicate, this@SceneEditViewModel, reducer)(it) }

    /**
     * The brightness is stored against the given filter, so each filter keeps its own last-on
     * value.
     */
    fun saveLastOnBrightness(filter: DeviceControlFilter, brightness: Int) =
        updateState { LastOnBrightnessUpdate(filter, brightness)(it) }

    fun saveLastOnFanSpeedPercentage(filter: DeviceControlFilter, speed: FanSpeed) =
        updateState { LastOnFanSpeedUpdate(filter, speed)(it) }

    fun toggleScheduleEnabled() = updateState { ScheduleEnabledToggle(it) }

    fun setSelectedDays(days: Set<WeekDay>) = updateState { SelectedDaysUpdate(days)(it) }

    fun setStartTime(time: LocalTime) = updateState { StartTimeUpdate(time)(it) }

    fun setFadeTime(fadeTime: Int) = updateState { FadeTimeUpdate(fadeTime)(it) }

    fun toggleSelectedPhoto(photo: ScenePhoto) = updateState { SelectedPhotoToggle(photo)(it) }

    fun updateUserPhoto(photo: ScenePhoto, select: Boolean) = updateState { UserPhotoUpdate(select, photo)(it) }

    /**
     * Holds only the most recent save coroutine. A second saveScene call replaces the reference,
     * so cancelSave can then reach only the newer job.
     */
    private var saveJob: Job? = null

    fun saveScene() {
        // loading stays set until the create or update path returns.
        updateState { SaveSceneStartUpdate(it) }
        // The state is read inside createScene or updateScene when the job runs, not when
        // saveScene is called.
        saveJob = viewModelScope.launch {
            when (sceneId) {
                null -> createScene()
                else -> updateScene(sceneId)
            }

            // Runs only if the create or update path returns normally. If the job is cancelled at
            // a suspension point, this line is skipped, which is why cancelSave resets state
            // itself.
            setState { SaveSceneCompleteUpdate(it) }
        }
    }

    /**
     * Attempts to cancel the save/create operation.  If this operation completes before
     * it is cancelled, any changes might end up being saved.
     */
    fun cancelSave() {
        // If cancelled at a suspension point, the reset after the save never runs, so loading is
        // cleared here instead.
        saveJob?.cancel()
        updateState { CancelSaveUpdate(it) }
    }

    /**
     * After catch handles an upstream error the flow completes. Scene names then stop updating for
     * the rest of this view model's life.
     */
    private fun observeSceneNames() {
        observeScenesUseCase.observe()
            .catch { e ->
                Timber.e(e, "Failed to load scene")
                setState { SceneNamesErrorUpdate(e)(it) }
            }
            .onEach { list -> setState { SceneNamesSuccessUpdate(list)(it) } }
            .launchIn(viewModelScope)
    }

    /**
     * A null URI returns Ok(Unit) at once, with no location lookup and no upload. Otherwise the
     * user's location id is needed to build the image request, and a location failure is returned
     * as that Err. The trailing map drops the success value so both branches yield Result<Unit,
     * OneAppError>. Callers in this file do not inspect the returned Result; an upload failure
     * only shows up in the log written here.
     */
    private suspend fun uploadImage(sceneId: String, photoUri: String?): Result<Unit, OneAppError> {
        return if (photoUri == null) Ok(Unit) else {
            val locationResult = getUserLocationUseCase.invoke()
            when (locationResult) {
                is Ok -> {
                    updateImageUseCase.invoke(
                        UpdateImageUseCase.Params(
                            SceneImageRequest(sceneId, locationResult.value.id, SceneImageRequest.Type.List),
                            photoUri
                        )
                    ).also { result ->
                        if (result is Err) Timber.e(result.error, "Failed to load scene's image")
                        if (result is Ok) Timber.d("Successfully loaded scene's image")
                    }
                }
                is Err -> Err(locationResult.error)
            }.map { }
        }
    }

    /**
     * Starts two separate collections on viewModelScope. The first feeds the device list, limited
     * by SCENE_DEVICE_FILTER. The second watches devices matched by IsHubDevice and passes a
     * boolean to HubLocationUpdate.
     */
    private fun observeDevices() {
        // allDevices is what the include, exclude and update calls look devices up in.
        observeDevicesUseCase.observe(ObserveDevicesUseCase.Params(predicate = SCENE_DEVICE_FILTER))
            .catch { e -> logObserveDevicesError(e) }
            .onEach { list -> setState { SetDevicesUpdate(list)(it) } }
            .launchIn(viewModelScope)

        // A home with a hub has no fade time.
        NonEmptyDeviceFlow(observeDevicesUseCase.observe(ObserveDevicesUseCase.Params(predicate = IsHubDevice))
            .catch { e -> logObserveDevicesError(e) })
            .onEach { isHub -> setState { HubLocationUpdate(isHub)(it) } }
            .launchIn(viewModelScope)
    }

    /**
     * Starts two independent coroutines, so the scene fetch and the image observation neither wait
     * for nor cancel each other.
     */
    private fun loadScene(sceneId: String) {
        viewModelScope.launch {
            // Loading is marked before the fetch, so the screen shows progress until
            // ClearLoadedUpdate runs below.
            setState { MarkLoadedUpdate(it) }
            // On Err no scene data reaches the state. The UI learns of the failure only through
            // the SceneLoadFailed message.
            getSceneUseCase.invoke(GetSceneUseCase.Params(sceneId)).run {
                if (this is Ok) setState { SceneLoadedUpdate(value)(it) }
                if (this is Err) {
                    Timber.e(error, "Failed to load scene for editing")
                    sendMessage(SceneEditMessage.SceneLoadFailed)
                }
            }
            // loading is cleared on both the Ok and Err paths.
            setState { ClearLoadedUpdate(it) }
        }
        viewModelScope.launch {
            val location = getUserLocationUseCase.invoke()
            // If the location lookup fails, no image is observed and nothing is reported. Image
            // errors are caught and passed to reportSceneImageError, and each emitted Image? goes
            // to SceneImageCollector.
            if (location is Ok) observeImageUseCase.observe(SceneImageRequest(sceneId, location.value.id, SceneImageRequest.Type.List))
                .catch<Image?> { e -> reportSceneImageError(e) }
                .collect(SceneImageCollector(this@SceneEditViewModel))
        }
    }

    /**
     * Takes one snapshot of the state at the start. Edits made while the create call is suspended
     * are not part of what gets saved.
     */
    private suspend fun createScene() {
        val state = this.state.value
        createSceneUseCase.invoke(
            CreateSceneUseCase.Params(
                name = state.newName,
                states = state.states,
                schedule = state.schedule
            )
        ).run {
            if (this is Ok) {
                // The image is uploaded under the id returned for the new scene. SuccessfulUpdate
                // is sent after the upload returns, whether or not the upload succeeded.
                uploadImage(value.id, state.selectedPhoto?.uri)
                sendMessage(SceneEditMessage.SuccessfulUpdate)
                // Only the create path bumps the review counter; updateScene never does.
                incrementReviewTrigger()
            }
            if (this is Err) {
                Timber.e(error, "Failed to create scene")
                sendMessage(SceneEditMessage.UnknownError)
            }
        }
    }

    private suspend fun updateScene(sceneId: String) {
        val state = this.state.value
        // When nothing is modified, no update call is made, yet the screen still receives
        // SuccessfulUpdate.
        if (!state.isModified) {
            sendMessage(SceneEditMessage.SuccessfulUpdate)
            return
        }

        updateSceneUseCase.invoke(
            UpdateSceneUseCase.Params(
                sceneId = sceneId,
                name = state.newName,
                states = state.states,
                schedule = state.schedule
            )
        ).run {
            if (this is Ok) {
                // The upload runs only when the selected photo differs from the current one. If
                // the photo was deselected, its URI is null and uploadImage returns without
                // uploading.
                if (state.currentPhoto != state.selectedPhoto) uploadImage(value.id, state.selectedPhoto?.uri)
                sendMessage(SceneEditMessage.SuccessfulUpdate)
            }
            if (this is Err) {
                Timber.e(error, "Failed to update scene")
                sendMessage(SceneEditMessage.UnknownError)
            }
        }
    }

    /**
     * Builds the scene entry from the device's live components. Components the device lacks are
     * null and are dropped by listOfNotNull. Only one colour component is added, chosen by colour
     * mode. For example, an RGB light with power and brightness yields three entries keyed by
     * Power, Brightness and Color. A CCT light yields ColorTemperature instead of Color, and any
     * other mode adds no colour entry.
     */
    internal fun Device.captureState(): SceneDeviceState = SceneDeviceState(
        id,
        listOfNotNull(
            this[Component.Power.Key],
            this[Component.Brightness.Key],
            this[Component.FanSpeed.Key],
            when (getColorControlMode()) {
                ColorControlMode.RGB -> this[Component.Color.Key]
                ColorControlMode.CCT -> this[Component.ColorTemperature.Key]
                else -> null
            }
        ).associateBy { it.key }
    )

    /**
     * Adding NonCancellable replaces the scope's Job. The launched coroutine is then not a child
     * of viewModelScope and keeps running even after the view model is cleared.
     */
    private fun incrementReviewTrigger() {
        val incrementReviewTrigger = ReviewTrigger.SceneCreated
        (viewModelScope + NonCancellable).launch {
            val reviewTriggerResult =
                incrementReviewTriggerCounterUseCase.invoke(
                    IncrementReviewTriggerCounterUseCase.Params(
                        incrementReviewTrigger
                    )
                )
            if (reviewTriggerResult is Err)
                Timber.e(
                    reviewTriggerResult.error,
                    "Can't increment $incrementReviewTrigger counter"
                )
            if (reviewTriggerResult is Ok)
                Timber.i("Successfully increment $incrementReviewTrigger counter")
        }
    }

    /**
     * Collects the injected use cases so that SceneEditViewModel itself needs no injection.
     */
    class Factory @Inject constructor(
        private val observeScenesUseCase: ObserveScenesUseCase,
        private val observeDevicesUseCase: ObserveDevicesUseCase,
        private val createSceneUseCase: CreateSceneUseCase,
        private val updateSceneUseCase: UpdateSceneUseCase,
        private val getSceneUseCase: GetSceneUseCase,
        private val updateImageUseCase: UpdateImageUseCase,
        private val observeImageUseCase: ObserveImageUseCase,
        private val getUserLocationUseCase: GetUserLocationUseCase,
        private val incrementReviewTriggerCounterUseCase: IncrementReviewTriggerCounterUseCase
    ) {

        /**
         * Every call starts from an empty SceneEditViewState. Any mode other than Edit gives a
         * null sceneId, so the view model creates a new scene.
         */
        fun create(mode: SceneGraphMode): SceneEditViewModel {
            return SceneEditViewModel(
                SceneEditViewState(),
                (mode as? SceneGraphMode.Edit)?.sceneId,
                observeScenesUseCase,
                observeDevicesUseCase,
                createSceneUseCase,
                updateSceneUseCase,
                getSceneUseCase,
                updateImageUseCase,
                observeImageUseCase,
                getUserLocationUseCase,
                incrementReviewTriggerCounterUseCase
            )
        }
    }

    companion object {
        /**
         * Only these classifications can enter a scene.
         */
        val SCENE_DEVICE_FILTER: (Device) -> Boolean = SceneDeviceFilter

        /**
         * JvmField exposes this set as a plain static field to Java callers. It lists six
         * classifications.
         */
        @JvmField
        internal val SCENE_DEVICE_CLASSIFICATIONS = setOf(
            DeviceClassification.Light,
            DeviceClassification.LightStrip,
            DeviceClassification.Plug,
            DeviceClassification.Switch,
            DeviceClassification.Sol,
            DeviceClassification.FanSpeedSwitch
        )
    }
}
