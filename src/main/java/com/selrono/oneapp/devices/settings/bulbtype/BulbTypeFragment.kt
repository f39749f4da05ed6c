/*
 * Shows a list of bulb types for one device and saves the user's choice. The view model is built
 * from the navigation arguments: device id, neutral-wire flag and four-wire flag. Its selections
 * and loading state are drawn into a list that starts with a header row built from the same flags.
 * Tapping a row passes its type to the view model. Done calls confirmSelection, whose result comes
 * back as a message: success navigates up, and an unknown error shows the default error.
 */
package com.selrono.oneapp.devices.settings.bulbtype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentBulbTypeBinding
import com.selrono.oneapp.extensions.addDeviceSettingsItemDecoration
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.exhaustive
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BulbTypeFragment : Hilt_BulbTypeFragment() {

    @Inject lateinit var factory: BulbTypeViewModel.Factory

    private val args: BulbTypeFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentBulbTypeBinding::bind)

    /**
     * Built lazily on first access, so the navigation arguments are read only once the view model
     * is first used.
     */
    private val viewModel by viewModel {
        factory.create(args.deviceId.id, args.hasNeutralWire, args.fourWireOnOff)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentBulbTypeBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyDefaultTopInsets(view)

        // The bottom back button is hidden; going back is handled by the separate top back button.
        binding.bottomButtons.backButton.isVisible = false
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.setText(R.string.done)

        val adapter = BulbTypeAdapter(::selectBulbType)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDeviceSettingsItemDecoration()

        collectState(viewModel, BulbTypeViewState::selections, BulbTypeViewState::loading) { selections, loading ->
            binding.progressIndicator.setLoading(loading)
            // Done is enabled only when some row is selected and nothing is loading. For example,
            // a selected row with loading true still leaves it disabled.
            binding.bottomButtons.nextButton.isEnabled = selections.any { it.selected } && !loading

            // The header goes first in the adapter's data, so the selection rows start at the
            // second position.
            val data = listOf(BulbTypeSelection.Header(args.hasNeutralWire, args.fourWireOnOff)) + selections
            adapter.updateData(data)
        }

        collectMessages(viewModel) { message ->
            when (message) {
                is BulbTypeMessage.UnknownError -> showDefaultError()
                is BulbTypeMessage.SuccessfulUpdate -> goBack()
            }.exhaustive
        }

        binding.backButton.setOnClickListener { goBack() }
        // No navigation happens here; it waits for SuccessfulUpdate in the message collector
        // above.
        binding.bottomButtons.nextButton.setOnClickListener { viewModel.confirmSelection() }
    }

    private fun selectBulbType(item: BulbTypeSelection.Item) {
        viewModel.selectBulbType(item.type)
    }

    private fun goBack() {
        findNavController().navigateUp()
    }
}
