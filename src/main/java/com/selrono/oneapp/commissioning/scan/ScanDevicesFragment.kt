/*
 * Shows the result of a device scan for one classification as a pager of cards, with loading,
 * error and result pages switched by a flipper. buildCards turns the view model's results and
 * indicated id into DeviceCardItem lists. The page the user swipes to is reported back as the
 * focused device, and that focus drives indication and the hint text. Commissioned devices from
 * the shared commissioning state are fed into the view model so they appear beside scanned ones. A
 * card's button either opens settings for a set-up device or hands an unset device to the
 * commissioning flow.
 */
package com.selrono.oneapp.commissioning.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.selrono.oneapp.Fail
import com.selrono.oneapp.Loading
import com.selrono.oneapp.R
import com.selrono.oneapp.Success
import com.selrono.oneapp.commissioning.CommissioningViewState
import com.selrono.oneapp.commissioning.router.CommissioningAction
import com.selrono.oneapp.commissioning.router.CommissioningDirection
import com.selrono.oneapp.databinding.FragmentScanDevicesBinding
import com.selrono.oneapp.devices.DeviceIdParcel
import com.selrono.oneapp.devices.allowMultiDeviceCommissioning
import com.selrono.oneapp.devices.carouselAnimationRes
import com.selrono.oneapp.devices.carouselImageRes
import com.selrono.oneapp.devices.pager.DeviceCardAdapter
import com.selrono.oneapp.devices.pager.DeviceCardItem
import com.selrono.oneapp.devices.searchHintRes
import com.selrono.oneapp.devices.shortNameRes
import com.selrono.oneapp.devices.statusIconRes
import com.selrono.oneapp.domain.devices.model.DeviceClassification
import com.selrono.oneapp.domain.devices.model.DeviceId
import com.selrono.oneapp.domain.devices.model.supportsGoogleSeamlessSetup
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.extensions.FactoryWrapper
import com.selrono.oneapp.extensions.Tuple3
import com.selrono.oneapp.extensions.applyBottomButtonInsets
import com.selrono.oneapp.extensions.applyDefaultTopInsets
import com.selrono.oneapp.extensions.openExternalLink
import com.selrono.oneapp.extensions.safeNavigate
import com.selrono.oneapp.extensions.underline
import com.selrono.oneapp.extensions.updateDisplayedChild
import com.selrono.oneapp.extensions.viewBinding
import com.selrono.oneapp.value
import com.selrono.oneapp.voice.VoiceAssistantUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Child positions in binding.flipper for the three screens; they must match the order of the
 * flipper's children in the layout.
 */
private const val LOADING_INDEX = 0
private const val ERROR_INDEX = 1
private const val SUCCESS_INDEX = 2

@AndroidEntryPoint
class ScanDevicesFragment : Hilt_ScanDevicesFragment() {

    @Inject
    lateinit var factory: ScanDevicesViewModel.Factory

    internal val args: ScanDevicesFragmentArgs by navArgs()
    internal val binding: FragmentScanDevicesBinding by viewBinding(FragmentScanDevicesBinding::bind)
    /**
     * The factory block builds the view model with the classification from the navigation args. It
     * consumes any state restored under the view model's class name, then registers the new view
     * model with the saved state registry under that same key.
     */
    private val viewModel: ScanDevicesViewModel by viewModels {
        FactoryWrapper {
            val key = ScanDevicesViewModel::class.java.name
            savedStateRegistry.consumeRestoredStateForKey(key)
            factory.create(args.classification).also {
                savedStateRegistry.registerSavedStateProvider(key, it)
            }
        }
    }
    /**
     * Created with the fragment rather than with the view, so one adapter is reused each time the
     * view is recreated; the second callback does nothing.
     */
    private val adapter = DeviceCardAdapter(
        this::configureDevice,
        {},
        this::restartIndication,
        { setupInGoogleHome() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentScanDevicesBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyBinding() {
        super.onDestroyBinding()
        // The adapter outlives the view, so it is detached from it here.
        binding.devicePager.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyDefaultTopInsets()
        binding.bottomButton.applyBottomButtonInsets()

        binding.helpButton1.underline()
        binding.helpButton2.underline()

        // Switches get two help links, one for each wiring case. Other classifications get a
        // single link to args.helpLink, and the second button is made INVISIBLE, so it still keeps
        // its space in the layout.
        when (args.classification) {
            DeviceClassification.Switch -> {
                binding.bodyText.setText(R.string.no_devices_located_with_support_body)
                binding.helpButton1.setText(R.string.wired_switches_no_neural_wire)
                binding.helpButton1.setOnClickListener {
                    requireContext().openExternalLink(R.string.support_link_3_wire_switch)
                }
                binding.helpButton2.setText(R.string.wired_switches_all_other)
                binding.helpButton2.setOnClickListener {
                    requireContext().openExternalLink(R.string.support_link_4_wire_switch)
                }
                binding.helpButton2.visibility = View.VISIBLE
            }
            else -> {
                binding.bodyText.setText(R.string.no_devices_located_body)
                binding.helpButton1.setText(R.string.customer_support)
                binding.helpButton1.setOnClickListener {
                    requireContext().openExternalLink(args.helpLink)
                }
                binding.helpButton2.setOnClickListener(null)
                binding.helpButton2.visibility = View.INVISIBLE
            }
        }

        // Retries the scan; startScan does nothing while a scan job is still active.
        binding.tryAgainButton.setOnClickListener {
            viewModel.startScan()
        }

        binding.devicePager.adapter = adapter
        binding.devicePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // A position at or past the adapter's item count clears the focus instead of reading
            // out of range, so the view model stops tracking a device whose card is gone.
            override fun onPageSelected(position: Int) {
                if (adapter.itemCount > position) {
                    val card = adapter.getItem(position)
                    viewModel.updateFocusedDevice(card.id)
                } else {
                    viewModel.updateFocusedDevice(null)
                }
            }
        })

        // Cards are built from the current state straight away, so the pager already has its items
        // before the first collected emission arrives, for example when the view is recreated.
        getCurrentState(viewModel).let { state ->
            buildCards(state.results.value.orEmpty(), state.indicatedId)
        }

        // Uninitialized results match none of the three checks below, so the flipper stays on
        // whatever page it showed last.
        collectState(
            viewModel,
            ScanDevicesViewState::results,
            ScanDevicesViewState::indicatedId,
        ) { results, id ->
            if (results is Loading) {
                showLoading()
            }
            if (results is Fail) {
                showFailure()
            }
            if (results is Success) {
                val items = results.value
                buildCards(items, id)
                showSuccess(items.size)
            }
        }

        // Every change in the commissioned devices is passed on, and the view model restarts its
        // observation of those devices on each call.
        collectState(commissioningViewModel, CommissioningViewState::commissionedDevices) { commissionedDevices ->
            viewModel.updateCommissionedDevices(commissionedDevices)
        }

        observeSearchHint()
    }

    private fun observeSearchHint() {
        // The hint depends on three things: whether the focused device is indicating, whether it
        // supports indication, and its classification. debounce emits only after 200 ms with no
        // new state, so rapid focus and indication changes during a swipe produce a single update.
        val hintFlow = viewModel.state
            .map { Tuple3(it.indicating, it.indicateSupported, it.focusedItem?.classification) }
            // wait for the state to settle before updating the hint
            .debounce(200)
            .distinctUntilChanged()
            .map { (indicating, indicateSupported, classification) ->
                getSearchHintText(indicating, indicateSupported, classification)
            }
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle and runs only while the view is at least
            // STARTED, so the binding is only written while the view exists.
            owner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                hintFlow.collect { binding.searchHint.text = it }
            }
        }
    }

    /**
     * With no indication support, or no focused device (null classification), the hint is the
     * empty string. A device that is indicating gets its classification's search hint. Otherwise
     * the user is told to tap the image to make it blink. For example, indicating=false with
     * indicateSupported=true and a non-null classification gives tap_image_to_make_device_blink.
     */
    internal fun getSearchHintText(
        indicating: Boolean,
        indicateSupported: Boolean,
        classification: DeviceClassification?,
    ): String {
        val stringRes = when {
            !indicateSupported || classification == null -> R.string.empty
            indicating -> classification.searchHintRes
            else -> R.string.tap_image_to_make_device_blink
        }
        return getString(stringRes)
    }

    /**
     * Error page: the help button is hidden and its listener removed, and Cancel navigates up.
     */
    private fun showFailure() {
        binding.toolbarTitle.setText(R.string.setup)
        binding.helpButton.visibility = View.INVISIBLE
        binding.helpButton.setOnClickListener(null)
        binding.bottomButton.setText(R.string.cancel)
        binding.bottomButton.setOnClickListener { findNavController().navigateUp() }
        binding.flipper.updateDisplayedChild(ERROR_INDEX)
    }

    private fun showLoading() {
        binding.toolbarTitle.setText(R.string.locate)
        binding.helpButton.visibility = View.INVISIBLE
        binding.helpButton.setOnClickListener(null)
        binding.bottomButton.setText(R.string.cancel)
        binding.bottomButton.setOnClickListener { findNavController().navigateUp() }
        binding.flipper.updateDisplayedChild(LOADING_INDEX)
    }

    /**
     * count is passed twice: once to pick the plural form and once as the format argument of the
     * title.
     */
    private fun showSuccess(count: Int) {
        binding.toolbarTitle.text = resources.getQuantityString(R.plurals.quantity_devices, count, count)
        binding.helpButton.visibility = View.VISIBLE
        binding.helpButton.setOnClickListener { requireContext().openExternalLink(args.helpLink) }
        binding.bottomButton.setText(R.string.done)
        binding.bottomButton.setOnClickListener { onDoneClick() }

        // The Done button is shown only when the classification allows more than one device to be
        // set up in this flow.
        binding.bottomButton.isVisible = args.classification.allowMultiDeviceCommissioning

        binding.flipper.updateDisplayedChild(SUCCESS_INDEX)
    }

    private fun buildCards(results: List<ScanDeviceItem>, indicatedId: DeviceId?) {
        val packageManager = requireActivity().packageManager
        val includeGoogleHome = VoiceAssistantUtils.hasGoogleHomeInstalled(packageManager)
        // The Google Home check runs once per call, not once per item. A set-up device shows its
        // status icon followed by a success icon, while an unset device shows only its status
        // icon.
        adapter.updateData(
            results.map { item ->
                val deviceImages = when (item) {
                    is ScanDeviceItem.CommissionedScanDeviceItem -> listOf(
                        item.device.statusIconRes,
                        R.drawable.ic_device_status_success
                    )
                    is ScanDeviceItem.CommissioningScanDeviceItem -> listOf(
                        item.device.statusIconRes
                    )
                }

                // The Google Home link is shown only when that app is installed, the device is not
                // yet set up, and its model supports seamless setup.
                val subtitle = if (
                    includeGoogleHome &&
                    item is ScanDeviceItem.CommissioningScanDeviceItem &&
                    item.model.supportsGoogleSeamlessSetup
                ) {
                    getString(R.string.setup_in_google_home)
                } else {
                    null
                }
                // A set-up device offers an edit action that names the model's short name; any
                // other device offers a set-up action.
                val actionText = if (item.commissioned) {
                    getString(R.string.edit_this__, getString(item.model.shortNameRes))
                } else {
                    getString(R.string.set_up)
                }
                // A value of 0 means the model has no carousel animation, so its static carousel
                // image is used instead.
                val carouselAnimationRes = item.model.carouselAnimationRes
                // The title prefers the group name and falls back to the room name. indicating is
                // true only for the card whose id equals indicatedId.
                DeviceCardItem(
                    id = item.id,
                    imageRes = if (carouselAnimationRes != 0) {
                        ImageResource.Animation(carouselAnimationRes, loop = false)
                    } else {
                        ImageResource.Drawable(item.model.carouselImageRes)
                    },
                    statusImages = deviceImages,
                    title = item.groupName ?: item.roomName,
                    subtitle = item.name,
                    link = subtitle,
                    buttonLabel = actionText,
                    imageOverlay = item.imageOverlay,
                    isButtonAreaDisabled = item.isButtonAreaDisabled,
                    indicating = item.id == indicatedId
                )
            }
        )
    }

    /**
     * Looks up the tapped card's id in the current results; if no item matches, for example
     * because the list changed, nothing happens. A set-up device opens its settings. An unset
     * device becomes the current commissioning device before the flow moves on.
     */
    internal fun configureDevice(item: DeviceCardItem) {
        getCurrentState(viewModel).results.value?.find { item.id == it.id }?.let {
            when(it) {
                is ScanDeviceItem.CommissionedScanDeviceItem -> {
                    findNavController().safeNavigate(
                        ScanDevicesFragmentDirections.actionScanDevicesToDeviceSettings(
                            DeviceIdParcel(item.id)
                        )
                    )
                }
                is ScanDeviceItem.CommissioningScanDeviceItem -> {
                    performAction(CommissioningAction.SetCurrentDevice(it.device))
                    navigate()
                }
            }
        }
    }

    /**
     * If no device has been commissioned yet, Done goes back to the device type list; otherwise
     * the commissioning flow moves on with the Done direction.
     */
    private fun onDoneClick() {
        if (getCurrentState(commissioningViewModel).commissionedDevices.isEmpty()) {
            findNavController().safeNavigate(ScanDevicesFragmentDirections.actionScanDevicesToDeviceTypeList())
        } else {
            navigate(CommissioningDirection.Done)
        }
    }

    internal fun restartIndication() {
        viewModel.restartIndication()
    }

    /**
     * Indication stops whenever the fragment leaves the started state. restartIndication, wired to
     * the cards, resumes it for the focused device.
     */
    override fun onStop() {
        super.onStop()
        viewModel.stopIndication()
    }

    private fun setupInGoogleHome() {
        findNavController().safeNavigate(ScanDevicesFragmentDirections.actionScanDevicesToSetupInGoogleHome())
    }
}
