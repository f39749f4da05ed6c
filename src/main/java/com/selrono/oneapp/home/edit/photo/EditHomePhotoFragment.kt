/*
 * Lets the user choose a home photo from the bundled assets under the "home" directory or from one
 * image obtained through PhotoPickerHelper, then opens the preview with the chosen Uri string. The
 * view model state holds the current selection. Each change of selectedPhotoUri rebuilds the whole
 * list, with the picked image first and the assets after it. The first asset is set as the default
 * photo when the view is created, and the next button is enabled only while a photo is selected.
 */
@file:JvmName("EditHomePhotoFragmentKt")

package com.selrono.oneapp.home.edit.photo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.databinding.FragmentEditHomePhotoBinding
import com.selrono.oneapp.elements.PhotoPickerHelper
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.buildAssetList
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Private to this file, so no other file can reference it.
 */
private const val HOME_ASSET_DIRECTORY = "home"

/**
 * Start of the home photo graph: the bundled home photos plus one the user picks, one selected at
 * a time; next opens the preview of the selected photo.
 */
@AndroidEntryPoint
class EditHomePhotoFragment : Hilt_EditHomePhotoFragment(), PhotoPickerHelper.Listener {

    @Inject
    lateinit var factory: EditHomePhotoViewModel.Factory

    /**
     * The injected factory must already be set when this is first read, which happens in
     * onViewCreated.
     */
    private val viewModel: EditHomePhotoViewModel by viewModels { FactoryWrapper { factory.create() } }
    private val binding: FragmentEditHomePhotoBinding by viewBinding(FragmentEditHomePhotoBinding::bind)
    /**
     * This is built lazily on first use in onViewCreated, because requireContext needs an attached
     * fragment.
     */
    private val assets: List<String> by lazy { requireContext().buildAssetList(HOME_ASSET_DIRECTORY) }
    /**
     * This fragment is passed as both arguments, so imageObtained and imageFileError below receive
     * the picker's results.
     */
    private val photoHelper: PhotoPickerHelper = PhotoPickerHelper(this, this)
    /**
     * Only the latest pick is kept, and a new pick replaces the earlier one at the head of the
     * list.
     */
    private var userPhotoUri: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentEditHomePhotoBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        val adapter = EditHomePhotoAdapter { item -> viewModel.toggleSelectedPhoto(item.uri) }
        binding.recyclerView.adapter = adapter

        // With no assets, no default photo is set.
        assets.firstOrNull()?.let { viewModel.setDefaultPhoto(it) }

        viewModel.collectState(EditHomePhotoViewState::selectedPhotoUri) { selected ->
            val photos = listOfNotNull(userPhotoUri) + assets
            // For example, with userPhotoUri u, assets [a, b] and selected a, the list becomes
            // [(u, false), (a, true), (b, false)].
            adapter.updateData(photos.map { HomePhotoItem(it, it == selected) })
            binding.bottomButtons.nextButton.isEnabled = selected != null
        }

        binding.bottomButtons.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.bottomButtons.nextButton.setOnClickListener {
            // This still guards against null, even though the button is disabled in that case.
            val selected = viewModel.currentState.selectedPhotoUri ?: return@setOnClickListener
            findNavController().safeNavigate(EditHomePhotoFragmentDirections.actionEditHomePhotoToPreview(selected))
        }
        binding.addButton.setOnClickListener { photoHelper.showImageMenu() }
    }

    override fun imageObtained(uri: Uri) {
        // This is stored before the view model call, so the list rebuilt on the resulting state
        // update already contains the picked image.
        userPhotoUri = uri.toString()
        viewModel.toggleSelectedPhoto(uri.toString())
    }

    override fun imageFileError(error: Throwable) {
        // The selection is left as it was, and the error is logged and shown to the user.
        Timber.e(error, "Error creating image file")
        showDefaultError()
    }
}
