/*
 * Flow collector that only logs each hub location upgrade progress notification at verbose level
 * through the commission service's shared logger.
 */
package com.zalnorel.cbygekit.services.commission

import com.zalnorel.cbygekit.services.devices.model.notification.HubLocationUpgradeProgressNotification

import kotlinx.coroutines.flow.FlowCollector

private class MeshUpgradeProgressCollector :
    FlowCollector<HubLocationUpgradeProgressNotification> {

    override suspend fun emit(value: HubLocationUpgradeProgressNotification) {
        HubCommissionServiceDefault.log.v("Mesh upgrade progress: $value")
    }
}
