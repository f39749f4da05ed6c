/*
 * Asks the given controller to stop indicating and returns its result.
 */
package com.selrono.oneapp.data.devices.ge

import com.zalnorel.cbygekit.services.devices.controller.DeviceController

internal suspend fun stopIndicateAction(controller: DeviceController) = controller.stopIndicate()
