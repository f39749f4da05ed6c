/*
 * Base for the light control pages. It reads the arguments of the light control graph and builds
 * the view model from their filter, sceneMode and initialValues with the injected factory.
 */
package com.selrono.oneapp.control.lighting

import com.selrono.oneapp.LightControlGraphArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.control.lighting.viewmodel.LightControlViewModel
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.navGraphViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Base fragment that shares a common view model across all light fragments.
 */
@AndroidEntryPoint
abstract class LightControlFragment : Hilt_LightControlFragment() {
    @Inject
    lateinit var factory: LightControlViewModel.Factory

    val graphArgs: LightControlGraphArgs by navGraphArgs(R.id.light_control_graph)
    /**
     * This block reads both graphArgs and the injected factory, so viewModel must not be read
     * before Hilt injection has run.
     */
    protected val viewModel: LightControlViewModel by navGraphViewModel(R.id.light_control_graph) {
        val settings = graphArgs.settings
        factory.create(settings.filter, settings.sceneMode, settings.initialValues)
    }
}
