/*
 * Each call builds a fresh ViewModelProvider.Factory that wraps a CameraLiveViewModelCreator, so
 * that creator is what builds the camera live-view ViewModel.
 */
package com.selrono.oneapp.camera

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selrono.oneapp.extensions.FactoryWrapper
import kotlin.reflect.KClass

class CameraLiveViewFactoryProvider(
    private val owner: Fragment,
    private val viewModelClass: KClass<*>,
    private val fragment: CameraLiveViewFragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        FactoryWrapper(CameraLiveViewModelCreator(owner, viewModelClass, fragment))
}
