package com.zalnorel.cbygekit.debug.ui

import android.view.Menu
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zalnorel.cbygekit.product.DeviceType
import com.zalnorel.cbygekit.services.devices.command.QuerySolConfigCommand
import com.zalnorel.cbygekit.services.devices.command.SetSolConfigCommand
import com.zalnorel.cbygekit.services.devices.model.notification.SolConfigNotification
import kotlinx.coroutines.CoroutineScope

class CoreDebugDevicesFragment : Fragment() {

    //region Sol
    private fun createSolMenu(parentMenu : Menu, item: DeviceItem, viewScope: CoroutineScope){
        val dev_id      =item.deviceId
        val solMenu      = parentMenu.addSubMenu("Sol")


        // All three flags are sent as true; this menu offers no way to send false.
        setAction(solMenu.add("Set Sol Control")) {
            // With no hub device controller, the item does nothing and no command is sent.
            getHubDeviceController()?.let { deviceController ->
               var v= SetSolConfigCommand(true,true,true)
              deviceController.sendCommand(v)
            }
        }
        setAction(solMenu.add("Query Sol Control")) {
            // requireContext() throws if the fragment is detached when the result arrives.
            getHubDeviceController()?.let { deviceController ->
                deviceController.sendCommand(
                    QuerySolConfigCommand())
                    .onResult { notification: SolConfigNotification ->
                        Toast.makeText(requireContext(), notification.toString(), Toast.LENGTH_SHORT).show()
                    }
            }
        }


    }

    //endregion




    private fun getFirmwareFileName(deviceType: DeviceType):String{

        var firmwareFileName =""
        // Only these four standalone device types map to a firmware file; any other type throws
        // rather than returning the empty name.
        when(deviceType){


            DeviceType.FullColorBR30TCOGenIIStandalone ->
                firmwareFileName ="RGB-BR30-TCO-ST_0x20_V3-2-46_2020-06-12.bin"
            DeviceType.CSleepA19GenIStandalone ->
                firmwareFileName ="C-Sleep_0x05_V3-3-132_2020-03-19.bin"
            DeviceType.FullColorStripTCOGenIIStandalone ->
                firmwareFileName ="RGB-Strip-TCO-ST_0x22_V2-4-16_2020-03-18.bin"
            DeviceType.FullColorA19TCOGenIIStandalone ->
                firmwareFileName ="RGB-ST-TCO_0x1E_V3-2-46_2020-06-12.bin"
            else -> {throw  Exception("Unexpected device type: $deviceType")}
        }
        return firmwareFileName
    }

}
