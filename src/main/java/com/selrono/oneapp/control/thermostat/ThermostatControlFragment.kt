/*
 * Keeps one view model for every fragment in the thermostat control graph by storing it in the
 * graph's back stack entry rather than in each fragment. When no instance exists yet, the factory
 * reads the graph's initial device id, builds the view model and registers it as the entry's saved
 * state provider.
 */
package com.selrono.oneapp.control.thermostat

import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.BaseFragment
import com.selrono.oneapp.R
import com.selrono.oneapp.ThermostatControlGraphArgs
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.navGraphArgs
import javax.inject.Inject

abstract class ThermostatControlFragment : BaseFragment() {
    @Inject lateinit var factory: ThermostatControlViewModel.Factory

    val graphArgs: ThermostatControlGraphArgs by navGraphArgs(R.id.thermostat_control_graph)

    /**
     * Lazy because findNavController only works once the fragment is attached; getBackStackEntry
     * throws if the graph is not on the back stack.
     */
    private val controlGraphEntry by lazy {
        findNavController().getBackStackEntry(R.id.thermostat_control_graph)
    }

    // Scoped to the thermostat control graph; state is saved through the graph entry's registry.
    protected val viewModel: ThermostatControlViewModel by ViewModelLazy(
        ThermostatControlViewModel::class,
        { controlGraphEntry.viewModelStore },
        {
            FactoryWrapper {
                val key = ThermostatControlViewModel::class.java.name
                val registry = controlGraphEntry.savedStateRegistry
                // The restored bundle for this key is read and then ignored, so the view model
                // starts from the factory.
                registry.consumeRestoredStateForKey(key)
                factory.create(graphArgs.initialDeviceId.id).apply {
                    // The key is the class name, so the graph entry holds one provider for it;
                    // registering the same key twice on a registry throws.
                    registry.registerSavedStateProvider(key, this)
                }
            }
        }
    )

    open fun onBackPressed() = false
}
