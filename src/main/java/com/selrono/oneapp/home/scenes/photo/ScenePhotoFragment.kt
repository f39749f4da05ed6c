/*
 * Lets the user pick a scene image and then save the scene. The image can come from the bundled
 * assets, from the scene's current photo or from a newly obtained image. The list is rebuilt from
 * shared view model state, and taps toggle the selection while nothing is loading. The save button
 * is enabled only when a photo is selected and nothing is loading. If the scene includes
 * disconnected devices, saving first goes to a separate screen, whose fragment result either
 * resumes the save or leaves the scene graph, and a success message closes the graph.
 */
package com.selrono.oneapp.home.scenes.photo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.selrono.oneapp.R
import com.selrono.oneapp.databinding.FragmentScenePhotoBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.elements.PhotoPickerHelper
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.buildAssetList
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.setLoading
import com.selrono.oneapp.extensions.showDefaultError
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.scenes.SceneEditMessage
import com.selrono.oneapp.home.scenes.SceneEditViewState
import com.selrono.oneapp.home.scenes.SceneGraphMode
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import timber.log.Timber

private const val SCENE_ASSET_DIRECTORY = "scenes"

@AndroidEntryPoint
class ScenePhotoFragment : Hilt_ScenePhotoFragment(), PhotoPickerHelper.Listener {
    private val binding: FragmentScenePhotoBinding by viewBinding(FragmentScenePhotoBinding::bind)
    /**
     * The asset names are read once, on first use, and reused for every rebuild of the list.
     */
    private val assets: List<String> by lazy { requireContext().buildAssetList(SCENE_ASSET_DIRECTORY) }
    /**
     * Set when a new image arrives, so that the list scrolls to the top once an update selects
     * that image.
     */
    private var needsScroll = false

    /**
     * Created along with the fragment, which acts as both the host and the listener for
     * imageObtained and imageFileError.
     */
    private val photoHelper: PhotoPickerHelper = PhotoPickerHelper(this, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentScenePhotoBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.recyclerView.applyDefaultTopInsets()
        binding.bottomButtons.backButton.applyBottomButtonInsets()
        binding.bottomButtons.nextButton.applyBottomButtonInsets()

        binding.bottomButtons.nextButton.text = getString(R.string.save)

        // Tied to the view's lifecycle, so the callback is dropped when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // While this callback is enabled it consumes system back, so back only cancels the
            // save here, whereas the back button also navigates up.
            viewModel.cancelSave()
        }

        setupListeners()

        val adapter = EditScenePhotoAdapter { item ->
            if (!viewModel.currentState.loading) {
                viewModel.toggleSelectedPhoto(item.photo)
            }
        }
        binding.recyclerView.adapter = adapter

        // Any change to one of the three photos rebuilds the whole list.
        viewModel.collectState(
            SceneEditViewState::selectedPhoto,
            SceneEditViewState::currentPhoto,
            SceneEditViewState::userPhoto
        ) { selectedPhoto, currentPhoto, userPhoto ->
            val photoList = buildPhotoList(selectedPhoto, currentPhoto, userPhoto)

            adapter.updateData(photoList, viewLifecycleOwner) {
                // When the user photo is present it is always at index 0. Once an update shows it
                // selected, the list scrolls there and clears the flag, and earlier updates leave
                // the flag set.
                if (needsScroll && selectedPhoto == userPhoto) {
                    binding.recyclerView.scrollToPosition(0)
                    needsScroll = false
                }
            }
        }

        viewModel.collectState(SceneEditViewState::loading, SceneEditViewState::selectedPhoto) { loading, selectedPhoto ->
            binding.bottomButtons.nextButton.isEnabled = selectedPhoto != null && !loading
        }

        viewModel.collectState(SceneEditViewState::loading) { loading ->
            binding.progressIndicator.setLoading(loading)
            binding.addButton.isEnabled = !loading
            binding.recyclerView.isEnabled = !loading
            // Dims the list to half opacity while loading, animating the change over 300 ms.
            binding.recyclerView.animate().alpha(if (loading) 0.5f else 1f).setDuration(300).start()
        }

        viewModel.collectMessages {
            when (it) {
                is SceneEditMessage.SuccessfulUpdate -> closeSceneGraph()
                is SceneEditMessage.UnknownError, is SceneEditMessage.SceneLoadFailed -> showDefaultError()
            }
        }

        // Any other result value is ignored, which leaves the user on this screen.
        setFragmentResultListener("disconnected_devices_request") { _, bundle ->
            when (bundle["result"]) {
                "result-ok" -> { // Continue saving the scene.
                    viewModel.saveScene()
                }
                "result-canceled" -> { // Don't continue, and leave the scene graph
                    findNavController().popBackStack(R.id.scene_graph, true)
                }
            }
        }
    }

    private fun setupListeners() {
        binding.bottomButtons.backButton.setOnClickListener {
            viewModel.cancelSave()
            findNavController().navigateUp()
        }
        binding.bottomButtons.nextButton.setOnClickListener {
            // The order of these checks matters: an unmodified edit closes at once, without
            // checking for disconnected devices or saving.
            when {
                // User is editing the scene and did not make any changes.
                graphArgs.mode is SceneGraphMode.Edit && !viewModel.currentState.isModified -> closeSceneGraph()

                // User wants the scene to include devices that are not currently connected.
                viewModel.currentState.disconnectedDevices.isNotEmpty() -> {
                    val affectedDevices = viewModel.currentState.affectedDeviceIds.map { DeviceIdParcel(it) }.toTypedArray()
                    findNavController().safeNavigate(ScenePhotoFragmentDirections.actionToDisconnectedDevices(affectedDevices))
                }

                // Save the scene.
                else -> viewModel.saveScene()
            }
        }
        binding.addButton.setOnClickListener {
            photoHelper.showImageMenu()
        }
    }

    private fun buildPhotoList(selectedPhoto: ScenePhoto?, existingPhoto: ScenePhoto?, userPhoto: ScenePhoto?): List<ScenePhotoItem> {
        // The capacity covers every asset plus the user photo and the existing photo.
        val photoList = ArrayList<ScenePhotoItem>(assets.size + 2)
        // The list runs user photo, existing photo, then assets. For example, with 3 assets and
        // both photos present it holds 5 items, with the user photo at index 0.
        if (userPhoto != null) {
            photoList.add(ScenePhotoItem(userPhoto, userPhoto == selectedPhoto))
        }
        if (existingPhoto != null) {
            photoList.add(ScenePhotoItem(existingPhoto, existingPhoto == selectedPhoto))
        }
        // Each asset uses its name as both uri and signature, so it shows as selected only when
        // selectedPhoto was built from the same name in both fields.
        photoList.addAll(assets.map { ScenePhotoItem(ScenePhoto(it, it), ScenePhoto(it, it) == selectedPhoto) })

        return photoList
    }

    override fun imageObtained(uri: Uri) {
        needsScroll = true
        // A random signature gives each obtained image its own cache key, even if its uri string
        // repeats.
        viewModel.updateUserPhoto(ScenePhoto(uri.toString(), UUID.randomUUID().toString()), true)
    }

    override fun imageFileError(error: Throwable) {
        // Logs the error and shows the default error, leaving the current selection as it was.
        Timber.e(error, "Error creating image file")
        showDefaultError()
    }
}
