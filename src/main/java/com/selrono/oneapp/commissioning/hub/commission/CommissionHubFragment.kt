/*
 * Shows the commissioning hub screen: the title comes from the classification in the graph
 * arguments, and the view watches the shared commissioning view model for the device being
 * commissioned. Only a failed result acts, by routing to the failure destination; any other state
 * leaves the screen as it is.
 */
package com.selrono.oneapp.commissioning.hub.commission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.CommissioningViewState
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentCommissionHubBinding
import com.selrono.oneapp.devices.nameRes
import com.selrono.oneapp.domain.OneAppError
import com.selrono.oneapp.domain.devices.model.Device
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommissionHubFragment : Hilt_CommissionHubFragment() {

    private val binding by viewBinding(FragmentCommissionHubBinding::bind)

    /**
     * The layout is inflated without attaching it to the container; the binding property is later
     * built by binding this same returned root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentCommissionHubBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyDefaultTopAndBottomInsets(view)

        binding.title.setText(graphArgs.classification.nameRes)

        collectState(commissioningViewModel, CommissioningViewState::currentCommissionedDevice) { async ->
            (async as? Success<*>)?.let { info ->
                val device = (async as Success<Device>).value
            }
            (async as? Fail<OneAppError>)?.let {
                // A Fail carrying any error routes to the failure step, while a Success only reads
                // the device value and does not navigate.
                navigate(CommissioningDirection.Failure)
            }
        }
    }
}
