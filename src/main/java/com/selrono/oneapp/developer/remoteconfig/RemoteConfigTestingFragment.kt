/*
 * Shows a remote config test value and lets the user refresh it. The view model comes from
 * navGraphViewModel, tied to R.id.developer_graph and built by the injected factory. onCreateView
 * inflates the layout, and the viewBinding delegate later binds that root. onViewCreated links the
 * message state to a text view and the buttons to navigation and refresh.
 */
package com.selrono.oneapp.developer.remoteconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentRemoteConfigTestingBinding
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.navGraphViewModel
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RemoteConfigTestingFragment : Hilt_RemoteConfigTestingFragment() {
    @Inject
    lateinit var factory: RemoteConfigTestingViewModel.Factory

    private val binding: FragmentRemoteConfigTestingBinding by viewBinding(
        FragmentRemoteConfigTestingBinding::bind
    )

    /**
     * The builder lambda reads factory, so viewModel must not be first read before Hilt injection;
     * here the first read happens in onViewCreated.
     */
    private val viewModel: RemoteConfigTestingViewModel by navGraphViewModel(
        R.id.developer_graph
    ) { factory.create() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot leaves attaching the returned view to the fragment
        // framework.
        return FragmentRemoteConfigTestingBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()

        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        // Every emitted message value replaces the text, starting with the "Loading" value the
        // factory puts in the initial state.
        collectState(viewModel, RemoteConfigTestingViewState::message) { string ->
            binding.message.text = string
        }

        binding.refreshTestValue.setOnClickListener { viewModel.refreshTestValue() }
    }
}
