/*
 * Builds the camera live-view ViewModel from the fragment's factory and device id, then registers
 * it in the owner's saved-state registry under the ViewModel's class name.
 */
package com.selrono.oneapp.camera

import androidx.fragment.app.Fragment
import androidx.savedstate.SavedStateRegistry
import com.selrono.oneapp.BaseViewModel
import kotlin.reflect.KClass

class CameraLiveViewModelCreator(
    private val owner: Fragment,
    private val viewModelClass: KClass<*>,
    private val fragment: CameraLiveViewFragment
) : () -> BaseViewModel<CameraLiveViewViewState, CameraLiveViewViewMessage> {

    override fun invoke(): BaseViewModel<CameraLiveViewViewState, CameraLiveViewViewMessage> {
        val key = viewModelClass.java.name
        val registry = owner.savedStateRegistry

        // The restored bundle under this key is taken and dropped, so the new ViewModel starts
        // without it.
        registry.consumeRestoredStateForKey(key)

        val viewModel = fragment.factory.create(fragment.args.deviceId.id)

        // This cast fails at runtime unless the created ViewModel implements SavedStateProvider.
        registry.registerSavedStateProvider(key, viewModel as SavedStateRegistry.SavedStateProvider)

        return viewModel
    }
}
