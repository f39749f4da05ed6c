/*
 * Shows a tunable-white (CCT) picker wired both ways to the shared light-control view model. CCT
 * values from the view state are pushed into the picker, except while the user is touching it.
 * User-made changes go back as CCTColor updates, and the end of a gesture reports colorInteracted.
 * A separate availability flag dims the card and raises an overlay when CCT control is not
 * available.
 */
package com.selrono.oneapp.control.lighting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrono.oneapp.control.lighting.viewmodel.LightControlViewState
import com.selrono.oneapp.databinding.FragmentTunableWhitesControlBinding
import com.selrono.oneapp.domain.colors.model.CCTColor
import com.selrono.oneapp.elements.OnInteractionListener
import com.selrono.oneapp.elements.lighting.TunableWhitesPicker
import com.selrono.oneapp.extensions.safePost
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class TunableWhitesFragment : Hilt_TunableWhitesFragment() {

    private val binding by viewBinding(FragmentTunableWhitesControlBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentTunableWhitesControlBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectState(viewModel, LightControlViewState::cct) { cct ->
            if(!binding.tunableWhitesPicker.isInteracting) {
                Timber.d("Updating cct color cct=$cct")
                // setCCT is deferred through safePost rather than applied inside the collector.
                binding.tunableWhitesPicker.safePost {
                    binding.tunableWhitesPicker.setCCT(cct.percentage)
                }
            }
        }

        binding.tunableWhitesPicker.cctChangedListener = object :
            TunableWhitesPicker.OnChangedListener {
            override fun onCCTChanged(view: TunableWhitesPicker, cct: Int, fromUser: Boolean) {
                // Only user changes are forwarded, so the setCCT call above does not loop back
                // into updateColor.
                if(fromUser) {
                    viewModel.updateColor(CCTColor(cct))
                }
            }
        }

        collectState(viewModel, LightControlViewState::isCctControlAvailable) { isAvailable ->
            binding.notAvailableLayout.visibility = if(!isAvailable) View.VISIBLE else View.GONE
            // A clickable overlay takes the touches, so the dimmed picker underneath cannot be
            // changed.
            binding.notAvailableLayout.isClickable = !isAvailable
            if(isAvailable) {
                binding.tunableWhitesCard.alpha = 1F
            }else{
                // Dimmed to 0.1 so the card stays faintly visible behind the overlay.
                binding.tunableWhitesCard.alpha = 0.1f
            }
        }

        // colorInteracted is reported once, when a gesture ends, not for each intermediate CCT
        // change.
        binding.tunableWhitesPicker.interactionListener = object : OnInteractionListener {
            override fun onInteractionEnd() {
                viewModel.colorInteracted()
            }
        }
    }

}
