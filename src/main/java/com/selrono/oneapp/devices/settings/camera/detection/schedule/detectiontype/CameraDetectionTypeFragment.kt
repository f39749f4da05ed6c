/*
 * Lets the user choose a set of camera detection types and hands the choice back to the screen
 * that opened it. The nav args seed the view model with the caller's current selection. Every
 * change to the state's selectedTypes rebuilds the whole list, and adapter callbacks send taps
 * back to the view model. Pressing done copies the caller's args with the new selection and posts
 * them as a fragment result under SELECTED_TYPES_KEY. It then pops back, so the caller can read
 * the result with CameraDetectionTypeFragmentArgs.fromBundle.
 */
package com.selrono.oneapp.devices.settings.camera.detection.schedule.detectiontype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrono.oneapp.databinding.FragmentCameraDetectionTypeBinding
import com.selrono.oneapp.devices.settings.camera.detection.schedule.hasAllTypes
import com.selrono.oneapp.domain.devices.camera.DetectionType
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.applyDivider
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.extensions.viewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CameraDetectionTypeFragment: Hilt_CameraDetectionTypeFragment() {

    @Inject lateinit var factory: CameraDetectionTypeViewModel.Factory
    private val binding by viewBinding(FragmentCameraDetectionTypeBinding::bind)
    private val args by navArgs<CameraDetectionTypeFragmentArgs>()
    /**
     * Starts from the selection the caller passed in, so the screen opens showing the types
     * already chosen.
     */
    private val viewModel: CameraDetectionTypeViewModel by viewModel {
        factory.create(args.detectionType.selectedTypes)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentCameraDetectionTypeBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        binding.doneButton.applyBottomButtonInsets()

        val adapter = CameraDetectionTypeAdapter(this::toggleAll, this::toggleItem)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.applyDivider()
        binding.doneButton.setOnClickListener { done() }
        binding.toolbarTitle.setText(args.detectionType.toolbarTitle)

        // Only changes to selectedTypes cause a rebind, and each one rebuilds the full cell list.
        viewModel.collectState(CameraDetectionTypeViewState::selectedTypes) { selectedTypes ->
            bindTypes(adapter, selectedTypes)
        }
    }
    private fun done() {
        // Copies the caller's args and swaps only selectedTypes, so other fields such as
        // toolbarTitle go back unchanged.
        setFragmentResult(
            SELECTED_TYPES_KEY,
            result = CameraDetectionTypeFragmentArgs(args.detectionType.copy(
                selectedTypes = viewModel.currentState.selectedTypes
            )).toBundle()
        )
        // The result is set before navigating up, so it already exists when the caller's screen
        // becomes active again.
        findNavController().navigateUp()
    }
    fun toggleAll() {
        viewModel.toggleAll()
    }
    fun toggleItem(typeItem: DetectionTypeItem) {
        viewModel.toggleItem(typeItem)
    }
    private fun bindTypes(adapter: CameraDetectionTypeAdapter, selectedTypes: Set<DetectionType>) {
        // The leading cell is checked exactly when hasAllTypes holds for the current set.
        val cellAll = DetectionTypeAll(selectedTypes.hasAllTypes)
        // Builds one row per DetectionType constant, in declaration order. For example, if the
        // enum had three constants and one was selected, the list would have four cells, with one
        // item checked.
        val cellTypes = DetectionType.values().map { type ->
            DetectionTypeItem(
                selected = type in selectedTypes,
                type = type
            )
        }
        adapter.updateData(listOf(cellAll) + cellTypes)
    }

    companion object {
        const val SELECTED_TYPES_KEY = "selected_types"
    }
}
