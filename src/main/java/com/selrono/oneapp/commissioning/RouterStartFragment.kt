/*
 * Hosts the first commissioning step as a nested child fragment rather than a nav destination. The
 * graph-scoped view model picks the start route, which is resolved in the nav graph, instantiated
 * by class name and committed into the container. An unresolvable route logs an error and
 * navigates up.
 */
package com.selrono.oneapp.commissioning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

import com.selrono.oneapp.CommissioningGraphArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentRouterStartBinding
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.navGraphViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class RouterStartFragment : Hilt_RouterStartFragment() {
    @Inject lateinit var commissioningFactory: CommissioningViewModel.Factory
    val graphArgs: CommissioningGraphArgs by navGraphArgs(R.id.commissioning_graph)
    /**
     * Graph scope lets every fragment in the commissioning graph share this instance, built lazily
     * from the graph arguments.
     */
    private val commissioningViewModel: CommissioningViewModel by navGraphViewModel(R.id.commissioning_graph) {
        commissioningFactory.create(graphArgs.classification, graphArgs.routerArgs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentRouterStartBinding.inflate(inflater, container, false).let { binding ->
            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Skipped after recreation, when the child manager has already restored the step fragment;
        // replacing it again would discard its state.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            val navController = findNavController()

            val startDestination = commissioningViewModel.startDestination
            // Looks in the current destination's parent graph, else the root graph; a found node
            // that is not a fragment destination also counts as missing.
            val destination = (navController.currentDestination?.parent ?: navController.graph)
                .findNode(startDestination.fragmentResId) as? FragmentNavigator.Destination

            if (destination == null) {
                Timber.e("Could not locate destination for initial route $startDestination")
                navController.navigateUp()
                return
            }

            val fragment = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, destination.className)
            val transaction = childFragmentManager.beginTransaction()

            // Starts from the route's own arguments or an empty bundle, then adds the step id.
            fragment.arguments = (startDestination.arguments ?: Bundle()).apply {
                putString("commissioning:stepId", startDestination.stepId)
            }

            transaction.replace(R.id.container, fragment).commit()
        }
    }

}
