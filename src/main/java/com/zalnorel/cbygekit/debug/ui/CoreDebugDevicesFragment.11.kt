package com.zalnorel.cbygekit.debug.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.zalnorel.cbygekit.debug.ui.adapter.ListAdapter
import com.zalnorel.cbygekit.debug.ui.adapter.ListViewHolder
import com.zalnorel.cbygekit.foundation.Logging
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.model.ConnectionType
import com.zalnorel.cbygekit.services.devices.model.DeviceId
import com.zalnorel.cbygekit.services.devices.model.notification.StatusNotification
import com.selrono.gesdk.R
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoreDebugDevicesFragment : Fragment() {

    companion object {
        private val log = Logging.getLogger("CoreDebugDevicesFragment")
    }

    private var deviceItems: List<DeviceItem> = emptyList()

    /**
     * Stress test: requests the RGB colour of randomly picked devices, with a growing delay
     * between requests.
     */
    private suspend fun testRequestCoordinator() {
        val coordinator = deviceService.getRequestCoordinator(getLocationId())
        // The list is read once, so replacing deviceItems during the run does not change which
        // devices are picked.
        val items = deviceItems
        for (i in 0 until 1000000) {
            // Random.nextInt throws when items is empty, so this needs at least one device.
            val deviceId = items[Random.nextInt(items.size)].deviceId
            coordinator.requestRgbColor(deviceId)
            // The delay grows by 100 ms per request and wraps at 4000 ms, so it cycles from 0 to
            // 3900 ms every 40 requests; for example, i = 45 gives 4500 % 4000 = 500 ms.
            delay(i.toLong() * 100 % 4000)
        }
    }

    /**
     * Calls [onSuccess] with the value of a successful result and logs the error otherwise.
     */
    private fun <T, E> Result<T, E>.onResult(onSuccess: (T) -> Unit) {
        if (this is Ok) {
            onSuccess(value)
        }
        if (this is Err) {
            log.e("Command failed: $error")
        }
    }

    data class DeviceItem(
        val deviceId: DeviceId,
        val name: String,
        val type: DeviceType,
        var latestNotification: StatusNotification? = null
    )

    /**
     * View holder for a device item.
     *
     * The coroutines it launches run in a scope whose children are cancelled when the holder is
     * rebound or recycled.
     */
    inner class DeviceItemHolder(private val root: View) : ListViewHolder<DeviceItem>(root) {
        // Views.
        val nameView = root.findViewById<TextView>(R.id.deviceName)
        val deviceTypeView = root.findViewById<TextView>(R.id.deviceType)
        val connectionsView = root.findViewById<TextView>(R.id.deviceConnections)
        val bleConnectionStateView = root.findViewById<TextView>(R.id.bleConnectionState)
        val wifiConnectionStateView = root.findViewById<TextView>(R.id.wifiConnectionState)
        val availabilityStateView = root.findViewById<TextView>(R.id.availabilityState)
        val deviceIdView = root.findViewById<TextView>(R.id.deviceId)
        val notificationView = root.findViewById<TextView>(R.id.notification)

        /**
         * One job per holder. Only its children are ever cancelled, so the job stays active and
         * later binds can still launch on it.
         */
        private val job = SupervisorJob()

        override fun onBind(item: DeviceItem) {
            // Cancel the viewScope just in case recycle was not called.
            job.cancelChildren()

            // The viewScope lives within the fragment's lifecycle scope and its children are
            // cancelled whenever the view is rebound or recycled.
            val viewScope = CoroutineScope(lifecycleScope.coroutineContext + job)

            // Listeners are set again on every bind so they capture the current item and scope,
            // not those of an earlier bind.
            root.setOnClickListener {
                onDeviceSelected(root, item, viewScope)
            }

            root.setOnLongClickListener {
                showDeviceInfo(root, item, viewScope)

                // Returning true consumes the long click, so the click listener does not also
                // fire.
                return@setOnLongClickListener true
            }

            // Launch a job on the viewScope. It is cancelled when the fragment's lifecycle ends
            // or the view is rebound or recycled.
            viewScope.launch {
                nameView.text = item.name
                deviceTypeView.text = item.type.toString()
                deviceIdView.text = item.deviceId.toString()
                // A missing notification sets null, which clears any text left from an earlier
                // item.
                notificationView.text = item.latestNotification?.toString()
            }
        }

        /**
         * Cancels the coroutines launched for the bound item.
         */
        override fun onRecycle() {
            job.cancelChildren()
        }
    }

    /**
     * Short label for a connection type.
     */
    protected val ConnectionType.caption: String
        get() = when (this) {
            ConnectionType.BLE -> "B"
            ConnectionType.BLE_PROXY -> "M"
            ConnectionType.WIFI -> "W"
            ConnectionType.WIFI_PROXY -> "H"
            ConnectionType.ROUTING -> "R"
        }

    /**
     * List adapter that creates the device item holders.
     */
    private inner class DeviceListAdapter : ListAdapter<DeviceItem>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceItemHolder {
            // Passing parent applies its layout params, and attachToRoot is false so the view is
            // not added to parent here.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.core_debug_device_list_item, parent, false)
            return DeviceItemHolder(view)
        }
    }
}
