/*
 * Developer demo screen that shows a fixed set of sample device cards in a ViewPager2 and lets
 * buttons add, shuffle and delete cards. sampleData is the one source of truth: every button
 * builds a new list, stores it back in sampleData and passes it to the adapter through updateData.
 * The adapter is created with the fragment, attached to the pager in onViewCreated and detached in
 * onDestroyBinding. All card click callbacks only write a debug log.
 */
package com.selrono.oneapp.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.selrono.oneapp.R
import com.selrono.oneapp.devices.pager.DeviceCardAdapter
import com.selrono.oneapp.devices.pager.DeviceCardItem
import com.selrono.oneapp.devices.pager.DeviceCardTransformer
import com.selrono.oneapp.domain.devices.model.GEDeviceId
import com.selrono.oneapp.common.extensions.removeItem
import com.selrono.oneapp.databinding.FragmentDevicePagerExampleBinding
import com.selrono.oneapp.elements.ImageResource
import com.selrono.oneapp.extensions.applyDefaultTopAndBottomInsets
import com.selrono.oneapp.extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import timber.log.Timber

@AndroidEntryPoint
class DevicePagerExampleFragment : Hilt_DevicePagerExampleFragment() {

    private val binding by viewBinding(FragmentDevicePagerExampleBinding::bind)

    override val requireUserAuth = false

    /**
     * A var because each button reassigns it. The list is never changed in place. The four samples
     * mix animated and still images, status icons, a disabled overlay and a disabled button area.
     */
    private var sampleData: List<DeviceCardItem> = listOf(
        DeviceCardItem(
            id = GEDeviceId("1"),
            imageRes = ImageResource.Animation(R.raw.animation_a19_full_color_carousel),
            statusImages = listOf(R.drawable.ic_device_status_success),
            title = "Living Room",
            subtitle = "Strip Lights",
            buttonLabel = "Set up",
            link = "Link"
        ),

        DeviceCardItem(
            id = GEDeviceId("2"),
            imageRes = ImageResource.Animation(R.raw.animation_a19_full_color_carousel),
            topLeftButtonRes = R.drawable.ic_close,
            title = "Dining Room",
            subtitle = "Chandelier",
            imageOverlay = DeviceCardItem.ImageOverlay.Disabled(
                R.string.device_disconnected,
                R.string.device_disconnected_description
            ),
            buttonLabel = "Set up"
        ),

        DeviceCardItem(
            id = GEDeviceId("3"),
            imageRes = ImageResource.Drawable(R.drawable.light_carousel),
            statusImages = listOf(
                R.drawable.ic_wifi_good,
                R.drawable.ic_device_status_success
            ),
            title = "Living Room",
            buttonLabel = "Set up"
        ),

        DeviceCardItem(
            id = GEDeviceId("4"),
            imageRes = ImageResource.Drawable(R.drawable.light_carousel),
            topLeftButtonRes = R.drawable.ic_close,
            imageOverlay = DeviceCardItem.ImageOverlay.Disabled(
                titleRes = R.string.device_disconnected,
                bodyRes = R.string.device_disconnected_description
            ),
            isButtonAreaDisabled = true,
            buttonLabel = "Set up"
        )
    )

    /**
     * Created once per fragment instance, so it outlives any single view. Its four callbacks only
     * log the click.
     */
    private val adapter = DeviceCardAdapter(
        onControlButtonClick = { Timber.d("Clicked primary button") },
        onTopLeftButtonClick = { Timber.d("Clicked top left button") },
        onImageClick = { Timber.d("Clicked image") },
        onLinkClick = { Timber.d("Clicked link") }
    )

    /**
     * Inflates the layout and returns its root. The binding delegate later binds to this same
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentDevicePagerExampleBinding.inflate(inflater, container, false).root

    override fun onDestroyBinding() {
        super.onDestroyBinding()
        // The adapter outlives the view, so it is detached from it here.
        binding.devicePager.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyDefaultTopAndBottomInsets()

        binding.devicePager.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Only logs the selected page. A new callback is registered on each newly created
                // pager view.
                override fun onPageSelected(position: Int) {
                    Timber.d("onPageSelected $position")
                }
            })
            adapter = this@DevicePagerExampleFragment.adapter
        }

        // Pushes the current sampleData rather than the first four samples. After the view is
        // recreated, the pager shows whatever list the buttons last produced.
        adapter.updateData(sampleData)

        binding.devicePager.addTransformer(DeviceCardTransformer())

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.addButton.setOnClickListener {
            // A random UUID keeps the new id distinct from the sample ids "1" to "4" and from
            // earlier additions. The same id is shown as the subtitle, and the card is appended at
            // the end.
            val id = GEDeviceId(UUID.randomUUID().toString())
            sampleData = sampleData + DeviceCardItem(
                id = id,
                imageRes = ImageResource.Drawable(R.drawable.light_carousel),
                statusImages = listOf(R.drawable.ic_bluetooth_connected),
                title = "Added Item",
                subtitle = id.toString(),
                buttonLabel = "Set up"
            )

            adapter.updateData(sampleData)
        }

        binding.shuffleButton.setOnClickListener {
            // shuffled returns a new list in random order, which then replaces sampleData.
            sampleData = sampleData.shuffled()
            adapter.updateData(sampleData)
        }

        binding.deleteButton.setOnClickListener {
            removeItem(binding.devicePager.currentItem)
        }

        // Targets the card after the visible one. For example, on page 2 this removes index 3.
        binding.deletePlusOne.setOnClickListener {
            removeItem(binding.devicePager.currentItem + 1)
        }

        binding.deleteMinusOne.setOnClickListener {
            // Targets the card before the visible one. For example, on page 2 this removes index
            // 1.
            removeItem(binding.devicePager.currentItem - 1)
        }

        // Keeps only the current item
        binding.deleteOther.setOnClickListener {
            // Keeps only the element whose index equals the pager's current page. For example, on
            // page 1 of four cards, only the second card remains.
            sampleData = sampleData.filterIndexed { index, _ -> index == binding.devicePager.currentItem }
            adapter.updateData(sampleData)
        }
    }

    /**
     * Calls the List removeItem extension on sampleData explicitly, so it does not resolve to this
     * method. The shorter list is stored back first and then pushed to the adapter.
     */
    private fun removeItem(index: Int) {
        sampleData = sampleData.removeItem(index)
        adapter.updateData(sampleData)
    }
}
