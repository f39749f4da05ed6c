package com.selrono.oneapp.commissioning

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.CommissioningGraphArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.commissioning.router.CommissioningRoute
import com.selrono.oneapp.extensions.createDefaultNavOptionsBuilder
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.navGraphArgs
import com.selrono.oneapp.extensions.navGraphViewModel
import com.selrono.oneapp.extensions.openExternalLink
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The base class for Commissioning Fragments. Provides the commissioning view model shared across
 * the commissioning graph and navigation between commissioning steps.
 */
@AndroidEntryPoint
abstract class CommissioningFragment : Hilt_CommissioningFragment() {

    companion object {
        const val STEP_ID_KEY = "commissioning:stepId"
    }

    @Inject
    lateinit var commissioningFactory: CommissioningViewModel.Factory

    /**
     * Read lazily on first use and throws if the argument is absent, so every commissioning step
     * must be reached through navigate(route), which sets it.
     */
    private val stepId: String by lazy {
        arguments?.getString(STEP_ID_KEY) ?: error("CommissioningFragment requires stepId argument")
    }

    protected val graphArgs by navGraphArgs<CommissioningGraphArgs>(R.id.commissioning_graph)
    /**
     * Scoped to the commissioning graph, so every step shares one instance and the factory runs
     * only when the graph first requests it.
     */
    protected val commissioningViewModel by navGraphViewModel<CommissioningViewModel>(R.id.commissioning_graph) {
        commissioningFactory.create(graphArgs.classification, graphArgs.routerArgs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val messages = commissioningViewModel.messages
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs on the view lifecycle, so it stops when the view is destroyed and
            // restarts with each new view.
            viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                messages.collect {
                    when (it) {
                        is CommissioningViewMessage.Navigate -> {
                            // Check to see if the route has an external URL
                            val externalLink = ExternalLink.fromBundle(it.route.arguments)
                            // An external link opens outside the app and does not move to the
                            // route's fragment, so the current step stays on screen.
                            if (externalLink != null) {
                                requireContext().openExternalLink(externalLink.urlRes)
                            } else {
                                navigate(it.route)
                            }
                        }

                        is CommissioningViewMessage.CommissionSuccess -> navigate()
                    }.exhaustive
                }
            }
        }
    }

    /**
     * Convenience method for performing an action in the view model
     */
    protected fun performAction(action: CommissioningAction) {
        commissioningViewModel.performAction(stepId, action)
    }

    /**
     * Convenience method for navigating in the view model
     */
    protected fun navigate(direction: CommissioningDirection = CommissioningDirection.Next) {
        commissioningViewModel.navigate(stepId, direction)
    }

    /**
     * Restart the commissioning flow
     */
    protected fun restart() {
        // Non-inclusive pop keeps the device type list as the visible destination.
        findNavController().popBackStack(R.id.deviceTypeListFragment, false)
    }

    /**
     * Here we navigate to the desired location given the route
     */
    private fun navigate(route: CommissioningRoute) {
        // A route's own bundle is reused, so the step ID is written into that same bundle.
        val args = route.arguments ?: Bundle()
        // Pass the destination step ID to the next commissioning fragment
        args.putString(STEP_ID_KEY, route.stepId)
        Timber.d("Navigating to commissioning step ${route.stepId}")
        // Routes without nav options get the default options.
        findNavController().navigate(route.fragmentResId, args, route.navOptions ?: createDefaultNavOptionsBuilder().build())
    }
}
