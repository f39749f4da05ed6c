/*
 * Shows the home scenes list and switches a flipper between empty, list and error views as the
 * view model's state changes. Each state update with a successful user role is turned into list
 * items by SceneListItemMapper and handed to the adapter. Creating or editing a scene is allowed
 * only when isOutOfHome is exactly false; otherwise the no-BLE error screen opens. Deleting a
 * scene first asks for confirmation. If the scene uses unreachable devices, the disconnected
 * devices screen opens instead, and deletion waits for a fragment result posted on the parent
 * fragment.
 */
package com.selrono.oneapp.home.scenes.list

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.savedstate.SavedStateRegistry
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.databinding.FragmentScenesListBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.domain.devices.model.reachable
import com.selrono.oneapp.domain.locations.UserRole
import com.selrono.oneapp.domain.reviews.ReviewTrigger
import com.selrono.oneapp.elements.HarmfulConfirmDialog
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.addVerticalSpacingItemDecoration
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.themeColor
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.home.ErrorFragmentParams
import com.selrono.oneapp.home.HomePagerFragment
import com.selrono.oneapp.home.HomePagerFragmentDirections
import com.selrono.oneapp.home.scenes.AddSceneDialog
import com.selrono.oneapp.home.scenes.SceneGraphMode
import com.selrono.oneapp.reviews.ReviewTriggerScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Child positions in binding.flipper, used both with updateDisplayedChild and when comparing
 * against displayedChild.
 */
private const val EMPTY_INDEX = 0
private const val LIST_INDEX = 1
private const val ERROR_INDEX = 2

@AndroidEntryPoint
class ScenesListFragment : Hilt_ScenesListFragment(), ReviewTriggerScreen {

    override val reviewTrigger: ReviewTrigger = ReviewTrigger.SceneCreated

    private val binding by viewBinding(FragmentScenesListBinding::bind)

    @Inject
    lateinit var factory: ScenesListViewModel.Factory

    /**
     * The factory lambda runs only when viewModelStore holds no ScenesListViewModel yet, so a new
     * view model is created and registered only then.
     */
    private val viewModel: ScenesListViewModel by ViewModelLazy(
        ScenesListViewModel::class,
        { viewModelStore },
        {
            FactoryWrapper {
                // The view model provides its saved state under its class name
                val key = ScenesListViewModel::class.java.name
                val registry: SavedStateRegistry = savedStateRegistry
                // This drops any restored bundle for the key and ignores it. SavedStateRegistry
                // throws if a provider is registered under a key that already has one.
                registry.consumeRestoredStateForKey(key)
                // The new view model becomes the provider for this key, so its saved state is
                // written out with the fragment's state.
                factory.create().also { registry.registerSavedStateProvider(key, it) }
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentScenesListBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.applyDefaultTopInsets()
        binding.recyclerView.applyDefaultTopAndBottomInsets()

        val sceneListAdapter = SceneListAdapter(
            onItemClicked = this::onSceneClicked,
            onEditClicked = this::onEditClicked,
            onDeleteClicked = this::onDeleteClicked
        )

        binding.recyclerView.adapter = sceneListAdapter
        binding.recyclerView.addVerticalSpacingItemDecoration(R.dimen.spacing_small)

        binding.link.setOnClickListener {
            requireActivity().openExternalLink(R.string.support_link_out_of_home)
        }

        viewModel.collectState(
            ScenesListViewState::scenes,
            ScenesListViewState::devices,
            ScenesListViewState::sceneImages,
            ScenesListViewState::userRole
        ) { scenes, devices, images, userRole ->
            if (userRole is Success) {
                // Mapping and adapter updates are queued on the RecyclerView's message queue
                // instead of running inside the state callback.
                binding.recyclerView.post {
                    // Update the adapter through the list's message queue
                    sceneListAdapter.updateData(
                        SceneListItemMapper.mapItems(
                            scenes, devices, images, userRole.value
                        )
                    )
                }
                // An empty device list gives false, so a home with no devices shows the empty or
                // list view. Three devices that are all unreachable give true, which shows the
                // error view and hides the add button.
                val allDevicesUnreachable = devices.isNotEmpty() && devices.none { it.reachable }

                if (allDevicesUnreachable) {
                    binding.flipper.updateDisplayedChild(ERROR_INDEX)
                } else {
                    if (scenes.isEmpty()) {
                        showEmpty(userRole.value)
                    } else {
                        showList()
                    }
                }

                // Only an Admin sees the add button, and only while at least one device is
                // reachable or there are no devices.
                binding.addButton.visibility =
                    if (userRole.value != UserRole.Admin || allDevicesUnreachable) View.GONE else View.VISIBLE
            }
        }

        // Registered on the parent's fragment manager under this request key. Deletion happens
        // only when "result" equals "result-ok", and the "payload" string is used as the id of the
        // scene to delete.
        parentFragment?.setFragmentResultListener("disconnected_devices_request") { _, bundle ->
            if (bundle.get("result") == "result-ok") {
                bundle.getString("payload")?.let {
                    viewModel.deleteScene(it)
                }
            }
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener { (parentFragment as? HomePagerFragment)?.goToDevices() }
        binding.addButton.setOnClickListener {
            val state = getCurrentState(viewModel)
            // The state is read at click time. A null isOutOfHome (unknown) fails this check, just
            // like true, so the no-BLE error opens.
            if (state.isOutOfHome == false && state.devices.any { it.reachable }) {
                showCreateSceneDialog()
            } else {
                showNoBleError()
            }
        }
    }

    private fun showEmpty(userRole: UserRole) {
        // Progress is reset and the animation replayed only when switching into the empty view, so
        // repeated empty states don't restart it. If the view isn't resumed yet, onResume starts
        // it instead.
        if (binding.flipper.displayedChild != EMPTY_INDEX) {
            binding.emptyAnimation.progress = 0f
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                binding.emptyAnimation.playAnimation()
            }
        }
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
        binding.flipper.updateDisplayedChild(EMPTY_INDEX)
        binding.body.setText(if (userRole == UserRole.Admin) R.string.set_the_scene_body else R.string.set_the_scene_guest_body)
    }

    override fun onResume() {
        super.onResume()

        // Starts the animation that showEmpty held back. The progress and isAnimating checks keep
        // an animation that has already played or is running from restarting.
        if (binding.flipper.displayedChild == EMPTY_INDEX && binding.emptyAnimation.progress == 0f && !binding.emptyAnimation.isAnimating) {
            binding.emptyAnimation.playAnimation()
        }
    }

    private fun showList() {
        binding.toolbar.setBackgroundColor(requireContext().themeColor(R.attr.colorToolbarBackground))
        binding.flipper.updateDisplayedChild(LIST_INDEX)
    }

    internal fun onSceneClicked(scene: SceneListItem) {
        viewModel.executeScene(scene.id)
    }

    internal fun onEditClicked(scene: SceneListItem) {
        // "!= false" treats an unknown (null) out-of-home state the same as being out of home.
        if (viewModel.state.value.isOutOfHome != false) {
            showNoBleError()
        } else {
            findNavController().safeNavigate(
                HomePagerFragmentDirections.actionHomeToScenes(
                    SceneGraphMode.Edit(scene.id)
                )
            )
        }
    }

    private fun showCreateSceneDialog() {
        val addSceneDialog = AddSceneDialog(requireContext())
        addSceneDialog.setCaptureListener {
            findNavController().safeNavigate(
                HomePagerFragmentDirections.actionHomeToScenes(SceneGraphMode.FastCapture)
            )
        }
        addSceneDialog.setNewListener {
            findNavController().safeNavigate(
                HomePagerFragmentDirections.actionHomeToScenes(SceneGraphMode.BuildNew)
            )
        }
        addSceneDialog.show()
    }

    private fun showNoBleError() {
        findNavController().safeNavigate(
            HomePagerFragmentDirections.actionHomeToError(
                ErrorFragmentParams(
                    getString(R.string.error),
                    getString(R.string.no_ble_connection),
                    null,
                    getString(R.string.no_ble_create_edit_scene),
                    getString(R.string.customer_support),
                    getString(R.string.support_link_out_of_home)
                )
            )
        )
    }

    internal fun onDeleteClicked(scene: SceneListItem) {
        HarmfulConfirmDialog(requireActivity()).apply {
            setTitle(R.string.delete_scene_title)
            setBody(getString(R.string.delete_scene_body, scene.title))
            setPositive(R.string.delete_scene) {
                // Disconnected devices are looked up from the state at the moment the user
                // confirms, not when the dialog was opened.
                val disconnectedDeviceIds = getCurrentState(viewModel).sceneDisconnectedDevices(scene.id)

                if (disconnectedDeviceIds.isNotEmpty()) {
                    // Passes every device id referenced by the scene, not only the disconnected
                    // ones, together with the scene id. The actual deletion then arrives through
                    // the result listener registered in onViewCreated.
                    findNavController().safeNavigate(
                        HomePagerFragmentDirections.actionSceneDeleteToDisconnectedDevices(
                            getCurrentState(viewModel).sceneDeviceIds(scene.id).map { DeviceIdParcel(it) }
                                .toTypedArray(),
                            scene.id
                        )
                    )
                } else {
                    // No device in the scene is unreachable, so the scene is deleted right away.
                    viewModel.deleteScene(scene.id)
                }
            }
            setNegative(R.string.cancel)
            show()
        }
    }
}
