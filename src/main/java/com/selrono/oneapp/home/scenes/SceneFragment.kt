/*
 * Base for the screens in the scene navigation graph. They all share one graph-scoped edit view
 * model, which the injected factory builds from the graph's mode argument.
 */
package com.selrono.oneapp.home.scenes

import androidx.navigation.fragment.findNavController

import com.selrono.oneapp.R
import com.selrono.oneapp.SceneGraphArgs
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.navGraphViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
abstract class SceneFragment : Hilt_SceneFragment() {

    @Inject
    lateinit var factory: SceneEditViewModel.Factory

    protected val graphArgs: SceneGraphArgs by navGraphArgs(R.id.scene_graph)

    protected val viewModel by navGraphViewModel<SceneEditViewModel>(R.id.scene_graph) {
        factory.create(graphArgs.mode)
    }

    /**
     * Pops the back stack up to and including the scene graph, which leaves the whole scene flow
     * at once.
     */
    protected fun closeSceneGraph() = findNavController().popBackStack(R.id.scene_graph, true)
}
